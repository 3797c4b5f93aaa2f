/*
 * Adapts a TTAdSdk rewarded video ad to the bidding loader it extends. It supplies a bidding
 * token, starts the load, keeps the loaded ad and shows it in an Activity. onLoadFinished requests
 * the ad and, on success, stores it in rewardVideoAd and builds the interaction listener that
 * turns SDK playback events into calls on the inherited adListener, the position strategy and the
 * AdActivityLifecycle singleton. showAd and getMediaInfoJson depend on a successful load having
 * set rewardVideoAd. Most static helpers at the end read one inherited field or call one inherited
 * method, and the anonymous callbacks reach the adapter's inherited state through them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Per-instance state is the loaded ad, its interaction listener, the reward-once flag and the
 * lifecycle key and tag list built in the constructor; everything else is read from the superclass
 * through the static helpers.
 */
public class RewardVideoAdAdapter extends BiddingAdLoader2 { // | 激励视频广告|

    /**
     * Within this class it is assigned only in onRewardVideoAdLoad, so it stays null until a load
     * succeeds. showAd and onVideoError test it for null before use, while getMediaInfoJson
     * reflects on it directly and so needs a finished load.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built anew on every successful load and attached twice: once right after the load and again
     * in showAd just before the ad is shown, so the shown ad reports to the callbacks built for
     * it.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * Guards the success reward notification in onRewardArrived. compareAndSet(false, true) lets
     * only the first valid reward through, and nothing in this class sets it back to false, so a
     * second load on the same instance will not produce a second notification.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Key under which showAd registers extraTags with AdActivityLifecycle, and which onAdShow and
     * onVideoError later remove; it is fixed once in the constructor.
     */
    public String cacheKey;
    /**
     * Tag list registered with the lifecycle singleton under cacheKey every time showAd runs; it
     * holds the single decoded entry added in the constructor.
     */
    public ArrayList<String> extraTags;

    public RewardVideoAdAdapter(
            Context context,
            AdBaseController mAdapterManager,
            PositionConfigBean.PositionConfigItem mAdPositionConfigItem,
            AdListener adListener,
            ViewState adMetaCheck,
            String keywords
    ) {
        // All six arguments go to the superclass unchanged; the inherited fields the static
        // helpers read (adListener, logTag, positionId, sourceId, viewState, appContext) are not
        // assigned anywhere in this class.
        super(
                context,
                mAdapterManager,
                mAdPositionConfigItem,
                adListener,
                adMetaCheck,
                keywords
        );
        // The key is a decoded prefix, then the position type, then this object's hashCode, joined
        // by string concatenation. For example a type of 3 and a hash of 12345 give the prefix
        // followed by 312345. The hash part keeps two adapters of the same position type from
        // normally sharing a key.
        cacheKey = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )
                + mAdPositionConfigItem.getAdPositionType()
                + this.hashCode();
        // Created once here, so showAd hands the same list object to the lifecycle singleton on
        // each show.
        extraTags = new ArrayList<>();
        extraTags.add(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )
        );//向列表加
    }


    /**
     * Returns the SDK bidding token as the bid request id. The slot comes from the inherited
     * buildAdSlot, the same builder onLoadFinished passes to loadRewardVideoAd, so the token and
     * the later load are built from the same slot settings.
     */
    @Override
    public String getBidRequestId() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(
                buildAdSlot(),
                true,
                7
        );//获取请求id
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Reads a media info JSON object out of the loaded ad by reflection. Any missing field or
     * method, or an unset rewardVideoAd, surfaces as the declared Throwable rather than a null
     * result.
     */
    @Override
    public Object getMediaInfoJson()
            throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Evaluation runs from the innermost call outward: a named field of rewardVideoAd is read,
        // then a named field of that value, then a named no-argument method is invoked on the
        // result. The final get is assigned to a JSONObject, so any other return type throws a
        // ClassCastException here.
        JSONObject object = ReflectUtils
                .reflect(
                        (Object) ReflectUtils
                                .reflect(
                                        (Object) ReflectUtils
                                                .reflect(rewardVideoAd)
                                                .field(StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ))
                                                .get()
                                )
                                .field(StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}
                                ))
                                .get()
                )
                .method(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ))
                .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Starts the rewarded video load with the slot from buildAdSlot. Its outcome is delivered only
     * through the listener passed here: onError for a failure, onRewardVideoAdLoad for success,
     * and two cache callbacks that do nothing.
     */
    @Override
    public void onLoadFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2()
                .loadRewardVideoAd(
                        buildAdSlot(),
                        new TTAdNative.RewardVideoAdListener() {
                            // Failure path. The log line joins the class name, position id, source
                            // id, error code and message with decoded separators.
                            @Override
                            public void onError(
                                    int code,
                                    String message
                            ) {
                                long currentTimeMillis = System.currentTimeMillis();
                                DebugLog.error(
                                        getErrorLogTag(RewardVideoAdAdapter.this),
                                        RewardVideoAdAdapter.this.getClass()
                                                .getSimpleName() + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + getErrorName(RewardVideoAdAdapter.this)
                                                + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + getErrorTag(RewardVideoAdAdapter.this)
                                                + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + code + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + message
                                );
                                // releaseAd runs loadNext before handleLoadFailure records the
                                // failure, so the order here is loadNext first and
                                // reportLoadFailure second.
                                releaseAd(RewardVideoAdAdapter.this);
                                // The failure text is the code, a decoded separator and the
                                // message; for example code 20001 with message "no fill" gives
                                // 20001, the separator, then no fill.
                                handleLoadFailure(
                                        RewardVideoAdAdapter.this,
                                        code + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + message
                                );
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1714356973645L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Success path. The ad is stored, its extra media info passed to
                            // handleExtras, a download listener set and the interaction listener
                            // built and attached, all before adListener.onAdLoaded runs. A caller
                            // that shows the ad from inside onAdLoaded therefore finds
                            // rewardVideoAd and its listener already in place.
                            @Override
                            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                                long currentTimeMillis = System.currentTimeMillis();
                                DebugLog.info(
                                        getLoadLogTag(RewardVideoAdAdapter.this),
                                        RewardVideoAdAdapter.this.getClass()
                                                .getSimpleName() + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + getLoadName(RewardVideoAdAdapter.this)
                                                + StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) + getMediaTag(RewardVideoAdAdapter.this)
                                );
                                // Later callbacks and showAd read the field rather than this
                                // parameter; a second successful load on the same instance
                                // replaces the stored ad.
                                rewardVideoAd = ad;
                                // Extra media info is handed to the inherited handleExtras once
                                // per loaded ad, straight after it arrives.
                                RewardVideoAdAdapter.this.handleExtras(rewardVideoAd.getMediaExtraInfo());
                                // Every loaded ad gets its own new AppDownloadTracker.
                                rewardVideoAd.setDownloadListener(new AppDownloadTracker());
                                // One listener per loaded ad; its callbacks share the adapter's
                                // cacheKey, rewardGranted and rewardVideoAd fields rather than
                                // keeping state of their own.
                                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                                    // Ordering matters here: the lifecycle entry for cacheKey is
                                    // removed and its result stored before the unique entry is
                                    // added, and both strategy flags are set before adListener
                                    // hears of the show and the source is tracked.
                                    @Override
                                    public void onAdShow() {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        DebugLog.info(
                                                getShowLogTag(RewardVideoAdAdapter.this),
                                                StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ) + getShowName(RewardVideoAdAdapter.this)
                                                        + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ) + getShowTag(RewardVideoAdAdapter.this)
                                        );
                                        // The key removed here is the one showAd put in with
                                        // putKeywords just before calling showRewardVideoAd; the
                                        // boolean result becomes the strategy's hasStrategy flag.
                                        boolean result = AdActivityLifecycle.getInstance()
                                                .removeMatchedKey(cacheKey);
                                        getShowStateA(RewardVideoAdAdapter.this).setHasStrategy(result);
                                        AdActivityLifecycle mAdActivityLifecycle = AdActivityLifecycle.getInstance();
                                        // The strategy's legacy value is the second argument to
                                        // addUniqueEntry, under a decoded first argument.
                                        String mMapKey = getShowStatus(RewardVideoAdAdapter.this)
                                                .getLegacy();
                                        // addUniqueEntry's boolean result is stored on the
                                        // strategy as its pinned flag.
                                        boolean put = mAdActivityLifecycle.addUniqueEntry(
                                                StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ),
                                                mMapKey
                                        );
                                        getShowStateB(RewardVideoAdAdapter.this).setPinned(put);
                                        // The null test reads adListener through getShowListener
                                        // and the call goes through getShowCallback; both return
                                        // the same field, so the call only happens when a listener
                                        // exists.
                                        if (getShowListener(RewardVideoAdAdapter.this) != null) {
                                            getShowCallback(RewardVideoAdAdapter.this)
                                                    .onAdRequested();
                                        }

                                        // With viewState null an empty source string is tracked
                                        // instead of its source. getAppOnShow casts appContext to
                                        // Application, so appContext must be an Application
                                        // instance for this line to run.
                                        SingletonHelper.getInstance(getAppOnShow(RewardVideoAdAdapter.this))
                                                .track(
                                                        getAdMetaCheck(RewardVideoAdAdapter.this) != null
                                                                ? getAdMetaValue(RewardVideoAdAdapter.this).getSource()
                                                                : ""
                                                );
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1714356973663L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    // With no adListener only the log line runs; otherwise the
                                    // strategy's enabled flag is set from isTapRepeated before the
                                    // click is forwarded with onAdClicked.
                                    @Override
                                    public void onAdVideoBarClick() {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        DebugLog.info(
                                                getBarClickTag(RewardVideoAdAdapter.this),
                                                StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                        );
                                        if (getBarClickCallback(RewardVideoAdAdapter.this) != null) {
                                            getBarStatus(RewardVideoAdAdapter.this).setEnabled(AdActivityLifecycle.getInstance()
                                                    .isTapRepeated());
                                            getClickListener(RewardVideoAdAdapter.this).onAdClicked();
                                        }
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1714356973663L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    // With a listener present three steps run in fixed order:
                                    // onAdShown, then the strategy's enabled flag from
                                    // isTapRepeated, then onAdClosed. With no listener only the
                                    // log runs.
                                    @Override
                                    public void onAdClose() {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        DebugLog.info(
                                                getCloseLogTag(RewardVideoAdAdapter.this),
                                                RewardVideoAdAdapter.this.getClass()
                                                        .getSimpleName() + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                        );
                                        if (getAdListener(RewardVideoAdAdapter.this) != null) {
                                            getCloseListener(RewardVideoAdAdapter.this).onAdShown();
                                            getCloseStatus(RewardVideoAdAdapter.this).setEnabled(AdActivityLifecycle.getInstance()
                                                    .isTapRepeated());
                                            getClosedListener(RewardVideoAdAdapter.this).onAdClosed();
                                        }
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1714356973663L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    // onAdExpired is forwarded only when adListener exists, but
                                    // the flush on the SingletonHelper runs either way.
                                    @Override
                                    public void onVideoComplete() {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        DebugLog.info(
                                                getCompleteLogTag(RewardVideoAdAdapter.this),
                                                RewardVideoAdAdapter.this.getClass()
                                                        .getSimpleName() + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                        );
                                        if (getCompleteCheckListener(RewardVideoAdAdapter.this) != null) {
                                            getCompleteListener(RewardVideoAdAdapter.this).onAdExpired();
                                        }

                                        SingletonHelper.getInstance(getAppOnComplete(RewardVideoAdAdapter.this))
                                                .flush();
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1714356973663L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    // The cacheKey entry is removed first, so a playback error
                                    // clears the lifecycle entry showAd registered just as
                                    // onAdShow would. Then the helper is flushed, a detail message
                                    // is reported and the listener is notified.
                                    @Override
                                    public void onVideoError() {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        AdActivityLifecycle.getInstance()
                                                .removeMatchedKey(cacheKey);
                                        DebugLog.info(
                                                getVideoErrorLogTag(RewardVideoAdAdapter.this),
                                                RewardVideoAdAdapter.this.getClass()
                                                        .getSimpleName() + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ) + getVideoErrorName(RewardVideoAdAdapter.this)
                                                        + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                ) + getVideoErrorTag(RewardVideoAdAdapter.this)
                                        );
                                        SingletonHelper.getInstance(getAppOnVideoError(RewardVideoAdAdapter.this))
                                                .flush();
                                        StringBuilder sb = new StringBuilder();
                                        // Expired means the current time is past the ad's
                                        // expiration timestamp; with an expiration of 1000 and a
                                        // time of 1001 the expiry suffix is appended, at exactly
                                        // 1000 it is not. With rewardVideoAd null the check is
                                        // false and no suffix is added.
                                        boolean isAdExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                                        sb.append(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ));
                                        sb.append(isAdExpired ? StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ) : "");
                                        // The detail text, with its possible expiry suffix, goes
                                        // to reportLoadFailure, while the listener below receives
                                        // a separate decoded message.
                                        recordErrorMessage(RewardVideoAdAdapter.this, sb.toString());
                                        // notifyAdError picks onRangeUpdate or onAdFailed by the
                                        // listener's type; the code -500 reaches only the
                                        // TaskEventHandler form.
                                        notifyAdError(
                                                RewardVideoAdAdapter.this,
                                                -500,
                                                StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                        );
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1714356973663L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    // Deprecated SDK callback that only writes the verify flag to
                                    // the debug log; every reward decision is made in
                                    // onRewardArrived.
                                    @Override
                                    @Deprecated
                                    public void onRewardVerify(
                                            boolean rewardVerify,
                                            int rewardAmount,
                                            String rewardName,
                                            int code,
                                            String message
                                    ) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        DebugLog.debugSplit(
                                                getVerifyLogTag(RewardVideoAdAdapter.this),
                                                StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                                        + rewardVerify
                                        );
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1714356973663L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    // The skip is forwarded only when adListener is non-null.
                                    @Override
                                    public void onSkippedVideo() {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        if (getSkipListener(RewardVideoAdAdapter.this) != null) {
                                            getSkipCallback(RewardVideoAdAdapter.this).onSkippedVideo();
                                        }
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1714356973663L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }

                                    // Reads five values from extraInfo, logs them, then takes one
                                    // of three branches. An invalid reward goes to onFailure with
                                    // the code and message; a valid reward of type 0, or of any
                                    // other type, reaches onAdPreloaded, with the type 0 branch
                                    // also writing a debug line. Both valid branches share
                                    // rewardGranted, so at most one onAdPreloaded happens per
                                    // instance.
                                    @Override
                                    public void onRewardArrived(
                                            boolean isRewardValid,
                                            int rewardType,
                                            Bundle extraInfo
                                    ) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        // extraInfo must be non-null, since getInt is called on it
                                        // directly. Bundle.getInt and getFloat return 0 and
                                        // getString returns null for a key that is absent, so a
                                        // missing code reads as 0 and a missing message prints as
                                        // null.
                                        int code = extraInfo.getInt(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ));
                                        String message = extraInfo.getString(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ));
                                        String rewardName = extraInfo.getString(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ));
                                        int rewardValue = extraInfo.getInt(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ));
                                        // initialPrice is read only to be logged; no branch below
                                        // uses it.
                                        float initialPrice = extraInfo.getFloat(StringDecoder.decode(
                                                new byte[]{},
                                                new byte[]{}
                                        ));
                                        DebugLog.info(
                                                getRewardLogTag(RewardVideoAdAdapter.this),
                                                StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                                        + isRewardValid
                                                        + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                                        + rewardType
                                                        + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                                        + rewardName
                                                        + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                                        + rewardValue
                                                        + StringDecoder.decode(
                                                        new byte[]{},
                                                        new byte[]{}
                                                )
                                                        + initialPrice
                                        );
                                        // An invalid reward is logged as a warning with its code
                                        // and message before the listener is told.
                                        if (!isRewardValid) {
                                            DebugLog.warn(
                                                    getRewardFailTag(RewardVideoAdAdapter.this),
                                                    StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}
                                                    )
                                                            + code
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}
                                                    )
                                                            + message
                                            );
                                            // Unlike notifyAdError, no instanceof test is made, so
                                            // this branch requires adListener to be a
                                            // TaskEventHandler; a listener of another type throws
                                            // a ClassCastException at the cast.
                                            if (getRewardCallback(RewardVideoAdAdapter.this) != null) {
                                                ((TaskEventHandler) getRewardAdapterListener(RewardVideoAdAdapter.this)).onFailure(
                                                        new StatusMessage(
                                                                code,
                                                                message
                                                        )
                                                );
                                            }
                                        } else if (rewardType == 0) {
                                            // Reached only for a valid reward of type 0; the debug
                                            // line carries the reward name and value.
                                            DebugLog.debugSplit(
                                                    getRewardResultTag(RewardVideoAdAdapter.this),
                                                    StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}
                                                    )
                                                            + rewardName
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}
                                                    )
                                                            + rewardValue
                                            );
                                            // compareAndSet runs only when a listener exists, so a
                                            // reward that arrives while adListener is null does
                                            // not use up the flag.
                                            if (getRewardLoadedListener(RewardVideoAdAdapter.this) != null) {
                                                // The first valid arrival flips false to true and
                                                // calls onAdPreloaded; a repeat arrival on the same
                                                // instance finds true and is dropped.
                                                if (rewardGranted.compareAndSet(
                                                        false,
                                                        true
                                                )) {
                                                    getRewardOnListener(RewardVideoAdAdapter.this).onAdPreloaded();
                                                }
                                            }

                                        } else if (getRewardCheckListener(RewardVideoAdAdapter.this) != null) {
                                            // Valid rewards of every nonzero type land here. The
                                            // listener test is part of the else-if, so with no
                                            // listener nothing is called and rewardGranted stays
                                            // false, the same as in the type 0 branch.
                                            if (rewardGranted.compareAndSet(
                                                    false,
                                                    true
                                            )) {
                                                getRewardListener(RewardVideoAdAdapter.this).onAdPreloaded();
                                            }
                                        }
                                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                        if (elapsed > 1714356973663L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }


                                };
                                // Attached before onAdLoaded, so the ad has its callbacks even if
                                // the caller shows it from inside onAdLoaded; showAd attaches the
                                // same object again.
                                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                                // getLoadListener and getLoadedListener both return adListener, so
                                // the load is reported only when a listener exists.
                                if (getLoadListener(RewardVideoAdAdapter.this) != null) {
                                    getLoadedListener(RewardVideoAdAdapter.this).onAdLoaded();
                                }
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1714356973645L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Cache completion is not tracked; isAvailable answers without it.
                            @Override
                            public void onRewardVideoCached() {
                                long currentTimeMillis = System.currentTimeMillis();
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1714356973645L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // The overload with the ad argument is ignored as well; the ad kept is
                            // the one from onRewardVideoAdLoad.
                            @Override
                            public void onRewardVideoCached(TTRewardVideoAd ad) {
                                long currentTimeMillis = System.currentTimeMillis();
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1714356973645L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                );
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally, even before any load or after a failed one; showAd does its
     * own null check on the ad.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Does nothing when no ad has loaded or the activity is null. Re-attaching the listener and
     * registering extraTags under cacheKey both happen before showRewardVideoAd, so the entry
     * exists by the time onAdShow removes it.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        TTRewardVideoAd ad = this.rewardVideoAd;
        if (ad != null && activity != null) {
            ad.setRewardAdInteractionListener(rewardInteractionListener);
            AdActivityLifecycle.getInstance()
                    .putKeywords(cacheKey, extraTags);
            // The show call goes through the field although the null check used the local copy;
            // both refer to the same ad unless the field is reassigned between the two reads.
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the message to the inherited reportLoadFailure; onVideoError uses it, and its body
     * matches handleLoadFailure.
     */
    public static void recordErrorMessage(
            RewardVideoAdAdapter rewardVideoAdAdapter,
            String message
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdAdapter.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null listener gets nothing. A TaskEventHandler gets onRangeUpdate with the code and
     * message wrapped in a StatusMessage; any other listener gets onAdFailed with the message
     * alone, so the code is not passed on.
     */
    public static void notifyAdError(
            RewardVideoAdAdapter rewardVideoAdAdapter,
            int code,
            String message
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = rewardVideoAdAdapter.adListener;
        if (listener != null) {
            if (listener instanceof TaskEventHandler) {
                ((TaskEventHandler) listener).onRangeUpdate(
                        new StatusMessage(
                                code,
                                message
                        )
                );
            } else {
                listener.onAdFailed(message);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Only calls the inherited loadNext; onError runs it before handleLoadFailure.
     */
    public static void releaseAd(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the load error text from onError to the inherited reportLoadFailure.
     */
    public static void handleLoadFailure(
            RewardVideoAdAdapter rewardVideoAdAdapter,
            String message
    ) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdAdapter.reportLoadFailure(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag, the tag for the load error log line in onError.
     */
    public static String getErrorLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns positionId, placed in the onError log line.
     */
    public static String getErrorName(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns sourceId, placed in the onError log line after the position id.
     */
    public static String getErrorTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener; onAdClose uses it for its null test.
     */
    public static AdListener getAdListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the success log line in onRewardVideoAdLoad.
     */
    public static String getLoadLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns positionId for the success log line.
     */
    public static String getLoadName(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns sourceId for the success log line.
     */
    public static String getMediaTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the show log line in onAdShow.
     */
    public static String getShowLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns positionId for the show log line.
     */
    public static String getShowName(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns sourceId for the show log line.
     */
    public static String getShowTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the null test in onAdShow.
     */
    public static AdListener getShowListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the onAdRequested call in onAdShow; the same field as
     * getShowListener.
     */
    public static AdListener getShowCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns viewState; onAdShow tests it for null to choose between its source and an empty
     * string.
     */
    public static ViewState getAdMetaCheck(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState value = rewardVideoAdAdapter.viewState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns viewState again, used to read its source once the null test has passed.
     */
    public static ViewState getAdMetaValue(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState value = rewardVideoAdAdapter.viewState;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Casts appContext to Application for the SingletonHelper in onAdShow; a context of another
     * type throws a ClassCastException.
     */
    public static Application getAppOnShow(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application value = ((Application) rewardVideoAdAdapter.appContext);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the close log line.
     */
    public static String getCloseLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the bar click log line.
     */
    public static String getBarClickTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited position strategy whose enabled flag the bar click sets from
     * isTapRepeated.
     */
    public static AdPositionStrategy getBarStatus(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionStrategy value = rewardVideoAdAdapter.getPositionStrategy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the null test in onAdVideoBarClick.
     */
    public static AdListener getBarClickCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the onAdClicked call; the same field as getBarClickCallback.
     */
    public static AdListener getClickListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the onAdShown call made first in onAdClose.
     */
    public static AdListener getCloseListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the position strategy whose enabled flag onAdClose sets between its two listener
     * calls.
     */
    public static AdPositionStrategy getCloseStatus(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionStrategy value = rewardVideoAdAdapter.getPositionStrategy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the onAdClosed call made last in onAdClose.
     */
    public static AdListener getClosedListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the video complete log line.
     */
    public static String getCompleteLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the null test in onVideoComplete.
     */
    public static AdListener getCompleteCheckListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the onAdExpired call in onVideoComplete.
     */
    public static AdListener getCompleteListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Casts appContext to Application for the flush in onVideoComplete, with the same cast rule as
     * getAppOnShow.
     */
    public static Application getAppOnComplete(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application value = ((Application) rewardVideoAdAdapter.appContext);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the video error log line.
     */
    public static String getVideoErrorLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns positionId for the video error log line.
     */
    public static String getVideoErrorName(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns sourceId for the video error log line.
     */
    public static String getVideoErrorTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.sourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Casts appContext to Application for the flush in onVideoError, with the same cast rule as
     * getAppOnShow.
     */
    public static Application getAppOnVideoError(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application value = ((Application) rewardVideoAdAdapter.appContext);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the debug line in the deprecated onRewardVerify.
     */
    public static String getVerifyLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the null test in onSkippedVideo.
     */
    public static AdListener getSkipListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the forwarded onSkippedVideo call.
     */
    public static AdListener getSkipCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the line logging all five reward values.
     */
    public static String getRewardLogTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the warning written on an invalid reward.
     */
    public static String getRewardFailTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the null test in the invalid reward branch.
     */
    public static AdListener getRewardCallback(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener, which the invalid reward branch casts to TaskEventHandler.
     */
    public static AdListener getRewardAdapterListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the null test in the type 0 reward branch.
     */
    public static AdListener getRewardLoadedListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns logTag for the debug line in the type 0 reward branch.
     */
    public static String getRewardResultTag(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String value = rewardVideoAdAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the onAdPreloaded call in the type 0 branch.
     */
    public static AdListener getRewardOnListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the null test folded into the nonzero type branch.
     */
    public static AdListener getRewardCheckListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the onAdPreloaded call in the nonzero type branch.
     */
    public static AdListener getRewardListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the null test before onAdLoaded.
     */
    public static AdListener getLoadListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns adListener for the onAdLoaded call at the end of the success path.
     */
    public static AdListener getLoadedListener(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener value = rewardVideoAdAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973628L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the position strategy on which onAdShow sets hasStrategy from the key removal
     * result.
     */
    public static AdPositionStrategy getShowStateA(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionStrategy value = rewardVideoAdAdapter.getPositionStrategy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the position strategy on which onAdShow sets pinned from addUniqueEntry's result.
     */
    public static AdPositionStrategy getShowStateB(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionStrategy value = rewardVideoAdAdapter.getPositionStrategy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the position strategy whose legacy value onAdShow uses as the unique entry value.
     */
    public static AdPositionStrategy getShowStatus(RewardVideoAdAdapter rewardVideoAdAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionStrategy value = rewardVideoAdAdapter.getPositionStrategy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1714356973627L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
