/*
 * Holds a replaceable global EventSink2, which starts as an anonymous instance with no overrides,
 * plus a helper that joins strings in array order.
 */
package unnamed;

public class DefaultSinkHolder {

    public static EventSink2 defaultSink = new EventSink2() {
    };
    public static EventSink2 sink = defaultSink;

    public static String concat(String[] str) {
        StringBuilder builder = new StringBuilder(400);
        for (String item : str) {
            builder.append(item);
        }
        return builder.toString();
    }
}
