/*
 * Controls an in-call dialing keypad that slides up from the bottom of the call screen. Key
 * presses from DialerKeyPad are appended to a running string shown in etDialerNumber and forwarded
 * to an optional listener, and closing the keypad clears that string. The visibility of keypadView
 * alone decides whether the keypad counts as open, and it flips as soon as an animation starts,
 * not when it ends.
 */
package com.torteren.app.UI.Call.view.viewholders;

import android.content.Context;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.app.Extra.dialer.DialerKeyPad;
import com.torteren.app.R;

public class DialerViewHolder {

    /**
     * Notified when the user taps the left icon of the number field, before the keypad is toggled.
     */
    interface KeypadListener {
        void keypadClosed();
    }

    private KeypadListener keypadListener;

    @BindView(R.id.keypadView)
    ConstraintLayout keypadView;
    @BindView(R.id.etDialerNumber)
    TextView etDialerNumber;
    @BindView(R.id.dialerKeypad)
    DialerKeyPad dialerKeyPad;
    private Unbinder unbinder;

    /**
     * Digits entered since the keypad was last closed.
     */
    String dialerText = "";
    private DialerKeyPad.DialerKeyPadClickListener dialerKeyPadClickListener;

    private Context context;
    private View view;

    public DialerViewHolder(View view) {
        this.view = view;
        bind(view);
        context = view.getContext();
        keypadView.setVisibility(View.GONE);
        // TYPE_NULL keeps the field from taking typed input, so its text changes only through the
        // keypad.
        etDialerNumber.setRawInputType(InputType.TYPE_NULL);
        etDialerNumber.setFocusable(true);
        etDialerNumber.setOnTouchListener((v, event) -> {
            final int DRAWABLE_LEFT = 0;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The field must have a left compound drawable or this lookup throws
                // NullPointerException. getRawX is in screen coordinates, so the hit zone is
                // measured from the screen's left edge: with a 24 px icon, an up event at x <= 48
                // counts.
                if (event.getRawX() <= etDialerNumber.getCompoundDrawables()[DRAWABLE_LEFT].getBounds().width()
                        * 2) {
                    if (keypadListener != null) {
                        keypadListener.keypadClosed();
                    }
                    // With the keypad open this toggle routes to closeKeypad(null); returning true
                    // consumes the event so no further touch handling runs.
                    slideUpDown(null);
                    return true;
                }
            }
            return false;
        });

        dialerKeyPad.setKeyPadClickListener(key -> {
            // After keys "1" and "2", dialerText is "12"; the field shows the whole string while
            // the listener gets only the newest key.
            dialerText += key;
            etDialerNumber.setText(dialerText);
            if (dialerKeyPadClickListener != null) {
                dialerKeyPadClickListener.keypadClicked(key);
            }
        });
    }

    public void bind(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    public void setKeypadListener(KeypadListener keypadListener) {
        this.keypadListener = keypadListener;
    }

    public void setDialerKeyPadClickListener(DialerKeyPad.DialerKeyPadClickListener dialerKeyPadClickListener) {
        this.dialerKeyPadClickListener = dialerKeyPadClickListener;
    }

    /**
     * Opens the keypad when it is hidden and closes it otherwise. If visibleView is given when
     * opening, it is made visible at once and again when the slide ends; the closing branch does
     * not pass it on.
     */
    public void slideUpDown(final View visibleView) {
        if (!isKeyPadShown()) {
            Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.bottom_up);

            slideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    if (visibleView != null) {
                        visibleView.setVisibility(View.VISIBLE);
                    }
                }
            });
            if (visibleView != null) {
                visibleView.setVisibility(View.VISIBLE);
            }
            keypadView.startAnimation(slideUp);
            keypadView.setVisibility(View.VISIBLE);
        } else {
            closeKeypad(null);
        }
    }

    public void closeKeypad(final View visibleView) {
        Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.bottom_down);

        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (visibleView != null) {
                    visibleView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Clearing here means reopening starts from an empty number.
        dialerText = "";
        etDialerNumber.setText("");
        keypadView.startAnimation(slideUp);
        // Set immediately after starting the animation, so isKeyPadShown reports closed right
        // away.
        keypadView.setVisibility(View.GONE);
    }

    public boolean isKeyPadShown() {
        return keypadView.getVisibility() == View.VISIBLE;
    }

    public void unBind() {
        unbinder.unbind();
    }
}
