/*
 * Each call to start runs AdSdk.init again; nothing here guards against repeats.
 */
package unnamed;

/**
 * 启动广告源SDK
 */
public class SdkStarter {

    public void start() {
        AdSdk.init();
    }
}
