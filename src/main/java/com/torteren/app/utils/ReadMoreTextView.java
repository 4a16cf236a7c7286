package com.torteren.app.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A message text that shows long texts shortened to their first TRIM_LENGTH characters followed by
 * "… Read more"; a tap shows the whole text.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int TRIM_LENGTH = 300;
    private static final String READ_MORE = "… Read more";

    private CharSequence fullText;
    private boolean expanded;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (!expanded && isTrimmed()) {
                expanded = true;
                super.setText(fullText, BufferType.NORMAL);
            }
        });
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        expanded = false;
        super.setText(isTrimmed() ? text.subSequence(0, TRIM_LENGTH) + READ_MORE : text, type);
    }

    private boolean isTrimmed() {
        return fullText != null && fullText.length() > TRIM_LENGTH;
    }
}
