package unnamed;

/** Hears the answer of a server-to-server bid request. */
public interface BidResultCallback {
    void onSuccess(Object resp);

    void onBidFailure(String error);
}
