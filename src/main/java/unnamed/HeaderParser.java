/*
 * Adds nothing to CacheHeaderParser; it is the same parser under this name.
 */
package unnamed;

public class HeaderParser extends CacheHeaderParser {
}
