/*
 * A RelativeLayout that turns its own touch stream into single-tap and double-tap callbacks.
 * onTouchEvent forwards every event to a GestureDetector, and its TapGestureListener passes each
 * recognized tap to the optional DoubleTapListener set by the owner. All three constructors call
 * initLayout, so the detector exists before any touch arrives.
 */
package com.torteren.app.Extra;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class DoubleTapLayout extends RelativeLayout {

    GestureDetector mGestureDetector;
    DoubleTapListener mDoubleTapListener;
    TapGestureListener mTapGestureListener;
    private static final String TAG = "DoubleTapLayout";

    public interface DoubleTapListener {
        void onDoubleTap();

        void onSingleTap();
    }

    public DoubleTapLayout(final Context context) {
        super(context);
        initLayout(context);
    }

    public DoubleTapLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public DoubleTapLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public void setDoubleTapListener(final DoubleTapListener listener) {
        this.mDoubleTapListener = listener;
    }

    void initLayout(Context context) {
        mTapGestureListener = new TapGestureListener();
        mGestureDetector = new GestureDetector(context, mTapGestureListener);
        // Registering the double-tap listener makes the detector hold back a single tap until the
        // double-tap timeout has passed, so onSingleTapConfirmed fires only when no second tap
        // follows.
        mGestureDetector.setOnDoubleTapListener(mTapGestureListener);
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here does not stop detection, because onTouchEvent below keeps
            // feeding every event to the detector.
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            Log.e(TAG, "onDoubleTap");
            if (mDoubleTapListener != null) {
                mDoubleTapListener.onDoubleTap();
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            Log.e(TAG, "Single Tap");
            if (mDoubleTapListener != null) {
                mDoubleTapListener.onSingleTap();
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mGestureDetector.onTouchEvent(ev);
        // Returning true from ACTION_DOWN onward claims the whole gesture, which lets the detector
        // see the second tap; touches therefore do not reach views behind this layout.
        return true;
    }
}
