/*
 * Shows search tags as chips in a flow layout, newest first, keeping at most ten strings and
 * mirroring them as TagTextView children. setTags replaces the string list at once and posts a
 * full rebuild of the chips. addTag changes the string list at once and posts the matching chip
 * insert, plus removal of the oldest chip when the list is full. Each chip captures the click
 * listener when it is created, so the listener should be set before tags are set or added, and
 * chips that already exist keep the old one. Both lists are CopyOnWriteArrayList.
 */
package com.syvetor.drama.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.StringDecoder;
import unnamed.DimenUtils;

public class SearchFlowLayout extends FlowLayout {

    /**
     * tags changes as soon as a setter is called, while tagViews and the child views catch up
     * through posted callbacks.
     */
    private List<String> tags = new CopyOnWriteArrayList<>();
    private List<TagTextView> tagViews = new CopyOnWriteArrayList<>();

    private OnTagClickListener onTagClickListener;

    public SearchFlowLayout(Context context) {
        super(context);
    }

    public SearchFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The newest chip goes to index 0 in both tagViews and the children, matching tags.add(0, ...)
     * in addTag.
     */
    private void addTagView(String flowLayoutTag) {
        TagTextView tagView = new TagTextView(getContext(), flowLayoutTag, getOnTagClickListener());
        tagViews.add(0, tagView);
        addView(tagView, 0);
    }

    /**
     * The rebuild reads tags when it runs, not when it was posted, so several quick setTags calls
     * rebuild from the latest list each time.
     */
    private void refreshTagViews() {
        tagViews.clear();
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            TagTextView tagTextView = new TagTextView(getContext(), tags.get(i), getOnTagClickListener());
            tagViews.add(tagTextView);
            addView(tagTextView);
        }
    }

    /**
     * Only the child view is removed here; addTag has already taken the chip out of tagViews.
     */
    private void removeTagView(TagTextView tagTextView) {
        removeView(tagTextView);
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }

    /**
     * Returns the backing list itself, so a caller that edits it changes what a later rebuild
     * shows.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * A null list is ignored and the existing tags stay; an empty list clears every chip.
     */
    public void setTags(List<String> flowLayoutTagList) {
        if (flowLayoutTagList == null) {
            return;
        }
        tags.clear();
        tags.addAll(flowLayoutTagList);
        post(() -> refreshTagViews());
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Returns false for null, empty or whitespace-only text, or for an exact duplicate. The check
     * is case-sensitive and untrimmed, so "a" and " a" are both accepted.
     */
    public boolean addTag(String flowLayoutTag) {
        if (TextUtils.isEmpty(flowLayoutTag)) {
            return false;
        }
        if (flowLayoutTag.trim().length() == 0) {
            return false;
        }
        for (int i = 0; i < tags.size(); i++) {
            if (flowLayoutTag.equals(tags.get(i))) {
                //标签存在
                return false;
            }
        }
        // With ten tags, index 9, the oldest, is dropped before the insert, so the count stays at
        // ten.
        int oldTagItemCount = tags.size();
        if (oldTagItemCount >= 10) {
            tags.remove(oldTagItemCount - 1);
            // The chip leaves tagViews at once, but it is detached from the layout only when the
            // posted callback runs.
            TagTextView tagTextView = tagViews.remove(oldTagItemCount - 1);
            if (tagTextView != null) {
                post(() -> removeTagView(tagTextView));
            }
        }

        tags.add(0, flowLayoutTag);
        post(() -> addTagView(flowLayoutTag));
        return true;
    }

    /**
     * Chip view; every constructor goes through bind, so all chips share the same style.
     */
    public static class TagTextView extends AppCompatTextView {

        public TagTextView(@NonNull Context context) {
            super(context);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            bind(null, null);
        }

        public TagTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            bind(null, null);
        }

        /**
         * The layout uses this constructor; the tag text and listener are fixed for the chip's
         * lifetime.
         */
        public TagTextView(@NonNull Context context, String flowLayoutTag, OnTagClickListener onTagClickListener) {
            super(context);
            bind(flowLayoutTag, onTagClickListener);
        }

        /**
         * Sets 14sp centred text, 8dp padding on the sides and 4dp top and bottom from dimension
         * resources, and a rounded background drawable.
         */
        private void initStyle() {
            setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            setGravity(Gravity.CENTER);
            int paddingStart = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8);
            int paddingTop = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_4);
            int paddingEnd = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_8);
            int paddingBottom = DimenUtils.getDimensionPixelSize2(R.dimen.gz_dp_4);
            setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
            setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.drama_corner_14_solid_ffffff));
        }

        /**
         * The click listener is attached only for a non-null listener, so chips built before
         * setOnTagClickListener do not react to clicks. The XML constructors pass null and get no
         * text.
         */
        private void bind(String flowLayoutTag, OnTagClickListener onTagClickListener) {
            initStyle();
            if (onTagClickListener != null) {
                setOnClickListener(v -> {
                    // The tag string is passed to the listener first, and then the click goes to
                    // Sensors Data tracking.
                    onTagClickListener.onTagClick(flowLayoutTag);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (flowLayoutTag != null) {
                setText(flowLayoutTag);
            }
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String flowLayoutTag);
    }
}
