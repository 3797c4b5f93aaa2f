/*
 * Defines a content-loader contract that joins three parent interfaces and adds an availability
 * check. It also supplies a default implementation that loads nothing. The nested
 * DefaultContentLoader extends a base callback implementation. Its loadContent and loadInfo only
 * write one info log line, and its isAvailable always returns false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader2 extends BaseContentCallback,ContentLoader4,ContentLoader5 {

    /**
     * Reports whether this loader can be used; the default implementation below always answers
     * false.
     */
    boolean isAvailable();

    public static final class DefaultContentLoader extends BaseContentCallback.BaseContentCallbackImpl implements ContentLoader2 {

        @Override
        public void loadContent(Activity activity, ContentParams params, ContentConfig config) {
            // Only logs. The activity, params and config are never read, so no content is loaded.
            long mctimes2333_start_ = System.currentTimeMillis();
            LogUtil2.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}));
            long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
            if(mctimes_delta_ > 1714356978626L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        @Override
        public boolean isAvailable() {
            long mctimes2333_start_ = System.currentTimeMillis();
            long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
            if(mctimes_delta_ > 1714356978626L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
            // Hard-coded false, so this default never reports itself usable.
            return false;
        }

        @Override
        public void loadInfo(Context context, ReaderSettings settings, ContentConfig config) {
            long mctimes2333_start_ = System.currentTimeMillis();
            // Like loadContent, this writes a log line and ignores every argument.
            LogUtil2.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}));
            long mctimes_delta_ = System.currentTimeMillis() - mctimes2333_start_;
            if(mctimes_delta_ > 1714356978626L) System.out.println(mctimes_delta_ + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
