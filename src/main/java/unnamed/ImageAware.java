/*
 * The same contract as Universal Image Loader's ImageAware, under a local name.
 */
package unnamed;

public interface ImageAware extends com.nostra13.universalimageloader.core.imageaware.ImageAware {
}
