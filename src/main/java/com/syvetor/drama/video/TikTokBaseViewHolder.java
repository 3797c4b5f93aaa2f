/*
 * Base RecyclerView holder that ListVideoAdapter drives: onBind stores the adapter and bean,
 * onRecycled clears both, and onResume and onPause set the onTheFace flag read through
 * isOnTheFace. Attach and detach do nothing at this level.
 */
package com.syvetor.drama.video;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewHolderLifecycle;

public abstract class TikTokBaseViewHolder extends RecyclerView.ViewHolder implements ViewHolderLifecycle {
    public static final int AD_ICON_NONE = 0, AD_ICON_VIDEO = 1, AD_ICON_BOX = 2;
    public VideoShowBean videoShowBean;
    public ListVideoAdapter adapter;
    /**
     * Is the View on the page
     */
    private boolean onTheFace;

    public TikTokBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(ListVideoAdapter adapter, VideoShowBean videoBean) {
        this.adapter = adapter;
        this.videoShowBean = videoBean;
    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    /**
     * Only a true argument changes the flag; onResume(false) leaves it as it was, and it goes back
     * to false only through onPause(true).
     */
    @Override
    public void onResume(boolean isResume) {
        if (isResume) {
            onTheFace = true;
        }
    }

    @Override
    public void onPause(boolean isPause) {
        if (isPause) {
            onTheFace = false;
        }
    }

    @Override
    public void onRecycled() {
        // Clears both references so a pooled holder keeps no bean or adapter until its next
        // onBind.
        adapter = null;
        videoShowBean = null;
    }

    public boolean isOnTheFace() {
        return onTheFace;
    }
}
