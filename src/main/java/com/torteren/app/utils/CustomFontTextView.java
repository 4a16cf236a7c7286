/*
 * A TextView that picks its typeface from an integer style attribute. The integer maps to a string
 * resource holding a font name, and that font is loaded from the app's assets as fonts/<name>.ttf.
 */
package com.torteren.app.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.torteren.app.R;

public class CustomFontTextView extends TextView {

    String customFont;
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(context,attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style(context,attrs);
    }

    private void style(Context context, AttributeSet attrs) {

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // Reads the first attribute of the CustomFontTextView styleable. If the attribute is
        // absent, it defaults to 0 (regular).
        int styleInt = arr.getInteger(0, 0);

        int textViewStyle = R.string.regular;
        // 0, 5 and any other unlisted value fall to the default branch and use the regular font.
        switch (styleInt) {
            default:
            case 0:
                textViewStyle =R.string.regular;
                break;
            case 1:
                textViewStyle = R.string.bold;
                break;
            case 2:
                textViewStyle = R.string.italic;
                break;
            case 3:
                textViewStyle = R.string.light;
                break;
            case 4:
                textViewStyle = R.string.medium;
                break;
            case 6:
                textViewStyle = R.string.thin;
                break;


        }

        customFont = getResources().getString(textViewStyle);
        // Typeface.createFromAsset throws a RuntimeException if the file is not in assets, so
        // every mapped name needs a matching .ttf.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + customFont+".ttf");
        setTypeface(typeface);
        // Returns the TypedArray to the framework once its value has been read.
        arr.recycle();
    }
}
