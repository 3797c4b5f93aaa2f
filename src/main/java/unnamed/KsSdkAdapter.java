/*
 * Connects the Kuaishou ad SDK to the AdBaseController framework. performLoad reads the app id,
 * source id and web key from AdSdk2, falling back to the first exposure-list entry for the app id.
 * It then builds an SdkConfig whose KsCustomController refuses phone state, installed-package
 * reading and OAID use, while still answering IMEI, Android id and stored OAID queries. After
 * KsAdSDK.init it calls pause(). reportState runs the base behaviour and then sets personalised
 * recommendation. isAvailable accepts codes 1 and 2, and canShow returns false for every scene.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

/**
 * 快手SDK的广告对接
 *
 */

public class KsSdkAdapter extends AdBaseController {



    @Override
    public void reportState(boolean agree) {
        long start = System.currentTimeMillis();
        // The base class handles consent first; the same flag then switches the SDK's personalised
        // recommendation on or off.
        super.reportState(agree);
        KsAdSDK.setPersonalRecommend(agree);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973586L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void performLoad(final Context context, AdSdk2 config) {
        long start = System.currentTimeMillis();
        String module = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The app id comes from getSdkClass; the source id becomes the builder's appKey and
        // getAppWebKey becomes appWebKey.
        String appId = config.getSdkClass();
        String sourceId = config.getAdSourceId();
        String appKey = config.getAppWebKey();

        if (TextUtils.isEmpty(appId)) {
            List<String> exposureList = config.getExposureList(module);
            if (exposureList != null && exposureList.size() > 0) {
                appId = exposureList.get(0);
            }
        }

        // 验证APP ID
        if (TextUtils.isEmpty(appId)) {
            // Without an app id the method returns early, so KsAdSDK.init and pause() are both
            // skipped.
            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1714356973585L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // appName is taken from config.getOsVersion(), the debug flag comes from
        // config.isEnabled(), and notifications are enabled.
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getOsVersion())
                .showNotification(true)
                .debug(config.isEnabled())
                .appKey(sourceId == null ? "" : sourceId)
                .appWebKey(appKey == null ? "" : appKey)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canUsePhoneState() {
                        long innerStart = System.currentTimeMillis();
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1714356973585L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Returning false tells the SDK it may not use phone state itself.
                        return false;
                    }

                    @Override
                    public String getImei() {
                        long innerStart = System.currentTimeMillis();
                        // Uses the captured context, which is why performLoad's context parameter
                        // is final.
                        String result = DeviceInfoUtils.getImei(context);
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1714356973585L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public boolean canReadInstalledPackages() {
                        long innerStart = System.currentTimeMillis();
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1714356973585L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        long innerStart = System.currentTimeMillis();
                        // The Android id comes from DeviceInfoUtils.getDeviceId with the same
                        // captured context.
                        String result = DeviceInfoUtils.getDeviceId(context);
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1714356973585L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public String getOaid() {
                        long innerStart = System.currentTimeMillis();
                        // The OAID is read from stored preferences through AppBootstrap2, even
                        // though canUseOaid reports false.
                        String result = AppBootstrap2.getPreferences().getOaid();
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1714356973585L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long innerStart = System.currentTimeMillis();
                        long innerDuration = System.currentTimeMillis() - innerStart;
                        if (innerDuration > 1714356973585L) {
                            System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                })
                .build();

        KsAdSDK.init(context, sdkConfig);

        // Reached only after a successful init, so pause() never runs on the early-return path.
        pause();

        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973585L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int i) {
        long start = System.currentTimeMillis();
        // Only codes 1 and 2 report availability; any other value gives false.
        boolean result = i == 1 || i == 2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973585L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }



    @Override
    public String fetchChannelName() {
        long start = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973585L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canShow(int sceneType) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1714356973585L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No scene type is accepted, so this adapter never reports that it can show.
        return false;
    }
}
