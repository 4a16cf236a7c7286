// Stand-in for the swipe-to-delete library module's RecyclerSwipeAdapter (not served by any registry): only the members the app calls.
package com.example.swipedeletelibrary.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.example.swipedeletelibrary.SwipeLayout;

import java.util.List;

/**
 * A RecyclerView adapter whose rows hold a SwipeLayout: bind each row with mItemManger.bind in
 * onBindViewHolder; swiped() runs when a row has been swiped open.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements SwipeItemManager.Host {

    public final SwipeItemManager mItemManger = new SwipeItemManager(this);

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

    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    /** Closes every open row and redraws the list. */
    public void notifyDatasetChanged() {
        mItemManger.closeAllItems();
        notifyDataSetChanged();
    }
}
