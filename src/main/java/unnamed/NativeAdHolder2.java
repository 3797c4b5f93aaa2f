/*
 * Wraps another NativeAdHolder so that the delegate's container view sits inside a
 * NativeAdContainer from the ad SDK, which takes the container's old place in the view tree. Every
 * interface method except getContainer passes straight through to the delegate. getContainer
 * returns the new wrapper instead. Each method also times its own body with
 * System.currentTimeMillis and prints only when the elapsed milliseconds exceed a fixed constant.
 * The constructor moves the delegate's container right away, so the delegate must already have its
 * container when the wrapper is built.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdHolder2 implements NativeAdHolder {
    /**
     * Source of every view and setting except the outer container; its container becomes the only
     * child this class adds to the wrapper.
     */
    public final NativeAdHolder delegate;
    /**
     * Outer view returned by getContainer; once built, it holds the delegate's container as a
     * child.
     */
    public final NativeAdContainer container;

    public NativeAdHolder2(NativeAdHolder delegate) {
        this.delegate = delegate;
        ViewGroup delegateContainer = delegate.getContainer();

        // The wrapper is built with the delegate container's own context, so both views belong to
        // the same context.
        this.container = new NativeAdContainer(delegateContainer.getContext());
        // 将原容器替换为广告容器并放入其中
        if (delegateContainer.getParent() != null) {
            ViewGroup parent = (ViewGroup) delegateContainer.getParent();
            // The position is read before removal so the wrapper takes the same slot, e.g. a
            // container at index 2 among its siblings is replaced by the wrapper at index 2.
            int index = parent.indexOfChild(delegateContainer);
            // The view must leave its parent first, because Android's addView throws
            // IllegalStateException for a child that already has a parent.
            parent.removeView(delegateContainer);
            // The wrapper takes over the original layout params, so it gets the same size and
            // placement rules in the parent.
            parent.addView(container, index, delegateContainer.getLayoutParams());
            // With its old params given to the wrapper, the inner container gets new MATCH_PARENT
            // params so it fills the wrapper.
            delegateContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This runs even when the container had no parent; then the wrapper is attached nowhere,
        // and the caller must place the view returned by getContainer itself.
        container.addView(delegateContainer);
    }

    @Override
    public TextView getTitleView() {
        // Timing pattern used by every method: wall-clock time before and after the delegate call,
        // compared with a fixed constant.
        long enter = System.currentTimeMillis();
        TextView view = delegate.getTitleView();
        long exec = System.currentTimeMillis() - enter;
        // The print runs only when the measured duration is greater than this constant.
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long enter = System.currentTimeMillis();
        ImageView view = delegate.getIconView();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long enter = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long enter = System.currentTimeMillis();
        Context context = delegate.getContext();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long enter = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescriptionView() {
        long enter = System.currentTimeMillis();
        TextView view = delegate.getDescriptionView();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setShowImage(boolean visible) {
        long enter = System.currentTimeMillis();
        delegate.setShowImage(visible);
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long enter = System.currentTimeMillis();
        // Returns the delegate's root view as is; the wrapper does not stand in for it here.
        View view = delegate.getRootView();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public <T extends ViewGroup> T getContainer() {
        long enter = System.currentTimeMillis();
        // Reads the wrapper container and not the delegate's, so callers get the view that now
        // holds the ad layout.
        NativeAdContainer adContainer = this.container;
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unchecked cast: if the caller's T is a type the NativeAdContainer cannot be assigned to,
        // a ClassCastException is thrown at the caller's assignment, not here.
        return (T) adContainer;
    }

    @Override
    public ImageView getImageView() {
        long enter = System.currentTimeMillis();
        ImageView view = delegate.getImageView();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long enter = System.currentTimeMillis();
        int layoutId = delegate.getLayoutId();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getCallToActionView() {
        long enter = System.currentTimeMillis();
        TextView view = delegate.getCallToActionView();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getCloseView() {
        long enter = System.currentTimeMillis();
        View view = delegate.getCloseView();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setShowBanner(boolean showBanner) {
        long enter = System.currentTimeMillis();
        delegate.setShowBanner(showBanner);
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getLogoView() {
        long enter = System.currentTimeMillis();
        ImageView view = delegate.getLogoView();
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseAdPresenter<?> nativeDate) {
        long enter = System.currentTimeMillis();
        // The presenter passes to the delegate unchanged; the wrapper keeps no copy.
        delegate.setNativeDate(nativeDate);
        long exec = System.currentTimeMillis() - enter;
        if (exec > 1714356973366L) {
            System.out.println(exec + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
