/*
 * Backs a list view with two row kinds, chosen per item. StringHolder items become ad rows drawn
 * by ContentBaiduInfoItemXmView, which also gets the remove listener, and all other items become
 * news rows drawn by ContentBaiduInfoItemBaiduView. setData fills the rows. getItemViewType and
 * getView use the same instanceof test, so recycling keeps the two kinds apart.
 */
package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentInfoDelegate;
import unnamed.ContentItem;
import unnamed.StringHolder;

/**
 * The rows of the Baidu news list: a news item, or an ad slot between them.
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    /**
     * The adapter's own list; setData replaces its contents and never the list object.
     */
    private final List<ContentItem> data = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemRemoveListener itemRemoveListener;

    public void setData(List<ContentItem> items) {
        data.clear();
        // A null argument leaves the list empty rather than failing.
        if (items != null) data.addAll(items);
    }

    public void setItemRemoveListener(ContentBaiduInfoItemXmView.ItemRemoveListener listener) {
        this.itemRemoveListener = listener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ContentItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift whenever setData changes the rows.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two kinds, TYPE_INFO 0 and TYPE_AD 1; getItemViewType must return values below this
        // count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position) instanceof StringHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentItem item = data.get(position);
        if (item instanceof StringHolder) {
            // Reuses a recycled view only when it is the ad view, and otherwise makes a new one.
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            view.setItemRemoveListener(itemRemoveListener);
            view.showAd((StringHolder) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        // Items that are neither StringHolder nor ContentInfoDelegate get the view back without
        // bind, so a reused view keeps its old content.
        if (item instanceof ContentInfoDelegate) view.bind((ContentInfoDelegate) item);
        return view;
    }
}
