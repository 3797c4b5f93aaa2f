// Stand-in for the UROI ad-statistics enums (com.bytedance.uroi, not served): the ad networks the app names.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
