package unnamed;

/** Decides, once the app may ask, whether a session's options go ahead; answers through its callback. */
public interface AdLoader3 {
    void dispatch(Options options, Callback2 callback);

    interface Callback2 {
        void onResult(boolean result);
    }
}
