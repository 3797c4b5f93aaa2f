/*
 * Holds a request code of 1008 and a decoded tag string.
 */
package unnamed;

public class AppConstants5 {

    public static final int REQUEST_CODE = 1008;

    public static final String APP_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
}
