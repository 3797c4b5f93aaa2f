/*
 * Base for progress listeners that keep the latest reported progress value in the public ratio
 * field; ASPECT_RATIO_16_9 is 16/9, about 1.778.
 */
package unnamed;

public abstract class AspectRatioBase implements ProgressListener {

    public static final float ASPECT_RATIO_16_9 = 16 / 9f;

    public float ratio;

    @Override
    public void onProgress(float progress) {
        long start = System.currentTimeMillis();
        // Stored as-is with no clamping, and each call overwrites the previous value.
        this.ratio = progress;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973236L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
