/*
 * Puts an ad presenter's content into a container: either the presenter's own native view, or a
 * new image view that shows the first image URL loaded through ImageLoader. For images, a failed
 * load is retried once through retryLoadImage and loadImageOnce, which share loadCount. A
 * successful load posts displayBitmap to the container, and displayBitmap sets the container
 * height from its width and the bitmap's ratio. If the container has no width yet, displayBitmap
 * registers a one-shot layout listener, guarded by layoutListenerAdded and layoutCounter, and
 * sizes again later. For native views, videoMode picks matchContainerHeight, which resizes the
 * container, or fitViewToContainer, which resizes the view itself; both wait for a global layout
 * before measuring. imageStyle switches between the default ratio rules and the stretched
 * alternatives.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sizing comes from container width and media ratio, never from the container's current height, so
 * whatever sets the container height elsewhere is overwritten here.
 */
public class BannerImageRenderer extends AspectRatioBase {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The imageStyle value that keeps tall images at the 16:9 base height in displayBitmap and
     * selects the natural-ratio rules in matchContainerHeight.
     */
    public static final int MODE_DEFAULT = 1;

    /**
     * Holds the first URL taken from the presenter in onComplete; loadImage and every retry read
     * it, and they start no load while it is null or empty.
     */
    private String imageUrl;

    /**
     * Parent that receives the created image view or the native view; its width drives all height
     * calculations, and a null container makes onComplete add nothing.
     */
    public ViewGroup container;

    /**
     * When true, createImageView makes a circular view and ignores every corner setting.
     */
    private boolean autoCircle;

    /**
     * Only the five-argument constructor sets this, and it is read only when autoCircle is false
     * and cornerRadius is not positive.
     */
    private boolean customCorners;

    /**
     * The constructors use -1 to mean no uniform radius; only values above zero give rounded
     * corners.
     */
    private int cornerRadius;

    private int cornerTopLeft;

    private int cornerTopRight;

    private int cornerBottomLeft;

    private int cornerBottomRight;

    /**
     * Read lazily in displayBitmap and inside the matchContainerHeight listener, so a change takes
     * effect if it lands before those run.
     */
    @ImageStyle
    private int imageStyle = MODE_DEFAULT;

    /**
     * 0 selects matchContainerHeight and 1 selects fitViewToContainer; any other value adds the
     * native view with no resizing.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Never reset, so at most one deferred layout listener is registered for the renderer's
     * lifetime; a later zero-width displayBitmap call does not defer again.
     */
    private boolean layoutListenerAdded = false;

    /**
     * The deferred layout callback redraws only when getAndIncrement returns 0, so the deferred
     * displayBitmap runs at most once even if the callback fires again.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * The mode is read only in onComplete's native-view branch, so set it before onComplete to
     * have any effect.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts retries only: the first load in onComplete goes through loadImage without touching
     * it, so one image gets at most two load attempts.
     */
    private int loadCount;

    public BannerImageRenderer(ViewGroup container) {
        this(container, false);
    }

    /**
     * Delegates with cornerRadius -1, so only the circle flag can round the view.
     */
    public BannerImageRenderer(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * Delegates with autoCircle false, so the radius applies when it is above zero.
     */
    public BannerImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    /**
     * customCorners stays false here, so the per-corner fields keep their default zeros and go
     * unused.
     */
    public BannerImageRenderer(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * The parameters come in the order top-left, bottom-left, top-right, bottom-right;
     * createImageView later passes them to setCusCorner in a different order, so keep both in
     * step.
     */
    public BannerImageRenderer(ViewGroup container, int cornerTopLeft, int cornerBottomLeft, int cornerTopRight, int cornerBottomRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }

    /**
     * Entry point once the presenter is ready; a presenter native view takes precedence over image
     * URLs, and with neither present nothing is added.
     */
    @Override
    public void onComplete(BaseAdPresenter<?> presenter) {
        long startTime = System.currentTimeMillis();
        if (container == null || presenter == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A non-null native view means the image branch is skipped entirely, even when image URLs
        // exist.
        View video = presenter.getNativeView();
        if (video == null) {
            List<String> imageUrl = presenter.getImageUrls();
            if (imageUrl == null || imageUrl.size() == 0) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1714356973236L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The view is created before loading starts so the anonymous listener can capture it
            // for displayBitmap.
            ImageView imageView = createImageView();

            // Only the first URL is shown; later entries are ignored.
            this.imageUrl = imageUrl.get(0);
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl);

            // 创建自定义 ImageLoadListener
            ImageLoadListener loadListener = new ImageLoadListener() {
                @Override
                public void onLoadFailed(String imageUri, View view, FailReason failReason) {
                    long callbackStart = System.currentTimeMillis();
                    // Passes this same listener back in, so a second failure comes here again, and
                    // loadImageOnce then stops because loadCount is already above 1.
                    BannerImageRenderer.retryLoadImage(BannerImageRenderer.this, this);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973234L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    long callbackStart = System.currentTimeMillis();
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting defers sizing to the container's UI message queue, after this
                    // callback returns, so container.getWidth() is read there rather than at load
                    // time.
                    container.post(() -> displayLoaded(loadedImage,imageView));
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973234L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void displayLoaded(Bitmap loadedImage,ImageView imageView) {
                    long callbackStart = System.currentTimeMillis();
                    displayBitmap(loadedImage, imageView);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1714356973234L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

            };

            // The load starts before the view is attached; the empty image view fills the
            // container at MATCH_PARENT until the bitmap arrives.
            loadImage(loadListener);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            // A view may have only one parent, and addView throws if the native view is still
            // attached elsewhere, so it is detached first.
            ViewUtils2.removeFromParent(video);
            container.addView(video, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (videoMode == 0) {
                // 控制容器高度与子View大小匹配
                matchContainerHeight(video);
            } else if (videoMode == 1) {
                fitViewToContainer(video);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the URL, the shared loader configuration and the callback to the ImageLoader
     * singleton; with an empty URL the callback never fires, so neither success nor retry happens.
     */
    private void loadImage(ImageLoadCallback loadListener) {
        long startTime = System.currentTimeMillis();
        // 校验URL
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.getInstance().loadImage(imageUrl, CacheSetup.getLoaderConfig(), loadListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * loadCount is incremented before the check, so the first retry sees 1 and loads, and any
     * later retry sees 2 or more, logs an error and returns.
     */
    private void loadImageOnce(ImageLoadListener loadListener) {
        long startTime = System.currentTimeMillis();
        loadCount++;
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if (loadCount > 1) {
            // 超过限制的图片刷新操作
            DebugLog.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadImage(loadListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356973236L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
    }

    /**
     * Sets the container height to match the bitmap. Example with a container 1080 wide: the base
     * height is 1080 / 1.7777778 = 607. A 1200x600 image has ratio 2.0, so its height is 540 with
     * FIT_XY. A 800x1200 image has ratio 0.667; with the default style it stays at 607 and keeps
     * CENTER_CROP.
     */
    public void displayBitmap(Bitmap loadedImage, ImageView imageView) {
        long startTime = System.currentTimeMillis();
        DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 显示图片
        int imageWidth = loadedImage.getWidth();
        int imageHeight = loadedImage.getHeight();
        int targetWidth = container.getWidth();

        // A zero width means the container has not been laid out yet, so sizing is deferred to the
        // else branch.
        if (targetWidth != 0) {
            // 基础高度计算（16:9比例）
            int baseHeight = (int) (targetWidth / (16.0f / 9.0f));
            int adaptiveHeight = baseHeight;
            double imageRatio = (double) imageWidth / imageHeight;

            // Any non-default style, or any image wider than 0.8 of its height, uses the image's
            // own ratio; only tall images in the default style keep the 16:9 height.
            if (imageStyle != MODE_DEFAULT || imageRatio > 0.8) {
                adaptiveHeight = (int) (targetWidth / imageRatio);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY); //设置自由拉伸
                DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adaptiveHeight);
            } else {
                DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseHeight);
            }

            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageWidth +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + imageHeight +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + targetWidth +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adaptiveHeight);

            // 更新容器参数
            ViewGroup.LayoutParams containerParams = container.getLayoutParams();
            // The height is written even when it equals the base height; only a differing value
            // triggers requestLayout below.
            containerParams.height = adaptiveHeight;

            // 强制请求布局更新
            if (baseHeight != adaptiveHeight) {
                DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + baseHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + adaptiveHeight);
                container.requestLayout();
            }
        } else if (!layoutListenerAdded) {
            DebugLog.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAdded = true;
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    long layoutStart = System.currentTimeMillis();
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    // Removing the listener first keeps it one-shot, since setting the bitmap or
                    // the container height can cause further layout changes.
                    imageView.removeOnLayoutChangeListener(this);
                    if (BannerImageRenderer.getLayoutCounter(BannerImageRenderer.this).getAndIncrement() == 0) {
                        // By now the container normally has a width, so this pass takes the sizing
                        // branch and sets the bitmap a second time.
                        displayBitmap(loadedImage, imageView);
                    }
                    long layoutElapsed = System.currentTimeMillis() - layoutStart;
                    if (layoutElapsed > 1714356973235L) {
                        System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs on every path, so the image appears even when sizing was deferred or already done
        // once.
        imageView.setImageBitmap(loadedImage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Priority is circle first, then a positive uniform radius, then custom corners, and otherwise
     * a plain ImageView.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = null;
        if (autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true);
        } else if (cornerRadius > 0) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius);
        }
        else if(customCorners){
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerTopLeft, cornerBottomRight, cornerBottomLeft, cornerTopRight);
        }
        else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the starting scale type; displayBitmap switches it to FIT_XY when the
        // image ratio drives the height.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * A static accessor so the matchContainerHeight listener can read imageStyle at layout time
     * rather than at registration.
     */
    public static int getImageStyle(BannerImageRenderer renderer) {
        long startTime = System.currentTimeMillis();
        int style = renderer.imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return style;
    }

    /**
     * Gives the anonymous layout listener the renderer's shared counter; every caller gets the
     * same instance.
     */
    public static AtomicInteger getLayoutCounter(BannerImageRenderer renderer) {
        long startTime = System.currentTimeMillis();
        final AtomicInteger counter = renderer.layoutCounter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return counter;
    }

    /**
     * The retry path for the failure callback; its behaviour depends entirely on loadCount in
     * loadImageOnce.
     */
    public static void retryLoadImage(BannerImageRenderer renderer, ImageLoadListener listener) {
        long startTime = System.currentTimeMillis();
        renderer.loadImageOnce(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调整View大小以适应容器，尽量撑满宽度
     * 内切矩形适配
     *
     * @param video 需要调整的View
     */
    public void fitViewToContainer(View video) {
        long startTime = System.currentTimeMillis();
        // Measuring must wait for a global layout because the view has no size right after
        // addView.
        video.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                View actualView = video;
                // 处理 MediaViewLayout 的特殊情况
                if (video instanceof MediaViewLayout) {
                    actualView = ((MediaViewLayout) video).getContentView();
                }
                int videoWidth = actualView.getWidth();
                int videoHeight = actualView.getHeight();

                // A zero dimension means layout has not finished; the listener stays registered
                // and tries again on the next pass.
                if (videoWidth == 0 || videoHeight == 0) {
                    long layoutElapsed = System.currentTimeMillis() - layoutStart;
                    if (layoutElapsed > 1714356973235L) {
                        System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 计算视频的宽高比
                double videoRatio = (double) videoWidth / videoHeight;
                double targetRatio;
                boolean needBg;

                // Equal width and height count as portrait and get the 16:9 frame with a
                // background.
                if (videoHeight < videoWidth) {
                    // 横版视频按原始宽高比撑满宽度
                    targetRatio = videoRatio;
                    needBg = false;
                } else {
                    // 竖版视频按 16:9 计算高度
                    targetRatio = 16.0f / 9.0f;
                    needBg = true;
                }

                // 获取容器尺寸
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // Example with a container 1080 wide: 1920x1080 video gives height 607 and width
                // 1079. 720x1280 video uses 16:9 for height 607, then width 607 x 0.5625 = 341,
                // centred in a background.
                int targetHeight = (int) (containerWidth / targetRatio);
                int targetWidth = (int) (targetHeight * videoRatio);

                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // 只有当需要调整大小时才更新布局
                if (targetHeight != containerHeight || targetWidth != containerWidth) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    actualView.getLayoutParams().height = targetHeight;
                    // A zero target width happens only when the container is zero wide; the width
                    // is then left unchanged.
                    if(targetWidth != 0){
                        actualView.getLayoutParams().width = targetWidth;
                    }
                    // 竖版设置背景色
                    if(needBg){
                        video.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();

                    // 移除监听器，防止重复触发
                    video.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long layoutElapsed = System.currentTimeMillis() - layoutStart;
                if (layoutElapsed > 1714356973235L) {
                    System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自适应填充容器宽高
     *
     * @param video 视频view
     */
    public void matchContainerHeight(View video) {
        long startTime = System.currentTimeMillis();
        video.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                // Removed at once, so this sizing runs only on the first global layout, whatever
                // the sizes are then.
                video.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int videoWidth = video.getWidth();
                int videoHeight = video.getHeight();

                // 计算视频的宽高比
                double videoRatio = (double) videoWidth / videoHeight;
                double targetRatio = videoRatio; // 默认使用视频宽高比

                // 获取 imageStyle 设置
                boolean isDefaultImageStyle = (getImageStyle(BannerImageRenderer.this) == MODE_DEFAULT);

                // 横版视频(宽>高)
                if (videoHeight < videoWidth) {
                    if (isDefaultImageStyle) {
                        // 保持原始宽高比
                        targetRatio = videoRatio;
                    } else {
                        // 使用 9:16
                        targetRatio = 9.0 / 16.0;
                    }
                } else {
                    if (isDefaultImageStyle) {
                        //针对竖版
                        targetRatio = 16.0f / 9.0f;
                    }
                }

                // 获取容器尺寸
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                int targetHeight = (int) (containerWidth / targetRatio);

                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // 只有当需要调整大小时才更新布局
                if (targetHeight != containerHeight) {
                    DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetHeight);
                    container.getLayoutParams().height = targetHeight;
                    container.requestLayout();
                }
                long layoutElapsed = System.currentTimeMillis() - layoutStart;
                if (layoutElapsed > 1714356973235L) {
                    System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
