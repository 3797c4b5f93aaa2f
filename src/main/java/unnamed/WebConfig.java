package unnamed;

/** Where the web interceptor gets the bridge it hands its work to. */
public final class WebConfig {

    private WebConfig() {
    }

    public interface Provider {
        WebBridge getWebBridge();
    }
}
