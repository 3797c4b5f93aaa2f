package unnamed;

import android.app.Application;

/** The start of the ad SDKs: records the app that starts them, then starts every configured ad source. */
public final class AdSdk {
    private static Application application;

    private AdSdk() {
    }

    public static void init() {
        AdSdk2 config = AppBootstrap2.getAppConfig();
        if (application != null && config != null) {
            AdSourceManager.getInstance(config).startAll();
        }
    }

    public static final class Builder {
        private final Application app;
        private String appName;

        public Builder(Application application) {
            this.app = application;
        }

        public Builder setName(String name) {
            this.appName = name;
            return this;
        }

        public void start() {
            AdSdk.application = app;
        }
    }
}
