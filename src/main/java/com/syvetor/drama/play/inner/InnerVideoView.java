package com.syvetor.drama.play.inner;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.player.VideoView;

/** The in-house drama player's video view. */
public class InnerVideoView extends VideoView {
    public InnerVideoView(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    /** Plays the video again from its start; one that has not started yet starts. */
    public void replay() {
        if (isInIdleState()) start(); else replay(true);
    }

    /** Stops the video where it is. */
    public void stopPlayback() {
        pause();
    }
}
