/*
 * Immutable holder for one string, exposed through two getters that return the same value, plus a
 * toString that embeds the text.
 */
package unnamed;

import androidx.annotation.NonNull;

public class TextHolder2 {

    /**
     * Set once in the constructor. It may be null, since nothing checks it.
     */
    private final String text;

    public TextHolder2(final String text) {
        this.text = text;
    }

    public String getTextValue() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973702L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getText() {
        long startTime = System.currentTimeMillis();
        String result = text;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973702L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String superString = super.toString();
        // Joins two decoded fragments with the text and Object's default toString, which is the
        // class name and hash, so a null text appears as "null".
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + text +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + superString;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1714356973702L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
