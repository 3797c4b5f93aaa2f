/*
 * Adapts a NativeUnifiedADData from the com.qq.e native ad SDK to the BaseAdPresenter contract.
 * The getters map ad fields such as description, title, image list and app info onto presenter
 * fields. getNativeView lazily creates a MediaView for video-pattern ads, and prepareViews then
 * binds the ad to a NativeAdContainer: either one found among the container's ancestors, or a new
 * one holding a small click view. Exposure and click events go to the base-class hooks
 * scheduleAdRequest and reportAdClick, while errors go to EventReporter6 with the position,
 * request and ad ids. Call getNativeView before prepareViews, or no media view gets bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps three ids that are used only when reporting errors, plus a media view and a video option
 * that getNativeView and prepareViews share. Most methods wrap their work in an elapsed-time check
 * that prints only when the difference exceeds the fixed threshold.
 */
public class UnifiedNativeAd2 extends BaseAdPresenter<NativeUnifiedADData> {
    /**
     * Passed through unchanged to EventReporter6 from onADError, read through the static getters
     * at the bottom of the class.
     */
    private final String posId;
    private final String requestId;
    private final String adId;
    /**
     * Stays null until getNativeView sees pattern type 2; prepareViews binds video playback only
     * when this is non-null.
     */
    private MediaView mediaView;
    /**
     * Null when built through the shorter constructor; prepareViews then builds a default option
     * on first bind and keeps it for later binds.
     */
    private VideoOption videoOption;
    /**
     * Computed once per class load from 15 by TimedFloatConverter; it is used as both the width
     * and height of the click view that prepareViews adds to a newly created container.
     */
    private static final int overlaySizePx = TimedFloatConverter.roundToIntTimed(15f);

    /**
     * Delegates with a null VideoOption, so prepareViews will fall back to a default built option.
     */
    public UnifiedNativeAd2(NativeUnifiedADData nativeUnifiedADData, String posId, String requestId, String adId, AdListener adListener) {
        this(nativeUnifiedADData, null, posId, requestId, adId, adListener);
    }

    public UnifiedNativeAd2(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String posId, String requestId, String adId, AdListener adListener) {
        // The ad object goes to the base class; the methods below read it through the inherited
        // data field.
        super(nativeUnifiedADData, adListener);
        this.posId = posId;
        this.requestId = requestId;
        this.adId = adId;
        this.videoOption = videoOption;
    }

    @Override
    public String getAppName2() {
        // Returns the ad's description text from the SDK, not an app name field.
        long requestStartTime = System.currentTimeMillis();
        String desc = data.getDesc();
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getDescription() {
        long requestStartTime = System.currentTimeMillis();
        // The result comes from StringDecoder on two empty arrays, so this never reads the ad
        // data.
        String descriptionResult = StringDecoder.decode(new byte[]{}, new byte[]{});
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descriptionResult;
    }

    @Override
    public void onAdDestroy() {
        long requestStartTime = System.currentTimeMillis();
        // Reads the inherited field once into a local, so the null check and destroy act on the
        // same reference. An exception from destroy is dropped, so teardown does not propagate SDK
        // failures.
        NativeUnifiedADData ADData = data;
        if (ADData != null) {
            try {
                ADData.destroy();
            } catch (Exception ignore) {
            }
        }
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconResId() {
        // No local drawable is supplied for this ad source; callers get 0.
        long requestStartTime = System.currentTimeMillis();
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long requestStartTime = System.currentTimeMillis();
        // Bails out only for the combination of no container and a non-empty view list; every
        // other input continues into the binding below.
        if (container == null && clickableViews != null && clickableViews.size() > 0) {
            long requestEndTime = System.currentTimeMillis();
            long costTime = requestEndTime - requestStartTime;
            if (costTime > 1714356973365L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context mContext = container.getContext();
        // Looks for an existing NativeAdContainer among the container's ancestors; the container
        // itself is not tested.
        NativeAdContainer findContainer = findAdContainer2(container);
        List<View> boundViews;
        // With no ancestor container, a new NativeAdContainer fills the caller's container, and
        // only a small overlaySizePx-square view is bound to the SDK. The caller's first clickable
        // view forwards its clicks there, so clickableViews must hold at least one view or get(0)
        // throws IndexOutOfBoundsException.
        if (findContainer == null) {
            findContainer = new NativeAdContainer(mContext);
            container.addView(findContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View clickView = new View(mContext);
            boundViews = new ArrayList<>();
            boundViews.add(clickView);
            findContainer.addView(clickView, overlaySizePx, overlaySizePx);

            // Forward clicks on the caller's view to the small view bound inside the ad container
            clickableViews.get(0).setOnClickListener(v -> {
                long requestStartTimeClick = System.currentTimeMillis();
                // performClick on the bound view lets the SDK register the click, then the
                // original view is handed to SensorsDataAutoTrackHelper for analytics.
                clickView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long requestEndTimeClick = System.currentTimeMillis();
                long costTimeClick = requestEndTimeClick - requestStartTimeClick;
                if (costTimeClick > 1714356973365L) {
                    System.out.println(costTimeClick + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // An existing ancestor container means the caller's views are bound directly, and no
            // forwarding listener is installed.
            boundViews = clickableViews;
        }
        // Logs the size of the caller's list, which can differ from the one-element list actually
        // bound in the new-container case.
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
        // Binds the container and the chosen view list; the third argument is passed as null.
        data.bindAdToView(mContext, findContainer, null, boundViews);
        data.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long requestStartTimeExposed = System.currentTimeMillis();
                // An SDK exposure callback triggers the base-class scheduleAdRequest hook.
                scheduleAdRequest();
                long requestEndTimeExposed = System.currentTimeMillis();
                long costTimeExposed = requestEndTimeExposed - requestStartTimeExposed;
                if (costTimeExposed > 1714356973365L) {
                    System.out.println(costTimeExposed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long requestStartTimeClicked = System.currentTimeMillis();
                // Clicks seen by the SDK, including those forwarded from the caller's view, reach
                // the base-class reportAdClick hook.
                reportAdClick();
                long requestEndTimeClicked = System.currentTimeMillis();
                long costTimeClicked = requestEndTimeClicked - requestStartTimeClicked;
                if (costTimeClicked > 1714356973365L) {
                    System.out.println(costTimeClicked + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long requestStartTimeError = System.currentTimeMillis();
                // Joins the numeric code and the SDK message with decoded text between them; code
                // 5004 with message "m" yields "5004", then that text, then "m".
                String errorMessage = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Reports with type 1 and the three ids. UnifiedNativeAd2.this is needed because
                // this code runs inside the anonymous listener.
                EventReporter6.getInstance(AppBootstrap.getApplication()).reportAdInfo(1, getPosId(UnifiedNativeAd2.this), getRequestId(UnifiedNativeAd2.this), getAdId(UnifiedNativeAd2.this), errorMessage);
                long requestEndTimeError = System.currentTimeMillis();
                long costTimeError = requestEndTimeError - requestStartTimeError;
                if (costTimeError > 1714356973365L) {
                    System.out.println(costTimeError + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                // Status changes are observed but trigger no action.
                long requestStartTimeStatusChanged = System.currentTimeMillis();
                long requestEndTimeStatusChanged = System.currentTimeMillis();
                long costTimeStatusChanged = requestEndTimeStatusChanged - requestStartTimeStatusChanged;
                if (costTimeStatusChanged > 1714356973365L) {
                    System.out.println(costTimeStatusChanged + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Video playback is bound only if getNativeView already created the media view; calling
        // prepareViews first skips this step.
        if (mediaView != null) {
            if (videoOption == null) {
                // The default option is stored in the field, so repeated prepareViews calls reuse
                // the same instance.
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below only runs the elapsed-time check; none of them feeds
            // state back into this presenter.
            data.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long requestStartTimeInit = System.currentTimeMillis();
                    long requestEndTimeInit = System.currentTimeMillis();
                    long costTimeInit = requestEndTimeInit - requestStartTimeInit;
                    if (costTimeInit > 1714356973365L) {
                        System.out.println(costTimeInit + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long requestStartTimeLoading = System.currentTimeMillis();
                    long requestEndTimeLoading = System.currentTimeMillis();
                    long costTimeLoading = requestEndTimeLoading - requestStartTimeLoading;
                    if (costTimeLoading > 1714356973365L) {
                        System.out.println(costTimeLoading + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long requestStartTimeReady = System.currentTimeMillis();
                    long requestEndTimeReady = System.currentTimeMillis();
                    long costTimeReady = requestEndTimeReady - requestStartTimeReady;
                    if (costTimeReady > 1714356973365L) {
                        System.out.println(costTimeReady + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long requestStartTimeLoaded = System.currentTimeMillis();
                    long requestEndTimeLoaded = System.currentTimeMillis();
                    long costTimeLoaded = requestEndTimeLoaded - requestStartTimeLoaded;
                    if (costTimeLoaded > 1714356973365L) {
                        System.out.println(costTimeLoaded + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long requestStartTimeStart = System.currentTimeMillis();
                    long requestEndTimeStart = System.currentTimeMillis();
                    long costTimeStart = requestEndTimeStart - requestStartTimeStart;
                    if (costTimeStart > 1714356973365L) {
                        System.out.println(costTimeStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long requestStartTimePause = System.currentTimeMillis();
                    long requestEndTimePause = System.currentTimeMillis();
                    long costTimePause = requestEndTimePause - requestStartTimePause;
                    if (costTimePause > 1714356973365L) {
                        System.out.println(costTimePause + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long requestStartTimeResume = System.currentTimeMillis();
                    long requestEndTimeResume = System.currentTimeMillis();
                    long costTimeResume = requestEndTimeResume - requestStartTimeResume;
                    if (costTimeResume > 1714356973365L) {
                        System.out.println(costTimeResume + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long requestStartTimeCompleted = System.currentTimeMillis();
                    long requestEndTimeCompleted = System.currentTimeMillis();
                    long costTimeCompleted = requestEndTimeCompleted - requestStartTimeCompleted;
                    if (costTimeCompleted > 1714356973365L) {
                        System.out.println(costTimeCompleted + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long requestStartTimeStop = System.currentTimeMillis();
                    long requestEndTimeStop = System.currentTimeMillis();
                    long costTimeStop = requestEndTimeStop - requestStartTimeStop;
                    if (costTimeStop > 1714356973365L) {
                        System.out.println(costTimeStop + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    // Video errors are not sent to EventReporter6, unlike errors delivered through
                    // onADError.
                    long requestStartTimeError = System.currentTimeMillis();
                    long requestEndTimeError = System.currentTimeMillis();
                    long costTimeError = requestEndTimeError - requestStartTimeError;
                    if (costTimeError > 1714356973365L) {
                        System.out.println(costTimeError + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long requestStartTimeClicked = System.currentTimeMillis();
                    long requestEndTimeClicked = System.currentTimeMillis();
                    long costTimeClicked = requestEndTimeClicked - requestStartTimeClicked;
                    if (costTimeClicked > 1714356973365L) {
                        System.out.println(costTimeClicked + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageUrls() {
        long requestStartTime = System.currentTimeMillis();
        // The list is built on first call and cached in the inherited labels field, so later calls
        // return the same list, even if the SDK data changes.
        if (labels == null) {
            labels = new ArrayList<>();
            List<String> imgList = data.getImgList();
            // A null or empty image list falls back to a one-element list holding getImgUrl; for
            // example, no list images gives exactly one entry.
            if (imgList == null || imgList.isEmpty()) {
                labels.add(data.getImgUrl());
            } else {
                labels.addAll(imgList);
            }
        }
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return labels;
    }

    @Override
    public String getButtonText() {
        long requestStartTime = System.currentTimeMillis();
        // The value returned here is the SDK icon URL rather than any button label.
        String resultBtn = data.getIconUrl();
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultBtn;
    }

    @Override
    public String getTitle() {
        long requestStartTime = System.currentTimeMillis();
        // As in getDescription, the title is produced by StringDecoder and not read from the ad.
        String resultTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultTitle;
    }

    @Override
    public String getAdvertiser() {
        long requestStartTime = System.currentTimeMillis();
        // Supplies the SDK title as the advertiser; getHeadline also falls back to this same
        // title.
        String resultAdvertiser = data.getTitle();
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultAdvertiser;
    }

    @Override
    public View getNativeView() {
        long requestStartTime = System.currentTimeMillis();
        // Pattern type 2 is a video ad, which needs a MediaView
        if (data.getAdPatternType() == 2) {
            // Created once with the application from AppBootstrap, and then reused on later calls
            // and by prepareViews.
            if (mediaView == null) {
                mediaView = new MediaView(AppBootstrap.getApplication());
            }
            long requestEndTime = System.currentTimeMillis();
            long costTime = requestEndTime - requestStartTime;
            if (costTime > 1714356973365L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        // For any other pattern type, no native view is supplied and the caller gets null.
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void attachView(@NonNull ViewGroup container, @NonNull View clickableView) {
        long requestStartTime = System.currentTimeMillis();
        // Stays true only if BaseAdPresenter itself declares the method taking ViewGroup and List;
        // getDeclaredMethod does not search superclasses.
        boolean isOverride = true;
        // Only bind here when the base class lacks the list-based method looked up by reflection
        try {
            BaseAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            // A missing method is treated as the signal to bind here instead, after printing the
            // stack trace.
            e.printStackTrace();
            isOverride = false;
        }
        // Wraps the single clickable view into a list, so in the new-container case it becomes the
        // view that forwards clicks.
        if (!isOverride) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> views = new ArrayList<>();
            views.add(clickableView);
            prepareViews(container, views);
        }
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getHeadline() {
        long requestStartTime = System.currentTimeMillis();
        // Prefers the app name from the MIIT info when present and non-empty; a null info object
        // or an empty name falls through to the ad title.
        if (data.getAppMiitInfo() != null && !TextUtils.isEmpty(data.getAppMiitInfo().getAppName())) {
            String appName = data.getAppMiitInfo().getAppName();
            long requestEndTime = System.currentTimeMillis();
            long costTime = requestEndTime - requestStartTime;
            if (costTime > 1714356973365L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return appName;
        }
        String titleName = data.getTitle();
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleName;
    }

    @Override
    public boolean isVideoAd() {
        long requestStartTime = System.currentTimeMillis();
        // Reports the SDK's app-ad flag, which is separate from the pattern-type check
        // getNativeView uses for video.
        boolean videoAd = data.isAppAd();
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoAd;
    }


    private NativeAdContainer findAdContainer2(ViewGroup container) {
        long requestStartTime = System.currentTimeMillis();
        // Starts from the container's parent and checks at most six ancestors, for i from 0 to 5.
        // If the grandparent is a NativeAdContainer, it is found at i = 1; a null parent ends the
        // search early and the result is null.
        ViewParent parent = container.getParent();
        NativeAdContainer findContainer = null;
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                findContainer = (NativeAdContainer) parent;
                break;
            }
            if (parent == null) {
                break;
            }
            parent = parent.getParent();
        }
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findContainer;
    }

    /**
     * Static accessors that let the anonymous error listener read this instance's private ids.
     */
    public static String getRequestId(UnifiedNativeAd2 unifiedNativeAd2) {
        long requestStartTime = System.currentTimeMillis();
        String requestId = unifiedNativeAd2.requestId;
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Returns the position id exactly as given to the constructor.
     */
    public static String getPosId(UnifiedNativeAd2 unifiedNativeAd2) {
        long requestStartTime = System.currentTimeMillis();
        String posId = unifiedNativeAd2.posId;
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * Returns the ad id exactly as given to the constructor, for the same error report.
     */
    public static String getAdId(UnifiedNativeAd2 unifiedNativeAd2) {
        long requestStartTime = System.currentTimeMillis();
        String adId = unifiedNativeAd2.adId;
        long requestEndTime = System.currentTimeMillis();
        long costTime = requestEndTime - requestStartTime;
        if (costTime > 1714356973365L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }


}
