package unnamed;

/**
 * The client of the ad network's server-to-server bidding. That server is the ad service's own and is not
 * reached from this app: every bid request is answered as failed, and the loader takes its own error path.
 */
public final class BiddingClient {
    public static final class Holder {
        public static final BiddingClient INSTANCE = new BiddingClient();
    }

    private BiddingClient() {
    }

    public void requestBidSigned(String requestId, String appId, String codeId, String sign, BidResultCallback callback) {
        callback.onBidFailure(null);
    }

    public void requestBidPlain(String requestId, String appId, String codeId, BidResultCallback callback) {
        callback.onBidFailure(null);
    }
}
