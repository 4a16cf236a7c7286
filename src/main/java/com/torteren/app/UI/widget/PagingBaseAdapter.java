/*
 * Base list adapter whose items grow by appended pages; each append or clear notifies attached
 * views to refresh.
 */
package com.torteren.app.UI.widget;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class PagingBaseAdapter<T> extends BaseAdapter {
    protected List<T> items;

    public PagingBaseAdapter() {
        this.items = new ArrayList<T>();
    }

    /**
     * Keeps the caller's list itself, not a copy, so appends and clears change that list too.
     */
    public PagingBaseAdapter(List<T> items) {
        this.items = items;
    }

    public void addMoreItems(List<T> more) {
        items.addAll(more);
        notifyDataSetChanged();
    }

    public void addMoreItems(int index, List<T> more) {
        items.addAll(index, more);
        notifyDataSetChanged();
    }

    public void removeAllItems() {
        items.clear();
        notifyDataSetChanged();
    }
}
