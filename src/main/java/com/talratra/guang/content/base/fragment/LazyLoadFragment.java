/*
 * Base fragment that turns lifecycle and visibility callbacks into three abstract hooks for
 * subclasses: onVisible, onInvisible and lazyFetchData. The framework callbacks feed an inner
 * anonymous LazyFragmentHelper, whose onVisibleAgain, onHidden and loadData overrides call back
 * into those hooks. The helper is marked prepared only after both the view and the activity have
 * been created. It is also told about resume and user-visible-hint changes. Resume, pause, view
 * creation, hint and hidden changes are reported to the analytics FragmentTrackHelper, and every
 * method prints its elapsed time only when that time exceeds a fixed constant.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragmentHelper;
import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * Created together with this fragment. The field is private, so subclasses reach the helper
     * only through the three hooks that these overrides forward to.
     */
    private LazyFragmentHelper lazyLoadProxyFragment = new LazyFragmentHelper(this) {

        @Override
        public void onVisibleAgain() {
            long longTime = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978620l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void onHidden() {
            long longTime = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978620l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }

        @Override
        public void loadData() {
            long longTime = System.currentTimeMillis();
            // This class never calls lazyFetchData itself. It runs only when the helper invokes
            // loadData.
            LazyLoadFragment.this.lazyFetchData();
            longTime = System.currentTimeMillis() - longTime;
            if (longTime>1714356978620l){
                System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    };

    /**
     * Set by onViewCreated and onActivityCreated respectively and never reset in this class.
     * Together they gate markPrepared.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long longTime = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // Whichever of onViewCreated and onActivityCreated runs second finds the other flag
        // already set and marks the helper prepared, so the relative order of the two callbacks
        // does not matter.
        if (mViewCreate){
            lazyLoadProxyFragment.markPrepared();
        }
        longTime = System.currentTimeMillis() - longTime;
        if (longTime>1714356978620l){
            System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long longTime = System.currentTimeMillis();
        super.onResume();
        // Runs after super.onResume, so the fragment is already resumed when the helper syncs the
        // visible hint. The resume is tracked afterwards.
        lazyLoadProxyFragment.syncUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        longTime = System.currentTimeMillis() - longTime;
        if (longTime>1714356978620l){
            System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long longTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        // Because the flags are never cleared, a later onViewCreated on the same instance calls
        // markPrepared again.
        mViewCreate = true;
        if (mActivityCreate){
            lazyLoadProxyFragment.markPrepared();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        longTime = System.currentTimeMillis() - longTime;
        if (longTime>1714356978620l){
            System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isUserVisible) {
        long longTime = System.currentTimeMillis();
        super.setUserVisibleHint(isUserVisible);
        // super stores the new hint first, so getUserVisibleHint already returns isUserVisible
        // when the helper is notified.
        lazyLoadProxyFragment.onUserVisibleChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isUserVisible);
        longTime = System.currentTimeMillis() - longTime;
        if (longTime>1714356978620l){
            System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long longTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // Hidden changes are only sent to analytics. The lazy helper gets no call from this
        // method.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        longTime = System.currentTimeMillis() - longTime;
        if (longTime>1714356978620l){
            System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long longTime = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        longTime = System.currentTimeMillis() - longTime;
        if (longTime>1714356978620l){
            System.out.println(longTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
    /**
     * 对用户可见时触发该方法
     */
    @Keep
    public abstract void onVisible();

    /**
     * 对用户不可见时触发该方法
     */
    @Keep
    public abstract void onInvisible();

    /**
     * 懒加载
     */
    @Keep
    public abstract void lazyFetchData();
}
