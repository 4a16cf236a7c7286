/*
 * Chains its constructors to one that hides the horizontal scrollbar and turns on fill-viewport,
 * so a tab strip narrower than the screen stretches to full width, while a wider one scrolls.
 */
package com.torteren.app.Extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolling strip that holds the tabs of the messages screen.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
    }
}
