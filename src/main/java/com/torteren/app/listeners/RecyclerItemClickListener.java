package com.torteren.app.listeners;

import android.view.View;

/**
 * Click callbacks of list rows, by adapter position.
 */
public class RecyclerItemClickListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongPress(View view, int position);
    }
}
