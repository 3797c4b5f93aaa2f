/*
 * Drives app startup through one shared instance. init runs first: it stores the launch request,
 * sets screen density and analytics, pre-initialises the SDK and data providers, registers version
 * super-properties with SensorsDataAPI and starts the modules. onResume then flushes MMKV,
 * pre-initialises Umeng, installs the logger and registers lifecycle tracking. The full analytics
 * path (initAnalytics) runs either from init, when AppPrefs.isFlagOff() is true, or later from
 * start. Most work is handed to providers from ComponentManager. Both paths rewrite the
 * launchTarget stored by init, so init must run before start.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用启动服务
 */
public class AppBootstrap {

    /**
     * Copied from SingletonHolder, so both getInstance methods return the same object. It is built
     * when AppBootstrap is first initialised.
     */
    private static final AppBootstrap INSTANCE = SingletonHolder.getInstance();

    /**
     * Static flag. init sets it when isFlagOff() is true, and start sets it itself. start returns
     * early once it is set, so start does not run initAnalytics again.
     */
    private static boolean initialized = false;

    // Application对象
    private final Application application;
    /**
     * Stored by init. startMainActivity and trackAppLaunch both set its targetClass to
     * MainActivity before passing it to the SDK provider, so it must be non-null by then.
     */
    private AdRequest launchTarget;

    /**
     * AppHelper must already hold the Application when AppBootstrap is first touched, because the
     * field is final and read only here.
     */
    private AppBootstrap() {
        // 先获取全局的Application
        application = AppHelper.getApplication();
    }

    public static class SingletonHolder {
        private static final AppBootstrap instance = new AppBootstrap();

        private SingletonHolder() {
        }

        public static AppBootstrap getInstance() {
            return instance;
        }
    }

    public static AppBootstrap getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return INSTANCE.application;
    }

    /**
     * The order matters: launchTarget is stored before startMainActivity reads it.
     * Super-properties are registered before initAnalytics, so the channel event tracked there
     * already carries the SDK version fields.
     */
    public void init(AdRequest target) {
        this.launchTarget = target;
        ComponentManager.Companion.getInstance().getLaunchProvider().openApp();

        // 设置屏幕密度
        DensityUtils2.initDensity(application);
        Analytics.init(application);

        // Deferred main-thread work: the posted task clears every PreferenceStore store, and it
        // queues the app provider's prefetch for a later run through postLater.
        MainThreadPoster.post(() -> {
            MainThreadPoster.postLater(() -> ComponentManager.Companion.getInstance().getAppProvider().prefetch());
            PreferenceStore.clearAllStores();
        });

        startMainActivity();
        // 注册全局变量到神策数据中
        try {
            JSONObject properties = new JSONObject();
            // Both keys are decoded by StringDecoder. The values are the SDK version code and
            // name. A JSONException skips the registration with no trace, because the catch is
            // empty.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSdkProvider().getSDKVersionCode());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getSdkProvider().getSDKVersionName());
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
        }

        // 如果开关开了，则初始化
        if (AppPrefs.getInstance().isFlagOff()) {
            initialized = true;
            initAnalytics();
        }

        initModules();
    }

    public void onResume() {
        MmkvProvider.getInstance().flush();

        // This is only Umeng pre-init. The full UMConfigure.init runs in initUmengCrash, which is
        // reached only through initAnalytics.
        initUmengSdk();
        initLaunchTasks();

        // 注册生命周期监听
        AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
    }

    private void initUmengSdk() {
        UMConfigure.setLogEnabled(DebugFlags.isDebugEnabled());
        // The app key is read from manifest meta-data. The channel is the local one from
        // ChannelHelper.
        String umengKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String currentChannel = String.valueOf(ChannelHelper.getChannel(application));
        UMConfigure.preInit(application, umengKey, currentChannel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public void refreshConfig() {
        ComponentManager.Companion.getInstance().getDataProvider().refresh();
    }

    /**
     * In debug builds, a non-empty cached device ID is pushed to the SDK provider before configure
     * runs. Release builds skip this. configure gets true here and false in trackAppLaunch.
     */
    private void startMainActivity() {
        if (DebugFlags.isDebugEnabled()) {
            String extraDeviceId = DeviceInfo3.readCachedValue();
            if (!TextUtils.isEmpty(extraDeviceId)) {
                ComponentManager.Companion.getInstance().getSdkProvider().setDeviceId(extraDeviceId);
            }
        }

        ComponentManager.Companion.getInstance().getSdkProvider().configure(application, true);
        // 设置默认开关值
        FeatureFlags featureFlags = new FeatureFlags();
        // The FeatureFlags object is local and only used to apply defaults. It is not kept.
        featureFlags.enableDefaults();

        launchTarget.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkProvider().preInit(application, launchTarget);

        ComponentManager.Companion.getInstance().getDataProvider().preInit(application);
    }

    private void initLaunchTasks() {
        // The logger config shows no thread info and a method count of 0. Its tag is decoded at
        // runtime.
        LogConfig config = LogConfig.builder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(7)
                .tag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // 日志输出
        Logger3.plant(new LogDelegate(config) {
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                // Loggability ignores priority and tag. Output depends only on the debug flag, so
                // release builds log nothing through this delegate.
                return DebugFlags.isDebugEnabled();
            }
        });
    }

    /**
     * Sequence: channel event and SDK init, then crash reporting, then an optional preload,
     * openApp (init also calls it), startup, user identification, profile properties and finally
     * the init provider.
     */
    private void initAnalytics() {
        trackAppLaunch();

        // 上报应用闪退
        initUmengCrash();

        // Preload runs only when the app provider has a non-empty config value and AppPrefs
        // reports it as not expired.
        if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAppProvider().getConfigValue())
                && !AppPrefs.getInstance().isExpired()) {
            ComponentManager.Companion.getInstance().getLaunchProvider().preload();
        }

        // 打开APP
        ComponentManager.Companion.getInstance().getLaunchProvider().openApp();

        ComponentManager.Companion.getInstance().getStartupProvider().onStartup();

        // 设置神策数据的用户标识
        String deviceId = DeviceInfo3.getDeviceId(AppHelper.getApplication());
        // The Sensors distinct ID is AppStrings.identifyPrefix, then a decoded separator, then the
        // device ID.
        SensorsDataAPI.sharedInstance().identify(AppStrings.identifyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);

        try {
            JSONObject props = new JSONObject();
            if (!TextUtils.isEmpty(deviceId)) {
                // The last character of the device ID is lowercased. For an ID ending in 'F',
                // lowerCase is 'f', which is passed to RuleMatcher.toCode. The whole ID goes to
                // matchCount. An empty ID skips all three properties.
                char c = deviceId.charAt(deviceId.length() - 1);
                char lowerCase = Character.toLowerCase(c);
                int charCode = RuleMatcher.toCode(lowerCase);
                int uniqueCount = RuleMatcher.matchCount(deviceId);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lowerCase);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), charCode);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueCount);
            }
            // The manufacturer is added even when the device ID is empty.
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);

            Analytics.saveProfile(props, true);
        } catch (Exception ignored) {
        }

        ComponentManager.Companion.getInstance().getInitProvider().init(application);

        OverScroller scroller = new OverScroller(AppHelper.getApplication());
    }

    private void trackAppLaunch() {
        // The channel from the app provider is used first. The local ChannelHelper channel is used
        // only when that value is empty.
        String currentChannel = ComponentManager.Companion.getInstance().getAppProvider().getChannel();
        // 本地渠道号优先
        if (TextUtils.isEmpty(currentChannel)) {
            currentChannel = ChannelHelper.getChannel(AppHelper.getApplication());
        }

        // 神策数据上报渠道
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentChannel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // configure runs with false before the SDK init. Then the extra provider is set up and the
        // data provider is refreshed through refreshConfig.
        ComponentManager.Companion.getInstance().getSdkProvider().configure(application, false);

        launchTarget.targetClass = MainActivity.class;
        ComponentManager.Companion.getInstance().getSdkProvider().init(application, launchTarget);

        ComponentManager.Companion.getInstance().getExtraProvider().init(AppHelper.getApplication());
        refreshConfig();
    }

    private void initModules() {
        ComponentManager.Companion.getInstance().getModuleProvider().start();
    }

    private void initUmengCrash() {
        String currentChannel = String.valueOf(ChannelHelper.getChannel(AppHelper.getApplication()));
        String versionCodeString = Integer.toString(AppHelper2.getVersionCode(AppHelper.getApplication(), AppHelper.getApplication().getPackageName()));
        String versionName = AppHelper2.getVersionName(AppHelper.getApplication(), AppHelper.getApplication().getPackageName());
        // Debug builds report the int parsed from AppPrefs as the internal version code. Release
        // builds use AppStrings.defaultVersionCode.
        String internalVersionCode = Integer.toString(DebugFlags.isDebugEnabled() ? AppPrefs.getInstance().getParsedIntConfig() : AppStrings.defaultVersionCode);
        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the full Umeng init, following the preInit in onResume. It uses the same
        // manifest-key lookup, the phone device type and AppStrings.umengSecret.
        UMConfigure.init(AppHelper.getApplication(),key, currentChannel,UMConfigure.DEVICE_TYPE_PHONE, AppStrings.umengSecret);
        UMCrash.setAppVersion(versionName, internalVersionCode,versionCodeString);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Runs when a crash is captured. It returns a decoded prefix followed by the
                // internal version code captured above.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + internalVersionCode;
            }
        });
        // The file log report is sent with the same channel, version name and internal code given
        // to UMCrash.
        FileLogWriter.getInstance().submitReport(currentChannel, versionName, internalVersionCode);
    }

    /**
     * Setting the flag before initAnalytics makes a repeated call return early. Data collection is
     * enabled and the user identified again only after initAnalytics has run.
     */
    public void start() {

        if (initialized) {
            return;
        }
        initialized = true;
        AppPrefs.getInstance().enableFlag();
        initAnalytics();
        // 开启神策数据采集
        SensorsDataAPI.sharedInstance().enableDataCollect();
        // 设置神策数据的用户标识
        SensorsDataAPI.sharedInstance().identify(AppStrings.identifyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfo3.getDeviceId(AppHelper.getApplication()));
    }
}
