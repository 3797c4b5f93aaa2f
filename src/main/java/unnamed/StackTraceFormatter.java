/*
 * Turns a stack trace array into text. Null or empty input gives null, one frame gives that
 * frame's text alone, and several frames give a leading newline followed by the frames joined by
 * newlines. For frames a, b and c the result is newline, a, newline, b, newline, c, with no
 * trailing newline.
 */
package unnamed;

public class StackTraceFormatter implements Converter2 {

    @Override
    public String format(Object content) {
        // Any argument that is not a StackTraceElement array throws ClassCastException, while null
        // passes the cast and yields null.
        StackTraceElement[] throwables = (StackTraceElement[]) content;

        StringBuilder builder = new StringBuilder(256);

        String result = null;
        if (throwables != null && throwables.length != 0) {
            if (throwables.length == 1) {
                builder.append("");
                builder.append(throwables[0].toString());
            } else {
                int length = throwables.length;

                for (int i = 0; i < length; ++i) {
                    if (i == 0) {
                        // Only multi-frame output gets this leading newline; a single frame is
                        // returned without one.
                        builder.append("\n");
                    }

                    // the last element gets no trailing line break
                    if (i != length - 1) {
                        builder.append("");
                        builder.append(throwables[i].toString());
                        builder.append("\n");
                    } else {
                        builder.append("");
                        builder.append(throwables[i].toString());
                    }
                }
            }

            result = builder.toString();
        }

        return result;
    }
}
