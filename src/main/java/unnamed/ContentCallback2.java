/*
 * Combines the base content callback and the error callback contracts into one interface. The
 * nested default implementation provides a loadContent that only writes one decoded log message
 * and prints the elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentCallback2 extends BaseContentCallback, ErrorCallback2 {
    public static final class DefaultContentCallback extends BaseContentCallback.BaseContentCallbackImpl implements ContentCallback2 {

        @Override
        public void loadContent(Activity activity, ContentParams contentParams, ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1714356978627L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
