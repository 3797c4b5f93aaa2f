/*
 * Base for native-ad view holders. The constructor inflates the subclass layout into rootView and
 * then calls setupRenderer, so any overrides run before subclass fields are initialized.
 * setNativeDate is the main path. It fills whichever text, image and icon views the subclass
 * getters return, treating a null as an absent slot. It then passes the request to the current
 * adListener, may add a shake layer, tags the banner container and hands the views to the request.
 * The title and description from bindInfoMap serve as fallback text when the request has none.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeAdRenderer implements NativeAdHolder {
    public static final boolean DEBUG = true;

    public static final boolean RELEASE = false;

    /**
     * Holds the application context rather than the one passed in, so keeping this renderer does
     * not keep an Activity alive.
     */
    private Context appContext;

    /**
     * Stored by setCloseVisible; the code here never reads it.
     */
    public boolean closeable;

    public ViewGroup rootView;

    /**
     * Receives the request through onComplete near the end of setNativeDate. setupRenderer may set
     * it to an ImageResultListener, and subclasses or callers may replace it.
     */
    public ProgressListener adListener;

    /**
     * Fallback texts set by bindInfoMap. resolveDefaultText prefers title and uses description
     * only when title is null or empty.
     */
    private String title;

    private String description;

    public boolean ready;

    /**
     * When true, setNativeDate adds a shake layer after the views are bound.
     */
    private boolean shakeEnabled;

    public boolean interactive;

    /**
     * In this class only the value 51 matters. It selects the measured overlay in addShakeLayer
     * when the subclass has no shake container.
     */
    private int styleType;

    /**
     * Inflates with attachToRoot set to false, so the parent only supplies layout params and the
     * caller decides when rootView joins it. getLayoutId and setupRenderer are overridable calls
     * made during construction, so overrides must not rely on subclass fields.
     */
    public NativeAdRenderer(Context context, ViewGroup parent) {
        appContext = context.getApplicationContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        rootView = (ViewGroup) inflater.inflate(getLayoutId(), parent, false);
        setupRenderer();
    }

    /**
     * Uses the request's getAppName2. If that is null or empty, it falls back to title and then to
     * description. For example, an empty app name with title "A" yields "A".
     */
    private String resolveTitle(BaseAdPresenter<?> request) {
        long start = System.currentTimeMillis();
        String headline = request.getAppName2();
        if (TextUtils.isEmpty(headline)) {
            headline = resolveDefaultText();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headline;
    }

    /**
     * Uses the same fallback chain as resolveTitle, but starts from getHeadline. Its result
     * becomes the call-to-action text in setNativeDate.
     */
    private String resolveDescription(BaseAdPresenter<?> request) {
        long start = System.currentTimeMillis();
        String description = request.getHeadline();
        if (TextUtils.isEmpty(description)) {
            description = resolveDefaultText();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * May return null when both fallback texts are unset, so callers can end up setting null text.
     */
    private String resolveDefaultText() {
        long start = System.currentTimeMillis();
        String result = !TextUtils.isEmpty(title) ? title : description;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // Overlays the shake layer on the banner container once it has been laid out.
    private void addShakeLayer() {
        long start = System.currentTimeMillis();
        AdLog.debugSplit(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        // Waits for a layout pass because measured size and position are zero before it. The
        // listener removes itself first, so the overlay is added once even though layouts repeat.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long innerStart = System.currentTimeMillis();
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The overlay goes into the banner's parent, not the banner, so the banner must be
                // attached to a ViewGroup parent when layout happens.
                ViewGroup parentView = (ViewGroup) bannerContainer.getParent();
                LayoutInflater inflater = LayoutInflater.from(bannerContainer.getContext());
                View shakeView = inflater.inflate(R.layout.yg_sdk_layout_shake_layer, parentView, false);
                // Matches the banner's measured size; for example, a 300x150 banner gets a 300x150
                // overlay.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight());
                parentView.addView(shakeView, layoutParams);
                // Copies the banner's X and Y so the overlay sits on top of it in the shared
                // parent.
                shakeView.setX(bannerContainer.getX());
                shakeView.setY(bannerContainer.getY());
                long innerEndTime = System.currentTimeMillis();
                long innerCostTime = innerEndTime - innerStart;
                if (innerCostTime > 1714356973238L) {
                    System.out.println(innerCostTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the two fallback texts from fixed keys. A null or empty map leaves the previous values
     * in place, while a map that lacks a key sets that field to null.
     */
    public void bindInfoMap(Map<String, String> map) {
        long start = System.currentTimeMillis();
        if (map != null && map.size() > 0) {
            title = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            description = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLog.debugSplit(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has no icon view by default, so setNativeDate skips icon binding and collectClickViews
     * leaves it out unless a subclass overrides this.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public void setAdListener(ProgressListener listener) {
        long start = System.currentTimeMillis();
        this.adListener = listener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean isShakeEnabled) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = isShakeEnabled;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the constructor. By default it wires an ImageResultListener only when getLogoView
     * returns a view. Otherwise adListener stays null and setNativeDate skips onComplete.
     */
    public void setupRenderer() {
        long renderSetupStartTime = System.currentTimeMillis();
        ImageView logoView = getLogoView();
        if (logoView != null) {
            setAdListener(new ImageResultListener(logoView));
        }
        long renderSetupEndTime = System.currentTimeMillis();
        long renderSetupDuration = renderSetupEndTime - renderSetupStartTime;
        if (renderSetupDuration > 1714356973239L) {
            System.out.println(renderSetupDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets collectClickViews call each optional getter without its own null checks; the list
     * passed in must accept additions.
     */
    public void addIfNotNull(List<View> views, View view) {
        long addImageStartTime = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long addImageEndTime = System.currentTimeMillis();
        long addImageDuration = addImageEndTime - addImageStartTime;
        if (addImageDuration > 1714356973239L) {
            System.out.println(addImageDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long contextStartTime = System.currentTimeMillis();
        Context context = appContext;
        long contextEndTime = System.currentTimeMillis();
        long contextDuration = contextEndTime - contextStartTime;
        if (contextDuration > 1714356973239L) {
            System.out.println(contextDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Only records the flag in closeable and changes no view.
     */
    @Override
    public void setCloseVisible(boolean isCloseVisible) {
        long start = System.currentTimeMillis();
        this.closeable = isCloseVisible;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStyleType(int styleType) {
        long styleTypeStartTime = System.currentTimeMillis();
        this.styleType = styleType;
        long styleTypeEndTime = System.currentTimeMillis();
        long styleTypeDuration = styleTypeEndTime - styleTypeStartTime;
        if (styleTypeDuration > 1714356973239L) {
            System.out.println(styleTypeDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null by default, which sends setNativeDate to the overlay path for style 51 and to
     * no shake layer for any other style.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Only records the flag in interactive.
     */
    @Override
    public void setShowImage(boolean isInteractive) {
        long start = System.currentTimeMillis();
        this.interactive = isInteractive;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - start;
        if (costTime > 1714356973239L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unchecked cast to whatever type the caller asks for. Because of erasure, a wrong type fails
     * with ClassCastException at the call site, not here.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {
        long containerStartTime = System.currentTimeMillis();
        ViewGroup container = rootView;
        long containerEndTime = System.currentTimeMillis();
        long containerDuration = containerEndTime - containerStartTime;
        if (containerDuration > 1714356973239L) {
            System.out.println(containerDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) container;
    }

    /**
     * Gathers, in order, the description, banner, icon, call-to-action, title and root views, and
     * drops any nulls. The list length therefore depends on the subclass. For example,
     * NewsSingleImageRenderer yields banner, title and root when its layout has those ids.
     */
    public List<View> collectClickViews() {
        long clickViewsStartTime = System.currentTimeMillis();
        List<View> result = new ArrayList<>();
        addIfNotNull(result, getDescriptionView());
        addIfNotNull(result, getBannerContainer());
        addIfNotNull(result, getIconView());
        addIfNotNull(result, getCallToActionView());
        addIfNotNull(result, getTitleView());
        addIfNotNull(result, getRootView());
        long clickViewsEndTime = System.currentTimeMillis();
        long clickViewsDuration = clickViewsEndTime - clickViewsStartTime;
        if (clickViewsDuration > 1714356973239L) {
            System.out.println(clickViewsDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only records the flag in ready.
     */
    @Override
    public void setShowBanner(boolean isShowBanner) {
        long bannerStartTime = System.currentTimeMillis();
        this.ready = isShowBanner;
        long bannerEndTime = System.currentTimeMillis();
        long bannerDuration = bannerEndTime - bannerStartTime;
        if (bannerDuration > 1714356973239L) {
            System.out.println(bannerDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null by default, so the request's source text is not shown unless a subclass
     * supplies a view.
     */
    public TextView getSubtitleView() {
        long subtitleStartTime = System.currentTimeMillis();
        long subtitleEndTime = System.currentTimeMillis();
        long subtitleDuration = subtitleEndTime - subtitleStartTime;
        if (subtitleDuration > 1714356973239L) {
            System.out.println(subtitleDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public ProgressListener getListener() {
        long listenerStartTime = System.currentTimeMillis();
        ProgressListener listener = adListener;
        long listenerEndTime = System.currentTimeMillis();
        long listenerDuration = listenerEndTime - listenerStartTime;
        if (listenerDuration > 1714356973239L) {
            System.out.println(listenerDuration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> request) {
        long start = System.currentTimeMillis();
        AdLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null request returns at once without touching any view or the listener.
        if (request == null) {
            long innerEndTime = System.currentTimeMillis();
            long innerCostTime = innerEndTime - start;
            if (innerCostTime > 1714356973239L) {
                System.out.println(innerCostTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The call-to-action view gets the headline with its fallbacks, while the description
            // view further down gets getTitle.
            TextView callToActionView = getCallToActionView();
            if (callToActionView != null) {
                callToActionView.setText(resolveDescription(request));
            }
            TextView subTitleTextView = getSubtitleView();
            if (subTitleTextView != null) {
                String subTitle = request.getSource();
                // An empty or null source hides the subtitle with GONE so it takes no space.
                if (TextUtils.isEmpty(subTitle)) {
                    subTitleTextView.setVisibility(View.GONE);
                } else {
                    subTitleTextView.setVisibility(View.VISIBLE);
                    subTitleTextView.setText(subTitle);
                }
            }
            // Chooses the image in this order: a nonzero resource id, then a URL from getLabel
            // loaded through ImageLoader; otherwise the view is hidden. ViewUtils2 is called even
            // when getImageView returned null.
            if (request.getIconResId() != 0) {
                ImageView imageView = getImageView();
                if (imageView != null) {
                    imageView.setImageResource(request.getIconResId());
                }
                ViewUtils2.show(imageView);
            } else if (!TextUtils.isEmpty(request.getLabel())) {
                ImageView imageView = getImageView();
                if (imageView != null) {
                    ImageLoader.getInstance().displayImage(request.getLabel(), imageView, CacheSetup.getLoaderConfig());
                }
                ViewUtils2.show(imageView);
            } else {
                ViewUtils2.hide(getImageView());
            }
            TextView descriptionView = getDescriptionView();
            if (descriptionView != null) {
                descriptionView.setText(request.getTitle());
            }
            TextView titleView = getTitleView();
            if (titleView != null) {
                titleView.setText(resolveTitle(request));
            }
            // Reads the listener into a local before the null check. It gets the request only
            // after all the text and image views are filled.
            ProgressListener listener = adListener;
            if (listener != null) {
                listener.onComplete(request);
            }
            // When the subclass has a shake container, inflating with attachToRoot true adds the
            // layer straight into it. Without one, only style 51 gets the measured overlay.
            if (shakeEnabled) {
                ViewGroup shakeContainer = getShakeContainer();
                if (shakeContainer != null) {
                    LayoutInflater inflater = LayoutInflater.from(shakeContainer.getContext());
                    inflater.inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
                } else if (styleType == 51) {
                    addShakeLayer();
                }
            }
            ImageView iconView = getIconView();
            if (iconView != null) {
                // Uses getButtonText for the icon URL, else the first entry of getImageUrls. The
                // view turns INVISIBLE, keeping its space, only when no URL is found and
                // getButtonText returned null.
                String iconUrl = request.getButtonText();
                if (TextUtils.isEmpty(iconUrl)) {
                    List<String> imageUrls = request.getImageUrls();
                    if (imageUrls != null && imageUrls.size() > 0) {
                        iconUrl = imageUrls.get(0);
                    }
                }
                if (iconUrl != null) {
                    iconView.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(iconUrl, iconView, CacheSetup.getLoaderConfig());
                } else {
                    iconView.setVisibility(View.INVISIBLE);
                }
            }
            // The banner container is used without a null check, so every subclass must supply it.
            // Its tags let code holding only the banner view find the layout id and this renderer.
            ViewGroup bannerContainer = getBannerContainer();
            bannerContainer.setTag(R.id.tag_layout_id, getLayoutId());
            bannerContainer.setTag(R.id.tag_native_render, this);
            List<View> clickableViews = collectClickViews();
            ViewGroup container = getContainer();
            // Hands everything to the request in this order: the renderer itself, then the banner
            // and root container, then the banner with the clickable views.
            request.setAdView(this);
            request.onViewAttached(bannerContainer, container);
            request.prepareViewsOnce(bannerContainer, clickableViews);
            long innerEndTime = System.currentTimeMillis();
            long innerCostTime = innerEndTime - start;
            if (innerCostTime > 1714356973239L) {
                System.out.println(innerCostTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
