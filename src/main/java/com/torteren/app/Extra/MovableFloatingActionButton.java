/*
 * Acts as its own touch listener. A press records where the finger and the button are, each move
 * places the button at the finger plus that recorded offset, clamped inside the parent minus the
 * margins, and the release chooses between click and drag by the distance from the press point.
 * All other events go to the normal FloatingActionButton touch handling.
 */
package com.torteren.app.Extra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A floating action button the user can drag within its parent; a touch that does not move is a
 * click.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /** Moves shorter than this (in px) still count as a click. */
    private static final float CLICK_DRAG_TOLERANCE = 10;

    private float downRawX, downRawY;
    /**
     * Offset from the finger's screen position to the button's position in its parent, kept fixed
     * during a drag so the button does not jump under the finger.
     */
    private float dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // A button at x=300 pressed at raw x=340 stores dX=-40; a move to raw x=500 then
                // places it at 460.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) view.getParent();
                // The cast requires margin-aware layout params from the parent; the margins keep
                // the button clear of the parent's edges.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // With a parent 1080 wide, a button 150 wide and margins of 16, x is kept within
                // 16..914 (1080 − 150 − 16).
                float x = Math.max(lp.leftMargin, Math.min(parent.getWidth() - view.getWidth() - lp.rightMargin, event.getRawX() + dX));
                float y = Math.max(lp.topMargin, Math.min(parent.getHeight() - view.getHeight() - lp.bottomMargin, event.getRawY() + dY));
                // A zero-length animation moves the button at once.
                view.animate().x(x).y(y).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                // Only the distance from the press point counts, so a drag that ends within 10 px
                // of where it started, on each axis, still counts as a click.
                if (Math.abs(event.getRawX() - downRawX) < CLICK_DRAG_TOLERANCE
                        && Math.abs(event.getRawY() - downRawY) < CLICK_DRAG_TOLERANCE) {
                    return performClick();
                }
                return true;
            default:
                // Cancel and any other action fall through to the view's own touch handling.
                return super.onTouchEvent(event);
        }
    }
}
