/*
 * Controller whose load does nothing, which reports itself unavailable for every code yet allows
 * showing for every code, and whose channel name is a fixed decoded string; it is paused as soon
 * as it is built.
 */
package unnamed;

import android.content.Context;

public class FallbackAdSdk extends AdBaseController {

    public FallbackAdSdk() {
        // Calling pause() in the constructor means every instance is already paused before any
        // caller gets it.
        this.pause();
    }

    @Override
    public void performLoad(Context context, AdSdk2 adConfig2) {
        // Only the timing runs; context and adConfig2 are ignored.
        final long currentTimeMillis = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973125L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean isAvailable(int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973125L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // Returns false for any n, even though canShow returns true for the same n.
        return false;
    }

    @Override
    public String fetchChannelName() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Decoded again on each call; getSourceType uses this name as the outer key in
        // AdSourceMapping.sourceMap.
        final String decode = StringDecoder.decode(new byte[0], new byte[0]);
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973125L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return decode;
    }

    @Override
    public boolean canShow(int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973125L) {
            System.out.println(l + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }
}
