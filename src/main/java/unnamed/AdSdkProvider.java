/*
 * Builds and keeps one ad SDK instance for the app. getInstance hands out a singleton created
 * through the nested holder. getSdk fills an AdSdk2 builder from the passed InitConfig2, app
 * string constants, channel checks, environment probes and application resources, then caches the
 * result. buildLogConfigs turns the config's feature flags into the log categories passed to the
 * builder.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK配置
 */
public class AdSdkProvider {

    /**
     * Private, so the holder's INSTANCE is the only provider this class creates.
     */
    private AdSdkProvider() {
    }

    /**
     * INSTANCE is created when SdkHolder is first initialized, which happens on the first
     * getInstance call. The JVM's class-initialization locking makes that creation happen once.
     */
    public static class SdkHolder {
        private static final AdSdkProvider INSTANCE = new AdSdkProvider();

        private SdkHolder() {
        }

        public static AdSdkProvider getInstance() {
            return INSTANCE;
        }
    }

    public static AdSdkProvider getInstance() {
        return SdkHolder.getInstance();
    }

    /**
     * Set by the first getSdk call that finds it null; later calls return it as it is.
     */
    private AdSdk2 sdkInstance;

    /**
     * The config is only read when nothing is cached yet. After the first build, later calls
     * return the same instance and ignore their config argument.
     */
    public AdSdk2 getSdk(@NonNull InitConfig2 config) {
        if (null == sdkInstance) {
            // The cache flag is 0 when the device id is missing, 2 when the id is the default one,
            // and 1 otherwise. For example, a present, non-default id gives 1. The sample rate is
            // 1 only for a channel that ChannelChecker reports as trusted. The ad source is passed
            // as a lambda, so the provider is queried when the SDK calls it, not now.
            AdSdk2.Builder builder = AdSdk2.builder()
                    .setTracked(config.enabled)
                    .setCacheFlagValue(DeviceInfo3.isDeviceIdMissing() ? 0 : DeviceInfo3.hasDefaultId() ? 2 : 1)
                    .setImageUrl(AppStrings.IMAGE_URL)
                    .setAdSourceId(AppStrings.AD_SOURCE_ID)
                    .setEnabled(AppStrings.APP_NAME)
                    .setAppName(AppStrings.APP_NAME)
                    .setAppSecretName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setTestId(AppStrings.TEST_ID)
                    .setChannel(ChannelHelper.getChannel(AppHelper.getApplication()))
                    .setAppKey(AppStrings.APP_KEY)
                    .setProductCode(AppStrings.PRODUCT_CODE)
                    .setPriority(AppStrings.PRIORITY)
                    .setAppId(AppHelper.getApplication().getResources().getString(R.string.app_name))
                    .setAdSource(() -> ComponentManager.Companion.getInstance().getBaseProvider().getAdSourceValue())
                    .setAppPlacement(AppStrings.APP_PLACEMENT)
                    .setAppNameValue(AppStrings.APP_NAME_VALUE)
                    .setIconUrl(AppStrings.ICON_URL)
                    .setClickUrl(AppStrings.CLICK_URL)
                    .setLandingUrl(AppStrings.LANDING_URL)
                    .setSdkVersion(AppStrings.SDK_VERSION)
                    .setSlotId(AppStrings.SLOT_ID)
                    .setAppSecretValue2(AppStrings.APP_SECRET_VALUE_2)
                    .setCacheKey(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .setPageTitle(AppStrings.PAGE_TITLE)
                    .setAdTypeName(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setActivity(config.activity)
                    .setMinInterval(DebugFlags.getMinInterval())
                    .setVideoEnabled(true)
                    .setPageClass(EventReporter2.class)
                    .setAdActivity(ChannelChecker.checkFirstRun())
                    .setSampleRate(ChannelChecker.isTrustedChannel() ? 1 : 0)
                    .setMaxCount(0)
                    .setLandingUrls(ChannelChecker.getChannelList())
                    .setLoader(new WaitForInitInterceptor())
                    .setRegionFlag(config.regionFlag)
                    .setExtraData(EnvironmentChecker.resolveVendorName(AppHelper.getApplication()))
                    .setRewardFlag2(EnvironmentChecker.resolveModelName())
                    .setLogConfigs(buildLogConfigs(config.features));
            // Set in its own try block so that any Throwable it raises is swallowed and the build
            // still goes ahead without it.
            try {
                //Meteor App ID
                builder.meteorAppId(AppStrings.METEOR_APP_ID);
            } catch (Throwable t) {
            }

            sdkInstance = builder.build();
        }
        return sdkInstance;
    }

    /**
     * A null flags object gives a fixed default of ad-load and ad-source logging. Otherwise each
     * true flag adds one category in the order checked. All flags false gives an empty array. With
     * only isCollapsed and isFocused true, the result is AD_LOAD then AD_SOURCE.
     */
    private LogConfigE[] buildLogConfigs(FeatureFlags flags) {
        if (null == flags) {
            return new LogConfigE[]{
                    LogConfigE.AD_LOAD, //广告加载
                    LogConfigE.AD_SOURCE, //广告源日志

            };
        }
        List<LogConfigE> result = new ArrayList<>();
        if (flags.isVisible()) {
            result.add(LogConfigE.USER_TAG);
        }
        if (flags.isMuted()) {
            result.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (flags.isLocked()) {
            result.add(LogConfigE.AD_STATIST_LOG); //广告统计
        }
        if (flags.isPinned()) {
            result.add(LogConfigE.RECORD_AD_SHOW_COUNT);//展示广告记数
        }


        if (flags.isCollapsed()) {
            result.add(LogConfigE.AD_LOAD); //广告加载
        }
        if (flags.isExpanded()) {
            result.add(LogConfigE.HIGH_ECPM); //高ecpm
        }


        if (flags.isSelected()) {
            result.add(LogConfigE.NET_REQUEST); //网络请求
        }
        if (flags.isHighlighted()) {
            result.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (flags.isActive()) {
            result.add(LogConfigE.WIND_CONTROL); //风控
        }
        if (flags.isReady()) {
            result.add(LogConfigE.BEHAVIOR); //行为
        }
        if (flags.isFocused()) {
            result.add(LogConfigE.AD_SOURCE); //[ADSOURCE]
        }
        if (flags.isHidden()) {
            result.add(LogConfigE.PUSH);
        }
        if (flags.isRequired()) {
            result.add(LogConfigE.AD_LOADER_INTERCEPT); //拦截器
        }
        // Passing a zero-length array lets toArray allocate a LogConfigE array of the right size.
        return result.toArray(new LogConfigE[0]);
    }
}
