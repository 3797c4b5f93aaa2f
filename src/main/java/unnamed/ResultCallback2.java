/*
 * Receives one of three outcomes: success with a LoginResult, cancellation, or an error message.
 * It also declares a decoded key prefix constant.
 */
package unnamed;

public interface ResultCallback2 {

    static final String KEY_PREFIX = StringDecoder.decode(new byte[] {}, new byte[] {});

    void onSuccess(LoginResult result);

    void onCancel();

    void onError(String msg);

}
