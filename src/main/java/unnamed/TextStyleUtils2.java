/*
 * Restyles TextView content, either by marking pattern matches with HTML from decoded fragments or
 * by drawing the glyphs with a vertical gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.widget.TextView;

public class TextStyleUtils2 {

    /**
     * Public and mutable: changing it affects every later highlightMatches call.
     */
    public static String highlightMarkup = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static void highlightMatches(String regex, String text, TextView tv) {
        // Each regex match is replaced by the decoded fragments around highlightMarkup, with the
        // regex text itself inside them. The result suits literal patterns where pattern and match
        // coincide, and it is then parsed as HTML.
        tv.setText(Html.fromHtml(text.replaceAll(regex, StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                highlightMarkup +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + regex +
                StringDecoder.decode(new byte[]{},
                        new byte[]{}))));
    }

    public static void applyGradientColor(TextView textView, String startColor, String endColor) {
        // The gradient runs from y = 0 to the text size. CLAMP keeps endColor for any pixels below
        // that. Invalid colour strings make Color.parseColor throw IllegalArgumentException.
        Shader linearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.CLAMP);
        textView.getPaint().setShader(linearGradient);
        // Changing the paint's shader does not trigger a redraw by itself, so the view is
        // invalidated explicitly.
        textView.invalidate();
    }
}
