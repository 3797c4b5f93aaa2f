/*
 * Declares how the Xiaoman scene supplies its entrance view object and its fragment for a page URL
 * and ad identifiers. The nested DefaultModule is the fallback. It logs one shared message and
 * returns a fresh placeholder object from each call. Callers therefore always get a non-null
 * result, but it ignores every argument.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.BaseContentCallback;
import unnamed.LogUtil2;
import unnamed.StringDecoder;

@Keep
public interface IXiaomanSceneModule extends BaseContentCallback {

    XiaomanEntrance loadEntrance(String pagerUrl);

    XiaomanFragment loadFragment(Activity activity, String adId, String adInsertId, String pagerUrl);

    @Keep
    final class DefaultModule extends BaseContentCallbackImpl implements IXiaomanSceneModule {

        /**
         * Decoded once at class initialization; both load methods log this same text.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String pagerUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil2.logInfo(ERROR_MSG);
            // A new FunctionXiaomanEntrance is built on each call. pagerUrl is not used, so two
            // calls with different URLs return equivalent objects.
            XiaomanEntrance.FunctionXiaomanEntrance entrance = new XiaomanEntrance.FunctionXiaomanEntrance();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356978627L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entrance;
        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String adId, String adInsertId, String pagerUrl) {
            long currentTimeMillis = System.currentTimeMillis();
            LogUtil2.logInfo(ERROR_MSG);
            // All four arguments are ignored. Each call returns a new SimpleXiaomanFragment that
            // is not tied to the activity or the ad ids.
            XiaomanFragment.SimpleXiaomanFragment fragment = new XiaomanFragment.SimpleXiaomanFragment();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1714356978627L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }
    }
}
