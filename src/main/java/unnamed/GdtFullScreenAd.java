/*
 * Adapts a full-screen interstitial from the com.qq.e ad SDK to the bidding ad base class it
 * extends. onLoadFinished builds the SDK ad object for the current activity, sets its video
 * options and starts the load. The SDK then reports back through an anonymous listener, which
 * reaches this object's state through the static accessors at the end of the class. Those
 * accessors share one adListener field and one loadSuccess flag, and isReady reads that flag.
 * showAd, finishLoad2, applyBidParams and destroy act on the SDK object only after onLoadFinished
 * has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Keeps a single SDK interstitial per instance; readiness comes from the loadSuccess flag
 * inherited from the superclass, which onADReceive sets.
 */
public class GdtFullScreenAd extends RewardVideoBidAd {
    /**
     * Stays null until onLoadFinished runs with an activity; each method that uses it checks for
     * null, except fetchAdJson.
     */
    private UnifiedInterstitialAD ad;

    /**
     * Passes every argument to the superclass; the SDK object is not created here but in
     * onLoadFinished.
     */
    public GdtFullScreenAd(Context context, AdBaseController ctrl
            , PositionConfigBean.PositionConfigItem configItem, AdListener adListener, ViewState viewState
            , String appId) {
        super(context, ctrl, configItem, adListener, viewState, appId);
    }

    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK object needs an Activity, so without one this source gives up at once: it logs,
        // calls loadNext to hand over to the next source, records the error and returns, leaving
        // ad null so the other methods do nothing.
        if (getActivity() == null) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.info(tag, s);
            loadNext();
            recordError(s);
            // The toast is shown only when the app config enables it, and it carries positionId
            // together with the logged message.
            if (AppBootstrap2.getAppConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + " " + s, Toast.LENGTH_SHORT).show();
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356973375L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // These callbacks run when the SDK decides, after loadFullScreenAD below; each one reaches
        // this instance's fields through the static accessors.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long currentTimeMillis1 = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM and its level are reported, and the extra info map is applied, before
                // the ad is marked loaded, so a listener told in onAdLoaded already sees the price
                // recorded.
                reportPrice(GdtFullScreenAd.getAd(GdtFullScreenAd.this).getECPM(), GdtFullScreenAd.getAd(GdtFullScreenAd.this).getECPMLevel());
                applyConfigMap(GdtFullScreenAd.getAd(GdtFullScreenAd.this).getExtraInfo());
                // From here on isReady returns true; nothing in this class sets the flag back to
                // false.
                GdtFullScreenAd.setLoaded(GdtFullScreenAd.this, true);
                // getLoadedListenerCheck and getLoadedCallback both return the same adListener
                // field, so this is a null check on the listener that is then called.
                if (GdtFullScreenAd.getLoadedListenerCheck(GdtFullScreenAd.this) != null) {
                    GdtFullScreenAd.getLoadedCallback(GdtFullScreenAd.this).onAdLoaded();
                }
                // The media listener is attached only inside onADReceive, once an ad has arrived;
                // most of its callbacks just log.
                GdtFullScreenAd.getAd(GdtFullScreenAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714356973375L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714356973375L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The long the SDK passes in is appended to the log message unchanged.
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long l1 = System.currentTimeMillis() - currentTimeMillis;
                        if (l1 > 1714356973375L) {
                            System.out.println(l1 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714356973375L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714356973375L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The end of the video is forwarded to the listener as onAdExpired, after
                        // a null check on the same adListener field.
                        if (GdtFullScreenAd.getVideoListenerCheck(GdtFullScreenAd.this) != null) {
                            GdtFullScreenAd.getVideoCallback(GdtFullScreenAd.this).onAdExpired();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714356973375L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // With a null error only the first decoded part is logged; otherwise the
                        // error message and code are appended, each after its own decoded
                        // separator.
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714356973375L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714356973375L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1714356973375L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1714356973375L) {
                    System.out.println(l1 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Called with an empty URL, 0 and 3 before the failure is handled.
                GdtFullScreenAd.this.requestBidUrl("", 0, 3);
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // markFailed calls loadNext to move on to the next source, and then reportError
                // records the error code and message joined by a decoded separator.
                GdtFullScreenAd.markFailed(GdtFullScreenAd.this);
                GdtFullScreenAd.reportError(GdtFullScreenAd.this, adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An exposure is passed to the listener as onAdRequested.
                if (GdtFullScreenAd.getExposureListenerCheck(GdtFullScreenAd.this) != null) {
                    GdtFullScreenAd.getExposureListener(GdtFullScreenAd.this).onAdRequested();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call go through different accessors that return the same
                // adListener field.
                if (GdtFullScreenAd.getAdListener(GdtFullScreenAd.this) != null) {
                    GdtFullScreenAd.getAdClickListener(GdtFullScreenAd.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing fires onAdShown and then onAdClosed on the same listener, in that order
                // and only when it is non-null.
                if (GdtFullScreenAd.getCloseListenerCheck(GdtFullScreenAd.this) != null) {
                    GdtFullScreenAd.getShowListener(GdtFullScreenAd.this).onAdShown();
                    GdtFullScreenAd.getAdCloseListener(GdtFullScreenAd.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1714356973375L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        // getActivity is called again here; the check above has already shown that it returned
        // non-null.
        Activity activity = getActivity();
        // With no requestId the three-argument constructor is used; otherwise the five-argument
        // form takes a null fourth argument and the requestId.
        if (TextUtils.isEmpty(requestId)) {
            ad = new UnifiedInterstitialAD(activity, placementId, adListener);
        } else {
            ad = new UnifiedInterstitialAD(activity, placementId, adListener, null, requestId);
        }
        // Options have to be set after ad exists and before loadFullScreenAD, so that they apply
        // to this load.
        applyVideoOption();
        ad.loadFullScreenAD();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when ad is null or when the configured mute value is 0, so the SDK keeps its
     * own settings in those cases.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            // 0 leaves the SDK default; 1 mutes, any other value plays with sound
            if (positionConfigItem.getMuted() != 0) {
                boolean mute = positionConfigItem.getMuted() == 1;
                // One flag drives both the autoplay and the detail-page mute settings; for
                // example, a value of 1 mutes both and a value of 2 unmutes both.
                VideoOption option = new VideoOption.Builder()
                        .setAutoPlayMuted(mute)
                        .setDetailPageMuted(mute)
                        .build();
                ad.setVideoOption(option);
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadSuccess;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This full-screen ad reports the REWARD_VIDEO source type.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null){
            ad.showFullScreenAD(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow2() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void finishLoad2() {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            ad.sendWinNotification(bidPrice);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = fetchAdJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void applyBidParams(String bidUrl, int delta) {
        long currentTimeMillis = System.currentTimeMillis();
        if (ad != null) {
            DebugLog.debugSplit(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getBidSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + delta);
            ad.sendLossNotification(delta, 1, bidUrl);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973375L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Walks a chain of private SDK fields by reflection down to a JSONObject.
    public JSONObject fetchAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires ad to be non-null. The walk starts at the grandparent class of the ad's runtime
        // class, and each step reads a named field from the object found in the step before. The
        // last step looks up the field on the superclass of adData's class and casts the result to
        // JSONObject, so a missing field, a null link or a different type makes this throw.
        Class<?> baseClass = ad.getClass().getSuperclass().getSuperclass();
        Object adDelegate = ReflectUtil.getFieldValue(ad, baseClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adImpl = ReflectUtil.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adHolder = ReflectUtil.getFieldValue(adImpl, adImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtil.getFieldValue(adHolder, adHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object = (JSONObject) ReflectUtil.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Static so the anonymous listeners can set the flag on this instance; it returns the value it
     * was given.
     */
    public static boolean setLoaded(GdtFullScreenAd self, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        self.loadSuccess = loaded;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * This accessor and each AdListener accessor below return the same adListener field; they
     * differ only in name and in the callback that calls them.
     */
    public static AdListener getAdListener(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used in onADClosed to deliver onAdClosed after the null check done through
     * getCloseListenerCheck.
     */
    public static AdListener getAdCloseListener(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used in onVideoComplete to deliver onAdExpired.
     */
    public static AdListener getVideoCallback(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used in onADClicked to deliver onAdClicked after the check through getAdListener.
     */
    public static AdListener getAdClickListener(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Serves as the null check in onADClosed before onAdShown and onAdClosed are fired.
     */
    public static AdListener getCloseListenerCheck(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the message to recordError on the given instance, for the failure path in onNoAD.
     */
    public static void reportError(GdtFullScreenAd self, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        self.recordError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the listener callbacks the current SDK object; it can be null only if it is read
     * before onLoadFinished assigns it.
     */
    public static UnifiedInterstitialAD getAd(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD ad = self.ad;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Moves loading on to the next source by calling loadNext on the given instance.
     */
    public static void markFailed(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        self.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used in onADClosed to fire onAdShown before onAdClosed.
     */
    public static AdListener getShowListener(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Serves as the null check before onAdLoaded in onADReceive.
     */
    public static AdListener getLoadedListenerCheck(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Delivers onAdLoaded in onADReceive once the check has passed.
     */
    public static AdListener getLoadedCallback(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Delivers onAdRequested from onADExposure.
     */
    public static AdListener getExposureListener(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Serves as the null check for the exposure callback.
     */
    public static AdListener getExposureListenerCheck(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Serves as the null check in onVideoComplete before onAdExpired is fired.
     */
    public static AdListener getVideoListenerCheck(GdtFullScreenAd self) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener adListener = self.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973376L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
