/*
 * Holds a single decoded key string, nested under AdKeyValues.
 */
package unnamed;

public interface AdKeyHolder {

    interface AdKeyValues {
        String adKeyValueA = StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
