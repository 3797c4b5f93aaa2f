/*
 * Built through newDebugModel, a page gathers items in two ways. appendItem adds fixed items in
 * order and returns the page for chaining. An optional ItemsProvider makes more items each time
 * getItems is read.
 */
package com.talratra.guang.debugtools.model;

import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the debug panel: a title and its items.
 */
public class DebugModel {
    private final Context context;
    private final String title;
    private final List<DebugModelItem> items = new ArrayList<>();
    private final ItemsProvider provider;

    private DebugModel(Context context, String title, ItemsProvider provider) {
        this.context = context;
        this.title = title;
        this.provider = provider;
    }

    public static DebugModel newDebugModel(Context context, String title) {
        // With a null provider, getItems returns only the appended items.
        return new DebugModel(context, title, null);
    }

    public static DebugModel newDebugModel(Context context, String title, ItemsProvider provider) {
        return new DebugModel(context, title, provider);
    }

    public DebugModel appendItem(DebugModelItem item) {
        items.add(item);
        return this;
    }

    public String getTitle() {
        return title;
    }

    /** The appended items, then the ones the provider makes now. */
    public List<DebugModelItem> getItems() {
        // Builds a fresh list on each call, so callers changing it do not touch the page. The
        // provider runs again on every call, and it must not return null, since addAll of null
        // throws.
        List<DebugModelItem> result = new ArrayList<>(items);
        if (provider != null) result.addAll(provider.createItems());
        return result;
    }

    public interface ItemsProvider {
        List<DebugModelItem> createItems();
    }
}
