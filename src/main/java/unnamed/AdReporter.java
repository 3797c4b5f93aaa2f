package unnamed;

public interface AdReporter {
    public String DEFAULT_TAG = I1il1iIlli.li1llI1ll(new byte[]{}, new byte[]{});

    public int decide(String debugTag, String event, String msg, boolean isDebuggable, boolean enable);

    void onError(String debugTag, String event, String msg);

    void onReport(String debugTag, String event, String msg, int adType, String packName);
}
