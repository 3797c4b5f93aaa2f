/*
 * When the presenter completes, shows the first of its image URLs in the given ImageView through
 * the shared ImageLoader. It does nothing if the view is null or the URL list is null or empty.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageResultListener extends AspectRatioBase {

    private ImageView imageView;

    public ImageResultListener(ImageView imageView) {
            this.imageView = imageView;
    }

    @Override
    public void onComplete(BaseAdPresenter<?> presenter) {

      if (imageView != null) {
                    List<String> imageUrls = presenter.getImageUrls();
                if (imageUrls != null && !imageUrls.isEmpty()) {
                        // Only the first URL is shown; any further URLs are ignored.
                        ImageLoader.getInstance().displayImage(imageUrls.get(0), imageView, CacheSetup.getLoaderConfig());
                }

      }

    }

}
