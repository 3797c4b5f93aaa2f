/*
 * Adapts a native ad response from the ad SDK to the BaseAdPresenter getters and view-binding
 * calls. Each getter reads one field of the wrapped response held in data, or a local resource.
 * Several getters return a different field than their name suggests, so callers should rely on the
 * values noted below. prepareViews registers the caller's views with the SDK and routes exposure
 * and click callbacks into the presenter's scheduleAdRequest and reportAdClick. attachView calls
 * prepareViews only when a reflective lookup on the base class fails, and the image list is built
 * once and cached in labels.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends BaseAdPresenter<NativeResponse> {

    public BaiduNativeAd2(NativeResponse nativeResponse, AdListener adListener) {
        super(nativeResponse, adListener);
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Reports a video ad only when the response's action type equals exactly 2; every other
        // action type yields false.
        boolean result = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // Chooses between two string resources by the result of isVideoAd, so the returned text
        // follows the action type rather than any text field of the response.
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // The string is resolved through the application object from AppBootstrap2, so no Activity
        // or view context is needed here.
        Context context = AppBootstrap2.getApplication();
        String result = context.getResources().getString(resId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        // The advertiser value comes straight from the response's brand name, unchanged.
        String result = data.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long startTime = System.currentTimeMillis();
        // The description is a fixed decoded string, not read from the response, so it is
        // identical for every ad.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // The headline is the response's title field.
        String result = data.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();
        // The label is the response's logo URL, so callers receive a URL string here rather than
        // display text.
        String result = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getIconResId() {
        long startTime = System.currentTimeMillis();
        // Always the bundled logo drawable, whatever the response contains.
        int result = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built only on the first call; later calls return the same list object, so a
        // caller's edits persist and later changes in the response are not picked up.
        if (labels == null) {
            labels = new ArrayList<>();
            // A single image URL wins, and the multi-picture list is used only when that URL is
            // null or empty. Example: image "a" with multi ["b","c"] gives ["a"]; image "" with
            // multi ["b","c"] gives ["b","c"]; neither gives an empty list, which then stays
            // cached.
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                labels.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                labels.addAll(data.getMultiPicUrls());
            }
        }
        List<String> result = labels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The button text is the response's icon URL, so this value is a URL string.
        String result = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public View getNativeView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ready-made view is produced here; the views shown for this ad come from the caller
        // through prepareViews or attachView.
        return null;
    }

    @Override
    public String getAppName2() {
        long startTime = System.currentTimeMillis();
        // getAppName2 returns the response's description text.
        String result = data.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup ttWrapView, @NonNull final List<View> views) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when the response is missing or the view list is null or empty, so
        // no exposure or click callbacks will fire for this ad.
        if (data == null || views == null || views.size() <= 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973359L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Without a wrapper, use the first view or its parent as the container
        if (ttWrapView == null) {
            // Example: with views [a, b] and no wrapper, a is used as the container if it is
            // itself a ViewGroup; otherwise a's parent becomes the container.
            View firstView = views.get(0);
            if (firstView instanceof ViewGroup) {
                ttWrapView = (ViewGroup) firstView;
            } else {
                if (firstView.getParent() != null) {
                    ttWrapView = (ViewGroup) firstView.getParent();
                } else {
                    // A first view with no parent leaves the container null, and that null is
                    // passed both to registration and later to recordImpression.
                    ttWrapView = null;
                }
            }
        }
        // Copied into a final local because the anonymous listener below captures it, and
        // ttWrapView is reassigned above.
        final ViewGroup containerView = ttWrapView;

        // The same list is passed for both view-list parameters, so every given view is registered
        // in both roles the SDK accepts.
        data.registerViewForInteraction(ttWrapView, views, views, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                long startTime1 = System.currentTimeMillis();
                DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The impression is recorded against the same container used for registration, and
                // only after that does the presenter's scheduleAdRequest run.
                data.recordImpression(containerView);
                BaiduNativeAd2.this.scheduleAdRequest();
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1714356973353L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed(int i) {
                long startTime1 = System.currentTimeMillis();
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1714356973353L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long startTime1 = System.currentTimeMillis();
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1714356973353L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdUnionClick() {
                long startTime1 = System.currentTimeMillis();
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1714356973353L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime1 = System.currentTimeMillis();
                DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every click callback is forwarded to reportAdClick with no deduplication, so
                // repeated clicks are each reported.
                BaiduNativeAd2.this.reportAdClick();
                long elapsed1 = System.currentTimeMillis() - startTime1;
                if (elapsed1 > 1714356973353L) {
                    System.out.println(elapsed1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachView(@NonNull ViewGroup expressView, @NonNull View nativeView) {
        long startTime = System.currentTimeMillis();
        boolean hasPrepareViews = false;
        // Views are only registered here when the base class lacks the looked-up method
        try {
            // getDeclaredMethod matches only a method declared directly on BaseAdPresenter with
            // parameters (ViewGroup, List); inherited methods or other parameter types do not
            // count. When a match is found, this method registers nothing.
            BaseAdPresenter.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasPrepareViews = true;
        } catch (NoSuchMethodException e) {
            // A missing method is the path that leads to registration; its stack trace is printed
            // and execution continues with hasPrepareViews still false.
            e.printStackTrace();
        }
        if (!hasPrepareViews) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only nativeView is registered, wrapped in a one-element list, and expressView is the
            // container unless it is null, in which case prepareViews derives one from nativeView.
            List<View> views = new ArrayList<>();
            views.add(nativeView);
            prepareViews(expressView, views);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdDestroy() {
        // No cleanup is done here; the response and any registration made in prepareViews are left
        // as they are.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973359L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
