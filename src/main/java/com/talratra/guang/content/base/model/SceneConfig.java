/*
 * Serializable holder for one scene's identifiers: record, ad, insert ad, scene, platform name and
 * place. All six fields are public and each getter returns its field unchanged, so direct field
 * access and the getters always agree. Values may be null, since nothing here sets or checks them.
 * Each getter returns inside try and does its timing in finally.
 */
package com.talratra.guang.content.base.model;

import java.io.Serializable;

import unnamed.StringDecoder;

public class SceneConfig implements Serializable {

    public String id;
    public String adId;
    public String adInsertId;
    public String sceneId;
    public String platformName;
    public String placeId;

    /**
     * The returned value is fixed when return runs. The finally block cannot change it, because it
     * assigns only the local timer.
     */
    public String getAdId() {
        long longTime = System.currentTimeMillis();
        try {
            return adId;
        } finally {
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978624l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Kept apart from adId. The two are separate fields, and neither getter falls back to the
     * other.
     */
    public String getAdInsertId() {
        long longTime = System.currentTimeMillis();
        try {
            return adInsertId;
        } finally {
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978624l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public String getId() {
        long longTime = System.currentTimeMillis();
        try {
            return id;
        } finally {
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978624l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public String getPlaceId() {
        long longTime = System.currentTimeMillis();
        try {
            return placeId;
        } finally {
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978624l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public String getPlatformName() {
        long longTime = System.currentTimeMillis();
        try {
            return platformName;
        } finally {
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978624l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public String getSceneId() {
        long longTime = System.currentTimeMillis();
        try {
            return sceneId;
        } finally {
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978624l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
