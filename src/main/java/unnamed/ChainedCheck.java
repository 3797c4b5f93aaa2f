/*
 * Forwards each parsed JSON result to the wrapped callback and returns its answer, timing the call
 * and printing the elapsed milliseconds only when they exceed the stored constant.
 */
package unnamed;

import org.json.JSONObject;

public class ChainedCheck implements JsonCallback {
    private final JsonCallback next;
    public ChainedCheck(JsonCallback next) {
        this.next = next;
    }
    private static final long beginTime = 1714356973433L;

    @Override
    public boolean onResult(String name, JSONObject parsed) {
        long currentTime = System.currentTimeMillis();
        // A null next callback gives false and is never called.
        boolean res = next != null && next.onResult(name, parsed);
        long currentTime2 = System.currentTimeMillis();
        if (currentTime2 - currentTime > beginTime) {
            System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
