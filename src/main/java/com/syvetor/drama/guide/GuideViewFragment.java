/*
 * Hosts a GuideView mask and removes itself when the user presses back or taps the mask. A
 * MainExitHandler must be set before the first onStart, which binds the GuideView to it, plays a
 * light animation over its target view when enabled and possible, then shows the guide. Dismissal
 * reports to the optional callback, marks the guide as shown in UserUtil, stops the animation and
 * removes the fragment at once.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaStatTracker;
import unnamed.MainExitHandler;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

/**
 * 启动引导箭头对应的底层遮罩容器
 */
public class GuideViewFragment extends LayoutBaseFragment {
    public final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set on the first onStart and never cleared, so the guide shows at most once per instance,
     * even across stop and start.
     */
    private boolean isShowing;
    private GuideView guideView;
    /**
     * Optional; every use checks for null. It gets true on back press and the mask listener's flag
     * on a mask click, before any removal.
     */
    private ResultCallback<Boolean> clickLookMoreRunnable;
    private boolean enableBackPressed = true;
    private boolean enableDismissByClickTheMask = true;

    private MainExitHandler mDramaHolderBUIDone;
    private LightAnimatorView lightAnimatorView = null;
    private boolean enableLightAnimator = true;

    /**
     * Returns screen coordinates of the view's top-left corner, or null while it has no size,
     * which makes addLightAnimatorView skip the overlay.
     */
    private int[] getTargetViewPosition(View targetView) {
        if (targetView.getWidth() <= 0 || targetView.getHeight() <= 0) {
            return null;
        }
        int location[] = new int[2];
        targetView.getLocationOnScreen(location);
        return location;
    }

    public static GuideViewFragment newInstance(@Nullable ResultCallback<Boolean> runnable) {
        GuideViewFragment loadingFragment = new GuideViewFragment();
        loadingFragment.clickLookMoreRunnable = runnable;
        return loadingFragment;
    }

    /**
     * The state-loss commit lets removal go ahead even after the activity has saved its state.
     */
    private void removeMySelf() {
        UserUtil.INSTANCE.setGuideShown(true);

        stopLightAnimator();
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    /**
     * With no handler this returns, and since onStart already set isShowing, the guide never
     * appears for this instance.
     */
    private void showGuideView() {
        if (mDramaHolderBUIDone == null) {
            return;
        }

        guideView.bind(mDramaHolderBUIDone);

        if (enableLightAnimator) {
            View targetView = mDramaHolderBUIDone.targetView;
            if (targetView != null) {
                addLightAnimatorView(targetView, getTargetViewPosition(targetView));
                startLightAnimator();
            }
        }

        guideView.show();

        DramaStatTracker.trackAppState();
    }

    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE);
            lightAnimatorView.playLightAnimation();
        }
    }

    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopLightAnimation();
        }
    }

    public void addLightAnimatorView(View targetView, int[] position) {
        if (position == null) {
            return;
        }

        if (lightAnimatorView == null) {
            lightAnimatorView = new LightAnimatorView(getContext());
        }
        // Sized to the target and offset by its screen coordinates as margins, which lines up only
        // when the root view starts at the screen's top-left.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(targetView.getWidth(), targetView.getHeight());
        params.topMargin = position[1];
        params.leftMargin = position[0];

        // The single reused overlay is detached from any earlier parent first, since adding a view
        // that still has a parent throws IllegalStateException.
        ViewParent viewParent = lightAnimatorView.getParent();
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeViewInLayout(lightAnimatorView);
        }

        View rootView = getView();
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(lightAnimatorView, params);
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    /**
     * Always consumes the back press: when disabled the guide stays up; otherwise the callback
     * gets true and the fragment removes itself.
     */
    @Override
    public boolean onBackPressed() {
        if (!enableBackPressed) {
            return true;
        }

        if (clickLookMoreRunnable != null) {
            clickLookMoreRunnable.onResult(true);
        }
        removeMySelf();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopLightAnimator();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!isShowing) {
            isShowing = true;
            showGuideView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        guideView = view.findViewById(R.id.guide_view);
        // With mask dismissal enabled every click removes the fragment; when disabled, only a
        // false flag does, so a true flag just reports and the guide stays.
        guideView.setOnMaskClickListener(isClick -> {
            if (clickLookMoreRunnable != null) {
                clickLookMoreRunnable.onResult(isClick);
            }

            if (enableDismissByClickTheMask) {
                removeMySelf();
            } else {
                if (!isClick) {
                    removeMySelf();
                }
            }
        });
    }

    /**
     * Only the first non-null handler is kept and later calls are ignored; it must arrive before
     * onStart.
     */
    public void setDramaHolderBUIDone(MainExitHandler done) {
        if (mDramaHolderBUIDone == null) {
            mDramaHolderBUIDone = done;
        }
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }
}
