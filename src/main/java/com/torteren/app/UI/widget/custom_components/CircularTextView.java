/*
 * Text view drawn over a filled circle with a ring outline and an optional centred bitmap. Colours
 * and ring width come from styled attributes at construction, and the bitmap resource is set later
 * through setBackgroundDrawable(int). Each draw paints the ring, then the inner circle, then the
 * bitmap, and only then lets the text view draw its text on top.
 */
package com.torteren.app.UI.widget.custom_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.torteren.app.R;

public class CircularTextView extends TextView {

    private int circleColor;
    private int strokeColor;
    /**
     * Minus one means no bitmap is drawn.
     */
    int drawableId = -1;

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    private int strokeWidth;

    public void setBackgroundDrawable(int drawable) {
        drawableId = drawable;
    }

    public CircularTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeCustomAttributes(context, attrs, defStyle, 0);
    }


    public CircularTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initializeCustomAttributes(context, attrs, defStyle, defStyleRes);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularTextView(Context context) {
        this(context, null);
    }

    private void initializeCustomAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // Reads the values by position in the CircularTextView styleable; absent colours fall back
        // to transparent and the ring width falls back to 2 pixels.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularTextView, defStyle, defStyleRes);
        try {
            circleColor = a.getInteger(0, Color.TRANSPARENT);
            strokeColor = a.getInteger(1, Color.TRANSPARENT);
            strokeWidth = a.getInteger(2, 2);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Paint circle = new Paint();
        circle.setColor(this.circleColor);
        circle.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint circleStroke = new Paint();
        circleStroke.setColor(this.strokeColor);
        circleStroke.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getMeasuredHeight();
        int w = this.getMeasuredWidth();

        // Uses the larger side so the circle fills a square. For example, 100 by 80 gives a
        // diameter of 100 and a radius of 50, and with the default width of 2 the fill circle has
        // radius 48, leaving a 2-pixel ring.
        int diamensions = Math.max(w, h);
        int radius = diamensions / 2;

        this.setHeight(diamensions);
        this.setWidth(diamensions);

        /* Draw stroke */
        canvas.drawCircle(radius, radius, radius, circleStroke);
        /* Draw circle */
        canvas.drawCircle(radius, radius, radius - strokeWidth, circle);

        /* Draw image */
        if (drawableId != -1) {
            Bitmap bitmap = BitmapFactoryInstrumentation.decodeResource(this.getResources(), drawableId);
            if (bitmap != null) {
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // Centres a smaller bitmap, so one 60 wide in 100 gets left 20; a bitmap at least
                // as wide as the circle is pinned to the left edge.
                int left = (bitmapWidth < diamensions) ? (diamensions - bitmapWidth) / 2 : 0;
                int top = (bitmapHeight < diamensions) ? (diamensions - bitmapHeight) / 2 : 0;
                canvas.drawBitmap(bitmap, left, top, circle);
            }
        }
        /* Draw text */
        super.draw(canvas);

    }
}
