/*
 * Works out how large a decoded bitmap may be, both as a float display scale and as an integer
 * decode sample size. The sample-size methods also cap the result by a maximum texture size that
 * the static initializer reads once from OpenGL and shares with every later call.
 */
package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class ImageSizeUtils {

    /**
     * Floor for the texture limit, so a zero or smaller reported value still gives 2048.
     */
    private static final int DEFAULT_MAX_TEXTURE_SIZE = 2048;

    /**
     * Square limit that is set once when the class loads and read by computeSampleSize and
     * computeMinSampleSize.
     */
    private static ImageSize maxTextureSize;

    static {
        int[] maxTextureSizeArray = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArray, 0);

        int maxTextureSize = Math.max(maxTextureSizeArray[0], DEFAULT_MAX_TEXTURE_SIZE);
        ImageSizeUtils.maxTextureSize = new ImageSize(maxTextureSize, maxTextureSize);
    }

    private ImageSizeUtils() {
    }

    /**
     * Each dimension falls back on its own, so a view of 300 x 0 with a default of 480 x 800
     * yields 300 x 800.
     */
    public static ImageSize getImageSizeOrDefault(ImageAware imageAware, ImageSize defaultImageSize) {
        int width = imageAware.getWidth();
        if (width <= 0) {
            width = defaultImageSize.getWidth();
        }

        int height = imageAware.getHeight();
        if (height <= 0) {
            height = defaultImageSize.getHeight();
        }

        return new ImageSize(width, height);
    }

    /**
     * Fits the source into the target while keeping its aspect ratio, then returns the width ratio
     * of the fitted size to the source.
     */
    public static float computeImageScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean stretch) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        float widthScale = (float) srcWidth / targetWidth;
        float heightScale = (float) srcHeight / targetHeight;

        // FIT_INSIDE fits the side that overflows most and CROP the side that overflows least;
        // 1000x500 into 200x200 under FIT_INSIDE gives 200x100.
        if ((viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale) || (viewScaleType == ViewScaleType.CROP
                && widthScale < heightScale)) {
            targetHeight = (int) (srcHeight / widthScale);
        } else {
            targetWidth = (int) (srcWidth / heightScale);
        }

        float scale;
        // Without stretch, this returns 1 instead of enlarging (200x100 from 1000x500 gives 0.2);
        // with stretch, 1 comes back only when a fitted side equals the source, so 100x100 into
        // 200x200 gives 2.
        if ((stretch || targetWidth >= srcWidth || targetHeight >= srcHeight) && (!stretch || (targetWidth == srcWidth || targetHeight == srcHeight))) {
            scale = 1;
        } else {
            scale = (float) targetWidth / srcWidth;
        }
        return scale;
    }

    /**
     * Raises sampleSize, which must be at least 1, until the sampled image fits the texture limit.
     */
    private static int computeSampleSize(int srcWidth, int srcHeight, int sampleSize, boolean isPowerOfTwo) {
        int maxWidth = maxTextureSize.getWidth();
        int maxHeight = maxTextureSize.getHeight();

        // For 5000x3000 with a 2048 limit, starting at 1, this ends at 4 with doubling and at 3
        // with steps of one.
        while ((srcWidth / sampleSize > maxWidth || srcHeight / sampleSize > maxHeight)) {
            if (isPowerOfTwo) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }

        return sampleSize;
    }

    /**
     * @return 计算能加载的最小尺寸
     */
    public static int computeMinSampleSize(ImageSize srcSize) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int maxWidth = maxTextureSize.getWidth();
        int maxHeight = maxTextureSize.getHeight();
        // Each side is rounded up separately: 5000x3000 against 2048 gives max(3, 2) = 3.
        int scale = (int) Math.ceil((float) srcWidth / maxWidth);
        int height = (int) Math.ceil((float) srcHeight / maxHeight);
        return Math.max(scale, height);
    }

    public static int computeImageSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean isPowerOfTwo) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int widthScale;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (isPowerOfTwo) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    widthScale = 1;
                    // 1600x1200 to 200x200 halves to 800x600, and the loop stops at 4 once both
                    // halves fit, giving a 400x300 decode.
                    while ((halfWidth / widthScale) > targetWidth || (halfHeight / widthScale) > targetHeight) {
                        widthScale *= 2;
                    }
                } else {
                    widthScale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case CROP:
                if (isPowerOfTwo) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    widthScale = 1;
                    // Stops as soon as either half fits, so CROP keeps at least one side at the
                    // target or larger.
                    while ((halfWidth / widthScale) > targetWidth && (halfHeight / widthScale) > targetHeight) {
                        widthScale *= 2;
                    }
                } else {
                    widthScale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            default:
                widthScale = 1;
                break;
        }

        // Integer division gives 0 when the source is smaller than the target.
        if (widthScale < 1) {
            widthScale = 1;
        }
        // The view-based sample is raised further if the decoded image would still exceed the
        // texture limit.
        return computeSampleSize(srcWidth, srcHeight, widthScale, isPowerOfTwo);
    }
}
