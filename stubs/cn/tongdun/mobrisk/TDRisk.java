// Stand-in for the Tongdun device-risk SDK (cn.tongdun.mobrisk, not served). A device-id service is not rebuilt:
// it takes its options and hands out an empty black box, which the callers treat as none.
package cn.tongdun.mobrisk;

import android.content.Context;

public class TDRisk {
    public static final String COUNTRY_CN = "cn";

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent("");
    }

    public static String getBlackBox() {
        return "";
    }

    public static class Builder {
        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
