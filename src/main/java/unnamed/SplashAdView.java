/*
 * Binds a splash-style native ad: it maps ad parts onto views, renders the banner image together
 * with a blurred copy used as a full-screen background, and runs a three-second progress ring
 * whose end clicks the close button. setNativeDate drives the flow. It caches the ring, close and
 * background views, styles the ring, builds the animator, calls the base binding, then calls
 * showLayout. showLayout makes the content visible and posts startLayoutAnimation, which picks the
 * background's visibility from the screen shape and starts the ring. releaseAnimator tears the
 * animator down, and the static getters let the inner callbacks reach the private fields.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/***
 * 开屏广告
 */
public class SplashAdView extends NativeAdView2 {

    /**
     * Ring that fills as the animator runs; assigned in setNativeDate, null before it.
     */
    private CircleProgressView2 progressView;
    /**
     * Cached close control, returned by getCloseView and clicked when the ring finishes; null
     * until setNativeDate runs.
     */
    private View closeButton;
    /**
     * Holds the blurred copy of the banner image; shown only on screens taller than 16:9.
     */
    private ImageView backgroundView;
    /**
     * Drives the three-second countdown; null before setNativeDate and again after
     * releaseAnimator.
     */
    private ValueAnimator animator;

    public SplashAdView(Context context, ViewGroup nativeAdViewContainer) {
        super(context, nativeAdViewContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The ad title goes into the ad_subtitle view; the cast requires a TextView at that id.
        TextView r = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description text is placed in the default_btn view, which must be a TextView.
        TextView r = (TextView) rootView.findViewById(R.id.default_btn);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView r = (ImageView) rootView.findViewById(R.id.ad_icon);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The ad image slot is the ad_tag view; the banner picture itself is drawn into the
        // fl_ad_img container.
        ImageView r = (ImageView) rootView.findViewById(R.id.ad_tag);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int r = R.layout.yg_sdk_splash_style_layout_1;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        TextView r = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        // Null: this splash layout offers no logo view.
        ImageView r = null;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Container passed to the banner renderer in setupRenderer; fl_ad_img must be a ViewGroup
        // or the cast throws.
        ViewGroup r = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void setupRenderer() {
        long startTime = System.currentTimeMillis();
        // Subclass that, after the normal display, also blurs the same bitmap for the background
        // behind the ad.
        BannerImageRenderer bannerImageRenderer = new BannerImageRenderer(getBannerContainer()) {
            @Override
            public void displayBitmap(Bitmap bitmap, ImageView imageView) {
                long startTime = System.currentTimeMillis();
                super.displayBitmap(bitmap, imageView);
                Context context = imageView.getContext();
                // blurBitmap returns null on any Exception, so the else branch covers a failed
                // blur by hiding the background instead of leaving it empty.
                Bitmap blurBitmap = SplashAdView.this.blurBitmap(context, bitmap);
                if (blurBitmap != null) {
                    // Relies on backgroundView having been assigned by setNativeDate; before that
                    // the accessor returns null and this call throws.
                    SplashAdView.getBackgroundView(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.getBackgroundView(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    ViewUtils2.hide(SplashAdView.getBackgroundView(SplashAdView.this));
                }
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1714356973255L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };
        bannerImageRenderer.setImageStyle(1);
        setAdListener(bannerImageRenderer);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor the inner callbacks use to read the private background field; returns null
     * before setNativeDate.
     */
    public static ImageView getBackgroundView(SplashAdView view) {
        long startTime = System.currentTimeMillis();
        ImageView r = view.backgroundView;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973257L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The same content layout that showLayout switches to VISIBLE; @NonNull means the id must
        // be in the layout.
        View r = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        // Returns the cached field rather than a fresh lookup, so it is null until setNativeDate
        // has run.
        View r = closeButton;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Lets the animator's update callback reach the private ring field.
     */
    public static CircleProgressView2 getProgressView(SplashAdView view) {
        long startTime = System.currentTimeMillis();
        CircleProgressView2 r = view.progressView;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973257L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> presenter) {
        long startTime = System.currentTimeMillis();
        // These three lookups must precede everything below: the ring's context, the close
        // button's layout params and the animator callbacks all use them.
        progressView = (CircleProgressView2) rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundView = (ImageView) rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = progressView.getContext();
        int processWidth = context.getResources()
                .getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(processWidth);
        // The close button is inset by half the ring's stroke on every side, e.g. a 9 px stroke
        // gives (int) 4.5 = 4 px margins; this is skipped when the params are not margin params.
        ViewGroup.LayoutParams progressLp = closeButton.getLayoutParams();
        if (progressLp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) progressLp;
            int margin = (int) (processWidth / 2F);
            mlp.setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(progressLp);
        }

        // Animates from 0 to 1; each frame passes the current fraction to the ring, so after 1.5 s
        // of the 3 s run it shows 0.5.
        ValueAnimator cVa = ValueAnimator.ofFloat(0f, 1f);
        animator = cVa;
        cVa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                // The cast to Float holds because the animator was built with ofFloat.
                float value = (Float) animation.getAnimatedValue();
                SplashAdView.getProgressView(SplashAdView.this).updateProcess(value);
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1714356973256L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        cVa.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                long startTime = System.currentTimeMillis();
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1714356973256L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long startTime = System.currentTimeMillis();
                // When the three seconds end, the close button is clicked as if by the user, so
                // its click handling ends the splash.
                SplashAdView.getCloseButton(SplashAdView.this).performClick();
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1714356973256L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long startTime = System.currentTimeMillis();
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1714356973256L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long startTime = System.currentTimeMillis();
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1714356973256L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // The duration is set before the base binding and before showLayout, so the animator is
        // fully configured before it can start.
        cVa.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeDate(presenter);
        // The animator is attached after the base binding; it does not start until
        // startLayoutAnimation runs.
        progressView.setAnimator(animator);
        showLayout();
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets the end-of-animation callback click the private close button.
     */
    public static View getCloseButton(SplashAdView view) {
        long startTime = System.currentTimeMillis();
        View r = view.closeButton;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973257L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    public void showLayout() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        // Makes the ad content visible before the countdown is posted.
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Defers startLayoutAnimation to the view's message queue; it reads measured sizes, which
        // stay zero until the view has been measured.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                SplashAdView.this.startLayoutAnimation();
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime > 1714356973256L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973257L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLayoutAnimation() {
        long startTime = System.currentTimeMillis();
        if (rootView != null) {
            // Height over width in float, e.g. 2340 / 1080 ≈ 2.17 exceeds 16/9 ≈ 1.78 and shows
            // the background, while 1920 / 1080 ≈ 1.78 is not greater and hides it. A zero width
            // gives Infinity, and therefore shown, when the height is positive, or NaN, and
            // therefore hidden, when both are zero.
            float rate = rootView.getMeasuredHeight() * 1.0f / rootView.getMeasuredWidth();
            if (rate > 16f / 9f) {
                ViewUtils2.show(backgroundView);
            } else {
                ViewUtils2.hide(backgroundView);
            }
        }

        // The animator is null after releaseAnimator, so a post that runs after release starts
        // nothing.
        if (animator != null) {
            animator.start();
        }

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973257L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void releaseAnimator() {
        long startTime = System.currentTimeMillis();
        if (animator != null) {
            // Listeners are removed before cancel because a cancelled ValueAnimator still calls
            // onAnimationEnd, which here would click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            // Nulling the field makes later calls to startLayoutAnimation and releaseAnimator
            // no-ops.
            animator = null;
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973257L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a same-size ARGB_8888 copy blurred with the RenderScript intrinsic and overlaid with
     * a color, or null if any Exception occurs. The RenderScript context is destroyed on every
     * path, and Errors are rethrown after cleanup.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        Bitmap outBmp;
        RenderScript rs = null;
        try {
            outBmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation allOut = Allocation.createFromBitmap(rs, outBmp);
            // U8_4 matches the four 8-bit channels of the ARGB_8888 output bitmap.
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // 设置blur的半径
            blur.setRadius(5f);
            blur.setInput(allIn);
            blur.forEach(allOut);
            allOut.copyTo(outBmp);

            Canvas canvas = new Canvas(outBmp);
            // drawColor composites over the whole blurred image with SRC_OVER; an exception from
            // parseColor takes the null-returning path below.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        } catch (Exception e) {
            if (rs != null) {
                rs.destroy();
            }
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1714356973257L) {
                System.out.println(useTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } catch (Throwable e) {
            if (rs != null) {
                rs.destroy();
            }
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1714356973257L) {
                System.out.println(useTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        if (rs != null) {
            rs.destroy();
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1714356973256L) {
            System.out.println(useTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outBmp;
    }


}
