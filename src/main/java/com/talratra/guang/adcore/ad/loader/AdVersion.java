package com.talratra.guang.adcore.ad.loader;

/**
 * The ad SDK adapters of this build, with the version code and name each reports to the ad server.
 * The adapters of this build all carry the bidding loaders, which the server expects from code 220 on.
 */
public enum AdVersion {
    CSJ, GDT, KuaiShou, MOBVISTA, BAIDU, MUSTANG, OPPO, VIVO, TANX, ZJ, Sigmob, Vloveplay, CSJMediation, TopOn, Bingomobi;

    private static final int ADAPTER_VERSION_CODE = 220;

    public int getTargetCode() {
        return ADAPTER_VERSION_CODE;
    }

    public String getTargetName() {
        return name();
    }
}
