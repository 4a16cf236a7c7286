/*
 * Justifies a TextView after layout. On every line but the last, each space is covered by a
 * transparent ImageSpan whose width is the line's share of the spare width. Leading and trailing
 * spaces on a line get zero width, so they take no room.
 */
package com.torteren.app.utils;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class TextJustification {

    /**
     * Stretches each space so that every line but the last fills the view's content width. Existing spans
     * are kept when the text is already Spannable.
     */
    public static void justify(final TextView textView) {

        // A new flag is made on each call. It only stops this call's runnable from applying spans
        // a second time, not a later call.
        final AtomicBoolean isJustify = new AtomicBoolean(false);

        // Layout offsets index into this snapshot, so the text must not change before the posted
        // runnable runs.
        final String textString = textView.getText().toString();

        final TextPaint textPaint = textView.getPaint();

        final Spannable builder;

        CharSequence textCharSequence = textView.getText();
        if (textCharSequence instanceof Spannable) {
            builder = (Spannable) textCharSequence;
        } else {
            builder = new SpannableString(textString);
        }

        // The work is posted so that it runs after layout. Before layout, getLayout returns null
        // and the line count is 0.
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (!isJustify.get()) {

                    final int lineCount = textView.getLineCount();
                    // The available width leaves out compound padding, which includes the padding
                    // and any compound drawables.
                    final int textViewWidth = textView.getWidth() - textView.getCompoundPaddingLeft()
                            - textView.getCompoundPaddingRight();

                    for (int i = 0; i < lineCount; i++) {

                        int lineStart = textView.getLayout().getLineStart(i);
                        int lineEnd = textView.getLayout().getLineEnd(i);

                        String lineString = textString.substring(lineStart, lineEnd);

                        // The last line is left ragged. Its substring is taken before this check,
                        // but it is not used.
                        if (i == lineCount - 1) {
                            break;
                        }

                        String trimmedLineString = lineString.trim();
                        String blanklessString = lineString.replaceAll(" ", "");

                        // Spare width divided by the number of inner spaces. For example, a 300px
                        // width, 240px of text with spaces removed, and three inner spaces give a
                        // 20px gap per space.
                        float gapWidth = (textViewWidth - textPaint
                                .measureText(blanklessString)) / (trimmedLineString
                                .length() - blanklessString.length());

                        Set<Integer> whiteSpacePositions = spacePositionInEnds(lineString);

                        for (int j = 0; j < lineString.length(); j++) {

                            char c = lineString.charAt(j);
                            // fully transparent white
                            Drawable drawable = new ColorDrawable(0x00FFFFFF);

                            if (c == ' ') {

                                // Edge spaces collapse to zero width, so they do not push the line
                                // past the view's width.
                                if (whiteSpacePositions.contains(j)) {
                                    drawable.setBounds(0, 0, 0, 0);
                                } else {
                                    drawable.setBounds(0, 0, (int) gapWidth, 0);
                                }

                                ImageSpan span = new ImageSpan(drawable);
                                // Each span covers exactly one space, at its absolute offset in
                                // the whole text.
                                builder.setSpan(span, lineStart + j, lineStart + j + 1, Spannable
                                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }

                    // Setting the text again makes the view lay out the lines with the new span
                    // widths.
                    textView.setText(builder);
                    isJustify.set(true);
                }
            }
        });
    }

    /**
     * Collects the indices of the leading run of spaces and of the trailing run. For example, " ab
     * " gives {0, 3, 4}. A string made only of spaces returns every index after the first loop.
     */
    private static Set<Integer> spacePositionInEnds(String string) {
        Set<Integer> whiteSpacePosition = new HashSet<>();

        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == ' ') {
                whiteSpacePosition.add(i);
            } else {
                break;
            }
        }

        if (whiteSpacePosition.size() == string.length()) {
            return whiteSpacePosition;
        }

        // Stops before index 0. If index 0 is a space, the leading loop has already added it.
        for (int i = string.length() - 1; i > 0; i--) {
            if (string.charAt(i) == ' ') {
                whiteSpacePosition.add(i);
            } else {
                break;
            }
        }
        return whiteSpacePosition;
    }
}
