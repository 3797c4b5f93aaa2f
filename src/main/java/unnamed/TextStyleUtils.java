/*
 * Static helpers that build styled text, format numbers as short strings, clean strings with regex
 * passes, and break a TextView's text into lines that fit a pixel width. The span builders append
 * the parts, then mark character ranges by their lengths. The decimal helpers round to two places
 * with BigDecimal before passing the value to formatNumber, while the count helpers divide by a
 * power of ten and apply format strings from StringDecoder. No state is shared between calls.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextStyleUtils {
    public static SpannableStringBuilder sizeSpan(CharSequence text, int size) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        // The span is added only when the text is longer than one character, so single-character
        // or empty text comes back unstyled. The int constructor of AbsoluteSizeSpan takes pixels.
        if (builder.length() > 1) {
            builder.setSpan(new AbsoluteSizeSpan(size), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static SpannableStringBuilder twoSizeSpans(CharSequence str1, int size1, final CharSequence str2, int size2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(str1)).append(SpannableString.valueOf(str2));
        if (builder.length() > 1) {
            AbsoluteSizeSpan as1 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan as2 = new AbsoluteSizeSpan(size2);
            // The ranges split at str1's length. For example, "ab" + "cd" gets size1 on 0–2 and
            // size2 on 2–4.
            builder.setSpan(as1, 0, str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(as2, str1.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static boolean matchesPattern(String input) {
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Matcher matcher = pattern.matcher(input);
        // matches() requires the whole input to match the pattern, not just a substring.
        return matcher.matches();
    }

    public static void setWrappedText(TextView target, String source, int maxWidth) {
        String text = cleanText(source);

        Paint paint = target.getPaint();
        // When the width is 0, the view is measured unconstrained with the raw source set, and its
        // padding is subtracted to get the space available for text.
        if (maxWidth == 0) {
            target.setText(source);
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            target.measure(w, w);
            maxWidth = target.getMeasuredWidth() - target.getPaddingLeft() - target.getPaddingRight();
        }
        // If the width is still not positive, the uncleaned source is shown unwrapped.
        if ((int) maxWidth <= 0) {
            target.setText(source);
            return;
        }
        final String[] lines = text.replaceAll("\r", "").split("\n");
        StringBuilder line = new StringBuilder();
        for (final String sub : lines) {
            if (paint.measureText(sub) <= maxWidth) {
                line.append(sub);
            } else {
                float measureText = 0.0f;
                // Character widths are summed one at a time. When the next character overflows, a
                // newline is inserted, the sum is reset, and indx-- makes the loop retry that same
                // character on the new line.
                for (int indx = 0; indx != sub.length(); ++indx) {
                    char tempText = sub.charAt(indx);
                    measureText += paint.measureText(String.valueOf(tempText));
                    if (measureText <= maxWidth) {
                        line.append(tempText);
                    } else {
                        line.append("\n");
                        measureText = 0.0f;
                        indx--;
                    }
                }
            }
            line.append("\n");
        }
        // Each split line gets a trailing "\n". That last newline is removed unless the text ended
        // with one, since split drops trailing empty strings. For example, "ab\ncd" → "ab\ncd\n" →
        // "ab\ncd", while "ab\n" keeps its newline.
        if (!text.endsWith("\n")) {
            line.deleteCharAt(line.length() - 1);
        }
        target.setText(line.toString());
    }

    public static CharSequence getCharSequence(double value) {
        // new BigDecimal(double) uses the exact binary value, so 2.675 (stored as 2.67499…) rounds
        // to 2.67.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return formatNumber(bd.doubleValue());
    }

    public static String formatNumber(double value) {
        String str = String.valueOf(value);
        if (str.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // The cast truncates toward zero, and values beyond the int range saturate at
            // Integer.MAX_VALUE or MIN_VALUE.
            return String.valueOf((int) value);
        } else {
            return str;
        }
    }

    public static String formatTenThousand(String sid) {
        try {
            // Non-numeric, null or out-of-range input throws NumberFormatException, which is
            // caught, and the method returns "". Values below 10000, including negatives, are
            // returned as given.
            int a = Integer.parseInt(sid);
            if (a >= 10000) {
                String b = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), a / 10000d);
                return b;
            } else {
                return sid;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static CharSequence getSpanableString(CharSequence str1, CharSequence str2) {
        // The concatenation turns both parts into a plain String, so any spans they carried are
        // lost. Only str2's range is struck through, for example 2–4 for "10" + "20".
        CharSequence tmpStr2 = str1 + "" + str2;
        if (tmpStr2.length() > 1) {
            SpannableString sp = new SpannableString(tmpStr2);
            sp.setSpan(new StrikethroughSpan(), str1.length(), tmpStr2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tmpStr2 = sp;
        }
        return tmpStr2;
    }

    public static SpannableStringBuilder colorTwoParts(CharSequence str, int separator, int color1, int color2) {
        SpannableStringBuilder contentBuilder = SpannableStringBuilder.valueOf(str);
        // separator must lie between 0 and str.length(), or setSpan throws
        // IndexOutOfBoundsException.
        if (str.length() > 1) {
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
            contentBuilder.setSpan(colorSpan1, 0, separator, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentBuilder.setSpan(colorSpan2, separator, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return contentBuilder;
    }

    public static CharSequence getNonNegativeCharSequence(double value) {
        // Written as !(value > 0) so that NaN, as well as zero and negative values, becomes 0
        // before reaching the BigDecimal constructor, which rejects NaN.
        if (!(value > 0d)) {
            value = 0;
        }
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return formatNumber(bd.doubleValue());
    }

    public static String formatCount(String input) {

        try {
            int num = Integer.parseInt(input);
            // The larger threshold is checked first. For example, 2500000 passes 2.5 to the
            // million format, 25000 passes 2.5 to the ten-thousand format, and 9999 is returned
            // unchanged.
            if (num >= 1000000) {
                String formattedCount = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), num / 1000000.0d);
                return formattedCount;
            } else if (num >= 10000) {
                String formattedCount = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), num / 10000.0d);
                return formattedCount;
            } else {
                return input;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String cleanText(String str) {
        // Each replaceAll treats its first argument as a regex and its replacement as a template
        // in which $ and \ are special. The four passes run in order on each other's output, then
        // one more pattern is removed and the result is trimmed.
        str = str.replaceAll(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).
                replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).
                replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).
                replaceAll(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        Matcher matcher = pattern.matcher(str);
        str = matcher.replaceAll("");
        return str.trim();
    }

    public static void setWrappedTextDefault(TextView view, String text) {
        // Passing 0 makes setWrappedText derive the width from the view's own measurement.
        setWrappedText(view, text, 0);
    }
}
