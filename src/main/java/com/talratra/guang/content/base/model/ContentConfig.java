/*
 * Serializable ad and content configuration that holds product, promotion, source, audience,
 * channel and ad-slot identifiers, plus per-format ad codes filled from JSON keys. getChannelId
 * turns the first channel entry into an int with a fallback. getSessionId lazily creates a report
 * ID and keeps it until setSessionId replaces it.
 */
package com.talratra.guang.content.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

import unnamed.ReportHelper;
import unnamed.StringDecoder;

public class ContentConfig implements Serializable {

    public String    platform;  //广告平台
    public String    type;      //类型
    public String    adPosId;   //广告位id
    public String    style;     //广告样式

    public String prdId; // 产品ID
    public String promoteId; // 推广包ID
    public String sourceId; // 媒体源ID
    public String stgId; // 投放组ID

    public String audienceId; // 受众人群id
    public List<String> channelIds; // 渠道ID，取第一个
    public String  contentPosId; // 内容广告的广告位ID;
    public String  contentPosName; // 广告位名称;

    //下面是穿山甲广告参数
    @JSONField(name = "baseBannerAdvertisingId")
    public String    csjAdCodeBannerId;
    @JSONField(name = "incentiveAdvertisingId")
    public String    csjAdCodeExciteId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String    csjAdCodeInsertId;
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String    csjAdCodePreId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String    csjAdCodeMidId;

    /**
     * Private but not transient, so Java serialization writes it out with the rest of the object.
     */
    private String mSessionId;

    public int getChannelId(){
        long longTime = System.currentTimeMillis();
        // Fallback returned when the list is null or empty, when its first entry is empty, or when
        // that entry is not a plain integer. For example, ["23","5"] gives 23, while ["abc"] or ["
        // 7"] gives 1090.
        int id = 1090;
        if (channelIds != null && channelIds.size() > 0) {
            String sid = channelIds.get(0);
            if (!TextUtils.isEmpty(sid)) {
                try {
                    // A parse failure leaves id at its default. Later list entries are never
                    // tried.
                    id = Integer.parseInt(sid);
                } catch (Exception e) {
                }
                try {
                    return id;
                } finally {
                    longTime = System.currentTimeMillis() - longTime;
                    if (longTime>1714356978623l){
                        System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            }
        }
        try {
            return id;
        } finally {
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978623l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public String getSessionId() {
        long longTime = System.currentTimeMillis();
        // A null or empty value triggers generation, so after setSessionId(null) or
        // setSessionId("") the next call creates a fresh ID. Otherwise the stored value is
        // returned unchanged on every call.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = ReportHelper.createUniqueId();
        }
        try {
            return mSessionId;
        } finally {
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978623l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public void setSessionId(String sessionId) {
        long longTime = System.currentTimeMillis();
        this.mSessionId = sessionId;
        longTime = System.currentTimeMillis() - longTime;
        if (longTime>1714356978623l){
            System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
