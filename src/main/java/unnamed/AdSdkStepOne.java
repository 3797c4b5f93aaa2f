package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the ads loaded since the app started and reports the count under code 1. */
public class AdSdkStepOne implements AdLoadCallback {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public int getAdCount() {
        return 1;
    }

    @Override
    public void load(AdLoader adLoader, ResultListener resultListener) {
        if (adLoader != null) {
            resultListener.onFailed(String.valueOf(count.incrementAndGet()));
        }
    }

    @Override
    public void start(ResultListener resultListener) {
    }
}
