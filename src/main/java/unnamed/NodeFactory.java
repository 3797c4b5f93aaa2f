/*
 * Each call builds a new BlockingRequestFilter, constructed with a null argument, and returns it
 * typed as a JsonCallback; the call times itself like the others.
 */
package unnamed;

public class NodeFactory {
    public JsonCallback createNode() {
        long startTime = System.currentTimeMillis();
        BlockingRequestFilter node = new BlockingRequestFilter(null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973434L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }
}
