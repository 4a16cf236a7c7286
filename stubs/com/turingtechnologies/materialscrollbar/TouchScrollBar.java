// Stand-in for TouchScrollBar of the material scroll bar library
// (com.turingtechnologies.materialscrollbar), which no registry serves: a bar beside a
// RecyclerView (the first one in the same parent, or inside a sibling such as a refresh layout) that scrolls the list to the row at the touched
// height and shows that row's letter in its indicator while dragged.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class TouchScrollBar extends FrameLayout {

    private AlphabetIndicator indicator;

    public TouchScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The indicator bubble; addSpaceSide keeps it clear of the bar itself. */
    public void setIndicator(AlphabetIndicator indicator, boolean addSpaceSide) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (addSpaceSide) params.rightMargin = (int) (24 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RecyclerView list = findList();
        if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int count = list.getAdapter().getItemCount();
                float fraction = Math.max(0f, Math.min(1f, event.getY() / Math.max(1, getHeight())));
                int position = Math.min(count - 1, (int) (fraction * count));
                list.scrollToPosition(position);
                if (indicator != null) indicator.showFor(list.getAdapter(), position);
                return true;
            default:
                if (indicator != null) indicator.setVisibility(GONE);
                return true;
        }
    }

    private RecyclerView findList() {
        return getParent() instanceof ViewGroup ? firstList((ViewGroup) getParent()) : null;
    }

    private RecyclerView firstList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            RecyclerView inside = child instanceof ViewGroup && child != this ? firstList((ViewGroup) child) : null;
            if (inside != null) return inside;
        }
        return null;
    }
}
