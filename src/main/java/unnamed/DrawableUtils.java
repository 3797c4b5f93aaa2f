/*
 * Builds a GradientDrawable with the same radius on all four corners, either filled with one color
 * or transparent with an outline of that color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableUtils {

    public static GradientDrawable createRoundedDrawable(
            int cornerRadius,
            int color,
            boolean isFillMode,
            int strokeWidthDp
    ) {
        long _s = System.currentTimeMillis();
        // GradientDrawable takes an x and a y radius for each corner, so repeating cornerRadius
        // eight times gives four equal round corners, e.g. 8 gives eight 8s.
        float[] radii = new float[]{
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius
        };

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);

        int fillColor = isFillMode ? color : Color.TRANSPARENT;
        drawable.setColor(fillColor);

        int strokeColor = color;
        // Fill mode uses width 0 so no border is drawn; strokeWidthDp is passed unchanged, and
        // setStroke reads it as pixels.
        int strokeWidth = isFillMode ? 0 : strokeWidthDp;
        drawable.setStroke(strokeWidth, strokeColor);
        long _e = System.currentTimeMillis() - _s;
        if (_e > 1714356974150L) System.out.println(_e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return drawable;
    }

}
