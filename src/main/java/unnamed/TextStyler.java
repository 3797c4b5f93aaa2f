/*
 * Static helpers that change a TextView's shared Paint to adjust stroke width, fake-bold and paint
 * flags. The fixed-width stroke helpers all delegate to setStroke, which does the clamping and
 * sets the style. Each helper leaves the paint changed for every later draw of that view, until
 * another helper changes it again.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyler {
    public static void setStroke4(TextView textView) {
        long time = System.currentTimeMillis();
        setStroke(textView, 4);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973728L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void disableFakeBold(TextView textView) {
        long time = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973728L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStroke2(TextView textView) {
        long time = System.currentTimeMillis();
        setStroke(textView, 2);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973728L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Negative widths are clamped to 0, so setStroke(view, -3) sets width 0. The style becomes
     * FILL_AND_STROKE, which thickens the glyph outline by the given width.
     */
    public static void setStroke(TextView textView, int strokeWidth) {
        long time = System.currentTimeMillis();
        if (strokeWidth < 0) strokeWidth = 0;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973729L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * setFlags replaces all existing paint flags, so this turns on strike-through and
     * anti-aliasing but also clears other flags. That includes the fake-bold flag set by
     * enableFakeBold.
     */
    public static void applyPaintFlags(TextView textView) {
        long time = System.currentTimeMillis();
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973729L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void enableFakeBold(TextView textView) {
        long time = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973728L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStroke3(TextView textView) {
        long time = System.currentTimeMillis();
        setStroke(textView, 3);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973728L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Keeps the FILL_AND_STROKE style and sets the width to 0, which gives the same result as
     * setStroke(view, 0). It does not switch the style back to FILL.
     */
    public static void clearStroke(TextView textView) {
        long time = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973729L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setStroke1(TextView textView) {
        long time = System.currentTimeMillis();
        setStroke(textView, 1);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1714356973728L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
