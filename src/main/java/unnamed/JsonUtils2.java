/*
 * Formatting and lookup helpers for JSON text. formatJson re-indents a JSON string in a single
 * pass over its characters. It tracks whether the current character is inside a quoted string and
 * how deep the nesting is, and calls appendIndent to write one tab per level after each line
 * break. getJsonString reads a key from a JSONObject only when the value is present and not JSON
 * null. Every method measures its running time and checks it against a fixed threshold in a
 * finally block.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具类<br/>
 * <br/>
 *
 */
public class JsonUtils2 {

    /**
     * 格式化JSON 字符串<br/>
     * <br/>
     *
     * @param str 待格式化字符串
     * @return 格式化后的字符串
     */
    public static String formatJson(String str) {
        // Elapsed-time start for the threshold check in finally. Any exception in the loop is
        // swallowed and the method returns an empty string.
        long anyId = System.currentTimeMillis();
        try {
            // Null and empty input both return "" without building anything.
            if (str == null || "".equals(str)) {
                return "";
            }
            StringBuilder builder = new StringBuilder();
            boolean isInQuotes = false;
            // indentation is raised by each opener and lowered by each closer outside quotes.
            // Extra closers can drive it below zero, and appendIndent then writes no tabs.
            int indentation = 0;
            char lastChar = 0;
            for (int i = 0; i < str.length(); i++) {
                char ch = str.charAt(i);
                switch (ch) {
                    case '"':
                        // A quote right after a backslash is treated as escaped and does not flip
                        // the in-string state. Only the one preceding character is checked.
                        if (lastChar != '\\') {
                            isInQuotes = !isInQuotes;
                        }
                        builder.append(ch);
                        break;
                    case ',':
                        builder.append(ch);
                        // Outside strings, a comma ends the line and the next item starts at the
                        // current depth. Commas inside strings are copied as they are.
                        if (lastChar != '\\' && !isInQuotes) {
                            builder.append('\n');
                            appendIndent(builder, indentation);
                        }
                        break;
                    case '[':
                    case '{':
                        builder.append(ch);
                        // Example: {"a":1,"b":[2]} becomes "{", then "\t\"a\":1,", then
                        // "\t\"b\":[", then "\t\t2", then "\t]", then "}", each on its own line.
                        if (!isInQuotes) {
                            builder.append('\n');
                            indentation++;
                            appendIndent(builder, indentation);
                        }
                        break;
                    case ']':
                    case '}':
                        // The closer moves to a new line one level shallower before it is written,
                        // so it lines up with the line that holds its opener.
                        if (!isInQuotes) {
                            builder.append('\n');
                            indentation--;
                            appendIndent(builder, indentation);
                        }
                        builder.append(ch);
                        break;
                    // All other characters, including any whitespace already in the input, are
                    // copied unchanged. Input that is already formatted therefore keeps its old
                    // line breaks and spacing as well as the new ones.
                    default:
                        builder.append(ch);
                        break;
                }
                // Remembered for the escape check on the next quote or comma.
                lastChar = ch;
            }
            return builder.toString();
        } catch (Exception e) {

        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356973727L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return "";
    }

    /**
     * 构建缩进<br/>
     */
    private static void appendIndent(StringBuilder builder, int indentation) {
        long anyId = System.currentTimeMillis();
        try {
            // Writes one tab per level. Zero or negative levels write nothing.
            for (int j = 0; j < indentation; j++) {
                builder.append('\t');
            }
        } catch (Exception e) {

        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356973727L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * A null object throws NullPointerException at has. The JSONException declared here can come
     * from getString.
     */
    public static String getJsonString(JSONObject object,String key) throws JSONException {
        long anyId = System.currentTimeMillis();
        try {
            // Returns null both when the key is missing and when it is mapped to JSON null, so
            // callers cannot tell those cases apart.
            if(object.has(key) && !object.isNull(key)) {
                return object.getString(key);
            }
        } finally {
            long currentId = System.currentTimeMillis();
            if ((currentId - anyId) > 1714356973727L) {
                System.out.println((currentId - anyId) + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        return null;
    }


}
