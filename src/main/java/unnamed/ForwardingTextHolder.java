/*
 * Wraps another TextViewHolder, handing it to the NativeAdHolder2 constructor and also keeping it
 * in delegate2. setTextColor and getTextView then go straight to the wrapped holder and return its
 * result unchanged.
 */
package unnamed;

import android.widget.TextView;

/**
 * 将调用转发给被包装的 TextViewHolder
 */
public class ForwardingTextHolder extends NativeAdHolder2 implements TextViewHolder {
    /**
     * Holds the same object passed to super, typed as TextViewHolder so the text calls can reach
     * it.
     */
    public final TextViewHolder delegate2;

    public ForwardingTextHolder(TextViewHolder delegate) {
        super(delegate);
        this.delegate2 = delegate;
    }

    @Override
    public void setTextColor(int color) {
        long start2 = System.currentTimeMillis();
        delegate2.setTextColor(color);
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356973364L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTextView() {
        long start2 = System.currentTimeMillis();
        TextView r = delegate2.getTextView();
        long elapsed2 = System.currentTimeMillis() - start2;
        if (elapsed2 > 1714356973364L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
