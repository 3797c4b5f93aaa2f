/*
 * Shows a banner image at a fixed aspect ratio. On completion, it pushes the ratio from
 * BannerImageRenderer to the container when the container is a RatioLayout, then runs the parent's
 * completion.
 */
package unnamed;

import android.view.ViewGroup;

import com.talratra.guang.pack.view.RatioLayout;

/**
 * 按比例展示图片的输出类型实现类
 */
public class RatioLayoutBinder extends BannerImageRenderer {

    public RatioLayoutBinder(RatioLayout container) {
        super(container);
    }

    @Override
    public void onComplete(BaseAdPresenter<?> presenter) {
        long l$ = System.currentTimeMillis();
        float r = this.ratio;
        // A zero or negative ratio leaves the layout's current ratio unchanged.
        if (r > 0.0F) {
            ViewGroup view = this.container;
            if (view instanceof RatioLayout) {
                ((RatioLayout) view).setRatio(r);
            }
        }
        super.onComplete(presenter);
        long l = System.currentTimeMillis() - l$;
        if (l > 1714356973237L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
