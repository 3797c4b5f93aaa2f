/*
 * Writes diagnostic log lines about ad configuration, loaders, placements and ad events, but only
 * when AppBootstrap2.isDebug() is true; otherwise every method returns without logging. Callers
 * pass in whatever state they hold, such as configs, controllers, status messages or event codes.
 * The reporter adds values it reads itself from AppBootstrap2, PrivacyManager, AdCacheStore,
 * AdVersionRegistry and the preferences, then sends one message to DebugLog.info or
 * DebugLog.error. The message text comes from StringDecoder. The only state shared between calls
 * is the static loadedKeys set, which recordAdUnit uses to log each channel once.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * Static-only logging helper; it is never instantiated. Each method except logConfigResult records
 * its start time and, before every return, prints the elapsed milliseconds to standard output only
 * when that value exceeds a fixed threshold. No caller receives a value or an exception from that
 * step.
 */
public class AdLogReporter {
    // channel names that have already been logged once
    public static HashSet<String> loadedKeys;

    /**
     * Logs the ad type, enabled flag, extras, app identifier, availability and device-id
     * consistency, then schedules two delayed checks. A null adConfig or a non-debug build ends
     * the call before anything is logged or scheduled.
     */
    public static void logAdState(AdSdk2 adConfig) {
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973182L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adConfig == null) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973182L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String adTypeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The label is a decoded prefix plus two appended pieces: one chosen by whether
        // getAdType() is 1, the other by whether the config is enabled.
        adTypeStr += adConfig.getAdType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        adTypeStr += adConfig.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only type 1 with the config disabled is logged at info level. Every other pairing, for
        // example type 1 enabled or type 2 disabled, goes to error with an extra decoded tail.
        if (adConfig.getAdType() == 1 && !adConfig.isEnabled()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), adTypeStr);
        } else {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), adTypeStr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String appId = AppBootstrap2.getIdentifier();
        // The trailing decoded note is appended only when the identifier differs from a fixed
        // decoded value. When they are equal, an empty string is appended instead.
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getExtras() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{})));
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (adConfig.isAvailable() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // compare the stored device id with the system's Android id
        String appId2 = AppBootstrap2.getDeviceId(AppBootstrap2.getApplication());
        String androidId = DeviceInfoUtils.getAndroidId(AppBootstrap2.getApplication());
        // equals is called on the stored id, so getDeviceId must return non-null here. On a
        // mismatch, both ids are written into a single error line; on a match, only the stored id
        // is logged.
        if (!(appId2).equals(androidId)) {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + appId2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + appId2);
        }
        // Runs on the main thread 5000 ms after this call and reads the gate state at that later
        // moment, not now. An error is logged only if item 0 has not passed by then.
        ThreadUtil.postMainDelayed(() -> {
            long idx = System.currentTimeMillis();
            if (!StandardGate.isItemPassed(0)) {
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long idt = System.currentTimeMillis() - idx;
            if (idt > 1714356973183L) {
                System.out.println(idt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // Same pattern with a 60000 ms delay: the preloader must be initialized within a minute of
        // this call, or an error line is written. Both posted tasks run even though logAdState
        // itself has long returned.
        ThreadUtil.postMainDelayed(() -> {
            long idx = System.currentTimeMillis();
            if (!AdPreLoader.getInstance().isInitialized()) {
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long idt = System.currentTimeMillis() - idx;
            if (idt > 1714356973183L) {
                System.out.println(idt + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973182L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code and message at info level, adding a suffix for two known codes. For
     * example, code 183004 with message "x" ends in "x" plus that code's fixed suffix, while code
     * 500 with "x" ends in "x" and nothing more.
     */
    public static void logErrorCode(int code, String logMsg) {
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        String suffix = "";
        // Only 183002 and 183004 set a suffix, and codes without a case keep the empty string. For
        // 183002 the suffix is built at call time from the app config's ad type, with one text for
        // type 1 and another for any other type.
        switch(code){
            case 183002:
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(AppBootstrap2.getAppConfig().getAdType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                suffix = builder.toString();
                break;
            case 183004:
                suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
        }
        DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg + suffix);
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the caller's message between two decoded fragments and logs it at info level under a
     * decoded tag. A null message is concatenated as the text "null".
     */
    public static void logDebugMessage(String logMsg){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long idy = System.currentTimeMillis() - idz ;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports the privacy state: an error only when z is false and the policy has not been
     * accepted.
     */
    public static void logPrivacyState(boolean z){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973182L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Because of short-circuit evaluation, PrivacyManager is queried only when z is false. z
        // true always produces the info line, whatever the policy state.
        if (!z && !PrivacyManager.getInstance().getPolicyAccepted()) {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973182L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs the channel name and, when available, the loader's ad source name.
     */
    public static void logLoaderInfo(String adSourceChannel, AdLoader loader){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder loaderInfo = new StringBuilder();
        loaderInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        loaderInfo.append(adSourceChannel);
        loaderInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The source name is appended only when both the loader and its ad source are non-null.
        // The channel name above is always appended, even when it is null.
        if (loader != null && loader.getAdSource() != null) {
            loaderInfo.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderInfo.append(loader.getAdSource().getSourceName());
        }

        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), loaderInfo.toString());
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs each ad channel the first time a controller for it is seen, with its version target
     * name or slot id.
     */
    public static void recordAdUnit(AdBaseController adController){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Lazy creation happens before the null check on adController, so a call with null still
        // creates the set but logs nothing.
        if(loadedKeys == null){
            loadedKeys = new HashSet<>();
        }
        if(adController != null){
            // Deduplicates by channel name: a second controller with the same channel name returns
            // here without logging, even if its slot id differs. Entries are never removed, so
            // each channel is reported at most once per process.
            if(loadedKeys.contains(adController.getChannelName())){
                long idy = System.currentTimeMillis() - idz;
                if (idy > 1714356973183L) {
                    System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadedKeys.add(adController.getChannelName());
            AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.getInfo(adController.getChannelName());
            StringBuilder loadedUnit = new StringBuilder();
            loadedUnit.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadedUnit.append(adController.getChannelName());
            loadedUnit.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The registry's target name wins when the channel has version info; the controller's
            // slot id is used only when getInfo returns null.
            loadedUnit.append(versionInfo != null ? versionInfo.getTargetName() : adController.getSlotId());
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), loadedUnit.toString());
        }
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs a strategy id and, when a status message is given, its status and message text.
     */
    public static void logPlacement(String stgId, StatusMessage statusMessage) {
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder parameters = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        parameters.append(stgId);
        parameters.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With a null statusMessage the line ends right after the id fragment, and no status
        // fields appear.
        if (statusMessage != null) {
            parameters.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            parameters.append(statusMessage.getStatus());
            parameters.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            parameters.append(statusMessage.getMessage());
        }

        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), parameters.toString());
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same shape as logDebugMessage, with its own decoded tag and fragments: the message sits
     * between two fixed pieces at info level.
     */
    public static void logInfoMessage(String logMsg){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs the event name between fixed fragments, at info level when z is true and at error level
     * when it is false.
     */
    public static void logConditional(String event, boolean z){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(z){
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else{
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Unlike the other methods, this one has no timing step. It logs only in debug builds.
     */
    public static void logConfigResult(AdResult info, String response) {
        if (AppBootstrap2.isDebug()) {
            // The int code is concatenated directly with the response, with no separator. For
            // example, code 200 and response "{}" give "200{}", and a null info gives "-1{}".
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), (info != null ? info.code : -1) + response);
        }
    }

    /**
     * When z is true, the stored SDK version code is read from preferences and logged at info
     * level; when false, a fixed error line is written without reading preferences.
     */
    public static void logSdkVersion(boolean z){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(z){
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppBootstrap2.getPreferences().getSDKVersionCode());
        } else{
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes one fixed info line, using no inputs.
     */
    public static void logEvent(){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs an ad event code with a readable name, plus the caller's string, at a level chosen by
     * the two flags.
     */
    public static void logAdEvent(int event, String s, boolean isPageView, boolean isClick){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973182L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String eventName;
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a name. Any other code gets an empty name,
        // so the line shows just the number.
        if(5 == event){
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(6 == event){
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(7 == event){
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(10 == event){
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(10029 == event){
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if(10030 == event){
            eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            eventName = "";
        }

        // isPageView is checked first, so when both flags are true the error branch runs. Info is
        // used only for isPageView false with isClick true, and both false also gives error.
        if (isPageView) {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isClick) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973182L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs a slot id, its strategy id from the cached position config, the event text and a
     * category suffix.
     */
    public static void logPositionEvent(String slotId, String event){
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973183L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder positionEvent = new StringBuilder();
        positionEvent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        positionEvent.append(slotId);
        positionEvent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The config comes from AdCacheStore. When no config is cached for the slot, the
        // strategy-id part is omitted, but the rest of the line is still built.
        PositionConfigBean positionConfig = AdCacheStore.getPositionConfig(slotId);

        if (positionConfig != null) {
            positionEvent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            positionEvent.append(positionConfig.getStgId());
        }
        positionEvent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        positionEvent.append(event);
        // event must be non-null, since contains is called on it. The tests run in order and the
        // first match wins, so at most one suffix is appended. An event matching none of them gets
        // no suffix.
        if (event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            positionEvent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (event.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || event.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            positionEvent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (event.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            positionEvent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (event.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            positionEvent.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), positionEvent.toString());
        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973183L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Logs an optional message and, separately, the fields of an optional content record, each as
     * its own info line.
     */
    public static void logErrorDetail(ContentRecord contentRecord, String msg) {
        long idz = System.currentTimeMillis();
        if (!AppBootstrap2.isDebug()) {
            long idy = System.currentTimeMillis() - idz;
            if (idy > 1714356973182L) {
                System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither produces a line.
        if (!TextUtils.isEmpty(msg)) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        }

        // The record's title, id, type and label are appended in that order, each after its own
        // decoded label, and are logged in one line whatever their values.
        if (contentRecord != null) {
            StringBuilder rewardDetail = new StringBuilder();
            rewardDetail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            rewardDetail.append(contentRecord.title);
            rewardDetail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            rewardDetail.append(contentRecord.id);
            rewardDetail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            rewardDetail.append(contentRecord.type);
            rewardDetail.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            rewardDetail.append(contentRecord.label);
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), rewardDetail.toString());
        }

        long idy = System.currentTimeMillis() - idz;
        if (idy > 1714356973182L) {
            System.out.println(idy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
