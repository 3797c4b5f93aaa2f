/*
 * A minimal AdBaseController that only reports the cacheKey given at construction as its channel
 * name. Its load does nothing, and its availability and display checks return false for any
 * argument, so it never offers an ad.
 */
package unnamed;

import android.content.Context;

public class NamedAdHandler extends AdBaseController {
    private String cacheKey;

    public NamedAdHandler(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    /**
     * Returns the cacheKey exactly as passed to the constructor, including null.
     */
    @Override
    public String fetchChannelName() {
        long start = System.currentTimeMillis();
        String result = cacheKey;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973124L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Only the timing wrapper runs; no load is started and neither argument is read.
     */
    @Override
    public void performLoad(Context context, AdSdk2 adConfig) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973124L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reports unavailable for every channelIndex.
     */
    @Override
    public boolean isAvailable(int channelIndex) {
        long start = System.currentTimeMillis();
        boolean result = false;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973124L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Reports not showable for every logicalPosition.
     */
    @Override
    public boolean canShow(int logicalPosition) {
        long start = System.currentTimeMillis();
        boolean result = false;
        long end = System.currentTimeMillis();
        if (end - start > 1714356973124L) {
            System.out.println((end - start) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

}
