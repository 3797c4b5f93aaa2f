/*
 * Holds one shared constant, computed once at class load by StringDecoder.decode.
 */
package unnamed;

public interface BridgeConstants {
    String key = StringDecoder.decode(new byte[]{}, new byte[]{});
}
