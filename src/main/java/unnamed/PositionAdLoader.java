/*
 * Abstract ad loader tied to one ad position, built on AbstractAdController. The constructor sets
 * the position id, hands it to loadManager and creates an AdSessionManager that later receives
 * config updates through setPositionConfig. The positionConfig field stays null until
 * setPositionConfig is called, which decides what isCacheReady reports.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 服务于广告位的对外接口，广告加载入口，需要传入广告位配置信息
 */
public abstract class PositionAdLoader extends AbstractAdController {
    /**
     * Field initializers run after the superclass constructor returns, so placementId here holds
     * the value the superclass set, appended to the decoded prefix.
     */
    public final String endpointUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
    public PositionConfigBean positionConfig;
    public Settings2 adContext;

    /**
     * The order matters: super runs first, then adPositionId is set before it is passed to
     * loadManager; canLoad() is evaluated once here and handed to the session manager as a fixed
     * value.
     */
    public PositionAdLoader(Settings2 adContext, PositionConfigBean positionConfig) {
        super(adContext, positionConfig);
        this.adContext = adContext;
        this.adPositionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        loadManager.setAdId(this.adPositionId);
        this.adRequester = new AdSessionManager(this, positionConfig, adContext, canLoad());
    }

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        super.onRelease();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973065L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long startTime = System.currentTimeMillis();
        String tag = this.endpointUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973065L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Delegates to a static method that receives no reference to this loader.
     */
    public void setRequestTimeout(long timeoutMilliseconds) {
        long startTime = System.currentTimeMillis();
        TimeoutController.setTimeout(timeoutMilliseconds);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973065L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates both the local field and the session manager, keeping the two in step.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = positionConfig;
        adRequester.applyPositionConfig(positionConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973065L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when no config was set or the config is empty, and false for a non-empty
     * config, so it returns true until setPositionConfig first supplies one.
     */
    @Override
    public boolean isCacheReady() {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = this.positionConfig;
        boolean result = config == null || config.isEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973065L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
