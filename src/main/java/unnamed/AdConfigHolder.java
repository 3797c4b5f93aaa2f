/*
 * Carries the settings of one ad slot: a source id, a placement id, an ad type string, the loader
 * object and three flags for loaded, auto-show and full-screen. Values are gathered in the nested
 * Builder, and build copies them into a fresh holder through the public static setters. The
 * holder's constructor is private, so only build, through those setters, makes an instance. After
 * building, the holder is read through its getters. The source id, and any other field through the
 * static setters, can still be changed afterwards.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告配置持有者
 */
public class AdConfigHolder {
    /**
     * Starts as the argument to Builder.create unless setSourceId replaces it. It is the only
     * field that an instance method changes after building.
     */
    private String sourceId;
    private String placementId;
    private String adType;
    /**
     * Held by reference only. The holder neither creates nor releases the loader, and several
     * holders built from one Builder share the same instance.
     */
    private AdLoader loader;
    /**
     * A plain flag copied from the Builder. Nothing here derives it from the loader's state, so it
     * reflects only what the Builder or setLoaded was told.
     */
    private boolean loaded;
    private boolean autoShow;
    private boolean fullScreen;

    public boolean isFullScreen() {
        long _startTime = System.currentTimeMillis();
        boolean _return = fullScreen;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return _return;
    }

    public String getAdType() {
        long _startTime = System.currentTimeMillis();
        String _return = adType;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return _return;
    }

    public AdLoader getLoader() {
        long _startTime = System.currentTimeMillis();
        AdLoader _return = loader;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return _return;
    }

    /**
     * Returns the stored flag as set at build time or by setLoaded. It does not ask the loader
     * whether loading has finished.
     */
    public boolean isLoaded() {
        long _startTime = System.currentTimeMillis();
        boolean _return = loaded;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return _return;
    }

    public boolean isAutoShow() {
        long _startTime = System.currentTimeMillis();
        boolean _return = autoShow;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return _return;
    }

    public String getPlacementId() {
        long _startTime = System.currentTimeMillis();
        String _return = placementId;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return _return;
    }

    public String getSourceId() {
        long _startTime = System.currentTimeMillis();
        String _return = sourceId;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return _return;
    }

    /**
     * Concatenates the argument in front of the current id, so source "ad_" with id "123" gives
     * "ad_123", and calling it twice prepends twice. Java string concatenation turns a null id or
     * a null argument into the text "null" rather than failing.
     */
    public void prependSourceId(String source) {
        long _startTime = System.currentTimeMillis();
        this.sourceId = source + this.sourceId;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Private, so instances come only from Builder.build. A holder made this way starts with null
     * strings, a null loader and false flags until the static setters fill it.
     */
    private AdConfigHolder() {}

    /**
     * Collects values through chained setters that each return this. Any string or loader left
     * unset stays null in the built holder, and any flag left unset stays false.
     */
    public static final class Builder {
        private String sourceId;
        private String placementId;
        private AdLoader loader;
        private String adType;
        private boolean loaded;
        private boolean autoShow;
        private boolean fullScreen;

        /**
         * The placement argument is stored as the source id, not the placement id, so placementId
         * stays null unless setPlacementId is also called. For example,
         * create("p1").build().getPlacementId() returns null while getSourceId() returns "p1".
         */
        public static Builder create(String placement) {
            long _startTime = System.currentTimeMillis();
            Builder _return = new Builder(placement);
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return _return;
        }

        private Builder(String placement) {
            this.sourceId = placement;
        }

        public Builder setLoaded(boolean loaded) {
            long _startTime = System.currentTimeMillis();
            this.loaded = loaded;
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        public Builder setSourceId(String sourceId) {
            long _startTime = System.currentTimeMillis();
            this.sourceId = sourceId;
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        public Builder setFullScreen(boolean fullScreen) {
            long _startTime = System.currentTimeMillis();
            this.fullScreen = fullScreen;
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        public Builder setPlacementId(String placementId) {
            long _startTime = System.currentTimeMillis();
            this.placementId = placementId;
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        public Builder setAutoShow(boolean autoShow) {
            long _startTime = System.currentTimeMillis();
            this.autoShow = autoShow;
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        public Builder setLoader(AdLoader loader) {
            long _startTime = System.currentTimeMillis();
            this.loader = loader;
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        public Builder setAdType(String adType) {
            long _startTime = System.currentTimeMillis();
            this.adType = adType;
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return this;
        }

        /**
         * Copies every builder field into a new holder through the static setters and ignores
         * their return values. The Builder itself is left unchanged, so calling build again yields
         * another holder with the same values and the same loader reference. Later field changes
         * on one holder do not reach the other.
         */
        public AdConfigHolder build() {
            long _startTime = System.currentTimeMillis();
            AdConfigHolder holder = new AdConfigHolder();
            AdConfigHolder.setSourceId(holder, sourceId);
            AdConfigHolder.setPlacementId(holder, placementId);
            AdConfigHolder.setAdType(holder, adType);
            AdConfigHolder.setLoader(holder, loader);
            AdConfigHolder.setLoaded(holder, loaded);
            AdConfigHolder.setAutoShow(holder, autoShow);
            AdConfigHolder.setFullScreen(holder, fullScreen);
            long _difference = System.currentTimeMillis() - _startTime;
            if (_difference > 1714356973102L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return holder;
        }
    }

    /**
     * Each static setter writes straight into the given holder and returns the value it wrote, so
     * any caller can change a built holder. Passing a null holder makes the field write throw
     * NullPointerException.
     */
    public static String setSourceId(AdConfigHolder _this, String sourceId) {
        long _startTime = System.currentTimeMillis();
        _this.sourceId = sourceId;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return sourceId;
    }

    public static String setPlacementId(AdConfigHolder _this, String placementId) {
        long _startTime = System.currentTimeMillis();
        _this.placementId = placementId;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return placementId;
    }

    public static String setAdType(AdConfigHolder _this, String adType) {
        long _startTime = System.currentTimeMillis();
        _this.adType = adType;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adType;
    }

    /**
     * Returns the loader that was stored, so a caller can assign it and use it in one expression.
     */
    public static AdLoader setLoader(AdConfigHolder _this, AdLoader loader) {
        long _startTime = System.currentTimeMillis();
        _this.loader = loader;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return loader;
    }

    public static boolean setLoaded(AdConfigHolder _this, boolean loaded) {
        long _startTime = System.currentTimeMillis();
        _this.loaded = loaded;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return loaded;
    }

    public static boolean setAutoShow(AdConfigHolder _this, boolean autoShow) {
        long _startTime = System.currentTimeMillis();
        _this.autoShow = autoShow;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return autoShow;
    }

    public static boolean setFullScreen(AdConfigHolder _this, boolean fullScreen) {
        long _startTime = System.currentTimeMillis();
        _this.fullScreen = fullScreen;
        long _difference = System.currentTimeMillis() - _startTime;
        if (_difference > 1714356973103L) System.out.println(_difference + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return fullScreen;
    }
}
