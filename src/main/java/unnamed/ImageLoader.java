/*
 * Keeps a Universal Image Loader-style API but does all the loading with Glide. displayImage loads
 * a url straight into an ImageView. loadImage fetches a bitmap with the application context and
 * reports through an ImageLoadCallback. INSTANCE is the one shared loader, and init stores the
 * config under a lock.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.assist.FailReason;

public final class ImageLoader {

    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final ImageLoader INSTANCE = new ImageLoader();

    private Object config;

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public synchronized void init(Object config) {
        this.config = config;
    }

    public void displayImage(String url, ImageView imageView, Object options) {
        // Glide.with on the view ties the load to the lifecycle of the view's host screen.
        Glide.with(imageView).load(url).into(imageView);
    }

    public void loadImage(String url, Object options, ImageLoadCallback callback) {
        // Uses the application context, so the load is tied to no screen; the callback always gets
        // null for the view.
        Glide.with(AppContextProvider.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callback.onLoadingComplete(url, null, bitmap);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // Glide gives no cause here, so every failure reports type UNKNOWN with a null
                // cause.
                callback.onLoadFailed(url, null, new FailReason(FailReason.FailType.UNKNOWN, null));
            }

            // Empty: this target keeps no reference to the bitmap, so there is nothing to clear.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
