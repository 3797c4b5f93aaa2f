/*
 * Gives several static names to four caches from AdCacheManager's default methods. Each group of
 * getters returns the same object; for example, getPreloadCache, getLoaderPool and defaultPool all
 * return defaultGc(). Subclasses may pass a tag suffix straight to the parent constructor.
 */
package unnamed;

/** The loader caches by what they hold: preload (gc), shared (cc), position (fc) and pool (dc). */
public abstract class AdLoaderManager extends AdCacheManager {
    protected AdLoaderManager() {
    }

    protected AdLoaderManager(String tagSuffix) {
        super(tagSuffix);
    }

    public static AdLoaderPool getPreloadCache() {
        return defaultGc();
    }

    public static AdLoaderPool getLoaderPool() {
        return defaultGc();
    }

    public static AdLoaderPool defaultPool() {
        return defaultGc();
    }

    public static AdLoaderStore getSharedCache() {
        return defaultCc();
    }

    public static AdLoaderStore getLoaderStore() {
        return defaultCc();
    }

    public static LoaderCache getPositionCache() {
        return defaultFc();
    }

    public static LoaderCache getLoaderCache() {
        return defaultFc();
    }

    public static AdLoaderRegistry getPoolCache() {
        return defaultDc();
    }

    public static AdLoaderRegistry getLoaderRegistry() {
        return defaultDc();
    }
}
