/*
 * A dialer keypad that turns taps on its twelve keys into key strings for one listener. The
 * two-argument constructor inflates the keypad layout into itself, and onFinishInflate then binds
 * the key views through ButterKnife. onViewClicked maps each key's id to "0" through "9", "*" or
 * "#" and passes that to keypadClicked, while a long press on 0 passes "+" instead. Until
 * setKeyPadClickListener supplies a listener, taps and long presses do nothing.
 */
package com.torteren.app.Extra.dialer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.torteren.app.R;

public class DialerKeyPad extends FrameLayout {

    /**
     * The ten digit keys are DialerKey views, while star and sharp are plain TextViews; all twelve
     * ids must be present in the inflated layout for binding to succeed.
     */
    @BindView(R.id.txtNum0)
    DialerKey txtNum0;
    @BindView(R.id.txtNum1)
    DialerKey txtNum1;
    @BindView(R.id.txtNum2)
    DialerKey txtNum2;
    @BindView(R.id.txtNum3)
    DialerKey txtNum3;
    @BindView(R.id.txtNum4)
    DialerKey txtNum4;
    @BindView(R.id.txtNum5)
    DialerKey txtNum5;
    @BindView(R.id.txtNum6)
    DialerKey txtNum6;
    @BindView(R.id.txtNum7)
    DialerKey txtNum7;
    @BindView(R.id.txtNum8)
    DialerKey txtNum8;
    @BindView(R.id.txtNum9)
    DialerKey txtNum9;
    @BindView(R.id.txtNumStar)
    TextView txtNumStar;
    @BindView(R.id.txtSharp)
    TextView txtSharp;

    /**
     * The one receiver of key presses; null means presses are dropped. setKeyPadClickListener
     * replaces it rather than adding to it.
     */
    DialerKeyPadClickListener keyPadClickListener;

    public DialerKeyPad(Context context) {
        super(context);
        init(null, 0);
    }

    public DialerKeyPad(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_keypad_new, this, true);
        init(attrs, 0);
    }

    public DialerKeyPad(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {

    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding runs only after the children are inflated, because it looks up the key views and
        // attaches the click and long-click handlers below to them.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.txtNum0, R.id.txtNum1, R.id.txtNum2, R.id.txtNum3, R.id.txtNum4, R.id.txtNum5, R.id.txtNum6, R.id.txtNum7, R.id.txtNum8, R.id.txtNum9, R.id.txtNumStar, R.id.txtSharp})
    public void onViewClicked(View view) {
        // A missing listener ends the call before the switch, so any taps made before
        // setKeyPadClickListener have no effect.
        if (keyPadClickListener == null)
            return;
        // Each id maps to the symbol on its key; for example, a tap on txtNum7 sends "7". An id
        // not listed here sends nothing.
        switch (view.getId()) {
            case R.id.txtNum0:
                keyPadClickListener.keypadClicked("0");
                break;
            case R.id.txtNum1:
                keyPadClickListener.keypadClicked("1");
                break;
            case R.id.txtNum2:
                keyPadClickListener.keypadClicked("2");
                break;
            case R.id.txtNum3:
                keyPadClickListener.keypadClicked("3");
                break;
            case R.id.txtNum4:
                keyPadClickListener.keypadClicked("4");
                break;
            case R.id.txtNum5:
                keyPadClickListener.keypadClicked("5");
                break;
            case R.id.txtNum6:
                keyPadClickListener.keypadClicked("6");
                break;
            case R.id.txtNum7:
                keyPadClickListener.keypadClicked("7");
                break;
            case R.id.txtNum8:
                keyPadClickListener.keypadClicked("8");
                break;
            case R.id.txtNum9:
                keyPadClickListener.keypadClicked("9");
                break;
            case R.id.txtNumStar:
                keyPadClickListener.keypadClicked("*");
                break;
            case R.id.txtSharp:
                keyPadClickListener.keypadClicked("#");
                break;
        }
    }

    @OnLongClick({R.id.txtNum0})
    boolean onViewLongClick(View view) {
        // Returning false with no listener leaves the long press unconsumed, so the usual click
        // follows, and onViewClicked drops that click as well.
        if (keyPadClickListener == null)
            return false;
        switch (view.getId()) {
            case R.id.txtNum0:
                // Returning true consumes the long press, so lifting the finger afterwards does
                // not also send "0": a held 0 yields only "+".
                keyPadClickListener.keypadClicked("+");
                return true;
        }
        return false;
    }

    /**
     * Replaces any earlier listener; passing null turns all key presses off again.
     */
    public void setKeyPadClickListener(DialerKeyPadClickListener keyPadClickListener) {
        this.keyPadClickListener = keyPadClickListener;
    }

    /**
     * Gets one string per press: a digit, "*", "#", or "+" from a long press on 0.
     */
    public interface DialerKeyPadClickListener {
        void keypadClicked(String keyPressed);
    }
}
