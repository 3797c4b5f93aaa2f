/*
 * Shows a close bar, in one of three layouts picked by style, across the top of the foreground
 * activity's content frame, and when it is clicked finishes that activity and then runs the
 * caller's callback. Setting the close listener is what triggers the attach, which is posted to
 * the content frame. Style 1 also runs a three-second countdown on the shared Handler, and during
 * it the close button is not clickable. detachFromParent clears every pending Handler callback
 * before removing the view, so hiding or re-attaching stops a countdown that is still running.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.FinishableActivity;

/**
 * 关闭对话框
 */
public class DramaCloseDialogView extends FrameLayout {

    /**
     * Values 1 and 2 pick their own layouts and any other value picks the default layout; only 1
     * turns on the countdown in attachToActivity.
     */
    private int dialogStyle;
    private TextView titleView;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view; it carries
     * the one-second countdown ticks.
     */
    private Handler handler = new Handler();
    private View closeButton;
    private View arrowView;

    public DramaCloseDialogView(@NonNull Context context, int dialogStyle) {
        super(context);
        this.dialogStyle = dialogStyle;
        switch (dialogStyle) {
            case 1:
                inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }

        // Every layout variant has to provide these ids, because setOnCloseListener and the
        // countdown use the fields without a null check.
        closeButton = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    /**
     * The view is added only here, not in the constructor, so nothing shows until a listener is
     * given; the click listener is set even when showInActivity skips the attach.
     */
    public void setOnCloseListener(Runnable runnable) {
        showInActivity();
        closeButton.setOnClickListener(v -> {
            onCloseClick(runnable, v);
        });
    }

    public void hide(){
        setVisibility(GONE);
        detachFromParent();
    }

    /**
     * Nothing is attached when there is no top activity or when it is a BaseActivity. Otherwise
     * the add is posted to the content view's UI queue rather than done at once.
     */
    private void showInActivity() {
        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            return;
        }
        if (topActivity instanceof BaseActivity) {
            return;
        }
        // This is the activity's content frame (android.R.id.content), not the window decor view.
        View decorView = topActivity.findViewById(android.R.id.content);
        String tag = this.getClass().getName();
        if (decorView instanceof ViewGroup) {
            decorView.post(() -> {
                attachToActivity(decorView, tag);
            });
        }
    }

    private void attachToActivity(View decorView, String tag) {
        ViewGroup rootView = ((ViewGroup) decorView);
        setTag(tag);
        // Removing the view from any earlier parent first avoids the IllegalStateException addView
        // throws for a view that already has a parent, and it also cancels an earlier countdown.
        detachFromParent();
        FrameLayout.LayoutParams layoutParams = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        );
        // The bar is full width and as tall as its content, pinned to the top; bringToFront keeps
        // it above siblings that were added earlier.
        layoutParams.gravity = Gravity.TOP;
        rootView.addView(this, layoutParams);
        bringToFront();

        if (dialogStyle == 1) {
            startCountdown();
        }
    }

    /**
     * The button stays unclickable until onCountdownTick(1) runs, which is about three seconds
     * after the attach.
     */
    private void startCountdown() {
        closeButton.setClickable(false);
        showCountdown(3);
    }

    @SuppressLint("")
    private void showCountdown(int countdown) {
        titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + countdown + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(View.INVISIBLE);
        // Each call schedules exactly one tick, and the chain continues because onCountdownTick
        // calls back into showCountdown.
        handler.postDelayed(() -> onCountdownTick(countdown), 1000);
    }

    /**
     * Trace from showCountdown(3): it shows 3, one second later tick(3) shows 2, then tick(2)
     * shows 1, and then tick(1) sets the final title, shows the arrow and makes the button
     * clickable.
     */
    private void onCountdownTick(int countown) {
        if (countown == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            arrowView.setVisibility(View.VISIBLE);
            closeButton.setClickable(true);
            return;
        }
        showCountdown(countown - 1);
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable runnable, View view) {
        finishTopActivity();
        runnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * A BaseActivity is finished only if it also implements FinishableActivity; any other activity
     * is finished. An exception thrown by finish() is caught and ignored.
     */
    private void finishTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof BaseActivity) {
            if (activity instanceof FinishableActivity) {
                try {
                    activity.finish();
                } catch (Exception e) {

                }
            }
        } else {
            try {
                activity.finish();
            } catch (Exception e) {
            }
        }
    }

    private void detachFromParent() {
        // A null token removes every pending callback and message on this Handler, including
        // countdown ticks.
        handler.removeCallbacksAndMessages(null);

        ViewParent viewParent = getParent();
        if (viewParent != null && viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(this);
        }
    }
}
