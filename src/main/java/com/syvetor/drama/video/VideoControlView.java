/*
 * A control component laid over a video player. The player's ControlWrapper arrives through
 * attach, and a tap anywhere on this view toggles play. Play-state changes switch the visibility
 * of two children found by id, the thumbnail and the play button, while the other component
 * callbacks do nothing. setControlVisible and setBottomMargin let the page hide every child or
 * move the view.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.syvetor.drama.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * A quiz video's page over its player: the cover shows until the video plays, the play button while it is paused,
 * and a tap plays or pauses it.
 */
public class VideoControlView extends FrameLayout implements IControlComponent {
    /**
     * Null until attach runs; the click handler checks it, so a tap before attaching does nothing.
     */
    private ControlWrapper controlWrapper;

    public VideoControlView(Context context) {
        this(context, null);
    }

    public VideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
    }

    /**
     * Uses INVISIBLE so hidden children keep their space. It covers all direct children, though
     * later play-state changes set the thumbnail and button again.
     */
    public void setControlVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    public void setBottomMargin(int marginBottom) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Only margin-capable params take the margin, and any other kind leaves the call without
        // effect; setLayoutParams applies the change to the next layout.
        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).bottomMargin = marginBottom;
            setLayoutParams(params);
        }
    }

    /**
     * An id with no matching child is skipped; here hiding means GONE, unlike setControlVisible.
     */
    private void setChildVisible(int id, boolean visible) {
        View child = findViewById(id);
        if (child != null) {
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
                setChildVisible(R.id.thumb_iv, true);
                setChildVisible(R.id.play_btn_iv, false);
                break;
            case VideoView.STATE_PLAYING:
                setChildVisible(R.id.thumb_iv, false);
                setChildVisible(R.id.play_btn_iv, false);
                break;
            // Paused only shows the play button and leaves the thumbnail as it was: still showing
            // if playback never reached PLAYING, hidden otherwise.
            case VideoView.STATE_PAUSED:
                setChildVisible(R.id.play_btn_iv, true);
                break;
            // Every other state leaves both children unchanged.
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
