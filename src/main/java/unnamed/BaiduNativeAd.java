/*
 * Adapts one NativeResponse from the ad SDK to the BaseAdPresenter contract, with most getters
 * reading a single field of the response held in the inherited data field. prepareViews registers
 * the caller's views with the response and forwards its exposure and click callbacks to the base
 * presenter. getNativeView builds one XNativeView the first time it is called for a video
 * response, then reuses it, and needs the Context given at construction or through setContext.
 * attachView registers the child through prepareViews only when a reflective lookup on
 * BaseAdPresenter finds no matching method.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic argument fixes the type of the inherited data field, so every getter below calls
 * NativeResponse accessors on it without casting.
 */
public class BaiduNativeAd extends BaseAdPresenter<NativeResponse> {
    /**
     * Used only to construct the video view in getNativeView, where a null value makes that method
     * return null.
     */
    private Context context;
    /**
     * Set on the first getNativeView call that passes both checks and returned unchanged on later
     * calls, so the video is bound and rendered once per presenter.
     */
    public XNativeView videoView;

    /**
     * The response and listener go to the base presenter first, then the context is stored through
     * setContext.
     */
    public BaiduNativeAd(Context context, NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
        setContext(context);
    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        // The description comes from StringDecoder, not from any field of the response.
        String description = StringDecoder.decode(new byte[]{}, new byte[]{});
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    @Override
    public String getAdvertiser() {
        long start = System.currentTimeMillis();
        // The brand name is returned as reported, with no fallback when it is null or empty.
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        // The logo URL is logged and then returned as the label.
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        String logoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        // The resource depends on isVideoAd, so an action type of 2 selects the download text and
        // any other value, for example 1, selects the detail text.
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // Resolved through the application's resources rather than the stored context, so this
        // works even when context is null.
        String title = AppBootstrap.getApplication().getResources().getString(resId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built once and cached in the inherited labels field, so later calls return
        // the same list even if the response changes.
        if (labels == null) {
            labels = new ArrayList<>();
            // A single image URL takes priority and the multi-picture list is used only when that
            // URL is null or empty, so a response with an image URL and three extra pictures
            // yields a one-entry list.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else {
                // When both sources are empty the cached list stays empty rather than null.
                if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                    labels.addAll(data.getMultiPicUrls());
                }
            }
        }
        List<String> imageUrls = labels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup root, @NonNull List<View> views) {
        long start = System.currentTimeMillis();
        // Nothing is registered when data is null or the view list is null or empty.
        if (data != null && views != null && views.size() > 0) {
            // A null root is taken from the first view: that view itself when it is a ViewGroup,
            // otherwise its parent; with neither, root stays null.
            if (root == null) {
                View v = views.get(0);
                if (v instanceof ViewGroup) {
                    root = (ViewGroup) v;
                } else if (v.getParent() != null) {
                    root = (ViewGroup) v.getParent();
                }
            }
            // Copied into an effectively final local so the anonymous listener can pass the
            // possibly replaced root to recordImpression.
            View view = root;

            // The same list is passed as both the clickable views and the creative views.
            data.registerViewForInteraction(root, views, views, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long callbackStart = System.currentTimeMillis();
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded against the root view before the base presenter's
                    // scheduleAdRequest runs.
                    data.recordImpression(view);
                    scheduleAdRequest();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973352L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long callbackStart = System.currentTimeMillis();
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973352L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long callbackStart = System.currentTimeMillis();
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this callback is forwarded to the base presenter; union clicks and
                    // status changes are just logged.
                    reportAdClick();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973352L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long callbackStart = System.currentTimeMillis();
                    DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973352L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long callbackStart = System.currentTimeMillis();
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973352L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getButtonText() {
        long start = System.currentTimeMillis();
        // The button text is the response's icon URL.
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getHeadline() {
        long start = System.currentTimeMillis();
        // The headline is the response title.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public View getNativeView() {
        long start = System.currentTimeMillis();
        // Only a response with a non-empty video URL and a positive duration gets a video view, so
        // a duration of 0 returns null even when a URL is present.
        if (TextUtils.isEmpty(data.getVideoUrl()) || data.getDuration() <= 0) {
            DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973354L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Checked after the video test, so a response without video returns null whether or not a
        // context is set.
        if (context == null) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1714356973354L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // The progress bar is configured before the response is bound with setNativeItem and
        // render is called.
        if (videoView == null) {
            videoView = new XNativeView(context);
            // 视频加载过程中是否显示进度条
            videoView.setShowProgress(true);
            // 视频进度条颜色
            videoView.setProgressBarColor(Color.GRAY);
            // 视频进度条的背景颜色
            videoView.setProgressBackgroundColor(Color.BLACK);
            // 视频进度条的高度(以dp为单位)
            videoView.setProgressHeightInDp(1);
            videoView.setNativeItem(data);
            videoView.render();
        }

        XNativeView nativeView = videoView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeView;
    }

    @Override
    public void attachView(@NonNull ViewGroup parent, @NonNull View child) {
        long start = System.currentTimeMillis();
        boolean isOldMode = false;
        // Probes BaseAdPresenter for a method named by StringDecoder that takes a ViewGroup and a
        // List; getDeclaredMethod sees only methods declared on that class itself, not inherited
        // ones.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            BaseAdPresenter.class.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            isOldMode = true;
        } catch (NoSuchMethodException e) {
            // A missing method is expected here: the stack trace is printed and isOldMode stays
            // false.
            e.printStackTrace();
        }

        // When the probe fails, the child is wrapped in a one-element list and registered under
        // the given parent; when it succeeds, nothing is registered.
        if (!isOldMode) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> views = new ArrayList<>();
            views.add(child);
            prepareViews(parent, views);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDestroy() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAppName2() {
        long start = System.currentTimeMillis();
        // Returns the response's description text.
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public boolean isVideoAd() {
        long start = System.currentTimeMillis();
        // Action type 2 is the only value counted as a video ad, and getTitle relies on this to
        // pick its text.
        boolean result = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getIconResId() {
        long start = System.currentTimeMillis();
        // Always the bundled logo resource, whatever the response contains.
        int resId = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resId;
    }

    /**
     * Replacing the context after construction affects getNativeView only while videoView has not
     * yet been created.
     */
    public void setContext(Context context) {
        long start = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1714356973354L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
