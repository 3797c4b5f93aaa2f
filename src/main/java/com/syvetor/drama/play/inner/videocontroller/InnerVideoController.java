package com.syvetor.drama.play.inner.videocontroller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syvetor.drama.play.inner.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.controller.GestureVideoController;

/** The controller of the in-house drama player: the play, pause and progress bar of {@link VodControlView}. */
public class InnerVideoController extends GestureVideoController {
    public InnerVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public void initComponents() {
        addControlComponent(new VodControlView(getContext()));
    }
}
