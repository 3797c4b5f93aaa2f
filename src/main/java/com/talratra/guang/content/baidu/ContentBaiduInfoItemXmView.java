/*
 * Hosts the ad views for StringHolder items inside one list row and keeps one ContentAdLoader per
 * item. A recycled row then reuses each item's loader and shows only that item's view. showAd
 * finds or creates the loader, hides the other children and asks the loader to show its ad.
 * setItemRemoveListener supplies the listener given to each new loader. release frees every loader
 * and clears the map.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ContentAdLoader;
import unnamed.ContentItem;
import unnamed.StringDecoder;
import unnamed.StringHolder;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {

    /**
     * Given only to loaders created after it is set; loaders created earlier keep the listener
     * they got.
     */
    private ItemRemoveListener mListener;

    /**
     * One loader per item object; release sets it to null, so showAd must not be called after
     * release.
     */
    private Map<ContentItem, ContentAdLoader> mViewMap = new HashMap<>();

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the ad view for the given item, creating its loader on first use.
     */
    public void showAd(StringHolder wrapper) {
        long timeInMillis1714356973470L = System.currentTimeMillis();
        if (wrapper == null) {
            long time = System.currentTimeMillis() - timeInMillis1714356973470L;
            if (time > 1714356973470L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ;
        }
        // A row may show an item it already holds a loader for; reusing that loader keeps the
        // item's existing ad view instead of building another.
        ContentAdLoader adLoader = mViewMap.get(wrapper);
        if (adLoader == null) {
            adLoader = new ContentAdLoader(this, wrapper);
            adLoader.setAdListener(mListener);
            mViewMap.put(wrapper, adLoader);
        }
        // Only show this ad id item view.
        View showView = adLoader.getAdView();
        // Other children are made invisible, not removed, so other items' ad views stay attached
        // for reuse; views already invisible are skipped.
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (showView != v && v != null && v.getVisibility() != View.INVISIBLE) {
                v.setVisibility(View.INVISIBLE);
            }
        }
        adLoader.ensureAdShown();
        long time = System.currentTimeMillis() - timeInMillis1714356973470L;
        if (time > 1714356973470L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setItemRemoveListener(ItemRemoveListener listener) {
        long timeInMillis1714356973470L = System.currentTimeMillis();
        mListener = listener;
        long time = System.currentTimeMillis() - timeInMillis1714356973470L;
        if (time > 1714356973470L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long timeInMillis1714356973470L = System.currentTimeMillis();
        if (mViewMap != null) {
            // Each loader is released before the map is cleared and dropped.
            for (ContentItem wrapper : mViewMap.keySet()) {
                ContentAdLoader loader = mViewMap.get(wrapper);
                if (loader != null) {
                    loader.release();
                }
            }
            mViewMap.clear();
            mViewMap = null;
        }
        mListener = null;
        long time = System.currentTimeMillis() - timeInMillis1714356973470L;
        if (time > 1714356973470L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback for dropping an item's entry; the fragment's version removes StringHolder entries
     * from its list and refreshes the adapter.
     */
    public interface ItemRemoveListener {

        void onItemRemoved(ContentItem wrapper);
    }

}
