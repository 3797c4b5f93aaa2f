/*
 * Holds a user's profile as read by fastjson, where each @JSONField name is the JSON key for its
 * field and the nested static classes mirror nested JSON objects: statistics, balance and
 * withdrawal settings, membership goods, drama configuration, per-drama viewing progress and
 * withdrawal tasks. Most types only carry data. The few methods pick a payment type from a goods
 * entry's list, or turn a top drama entry into a DramaInfo or a field-by-field copy. Values set in
 * field initializers are what a field holds when its key is missing from the parsed JSON.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserProfileData {
    /**
     * These constants are computed once during class initialization, so an exception thrown by
     * StringDecoder.decode here surfaces as an ExceptionInInitializerError on first use of
     * UserProfileData.
     */
    public static final String textConstantA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String textConstantB = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String textConstantC = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textConstantD = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textConstantE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * UserStatistics has its own userLevel read from its own key; nothing in this class keeps the
     * two in step.
     */
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "userCtime")
    public long userCtime;
    /**
     * The JSON key currTime differs from the Java name, so renaming the field is harmless while
     * changing the annotation changes which key is read.
     */
    @JSONField(name = "currTime")
    public long currentTime;
    /**
     * Starts as an empty list, so iterating it does not hit null when the key is absent.
     */
    @JSONField(name = "viewDramaDetails")
    public List<DramaViewRecord> viewDramaDetails = new ArrayList<>();
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    @JSONField(name = "everydayTasks")
    public List<IntPair> everydayTasks;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoAdStats> highEcpmJudgeList;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "userMode")
    public String userMode;
    /**
     * Defaults to 1 when the key is absent, unlike the dramaSourceType fields in TopDramaConfig
     * and DramaViewRecord, which default to 0.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "viewOrder")
    public int viewOrder = -1; // 用户观看顺序，-1默认
    /**
     * The keys are singular (totalMovieTicket, currMovieTicket) while the Java names are plural;
     * the annotation, not the field name, decides what is parsed.
     */
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTickets;
    @JSONField(name = "currMovieTicket")
    public int currentMovieTickets;
    @JSONField(name = "highEcpmComparePre")
    public PercentileRecord highEcpmComparePre;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;

    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;

    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;

    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;

    @JSONField(name = "withdrawGuide")  //用户提现引导配置项
    public int withdrawGuide;

    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;

    /**
     * Fields named with Sec are doubles, so fractional values are kept exactly as sent rather than
     * truncated to whole seconds.
     */
    public static class FastAdConfig {
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;

        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;

        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;

        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;

        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;

        @JSONField(name = "redPacketAutoOpenSec")  //自动领取时间（单位：秒）
        public double redPacketAutoOpenSec;

        /**
         * Boxed Integer, so a missing key leaves null instead of 0; unboxing it into an int
         * without a null check throws NullPointerException.
         */
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;

        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;

        @JSONField(name = "interactionAdType")
        public int interactionAdType;

        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;

        /**
         * Boxed for the same reason as selectDramaAdCloseSec: null means the key was absent, which
         * differs from an explicit 0.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;

        /**
         * Kept as text; any arithmetic on it needs parsing by the reader first.
         */
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;

        @JSONField(name = "secondAdToast")
        public String secondAdToast;
    }

    public static class IntPair {
        public int firstValue;
        public int secondValue;
    }

    /**
     * Totals and today's counts arrive as separate keys; nothing here derives one from the other
     * or resets the daily values.
     */
    public static class UserStatistics {
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "userLevel")
        public int userLevel;
        @JSONField(name = "avatarUrl")
        public String avatarUrl;
        @JSONField(name = "cumulativeSignDays")
        public int cumulativeSignDays;
    }

    /**
     * showBalance is a separate string from the server, not formatted from balance here, so the
     * two can differ.
     */
    public static class BalanceInfo {
        @JSONField(name = "balance")
        public double balance;

        @JSONField(name = "totalBalance")
        public double totalBalance;

        @JSONField(name = "showBalance")
        public String showBalance;

        @JSONField(name = "effectTime")
        public long effectTime;

        @JSONField(name = "expireTime")
        public long expireTime;

        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;

        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;

        @JSONField(name = "balanceVersion")
        public int balanceVersion;

        @JSONField(name = "cashbackRate")
        public double cashbackRate;

        @JSONField(name = "adTimes")
        public int adTimes;

        @JSONField(name = "addTimes")
        public int addTimes;

        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;

        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;

        /**
         * Each entry pairs a long adTimes with a rate kept as text, while the enclosing adTimes is
         * an int.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;

        public static class RedpackRateReverse {

            @JSONField(name = "adTimes")
            public long adTimes;

            @JSONField(name = "redpackRate")
            public String redpackRate;
        }
        /**
         * noAdDivide and every StairConfig bound are stored as strings exactly as sent, so a range
         * check on them needs parsing by the caller, and a malformed value only fails at that
         * point.
         */
        public static class BalanceStairConfig {

            @JSONField(name = "noAdDivide")
            public String noAdDivide;

            @JSONField(name = "stairConfigs")
            public List<StairConfig> stairConfigs;

            public static class StairConfig {
                @JSONField(name = "id")
                public String id;

                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;

                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;

                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;

                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
            }
        }

        /**
         * One entry per level band from startLv to endLv, with the withdraw and cashback ratios
         * that apply inside it; the bounds are longs.
         */
        public static class BalanceRatioConfig {

            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;


            @JSONField(name = "endLv")
            public long endLv;


            @JSONField(name = "startLv")
            public long startLv;

            @JSONField(name = "configId")
            public int configId;

            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            /**
             * Joins decoded label strings with startLv, endLv, withdrawRatio,
             * noWithdrawAllUpgrade, cashbackRatio and configId in that order and ends with a
             * closing brace. The labels are decoded again on every call.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{}) + startLv
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + endLv + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + withdrawRatio + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + noWithdrawAllUpgrade + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + cashbackRatio + StringDecoder.decode(new byte[]{}, new byte[]{}) + configId
                        + "}";
            }
        }


        /**
         * Money amounts here are strings and counts are ints, so comparing an amount with a limit
         * such as todayWithdrawMoneyLimit needs parsing first.
         */
        public static class UserWithdrawInfo {

            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;

            /**
             * Double.MIN_VALUE is the smallest positive double, about 4.9e-324, not a negative
             * number, so an absent key leaves a value that is greater than 0 and not equal to 0.0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;

            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;

            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;  //提现次数

            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;

            @JSONField(name = "todayWithdrawTimes")  //当日提现次数
            public int todayWithdrawTimes;

            @JSONField(name = "todayWithdrawMoneyLimit")  //当日提现上限
            public String todayWithdrawMoneyLimit;

            @JSONField(name = "todayWithdrawMoney")  //当日提现金额
            public String todayWithdrawMoney;

            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;

            @JSONField(name = "configId")
            public int configId;

            @JSONField(name = "configVersion")
            public int configVersion;

            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;

            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
        }

    }

    /**
     * carouselDramas reuses ConfigInfo.RecommendDrama, so a change to that class alters both this
     * list and recommendDramaConfigs.
     */
    public static class MemberInfo {
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;

        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;

        /**
         * startTime and expireTime are longs taken as sent; no check here orders them or compares
         * them with the current time.
         */
        public static class UserMemberInfo {

            @JSONField(name = "memberType")
            public int memberType;

            @JSONField(name = "expireTime")
            public long expireTime;

            @JSONField(name = "startTime")
            public long startTime;

            @JSONField(name = "payTimes")
            public int payTimes;

            @JSONField(name = "preOrderId")
            public String preOrderId;

            @JSONField(name = "memberDay")
            public int memberDay;
        }

        /**
         * Prices such as unitPrice, originalPrice and firstPrice are strings, so any sum or
         * comparison needs parsing first.
         */
        public static class MemberGoods {
            /**
             * These match constantOne and constantTwo in value, but the supports methods below
             * compare against the non-final constantOne and constantTwo.
             */
            public static final int PAY_TYPE_WECHAT = 1;
            public static final int PAY_TYPE_ALIPAY = 2;

            @JSONField(name = "prdId")
            public String prdId;

            @JSONField(name = "unitPrice")
            public String unitPrice;

            @JSONField(name = "originalPrice")
            public String originalPrice;

            @JSONField(name = "commodityProperty")
            public String commodityProperty;

            /**
             * 会员类型
             */
            @JSONField(name = "memberType")
            public int memberType;

            /**
             * 商品描述
             */
            @JSONField(name = "subDesc")
            public String subDesc;

            /**
             * 商品上下架状态
             */
            @JSONField(name = "shelveStatus")
            public String shelveStatus;

            /**
             * 商品有效时间
             */
            @JSONField(name = "timeliness")
            public String timeliness;

            @JSONField(name = "prdName")
            public String prdName;

            @JSONField(name = "memberDay")
            public int memberDay;

            @JSONField(name = "commodityName")
            public String commodityName;

            @JSONField(name = "icon")
            public String icon;

            @JSONField(name = "tips")
            public String tips;

            @JSONField(name = "status")
            public String status;

            @JSONField(name = "commodityId")
            public String commodityId;

            @JSONField(name = "showCommodityName")
            public String showCommodityName;

            @JSONField(name = "mchid")
            public String mchid;

            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;

            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;

            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;

            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;

            @JSONField(name = "firstPeriod")
            public int firstPeriod;

            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;

            @JSONField(name = "firstPrice")
            public String firstPrice;

            @JSONField(name = "remark")
            public String remark;

            /**
             * Holds boxed Integers, so entries may be null; the supports methods skip null entries
             * before unboxing.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;

            @JSONField(name = "payType")
            public int payType;

            @JSONField(name = "defaultPayType")
            public int defaultPayType;

            @JSONField(name = "expireTime")
            public long expireTime;

            /**
             * Returns true on the first non-null entry equal to constantOne. For example, [null,
             * 2, 1] skips null, rejects 2 and returns true on 1. A null or empty list gives false.
             * Reassigning constantOne changes the result.
             */
            public boolean supportsPayTypeOne() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer integer : payTypes) {
                    if (integer != null && integer == constantOne) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Works like supportsPayTypeOne but matches constantTwo; with [1, 2] it returns true
             * on the second entry, and with [1] it returns false.
             */
            public boolean supportsPayTypeTwo() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer integer : payTypes) {
                    if (integer != null && integer == constantTwo) {
                        return true;
                    }
                }
                return false;
            }

            /**
             * Chooses defaultPayType only when it is positive and present in payTypes, else the
             * first listed type, else 0. For example, with payTypes [2, 1], a default of 1 gives
             * 1, a default of 3 gives 2, and a default of 0 gives 2. A null or empty list gives 0.
             */
            public int resolvePayType() {
                // contains boxes defaultPayType and compares with equals, so matching is by value,
                // not by identity.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }
                return 0;
            }

            /**
             * The non-final constants can be reassigned by any code at run time, while the static
             * final ones are compile-time constants copied into the code that uses them.
             */
            public static int constantTwo = 2;
            public static final int constantTen = 10;
            public static int constantFour = 4;
            public static int constantOne = 1;
            public static final int constantTwenty = 20;
            public static final int constantOneFinal = 1;
            public static int constantEight = 8;
        }
    }

    /**
     * dramaTypeConfigs and recommendDramaConfigs start as empty lists, while topDramaConfigs and
     * lvConfigs stay null when their keys are absent, so only the latter need null checks.
     */
    public static class ConfigInfo {
        @JSONField(name = "topDramaConfigs")
        public List<TopDramaConfig> topDramaConfigs;

        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;

        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();

        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;

        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;

        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;

        /**
         * minEcpm is kept as a string, unlike the numeric episodeBalanceAward, so comparing it
         * with a number needs parsing.
         */
        @JSONField(name = "minEcpm")
        public String minEcpm;

        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;

        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();

        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;

        /**
         * specialIdxConfigs and excludeIds start empty, so a type with neither key can be iterated
         * without null checks.
         */
        public static class DramaTypeConfig {
            /**
             * 类型ID
             */
            @JSONField(name = "type")
            public int type;
            /**
             * 类型名称
             */
            @JSONField(name = "typeName")
            public String typeName;
            /**
             * 排序
             */
            @JSONField(name = "ord")
            public int ord;

            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();

            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;

                @JSONField(name = "idx")
                public int idx;

                @JSONField(name = "heatNum")
                public long heatNum;

                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * Pairs one global value with per-drama entries keyed by id; nothing here decides which
         * applies, so the lookup order is set by the code that reads it.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;

            /**
             * 剧的单独配置
             */
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public String id;

                @JSONField(name = "idx")
                public int idx;

                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * startExp and endExp are longs like userExp, so finding the entry that spans a user's
         * experience needs no narrowing conversion.
         */
        public static class LvConfig {
            @JSONField(name = "lv")
            public int lv;

            @JSONField(name = "startExp")
            public long startExp;

            @JSONField(name = "endExp")
            public long endExp;
        }

        public static class RecommendDrama {
            @JSONField(name = "id")
            public String id;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "coverUrl")
            public String coverUrl;

            @JSONField(name = "heatNum")
            public long heatNum;

            @JSONField(name = "center")
            public int center;

            @JSONField(name = "recommendation")
            public String recommendation;
        }

        /**
         * The same heatNum, dramaId and coverUrl shape appears in RecommendDrama, but the two
         * classes are separate and are not converted into each other here.
         */
        public static class TopDramaConfig {
            @JSONField(name = "heatNum")
            public long heatNum;   //短剧热度值

            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;  //数据源

            @JSONField(name = "dramaId")
            public String dramaId;

            @JSONField(name = "dramaName")
            public String dramaName;

            @JSONField(name = "desc")
            public String desc; //影片简介

            @JSONField(name = "type")
            public int type; //所属分类id

            @JSONField(name = "typeName")
            public String typeName;  // 类型

            @JSONField(name = "coverUrl")
            public String coverUrl; // 封面

            @JSONField(name = "playUrl")
            public String playUrl;

            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;

            @JSONField(name = "current")
            public int current;

            /**
             * Builds a new DramaInfo on each call. DramaInfo.type receives the text typeName
             * rather than the int type, and heatNum, dramaSourceType, desc and playUrl are not
             * carried over.
             */
            public DramaInfo toPlayRecord() {

                DramaInfo dramaPlayRecord = new DramaInfo();
                dramaPlayRecord.dramaId = this.dramaId;
                dramaPlayRecord.title = this.dramaName;
                dramaPlayRecord.type = this.typeName;
                dramaPlayRecord.coverImage = this.coverUrl;
                dramaPlayRecord.total = this.maxEpisodeNo;
                dramaPlayRecord.current = this.current;
                return dramaPlayRecord;
            }

            /**
             * Copies all eleven fields one by one. They are primitives and immutable Strings, so
             * the copy shares nothing mutable with the source. A null argument throws
             * NullPointerException on the first read.
             */
            public static TopDramaConfig copyOf(TopDramaConfig copy) {
                TopDramaConfig result = new TopDramaConfig();
                result.dramaSourceType = copy.dramaSourceType;
                result.dramaId = copy.dramaId;
                result.dramaName = copy.dramaName;
                result.desc = copy.desc;
                result.type = copy.type;
                result.typeName = copy.typeName;
                result.heatNum = copy.heatNum;
                result.coverUrl = copy.coverUrl;
                result.playUrl = copy.playUrl;
                result.maxEpisodeNo = copy.maxEpisodeNo;
                result.current = copy.current;
                return result;
            }
        }
    }

    /**
     * finishEpisodes and unLockEpisodes hold episode numbers as strings and start empty, so a
     * check against an int episode number needs converting one side first.
     */
    public static class DramaViewRecord {
        /** 短剧id */
        @JSONField(name = "id")
        public String id;

        /** 短剧类型 */
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;

        /** 已观看到的集数 */
        @JSONField(name = "lastViewNo")
        public int lastViewNo;

        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();

        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();

        /**
         * Defaults to -1 so a record with no award received differs from one whose award was taken
         * at episode 0.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;

        /**
         * lastViewTime is kept as a string, so ordering records by it needs parsing into a time
         * first.
         */
        @JSONField(name = "lastViewTime")
        public String lastViewTime;

        /**
         * 当前短剧观看顺序，-1默认
         */
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
    }

    /**
     * amount is a string, and withdrawConditions stays null when the key is absent, so readers
     * need a null check before iterating it.
     */
    public static class WithdrawInfo {

        @JSONField(name = "withdrawId")
        public String withdrawId;

        @JSONField(name = "type")
        public int type;

        @JSONField(name = "amount")
        public String amount;

        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;

        @JSONField(name = "ord")
        public int ord;

        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;

        /**
         * Each condition pairs a conditionType with a targetNum to reach; lastShow is an int read
         * as sent, with no meaning assigned here.
         */
        public static class WithdrawCondition {

            @JSONField(name = "conditionType")
            public int conditionType;

            @JSONField(name = "targetNum")
            public int targetNum;

            @JSONField(name = "lastShow")
            public int lastShow;
        }
    }
}
