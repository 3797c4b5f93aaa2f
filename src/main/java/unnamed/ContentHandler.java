/*
 * Combines the callback and launcher contracts with a readiness check, and supplies a Default
 * implementation that logs on launch and reports not ready.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentHandler extends BaseContentCallback, ContentLauncher {

    boolean isReady();

    /**
     * Callback behaviour comes from BaseContentCallbackImpl, and launch ignores its activity,
     * request and config arguments.
     */
    final class Default extends BaseContentCallback.BaseContentCallbackImpl implements ContentHandler {

        @Override
        public void launch(Activity activity, ContentRequest request, ContentConfig config) {
            LogUtil2.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isReady() {
            // 默认为false
            return false;
        }
    }

}
