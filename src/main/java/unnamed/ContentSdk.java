/*
 * Initializes the content SDK at most once per process and exposes version data and a shared ad
 * callback. A static flag guards init, which must run in the main process. Init then checks
 * requirements, registers scene modules with the config, sets logging from the config, creates the
 * ShowAdReporter callback and updates the network controller, in that order. getInstance hands out
 * that callback, or a new TimingAdCallback if init has not reached that point.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

/**
 * 业务 SDK 初始化入口。
 */
public final class ContentSdk {

    /**
     * Set before checkRequirements runs, so a later init call returns early even if the first one
     * threw midway.
     */
    private static boolean initialized;
    /**
     * Stays null until init passes module registration and logging setup; getInstance checks for
     * this.
     */
    private static AdCallback instance;

    /**
     * Blocks instantiation, so even a reflective call to this constructor throws.
     */
    private ContentSdk() {
        // no instance
        throw new RuntimeException(ContentSdk.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 内容 SDK 初始化方法
     *
     * @param application 应用 Application
     * @param config      内容 SDK 配置
     */
    public static void init(Application application, ConfigHolder config) {
        long l$ = System.currentTimeMillis();
        // Later calls only log an error and return, so a config passed to them is ignored.
        if (initialized) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - l$;
            // Elapsed milliseconds since entry are printed only above this fixed threshold; every
            // method repeats this block at each exit.
            if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Outside the main process the flag stays false, so a later call from the main process can
        // still initialize.
        if (!MainThreadUtil.isMainProcess(application)) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - l$;
            if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        initialized = true;

        // Runs before logging is set from the config below, so it sees the logging state from
        // before this call.
        checkRequirements();

        SceneModuleRegistry.initModules(application, config);

        // A null config, or one that is not enabled, turns logging off.
        LogUtil2.setEnabled(config != null && config.isEnabled());

        instance = new ShowAdReporter();

        ContentNetworkController.update(application);

        long l = System.currentTimeMillis() - l$;
        if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Skips every check while logging is off. Otherwise it throws when MainThreadUtil is neither
     * initializing nor initialized, or when the AppInfoProvider module reports an SDK version code
     * below 30001. For example, 30000 throws and 30001 passes.
     */
    private static void checkRequirements() {
        long l$ = System.currentTimeMillis();
        if (!LogUtil2.isEnabled()) {
            long l = System.currentTimeMillis() - l$;
            if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (!MainThreadUtil.isInitializing() && !MainThreadUtil.isInitialized()) {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - l$;
            if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw exception;
        } else if (ModuleRegistry.get(AppInfoProvider.class).getSDKVersionCode() < 30001) {
            LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - l$;
            if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            throw exception;
        }

        long l = System.currentTimeMillis() - l$;
        if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取内容 SDK 版本名称
     */
    @NonNull
    public static String getVersionName() {
        long l$ = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - l$;
        if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * 获取内容 SDK 版本编号
     */
    public static int getVersionCode() {
        long l$ = System.currentTimeMillis();
        long l = System.currentTimeMillis() - l$;
        if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Fixed constant; it is not derived from getVersionName.
        return 3001;
    }

    @NonNull
    public static AdCallback getInstance() {
        long l$ = System.currentTimeMillis();
        AdCallback cb = instance;
        // Each call before init gets a separate new TimingAdCallback and logs an error, so callers
        // must not rely on getting the same object back.
        if (cb == null) {
            LogUtil2.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdCallback.TimingAdCallback cb1 = new AdCallback.TimingAdCallback();
            long l = System.currentTimeMillis() - l$;
            if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cb1;
        }
        long l = System.currentTimeMillis() - l$;
        if (l > 1714356973475L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cb;
    }
}
