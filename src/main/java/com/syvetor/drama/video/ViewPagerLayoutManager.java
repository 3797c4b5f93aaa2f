/*
 * Lays out a RecyclerView as pages that a PagerSnapHelper snaps one at a time, and reports page
 * events to an optional PageSelectionListener. Attaching to a window connects the snap helper and
 * registers this object for child-attach and recycle callbacks. Each scroll call records its
 * delta. When scrolling stops on a fully snapped page, the listener gets the scroll direction, the
 * position and whether the page is near the end.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.PageSelectionListener;
import unnamed.StringDecoder;
import unnamed.DensityUtils2;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {

    private PagerSnapHelper mPagerSnapHelper;

    private PageSelectionListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;


    /**
     * Holds the last scroll delta. Zero or positive counts as forward in onPageSelected.
     */
    private int mDrift;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Index 0 adds 200 extra pixels of layout toward the start and index 1 adds one screen
        // height toward the end, so the next page is laid out before it scrolls into view.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] =  DensityUtils2.getScreenHeight();

    }
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The RecyclerView is stored here and read by the attach and scroll callbacks, so they
        // depend on this method having run. setRecyclerListener replaces any recycler listener
        // already set on the view.
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        view.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);

        // Fires whenever a child attaches while it is the only child, for example when the first
        // page appears in an empty list.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mRecyclerView.getChildAdapterPosition(view);

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHolder.getAdapterPosition();

    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE: {
                View view = mPagerSnapHelper.findSnapView(this);
                if (view == null) return;
                int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, view);
                // Index 1 is the vertical distance left to the snap point. Only a page sitting
                // exactly on that point is reported, so a partial settle raises no event.
                if (snapDistance != null && snapDistance[1] == 0) {
                    int position = mRecyclerView.getChildAdapterPosition(view);
                    if (mOnViewPagerListener != null && position != -1) {
                        // The last flag is true for the final three positions. For example, with
                        // 10 items, positions 7, 8 and 9 report true.
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, position, position >= getItemCount() - 1 - 2);
                    }
                }
                break;
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is recorded before delegating so onScrollStateChanged can read the direction
        // once scrolling stops.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public void setOnViewPagerListener(PageSelectionListener listener) {
        mOnViewPagerListener = listener;
    }

}
