// Stand-in for the swipe-to-delete library module's SwipeLayout (not served by any registry): only the members the app calls.
package com.example.swipedeletelibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose last child (the surface) slides left to reveal the first child (the actions behind
 * it, laid down at the right edge). A horizontal drag opens or closes it; a row released past half
 * way opens fully.
 */
public class SwipeLayout extends FrameLayout {

    public enum Status { Open, Close, Middle }

    public enum ShowMode { LayDown, PullOut }

    /** Told when the row has been opened or closed. */
    public interface SwipeListener {
        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    private static final long ANIMATION_MS = 200;

    private final int touchSlop;
    private ShowMode showMode = ShowMode.LayDown;
    private SwipeListener swipeListener;
    private float downX, downY, startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        View bottom = getBottomView();
        if (bottom != null) {
            bottom.setTranslationX(mode == ShowMode.PullOut ? bottom.getWidth() + getSurfaceView().getTranslationX() : 0);
        }
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null || surface.getTranslationX() == 0) {
            return Status.Close;
        }
        return surface.getTranslationX() <= -getDragRange() ? Status.Open : Status.Middle;
    }

    public void open() {
        settle(-getDragRange(), true, true);
    }

    public void close() {
        close(true, true);
    }

    /** Closes the row, sliding when smooth, telling the listener when notify. */
    public void close(boolean smooth, boolean notify) {
        settle(0, smooth, notify);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = getSurfaceView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = getSurfaceView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    moveTo(Math.max(-getDragRange(), Math.min(0, startTranslation + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean open = getSurfaceView().getTranslationX() < -getDragRange() / 2f;
                    settle(open ? -getDragRange() : 0, true, true);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void settle(float target, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        Runnable done = () -> {
            if (notify && swipeListener != null) {
                if (target == 0) {
                    swipeListener.onClose(this);
                } else {
                    swipeListener.onOpen(this);
                }
            }
        };
        if (smooth && isAttachedToWindow()) {
            surface.animate().translationX(target).setDuration(ANIMATION_MS).withEndAction(done).start();
            View bottom = getBottomView();
            if (showMode == ShowMode.PullOut && bottom != null) {
                bottom.animate().translationX(bottom.getWidth() + target).setDuration(ANIMATION_MS).start();
            }
        } else {
            surface.animate().cancel();
            moveTo(target);
            done.run();
        }
    }

    private void moveTo(float translation) {
        getSurfaceView().setTranslationX(translation);
        View bottom = getBottomView();
        if (showMode == ShowMode.PullOut && bottom != null) {
            bottom.setTranslationX(bottom.getWidth() + translation);
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int getDragRange() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }
}
