// Stand-in for com.devlomi.record_view's RecordButton (not served by any registry): the round
// send/record button of the message input, a plain tappable image here.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The button beside the message input; a tap sends. */
public class RecordButton extends AppCompatImageView {

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
