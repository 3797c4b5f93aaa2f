package com.syvetor.drama.notification;

import android.widget.RemoteViews;

import unnamed.ResultCallback;

/** The resident notification's views: filled with a drama's content, with what its click reports. */
public abstract class IDramaNotificationRemoteViews extends RemoteViews {
    public String link;
    public String subTitle;
    public String trackData;

    public IDramaNotificationRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    /** Fills the views with a drama's content; the callback is told whether that worked. */
    public abstract void loadDramaContent(ResultCallback<Boolean> callback);

    /** Tells the callback once the views hold content to show. */
    public void notifyWhenReady(ResultCallback<Boolean> callback) {
        loadDramaContent(callback);
    }
}
