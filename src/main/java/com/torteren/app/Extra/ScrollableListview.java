package com.torteren.app.Extra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures to the full height of its rows, so it can sit inside a scrolling
 * parent.
 */
public class ScrollableListview extends ListView {

    public ScrollableListview(Context context) {
        super(context);
    }

    public ScrollableListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
