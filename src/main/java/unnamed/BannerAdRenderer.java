/*
 * Renders a native ad by mapping each view slot the base class asks for to a view in one layout: a
 * title, an icon, a tag image, a styled button and an image container. Each getter looks its view
 * up in the inherited rootView, so rootView must be set before any of them is called.
 * setupRenderer attaches a BannerImageRenderer to the container as the ad listener. Button colors
 * come from two fields with defaults that setGradientColors and setTextColor can replace; they are
 * only applied when getDescriptionView runs, so later changes do not reach a button that was
 * already styled.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdRenderer extends NativeAdView2 {

    /**
     * Two opaque ARGB colors; the gradient built in getDescriptionView needs at least two, and
     * setGradientColors only stores arrays that meet that.
     */
    private int[] gradientColors = new int[] {
            0xFFF5454D,
            0xFFC835F4
    };

    /**
     * Parsed once per instance; Color.parseColor throws IllegalArgumentException for a string it
     * cannot parse, which would make the constructor fail.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public BannerAdRenderer(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this renderer; every id looked up by the getters below comes from
        // it.
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the click_view child of rootView, not rootView itself, as the root view.
        View view = rootView.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by the ad_btn view, which is styled here as well; each
        // call builds a new drawable and applies the colors again, so repeated calls give the same
        // look.
        TextView button = rootView.findViewById(R.id.ad_btn);
        // setGradientColors keeps the caller's array itself rather than a copy, so later changes
        // the caller makes to that array show up in the next drawable built here.
        if (gradientColors != null && gradientColors.length > 1) {
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            // 22dp is converted to pixels for the current screen density, giving the button
            // rounded ends, and BL_TR runs the gradient from the bottom-left corner to the
            // top-right.
            gradientDrawable.setCornerRadius(DisplayUtils.dp2px(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            button.setBackground(gradientDrawable);
        }
        // Zero counts as unset, so the layout's own text color stays; as a result a color value of
        // 0 cannot be applied through setTextColor.
        if (textColor != 0) {
            button.setTextColor(textColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public TextView getCallToActionView() {
        long startTime = System.currentTimeMillis();
        // The call-to-action slot is filled by the ad_des view.
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void setupRenderer() {
        long startTime = System.currentTimeMillis();
        // The image renderer draws into the banner container using the style from getImageStyle
        // and is registered through setAdListener.
        BannerImageRenderer imageRenderer = new BannerImageRenderer(getBannerContainer());
        imageRenderer.setImageStyle(getImageStyle());
        setAdListener(imageRenderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        // Returns null: this renderer supplies no logo view.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getCloseView() {
        // Returns null: this renderer supplies no close view.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Style 2 is what setupRenderer hands to BannerImageRenderer; a subclass can override this
     * method to pick another.
     */
    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        // An array of two or more colors is stored as given, and a single color is doubled into a
        // flat fill, e.g. {0xFF00FF00} becomes {0xFF00FF00, 0xFF00FF00}. Null or an empty array
        // leaves the current colors unchanged.
        if (gradientColors != null && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        }
        else if (gradientColors != null && gradientColors.length == 1) {
            this.gradientColors = new int[] { gradientColors[0], gradientColors[0] };
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setTextColor(int textColor) {
        long startTime = System.currentTimeMillis();
        // Any int is accepted here; getDescriptionView skips the value 0.
        this.textColor = textColor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973257L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
