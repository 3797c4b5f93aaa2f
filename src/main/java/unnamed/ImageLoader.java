package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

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
        Glide.with(imageView).load(url).into(imageView);
    }
}
