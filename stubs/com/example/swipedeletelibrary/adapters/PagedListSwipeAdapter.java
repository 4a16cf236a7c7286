// Stand-in for the swipe-to-delete library module's PagedListSwipeAdapter (not served by any registry): only the members the app calls.
package com.example.swipedeletelibrary.adapters;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.swipedeletelibrary.SwipeLayout;

import java.util.List;

/**
 * A paged-list adapter whose rows hold a SwipeLayout: bind each row with mItemManger.bind in
 * onBindViewHolder; swiped() runs when a row has been swiped open.
 */
public abstract class PagedListSwipeAdapter<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH>
        implements SwipeItemManager.Host {

    public final SwipeItemManager mItemManger = new SwipeItemManager(this);

    protected PagedListSwipeAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    @Override
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public abstract void swiped();

    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    /** Closes every open row and redraws the list. */
    public void notifyDatasetChanged() {
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }
}
