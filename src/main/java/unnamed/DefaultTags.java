/*
 * Shares one tag string, decoded when the interface initializes, with every type that uses or
 * implements it.
 */
package unnamed;

/**
 * 通用tag
 *
 */
public interface DefaultTags {

    String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
