/*
 * Converts strings to and from a Base64 text form. encode turns a string into bytes using the
 * charset name returned by StringDecoder.decode, passes them through ByteCodec.forward and
 * Base64-encodes the result. decode undoes those steps in reverse order. Each public method times
 * itself and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encodes and decodes strings as Base64 over a reversible byte transform.
 * Each method prints its elapsed time when it exceeds a fixed threshold.
 */
public class ResponseUtils {
    /**
     * Takes an encoded string from StringDecoder, runs it through decode and prints the result,
     * which is null if the charset lookup failed.
     */
    public static void main(String[] args) {
        long startTime = System.currentTimeMillis(); try {
            String serverResponse = StringDecoder.decode(new byte[]{}, new byte[]{});
            String rawResponse = ResponseUtils.decode(serverResponse);
            System.out.println(rawResponse);

        } finally {
            // The finally block runs whether the body returns or throws, so timing is recorded on
            // both paths.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static byte[] encodeBytes(byte[] input) {

        long startTime = System.currentTimeMillis(); try {
            // The second argument is fixed at 1, while decodeBytes calls ByteCodec.backward with
            // no such argument.
            return ByteCodec.forward(input, 1);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972837L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static byte[] decodeBytes(byte[] b) {

        long startTime = System.currentTimeMillis(); try {
            return ByteCodec.backward(b);
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972837L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String decode(String input) {
        long startTime = System.currentTimeMillis(); try {
            // Base64 is removed first and the byte transform undone second, the reverse of
            // encode's order. The charset name comes from the same StringDecoder.decode call that
            // encode uses.
            byte[] bytes = decodeBytes(Base64.decode(input, 0));
            return new String(bytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Reached only after an unsupported charset name was caught and printed, so callers must
        // handle null.
        return null;
    }

    public static String encode(String input) {
        String base64;
        long startTime = System.currentTimeMillis(); try {
            base64 = Base64.encodeToString(encodeBytes(input.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Assigning null on the catch path keeps base64 definitely assigned before the return
            // below.
            base64 = null;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1714356972838L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return base64;
    }
}
