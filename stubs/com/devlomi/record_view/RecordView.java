// Stand-in for com.devlomi.record_view's RecordView (not served by any registry): the strip that
// covers the message input while a voice note is recorded; a plain container here.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The recording strip over the message input. */
public class RecordView extends FrameLayout {

    public RecordView(Context context) {
        super(context);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
