/*
 * Each constant maps to a platform string from ContentPlatform.
 */
package com.talratra.guang.content.base.model;

public enum ContentConfigPlatform {
    BAIDU(ContentPlatform.BAIDU),
    CSJ_INFO(ContentPlatform.CSJ),
    CSJ_NOVEL(ContentPlatform.CSJ),
    CSJ_VIDEO(ContentPlatform.CSJ),
    KS_VIDEO(ContentPlatform.KUAISHOU),
    KS_SHOP(ContentPlatform.KUAISHOU),
    XIAOMAN(ContentPlatform.XIAOMAN);

    private final String platform;

    ContentConfigPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Several constants share one value: CSJ_INFO, CSJ_NOVEL and CSJ_VIDEO all return
     * ContentPlatform.CSJ, so the result does not identify the constant.
     */
    public String getPlatform() {
        return platform;
    }
}
