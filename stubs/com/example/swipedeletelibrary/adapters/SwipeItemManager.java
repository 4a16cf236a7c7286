// Stand-in for the swipe-to-delete library module's item manager (not served by any registry): only what the adapters use.
package com.example.swipedeletelibrary.adapters;

import android.view.View;

import com.example.swipedeletelibrary.SwipeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tracks the swipe rows of an adapter: one row open at a time; opening a row closes the others
 * and tells the adapter (swiped()).
 */
public class SwipeItemManager {

    /** What the manager needs from its adapter. */
    public interface Host {
        int getSwipeLayoutResourceId(int position);

        void swiped();
    }

    private final Host host;
    private final Set<Integer> openPositions = new LinkedHashSet<>();
    private final Set<SwipeLayout> layouts = new LinkedHashSet<>();
    private final Map<SwipeLayout, Integer> positions = new HashMap<>();

    SwipeItemManager(Host host) {
        this.host = host;
    }

    /** Joins the row's swipe layout (found by the adapter's id) to the manager for this position. */
    public void bind(View itemView, int position) {
        View found = itemView.findViewById(host.getSwipeLayoutResourceId(position));
        if (!(found instanceof SwipeLayout)) {
            return;
        }
        SwipeLayout layout = (SwipeLayout) found;
        layouts.add(layout);
        positions.put(layout, position);
        layout.setSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onOpen(SwipeLayout opened) {
                openPositions.clear();
                openPositions.add(positions.get(opened));
                for (SwipeLayout other : layouts) {
                    if (other != opened && other.getOpenStatus() != SwipeLayout.Status.Close) {
                        other.close(true, false);
                    }
                }
                host.swiped();
            }

            @Override
            public void onClose(SwipeLayout closed) {
                openPositions.remove(positions.get(closed));
            }
        });
        if (!openPositions.contains(position) && layout.getOpenStatus() != SwipeLayout.Status.Close) {
            layout.close(false, false);
        }
    }

    public List<Integer> getOpenItems() {
        return new ArrayList<>(openPositions);
    }

    public List<SwipeLayout> getOpenLayouts() {
        return new ArrayList<>(layouts);
    }

    /** Closes the row bound to this position, if it is open. */
    public void closeItem(int position) {
        openPositions.remove(position);
        for (Map.Entry<SwipeLayout, Integer> entry : positions.entrySet()) {
            if (entry.getValue() == position) {
                entry.getKey().close(true, false);
            }
        }
    }

    public void closeAllItems() {
        for (SwipeLayout layout : layouts) {
            layout.close(true, false);
        }
        openPositions.clear();
    }
}
