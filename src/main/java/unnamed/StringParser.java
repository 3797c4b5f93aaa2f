/*
 * Base type for parsers that turn a string into an AdCallback2; implementations may throw any
 * Exception on input they cannot handle.
 */
package unnamed;

public abstract class StringParser {
    public abstract AdCallback2 parse(String str) throws Exception;
}
