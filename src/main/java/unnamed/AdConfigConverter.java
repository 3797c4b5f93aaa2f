/*
 * Turns protobuf responses into the app's own config objects: convertPositionConfig maps one
 * ad-position response into a PositionConfigBean, and convertResponse maps the global config
 * response into an AdConfigResponse2. Both public entry points hand nested messages and lists to
 * private converters, and every converter returns null for a null input and otherwise builds new
 * target objects field by field. convertPositionConfig runs each rule of both its config list and
 * its bid-config list through convertRuleConfig, while convertResponse fans out to the pool, risk,
 * frequency, ad-type, impression-limit and waterfall converters, with convertFreqConfig and
 * convertImpressionLimits going one level deeper. The class holds no fields, so calls share no
 * state and need no order.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 广告配置类型转换
 *
 */
public class AdConfigConverter {

    /**
     * 把 {@link GlobalConfigBeanPb.PoolConfig} 转换为 {@link AdConfigResponse2.PoolConfig}
     *
     * @param oldList 旧对象数据源
     * @return 新对象数据源
     */
    private static List<AdConfigResponse2.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> oldList) {
        // Elapsed time is taken at entry and checked before each return; the print runs only when
        // more than 1714356972928 milliseconds have passed.
        long start = System.currentTimeMillis();
        // A null source list yields null rather than an empty list, so the AdConfigResponse2 field
        // that receives it may be null.
        if (oldList == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }
        // Each source entry maps to exactly one new entry in the same order; an empty source list
        // gives an empty, non-null list.
        List<AdConfigResponse2.PoolConfig> newList = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig oldItem : oldList) {
            AdConfigResponse2.PoolConfig newItem = new AdConfigResponse2.PoolConfig();
            newItem.adType = oldItem.getAdType();
            newItem.poolId = oldItem.getPoolId();
            // The position-id list is assigned straight from the getter, with no new ArrayList
            // wrapper like the one used for fillAudience in convertFreqConfig.
            newItem.positionId = oldItem.getPositionIdList();
            newList.add(newItem);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return newList;
    }

    /**
     * 把 {@link GlobalConfigBeanPb.RiskShowVo} 转换为 {@link AdConfigResponse2.RiskEcpmConfig}
     *
     * @param oldRiskShow 旧对象
     * @return 新对象
     */
    private static AdConfigResponse2.RiskEcpmConfig convertRiskShow(GlobalConfigBeanPb.RiskShowVo oldRiskShow) {
        long start = System.currentTimeMillis();
        if (oldRiskShow == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }
        AdConfigResponse2.RiskEcpmConfig newRiskShow = new AdConfigResponse2.RiskEcpmConfig();
        // riskEcpm is the only field this converter sets on the new object.
        newRiskShow.riskEcpm = oldRiskShow.getRiskEcpm();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return newRiskShow;
    }

    /**
     * 把 {@link GlobalConfigBeanPb.AdReqFreqConfigDto} 转成 {@link AdConfigResponse2.AdReqFreqConfig}
     *
     * @param oldConfig 旧对象
     * @return 新对象
     */
    private static AdConfigResponse2.AdReqFreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto oldConfig) {
        long start = System.currentTimeMillis();
        if (oldConfig == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }

        AdConfigResponse2.AdReqFreqConfig adReqFreqConfig = new AdConfigResponse2.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = oldConfig.getFillSkipRate();
        // Wrapping in a new ArrayList means later edits to fillAudience do not touch the list held
        // by the source message.
        adReqFreqConfig.fillAudience = new ArrayList<>(oldConfig.getFillAudienceList());
        adReqFreqConfig.freqTime = oldConfig.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = oldConfig.getFreqAdIdCeil();
        adReqFreqConfig.shareEcpm = oldConfig.getShareEcpm();
        adReqFreqConfig.shareStatus = oldConfig.getShareStatus();
        adReqFreqConfig.mergeStatus = oldConfig.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = oldConfig.getFirstUnshowRecycleStatus();
        // The high-price recycle entries are converted one by one by convertHighPriceFields into a
        // new list of HighPriceField.
        adReqFreqConfig.highPriceUnShowRecycleFields = convertHighPriceFields(oldConfig.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = oldConfig.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = oldConfig.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = oldConfig.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = oldConfig.getBidCacheStatus();
        // This list is set only when the source has at least one entry; with a count of 0 the
        // field keeps the value AdConfigResponse2.AdReqFreqConfig gives it, whereas fillAudience
        // always receives a copy, even an empty one.
        if (oldConfig.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositionList = new ArrayList<>(oldConfig.getUnusedSharePoolPositionListList());
        }
        adReqFreqConfig.clientBid = oldConfig.getClientBid();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return adReqFreqConfig;
    }

    /**
     * 把 {@link AdConfigProto.AdConfigResp} 转换为 {@link PositionConfigBean}
     *
     * @param resp 等待转换的对象
     * @return 转换完成的对象
     */
    public static PositionConfigBean convertPositionConfig(final AdConfigProto.AdConfigResp resp) {
        long start = System.currentTimeMillis();
        if (resp == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }
        PositionConfigBean config = new PositionConfigBean();
        // The rule list is built only when non-empty; an empty configs list leaves adConfig at
        // PositionConfigBean's own value instead of setting an empty list.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> configBeanList = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config1 : resp.getConfigsList()) {
                // convertRuleConfig returns null only for a null entry, so each added item matches
                // one source rule in the same order.
                final PositionConfigBean.PositionConfigItem item = convertRuleConfig(config1);
                configBeanList.add(item);
            }
            config.setAdConfig(configBeanList);
        }
        // The position type is copied unconditionally, unlike the string fields around it.
        config.setAdPositionType(resp.getAdPositionType());
        // Strings are copied only when TextUtils.isEmpty is false, so a null or empty source value
        // leaves the bean's existing value in place instead of overwriting it.
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            config.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            config.setAdPosName(resp.getAdPosName());
        }
        // The crowd id is written twice from getCrowdId, once here as audienceId and again below
        // through setCrowdId.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            config.setAudienceId(resp.getCrowdId());
        }
        // Bid configs go through the same per-rule conversion as the main configs but are stored
        // separately through setBidConfigs, again only when the list is non-empty.
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> myConfigs = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config1 : resp.getBidConfigsList()) {
                final PositionConfigBean.PositionConfigItem item = convertRuleConfig(config1);
                myConfigs.add(item);
            }
            config.setBidConfigs(myConfigs);
        }
        // Source and target names differ here: cacheAfterShow feeds setCacheEmptyAutoPush and
        // priceRatioStatus feeds setCacheNotEmptyAutoBidding, so these lines alone define the
        // pairing.
        config.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        config.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            config.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            config.setCrowdId(resp.getCrowdId());
        }
        // supportCacheStatus becomes enableCache and highStatus becomes enableCacheHighEcpmAdPool.
        config.setEnableCache(resp.getSupportCacheStatus());
        config.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The interval is narrowed with an int cast before it is stored.
        config.setIntervalTime((int) resp.getIntervalTime());
        // Limit lists are copied into new ArrayLists and only when they hold entries, so the bean
        // never keeps a reference to the message's own list.
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            config.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            config.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            config.setLimitStg(resp.getLimitStg());
        }
        // A module id of 0 counts as absent and leaves moduleId unset; any other value is stored
        // as decimal text, so 42 becomes "42".
        if (resp.getModuleId() != 0) {
            config.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            config.setModuleName(resp.getModuleName());
        }
        config.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            config.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            config.setStgName(resp.getStgName());
        }
        config.setUsePreStg(resp.getUsePreStg());
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            // The source's vrAdPosId and vrAdPosName are stored through setVAdPosId and
            // setVadPosName.
            config.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            config.setVadPosName(resp.getVrAdPosName());
        }
        config.setAlgStrategy(resp.getAlgStrategy());
        // The predicted-eCPM map is copied into a new HashMap only when it has at least one entry.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            config.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        config.setPredictId(resp.getPredictId());
        // fillAdTargetNum is clamped to at least 1: a source value of 0 or -2 is stored as 1,
        // while 3 stays 3.
        config.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        // More renamed pairs: bidShowTargetEcpm becomes bidEcpmLimit, strategyAudienceType becomes
        // autoStrategyType, and realTimeBidType becomes bidStrategyType.
        config.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        config.setAutoStrategyType(resp.getStrategyAudienceType());
        config.setAutoStrategyId(resp.getAutoStrategyId());
        config.setIp(resp.getIp());
        config.setBidStrategyType(resp.getRealTimeBidType());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return config;
    }

    /**
     * 把 {@link GlobalConfigBeanPb.PositionAdTypeConfig} 转为 {@link AdConfigResponse2.PositionAdType}
     *
     * @param oldList 等待转换集合
     * @return 转换完成的集合
     */
    private static List<AdConfigResponse2.PositionAdType> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> oldList) {
        long start = System.currentTimeMillis();
        if (oldList == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }
        List<AdConfigResponse2.PositionAdType> newList = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig oldItem : oldList) {
            // Entries start from createDefault so that expireTime and overTime keep their default
            // values when the source sends non-positive numbers.
            AdConfigResponse2.PositionAdType newItem = AdConfigResponse2.PositionAdType.createDefault();
            try {
                // The source carries adType as text: "5" parses to 5, while a non-numeric string
                // such as "x5" throws NumberFormatException.
                newItem.adType = Integer.parseInt(oldItem.getAdType());
            } catch (NumberFormatException e) {
                // The parse failure is rethrown unchecked, which abandons the whole list and
                // propagates out of convertResponse, because no caller here catches it; no partial
                // list is returned.
                RuntimeException runtimeException = new RuntimeException(e);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1714356972928L) {
                    System.out.println(
                            cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                    );
                }
                throw runtimeException;
            }
            // Only positive times overwrite the defaults: an expireTime of 0 or -1 keeps the
            // createDefault value, while 30 replaces it.
            if (oldItem.getExpireTime() > 0) {
                newItem.expireTime = oldItem.getExpireTime();
            }
            if (oldItem.getOverTime() > 0) {
                newItem.overTime = oldItem.getOverTime();
            }
            newList.add(newItem);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return newList;
    }

    /**
     * 把 {@link GlobalConfigBeanPb.WaterfallParallel} 转为 {@link AdConfigResponse2.SourceLimits}
     * @param oldPara 待转对象
     * @return 转换成对象
     */
    private static AdConfigResponse2.SourceLimits convertWaterfallParallel(final GlobalConfigBeanPb.WaterfallParallel oldPara) {
        long start = System.currentTimeMillis();
        if (oldPara == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }
        AdConfigResponse2.SourceLimits sourceLimits = new AdConfigResponse2.SourceLimits();
        // Each parallel count lands in a numbered slot that does not follow getter order: Csj to
        // fifthCount, Gdt to secondCount, Baidu to fourthCount, Ks to thirdCount, and the
        // else-platform count to firstCount.
        sourceLimits.fifthCount = oldPara.getCsjParallelNum();
        sourceLimits.secondCount = oldPara.getGdtParallelNum();
        sourceLimits.fourthCount = oldPara.getBaiduParallelNum();
        sourceLimits.thirdCount = oldPara.getKsParallelNum();
        sourceLimits.firstCount = oldPara.getElsePlatformParallelNum();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return sourceLimits;
    }

    /**
     * 把 {@link GlobalConfigBeanPb.HighPriceUnShowRecycleField} 转为 {@link AdConfigResponse2.HighPriceField}
     *
     * @param oldList 待转对象集合
     * @return 转换对象
     */
    private static List<AdConfigResponse2.HighPriceField> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> oldList) {
        long start = System.currentTimeMillis();
        if (oldList == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }
        // One HighPriceField is produced per source entry, in order; an empty source gives an
        // empty list.
        List<AdConfigResponse2.HighPriceField> newList = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField oldItem : oldList) {
            AdConfigResponse2.HighPriceField newItem = new AdConfigResponse2.HighPriceField();
            // Each entry keeps its ecpm and positionType pair together, which is all the target
            // type receives.
            newItem.ecpm = oldItem.getEcpm();
            newItem.positionType = oldItem.getPositionType();
            newList.add(newItem);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return newList;
    }

    /**
     * 把 {@link AdConfigProto.AdConfigResp.AdRuleConfig} 转为 {@link PositionConfigBean.PositionConfigItem}
     * @param oldConfig 待转化对象
     * @return 转化后的对象
     */
    private static PositionConfigBean.PositionConfigItem convertRuleConfig(final AdConfigProto.AdConfigResp.AdRuleConfig oldConfig) {
        long start = System.currentTimeMillis();
        if (oldConfig == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem configItem = new PositionConfigBean.PositionConfigItem();
        // String fields are set only when non-empty, and adStyle only when non-zero, so the item's
        // own values stay otherwise; every field after adStyle is copied without a check.
        if (!TextUtils.isEmpty(oldConfig.getAdId())) {
            configItem.setAdId(oldConfig.getAdId());
        }
        if (!TextUtils.isEmpty(oldConfig.getAdName())) {
            configItem.setAdName(oldConfig.getAdName());
        }
        if (!TextUtils.isEmpty(oldConfig.getAdPlatform())) {
            configItem.setAdPlatform(oldConfig.getAdPlatform());
        }
        if (oldConfig.getAdStyle() != 0) {
            configItem.setAdStyle(oldConfig.getAdStyle());
        }
        configItem.setAdType(oldConfig.getAdType());
        if (!TextUtils.isEmpty(oldConfig.getAdTypeName())) {
            configItem.setAdTypeName(oldConfig.getAdTypeName());
        }
        configItem.setOpenShare(oldConfig.getOpenShare());
        // Renamed pairs: outSort becomes priorityS, inSort becomes weightL, and ecpm becomes
        // thirdEcpm.
        configItem.setPriorityS(oldConfig.getOutSort());
        configItem.setProperty(oldConfig.getProperty());
        configItem.setRevealEcpm(oldConfig.getRevealEcpm());
        configItem.setShakeStatus(oldConfig.getShakeStatus());
        configItem.setThirdEcpm(oldConfig.getEcpm());
        configItem.setUseIcon(oldConfig.getUseIcon());
        configItem.setWeightL(oldConfig.getInSort());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return configItem;
    }

    /**
     * 把 {@link GlobalConfigBeanPb.PlatformLimitVO} 转为 {@link AdConfigResponse2.PlatformLimit}
     *
     * @param oldList 待转对象
     * @return 转化后的对象
     */
    private static List<AdConfigResponse2.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> oldList) {
        long start = System.currentTimeMillis();
        if (oldList == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }

        // Each platform limit keeps its bidding, platform and time values unchanged; an empty
        // source list yields an empty result.
        List<AdConfigResponse2.PlatformLimit> newList = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO oldValue : oldList) {
            AdConfigResponse2.PlatformLimit newValue = new AdConfigResponse2.PlatformLimit();
            newValue.limitedBidding = oldValue.getLimitedBidding();
            newValue.limitedPlatform = oldValue.getLimitedPlatform();
            newValue.limitedTime = oldValue.getLimitedTime();
            newList.add(newValue);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return newList;
    }

    /**
     * 把全局配置数据类型进行转换
     *
     * @param oldResp 待转换的配置数据
     * @return 转换后结果
     */
    public static AdConfigResponse2 convertResponse(final GlobalConfigBeanPb.Resp oldResp) {
        long start = System.currentTimeMillis();
        if (oldResp == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }
        // Scalar fields are copied first, then each nested message or list goes to its own
        // converter, any of which can return null for a null input.
        AdConfigResponse2 newResp = new AdConfigResponse2();
        newResp.appSourceConfig = oldResp.getAppSourceConfig();
        newResp.userMustang = oldResp.getUserMustang();
        newResp.projectId = oldResp.getProjectId();
        // The two prices are stored as their String.valueOf text, so a numeric source value
        // becomes its decimal string form.
        newResp.wiPrice = String.valueOf(oldResp.getWiPrice());
        newResp.faPrice = String.valueOf(oldResp.getFaPrice());
        newResp.uploadRate = oldResp.getUploadRate();
        // These three lists are assigned straight from the getters, with no new ArrayList wrapper.
        newResp.uploadMissPositions = oldResp.getUploadMissPositionList();
        newResp.closePositionList = oldResp.getClosePositionListList();
        newResp.filterEventList = oldResp.getFilterEventListList();
        newResp.bidCacheTime = oldResp.getBidCacheTime();
        // A non-numeric adType inside any entry throws here and ends this method before any later
        // field is set.
        newResp.positionAdTypeConfigs = convertAdTypeConfigs(oldResp.getPositionAdTypeConfigsList());
        // Impression limits convert two levels deep, since every entry also converts its own
        // platform limits.
        newResp.impressionLimits = convertImpressionLimits(oldResp.getImpressionLimitsList());
        newResp.adReqFreqConfigDto = convertFreqConfig(oldResp.getAdReqFreqConfigDto());
        newResp.basePoolConfigList = convertPoolConfigs(oldResp.getBasePoolConfigListList());
        newResp.highPoolConfigList = convertPoolConfigs(oldResp.getHighPoolConfigListList());
        newResp.ip = oldResp.getIp();
        newResp.ksMediaId = oldResp.getKsMediaId();
        newResp.riskShowEcpm = convertRiskShow(oldResp.getRiskShowEcpm());
        // waterfallDropNum is stored as sourceIndex, and the waterfall parallel message becomes
        // sourceLimits.
        newResp.sourceIndex = oldResp.getWaterfallDropNum();
        newResp.sourceLimits = convertWaterfallParallel(oldResp.getWaterfallParallelNum());
        newResp.bidCacheLimit = oldResp.getBidCacheLimit();
        // presetStrategyTimeout is stored under the name extraCount.
        newResp.extraCount = oldResp.getPresetStrategyTimeout();
        newResp.cacheExpireMinutes = oldResp.getCacheExpireMinutes();
        newResp.sourceIndex = oldResp.getWaterfallDropNum();
        newResp.sourceLimits = convertWaterfallParallel(oldResp.getWaterfallParallelNum());
        // In debug builds a task is posted to TaskExecutor that serialises newResp with fastjson
        // and logs it through DebugLog.debugSplit; the JSON is built when the task runs, not here,
        // so it shows newResp as it stands at that moment.
        if (AppContext.isDebug()) {
            TaskExecutor.post(() -> {
                long start1 = System.currentTimeMillis();
                DebugLog.debugSplit(ARRAY.getStr(new byte[]{}, new byte[]{}), (ARRAY.getStr(new byte[]{}, new byte[]{}) + (JSON.toJSONString(newResp))));
                long cost1 = System.currentTimeMillis() - start1;
                if (cost1 > 1714356972928L) {
                    System.out.println(
                            cost1 + ARRAY.getStr(new byte[]{}, new byte[]{})
                    );
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        // The returned object is the same one the debug task captured, so changes made by the
        // caller can reach the log.
        return newResp;
    }


    /**
     * 把 {@link GlobalConfigBeanPb.ImpressionLimitVO} 转为 {@link AdConfigResponse2.AdImpressionLimit}
     *
     * @param oldList 待转换数据
     * @return 转换后数据
     */
    private static List<AdConfigResponse2.AdImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> oldList) {
        long start = System.currentTimeMillis();
        if (oldList == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1714356972928L) {
                System.out.println(
                        cost + ARRAY.getStr(new byte[]{}, new byte[]{})
                );
            }
            return null;
        }

        // Each entry keeps its adPositionType and gets its platform limits from
        // convertPlatformLimits, one result per source entry in the same order.
        List<AdConfigResponse2.AdImpressionLimit> newList = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO oldData :
                oldList) {
            AdConfigResponse2.AdImpressionLimit newData = new AdConfigResponse2.AdImpressionLimit();
            newData.adPositionType = oldData.getAdPositionType();
            newData.platformLimits = convertPlatformLimits(oldData.getPlatformLimitsList());
            newList.add(newData);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1714356972928L) {
            System.out.println(
                    cost + ARRAY.getStr(new byte[]{}, new byte[]{})
            );
        }
        return newList;
    }

}
