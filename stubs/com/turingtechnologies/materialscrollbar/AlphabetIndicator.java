// Stand-in for AlphabetIndicator of the material scroll bar library
// (com.turingtechnologies.materialscrollbar), which no registry serves: the bubble beside the
// scroll bar showing the letter of the row dragged to, taken from the list's INameableAdapter.
package com.turingtechnologies.materialscrollbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AlphabetIndicator extends TextView {

    public AlphabetIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
        setTextSize(28);
        setVisibility(GONE);
    }

    /** Shows the letter the adapter gives the row; adapters without names show nothing. */
    void showFor(Object adapter, int position) {
        if (adapter instanceof INameableAdapter) {
            Character letter = ((INameableAdapter) adapter).getCharacterForElement(position);
            setText(letter == null ? "" : String.valueOf(letter));
            setVisibility(VISIBLE);
        }
    }
}
