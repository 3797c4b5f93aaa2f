package unnamed;

/** Told how a WeChat payment ended. */
public interface WxPayListener {

    void onSuccess();

    void onError(int code, String message);
}
