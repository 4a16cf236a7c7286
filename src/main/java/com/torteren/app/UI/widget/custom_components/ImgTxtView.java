/*
 * Compound view pairing an image with a label, inflated from view_imgtxt, that toggles between a
 * normal and a pressed look. The constructors read image, text, colour and size attributes into
 * fields. onFinishInflate then binds the children and applies those values, and tapped() flips the
 * pressed state, either swapping the content or dimming the whole view.
 */
package com.torteren.app.UI.widget.custom_components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torteren.app.R;

public class ImgTxtView extends FrameLayout {

    ImageView imgView;
    TextView txtView;

    boolean isPressed;

    private String mTxt, mTxtPressed;
    private Drawable mImgDrawable, mImgDrawablePressed;
    private int mTextColor = 0xFFFFFFFF;
    private float mTextSize = 0;

    public ImgTxtView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_imgtxt, this, true);
        init(null, 0);
        // Called directly because a view built in code is not inflated from XML, so the framework
        // does not trigger it; the children must be bound before tapped() runs.
        onFinishInflate();
    }

    /**
     * This constructor inflates view_imgtxt into this frame; onFinishInflate finds its
     * children by id.
     */
    public ImgTxtView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_imgtxt, this, true);

        init(attrs, 0);

    }

    public ImgTxtView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.view_imgtxt, this, true);
        init(attrs, defStyle);
        onFinishInflate();
    }

    private void init(AttributeSet attrs, int defStyle) {
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ImgTxtView, defStyle, 0);

        // Indices follow the ImgTxtView styleable order; a missing text or drawable stays null,
        // while colour and size keep their field defaults.
        mImgDrawable = a.getDrawable(0);
        mImgDrawablePressed = a.getDrawable(1);
        mTextColor = a.getColor(3, mTextColor);
        mTextSize = a.getDimension(5, mTextSize);
        mTxt = a.getString(2);
        mTxtPressed = a.getString(4);

        a.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        txtView = (TextView) findViewById(R.id.txtView);
        imgView = (ImageView) findViewById(R.id.imgView);

        txtView.setText(mTxt);
        txtView.setTextColor(mTextColor);
        // Zero means no size attribute was set, which leaves the layout's own size; getDimension
        // already yields pixels, hence the pixel unit.
        if (mTextSize > 0) {
            txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        imgView.setImageDrawable(mImgDrawable);
    }

    /**
     * Returns the new state. With a pressed drawable the image and text swap; otherwise the view
     * dims to 70 percent opacity. Tapping again restores the normal content at full opacity.
     */
    public boolean tapped() {
        if (!isPressed) {
            isPressed = true;
            if (mImgDrawablePressed != null) {
                imgView.setImageDrawable(mImgDrawablePressed);
                txtView.setText(mTxtPressed);
            } else {
                this.setAlpha(0.7f);
                imgView.setImageDrawable(mImgDrawable);
                txtView.setText(mTxt);
            }

        } else {
            isPressed = false;
            this.setAlpha(1);
            imgView.setImageDrawable(mImgDrawable);
            txtView.setText(mTxt);
        }
        return isPressed;
    }

}
