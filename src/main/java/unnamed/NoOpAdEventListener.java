/*
 * A ContentAdListener whose callbacks all ignore their arguments and do nothing apart from
 * self-timing, which prints only past a fixed limit. It fits callers that need a listener but
 * react to no ad events. Its one value-returning method, getAdId, gives an empty string.
 */
package unnamed;

import com.talratra.guang.content.base.ContentAdType;

public class NoOpAdEventListener implements ContentAdListener {

    @Override
    public void onAdFailed(ContentAdType type, String string) {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356978636L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356978636L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked(ContentAdType type) {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356978636L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown(ContentAdType type) {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356978636L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reward events are ignored as well, so nothing is granted through this listener.
     */
    @Override
    public void onAdRewarded(ContentAdType type) {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356978636L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdId() {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356978636L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty string, not null, so callers can use the id without a null check.
        return "";
    }

    @Override
    public void onLoaded() {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356978636L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The load error text is discarded, just as onLoaded does nothing.
     */
    @Override
    public void onLoadedError(String string) {
        final long startTime = System.currentTimeMillis();

        final long time = System.currentTimeMillis() - startTime;
        if (time > 1714356978636L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
