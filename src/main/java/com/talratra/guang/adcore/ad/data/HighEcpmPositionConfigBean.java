/*
 * Holds high-eCPM position configs in success and error lists plus the success and error lists of
 * BottomAdPoolConfig items. The item base class answers isSuccess false and only
 * SuccessPositionConfigItem overrides it to true.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minDuration;
        public int maxDuration;
        public int minCacheCount;
        public int stepCount;
        public String errorMsg;
        /**
         * Boxed, so it stays null when never set, unlike the int fields that start at 0.
         */
        public Double bidLimitEcpm;

        public boolean isSuccess() {
            return false;
        }
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
        @Override
        public boolean isSuccess() {
            return true;
        }
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
