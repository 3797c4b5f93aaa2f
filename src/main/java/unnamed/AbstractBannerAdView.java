/*
 * Turns a native ad renderer into a banner view that also passes text colors on to a listener. The
 * constructor calls initListener after the superclass constructor. If getTextView returns a view,
 * initListener wraps it in a TextCounterView and stores it as the banner listener, and
 * setTextColor later forwards color values to that listener. setupRenderer builds a
 * BannerImageRenderer over getBannerContainer(), applies the image style a subclass chooses, and
 * registers the renderer as the ad listener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBannerAdView extends NativeAdRenderer implements TextViewHolder {

    /**
     * Stays null until initListener or setBannerListener assigns it, and setTextColor forwards
     * nothing while it is null.
     */
    private ResultCallback3 bannerListener;

    public AbstractBannerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
        // Runs inside the constructor, so subclass overrides of getTextView execute before the
        // subclass's own field initializers and constructor body.
        initListener();
    }

    /**
     * 构建横幅图片渲染器，图片风格不为 0 时设置该风格
     */
    @Override
    public void setupRenderer() {
        long currentTimeMillis = System.currentTimeMillis();
        BannerImageRenderer renderer = new BannerImageRenderer(getBannerContainer());
        final int style = getImageStyle();
        // Zero means "leave the renderer's default", so setImageStyle is only called for non-zero
        // values; a subclass returning 2 leads to setImageStyle(2).
        if (style != 0) renderer.setImageStyle(style);
        setAdListener(renderer);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973238L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 自定义图片的风格，默认 0 表示不设置
     **/
    @ImageStyle
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973238L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Default of 0 makes setupRenderer skip setImageStyle; subclasses override this to choose
        // a style.
        return 0;
    }

    /**
     * 初始化 监听器
     */
    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = getTextView();
        // With no text view, no listener is installed here.
        if (textView != null) {
            setBannerListener(new TextCounterView(textView));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973238L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public void setBannerListener(ResultCallback3 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces any earlier listener; passing null turns setTextColor into a no-op.
        bannerListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973238L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将数值转发给监听器
     */
    @Override
    public void setTextColor(int color) {
        long currentTimeMillis = System.currentTimeMillis();
        // The color int reaches onResult unchanged.
        if (bannerListener != null) bannerListener.onResult(color);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973238L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setShowBanner(boolean show) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973238L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> request) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(request);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1714356973238L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
