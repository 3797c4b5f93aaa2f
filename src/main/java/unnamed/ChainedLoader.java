/*
 * Forms one link in a chain of plugins: loadPlugin first lets this link try the request through
 * tryLoad, and if it declines, passes the same context and key to the next link, returning false
 * when the chain ends.
 */
package unnamed;

import android.content.Context;

public abstract class  ChainedLoader  implements
        AdPlugin {
    /**
     * Public and settable through setNext; null marks the end of the chain.
     */
    public AdPlugin next;

    @Override
    public void setNext(AdPlugin nextPlugin) {
        final long timeStart = System.currentTimeMillis();
        this.next = nextPlugin;

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973161L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdPlugin getNext() {
        final long timeStart = System.currentTimeMillis();
        final AdPlugin result =  this.next;

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973161L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Thử tự xử lý yêu cầu; trả về true nếu đã xử lý, nếu không sẽ chuyển cho plugin tiếp theo.
     */
    public abstract boolean tryLoad(Context context, String configKey);

    @Override
    public boolean loadPlugin(Context context, String configKey) {
        final long timeStart = System.currentTimeMillis();
        // Success here stops the walk, so later links never see a request this link handled.
        if (tryLoad(context, configKey)) {
            final boolean result = true;

            final long timeCost = System.currentTimeMillis() - timeStart;
            if ((timeCost) > 1714356973161L) {
                System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The result of the rest of the chain is returned as is; for example, with links A then B,
        // A declining and B accepting makes A return true.
        if (next != null) {
            final boolean result = next.loadPlugin(context, configKey);

            final long timeCost = System.currentTimeMillis() - timeStart;
            if ((timeCost) > 1714356973161L) {
                System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Reached when this link declines and has no successor.
        final boolean result = false;

        final long timeCost = System.currentTimeMillis() - timeStart;
        if ((timeCost) > 1714356973161L) {
            System.out.println((timeCost) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
