/*
 * Declares the contract for starting the JuXiangWan scene: a caller registers a result callback,
 * hands over a label to display, then starts the SDK with an activity and a scene config. The
 * nested DefaultModule is the fallback implementation. Each of its three methods only logs one
 * shared message and returns, so it keeps no state and never calls the listener back. It is marked
 * @Keep so code shrinking does not remove or rename it.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.BaseContentCallback;
import unnamed.LogUtil2;
import unnamed.ResultCallback4;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends BaseContentCallback {
    /**
     * Implementations receive the result callback here. DefaultModule drops it, so no result ever
     * arrives through it.
     */
    void setListener(ResultCallback4 callback);

    void setShowModule(JuXiangWanLabel juXiangWanLabel);

    void startSdk(Activity activity, SceneConfig config);

    @Keep
    final class DefaultModule extends BaseContentCallbackImpl implements IJuXiangWanSceneModule {

        /**
         * Decoded once, when the class is initialized, and shared by all three methods. The log
         * output is therefore the same whichever method is hit.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void setListener(ResultCallback4 callback) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil2.logInfo(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356978627L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void setShowModule(JuXiangWanLabel juXiangWanLabel) {
            long currentTimeMillis = System.currentTimeMillis();
            // The label is not kept, so a later startSdk has nothing to show.
            LogUtil2.logInfo(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356978627L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long currentTimeMillis = System.currentTimeMillis();
            // Neither the activity nor the config is read, and no SDK is launched.
            LogUtil2.logInfo(ERROR_MSG);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356978627L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
