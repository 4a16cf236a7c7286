package com.torteren.emoji_library.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The emoji cell of emojicon_item: a plain text view that shows the emoji as typed text.
 */
public class EmojiconTextView extends AppCompatTextView {

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
