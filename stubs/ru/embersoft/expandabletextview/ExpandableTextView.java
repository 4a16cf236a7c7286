// Stand-in for ExpandableTextView of the expandable-text library (ru.embersoft.expandabletextview),
// which no registry serves: a text view that shows its first lines and opens to the whole text,
// and closes again, when tapped.
package ru.embersoft.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 2;

    private boolean expanded = false;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
