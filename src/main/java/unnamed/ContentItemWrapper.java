/*
 * Wraps one BaiduInfoAdapter item so it can appear in a multi-type list and satisfy ContentInfo2.
 * Every content getter and every click and impression call is forwarded unchanged to the wrapped
 * item. getItemType is the only method that does its own work: it sorts the item's basic CPU data
 * into a video, image-group or large-image layout. getRawItem hands back the wrapped item itself.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

public class ContentItemWrapper implements MultiItemEntity, ContentInfo2 {

    /**
     * 图组
     */
    public final static int TYPE_THREE_IMAGES = 0;
    /**
     * 视频
     */
    public final static int TYPE_VIDEO = 1;
    /**
     * 大图
     */
    public final static int TYPE_ONE_IMAGE = 2;

    /**
     * Final and set once in the constructor, so every forwarded call reads from the same item.
     */
    private final BaiduInfoAdapter item;

    public ContentItemWrapper(BaiduInfoAdapter item) {
        this.item = item;
    }

    @Override
    public List<String> getImageUrls() {
        return item.getImageUrls();
    }

    @Override
    public String getAppPackageName() {
        return item.getAppPackageName();
    }

    @Override
    public String getAppPermissionUrl() {
        return item.getAppPermissionUrl();
    }

    @Override
    public String getAppPrivacyUrl() {
        return item.getAppPrivacyUrl();
    }

    @Override
    public String getAppPublisher() {
        return item.getAppPublisher();
    }

    @Override
    public String getAppVersion() {
        return item.getAppVersion();
    }

    @Override
    public String getAuthor() {
        //获取新闻内容的发布者名称
        return item.getAuthor();
    }

    @Override
    public int getCommentCount() {
        //获取评论数
        return item.getCommentCount();
    }

    /**
     * Returns one of the TYPE_ constants so the list adapter can pick a layout. getBasicCpuData()
     * and its getType() must be non-null, because equals is called on the type.
     */
    @Override
    public int getItemType() {
        //获得类型，图组、视频、大图
        IBasicCPUData data = item.getBasicCpuData();
        String type = data.getType();
        List<String> imageUrls = data.getImageUrls();
        List<String> smallImageUrls = data.getSmallImageUrls();
        // Video is decided first, whatever the image counts: the type matches the first decoded
        // value, or it matches the second and a video URL is present.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(data.getVUrl()))) {
            // 视频
            return TYPE_VIDEO;
        } else {
            // The small-image and full-image lists are checked together, and three or more in
            // either list wins over exactly one; for example 1 small image and 3 full images gives
            // TYPE_THREE_IMAGES.
            if ((null != smallImageUrls && smallImageUrls.size() >= 3) || (null != imageUrls && imageUrls.size() >= 3)) {
                // 图组
                return TYPE_THREE_IMAGES;
            } else if ((null != smallImageUrls && smallImageUrls.size() == 1) || (null != imageUrls && imageUrls.size() == 1)) {
                // 大图
                return TYPE_ONE_IMAGE;
            }
            // Anything else, such as exactly two images or both lists null or empty, also falls
            // back to TYPE_THREE_IMAGES.
            return TYPE_THREE_IMAGES;
        }
    }

    @Override
    public String getLabel() {
        return item.getLabel();
    }

    @Override
    public String getTitle() {
        //返回新闻数据的标题
        return item.getTitle();
    }

    @Override
    public ContentType getType() {
        return item.getType();
    }

    @Override
    public String getUpdateTime() {
        //获取新闻内容更新时间
        return item.getUpdateTime();
    }

    @Override
    public int getVideoDuration() {
        return item.getVideoDuration();
    }

    public BaiduInfoAdapter getRawItem() {
        // 原始数据
        return item;
    }

    @Override
    public boolean isVisible() {
        return item.isVisible();
    }

    @Override
    public String getSource() {
        // 描述
        return item.getSource();
    }

    @Override
    public int getViewCount() {
        // 点赞数
        return item.getViewCount();
    }

    @Override
    public long getPublishTime() {
        return item.getPublishTime();
    }

    @Override
    public List<String> getTagList() {
        // 内容图片
        return item.getTagList();
    }

    @Override
    public String getCoverUrl() {
        // 概要
        return item.getCoverUrl();
    }

    @Override
    public String getDetailUrl() {
        // ID
        return item.getDetailUrl();
    }

    @Override
    public String getDescription() {
        // 链接
        return item.getDescription();
    }

    @Override
    public InfoType getInfoType() {
        return item.getInfoType();
    }

    @Override
    public void onClick(View view) {
        item.onClick(view);
    }

    @Override
    public void onImpression(View view) {
        item.onImpression(view);
    }
}
