/*
 * Request type whose ad unit id is the host found through getHostXmsensors under a fixed decoded
 * key. flush and onResult pass straight to BaseAdRequest and add only an elapsed-time check.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class HostTracker extends BaseAdRequest {

    /**
     * Decoded once when the class loads and shared by every instance.
     */
    private static final String hostKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );

    public HostTracker(Context context) {
        super(context);
    }

    @Override
    public String getAdUnitId() {
        long start = System.currentTimeMillis();
        String host = getHostXmsensors(hostKey);
        long end = System.currentTimeMillis();
        // The print runs only when the elapsed milliseconds exceed this constant; otherwise the
        // method just returns the host.
        if (end - start > 1714356973430L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return host;
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        super.flush();
        long end = System.currentTimeMillis();
        if (end - start > 1714356973430L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResult(JSONObject jResult) {
        long start = System.currentTimeMillis();
        super.onResult(jResult);
        long end = System.currentTimeMillis();
        if (end - start > 1714356973430L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
