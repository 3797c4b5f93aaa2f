// Stand-in for the Baidu content (CPU) API of the mobads SDK (not served): it has no content, so pages come back empty.
package com.baidu.mobads.sdk.api;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getAuthor();

    String getLabel();

    String getBrandName();

    String getHotWord();

    String getImage();

    String getThumbUrl();

    String getVUrl();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    int getDuration();

    int getCommentCounts();

    int getPlayCounts();

    double getScore();

    String getUpdateTime();

    boolean isNeedDownloadApp();

    String getAppPackageName();

    String getAppPublisher();

    String getAppVersion();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();
}
