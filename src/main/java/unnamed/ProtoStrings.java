/*
 * Maps null strings to empty ones; wrap is the same call under another name.
 */
package unnamed;

public final class ProtoStrings {

    public static String toProtoString(String value) {
        return value == null ? "" : value;
    }

    public static String wrap(String value) {
        return toProtoString(value);
    }
}
