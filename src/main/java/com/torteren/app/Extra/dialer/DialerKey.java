/*
 * A single dialer button that shows a digit and, under it, either letters or, for the key whose
 * number is "1", a voicemail icon. init reads the digit, the letters and their colors from XML
 * attributes. Once the child views exist, onFinishInflate copies those values onto them and
 * chooses between icon and letters. Only the two-argument constructor inflates the key's own
 * layout into it.
 */
package com.torteren.app.Extra.dialer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torteren.app.R;

public class DialerKey extends FrameLayout {
  /**
   * init overwrites both defaults with whatever the num and alpha attributes give, which is null
   * when an attribute is absent.
   */
  private String mNumString = "1";
  private String mAlphaString = "ABC";

  private TextView txtNum, txtAlpha;
  private ImageView imgAlpha;

  /**
   * Fallback colors for an unset num_color or alpha_color: white for the digit and the same white
   * at alpha 0x80 (128 of 255, about half opacity) for the letters.
   */
  private int mDefaultNumColor = Color.parseColor("#ffffff");
  private int mDefaultAlphaColor = Color.parseColor("#80ffffff");


  private int numColor,alphaColor;

  private float mExampleDimension = 0;


  public DialerKey(Context context) {
    super(context);
    init(null, 0);
  }

  public DialerKey(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Attaching the layout to this key puts txtNumber, txtAlpha and imgAlpha under it, where
    // onFinishInflate looks them up by id.
    inflater.inflate(R.layout.dialer_key_new, this, true);
    init(attrs, 0);
  }

  public DialerKey(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(attrs, defStyle);
  }

  private void init(AttributeSet attrs, int defStyle) {
    // When attrs is null, as from the one-argument constructor, no XML values are present, so both
    // colors fall back to the defaults.
    final TypedArray a = getContext().obtainStyledAttributes(
            attrs, R.styleable.DialerKey, defStyle, 0);
    // Load attributes
    mNumString = a.getString(R.styleable.DialerKey_num);
    numColor = a.getColor(
            R.styleable.DialerKey_num_color,
            mDefaultNumColor);
    mAlphaString = a.getString(
            R.styleable.DialerKey_alpha);
    alphaColor = a.getColor(
            R.styleable.DialerKey_alpha_color,
            mDefaultAlphaColor);
    // All values have been copied out by now, so the TypedArray is handed back and must not be
    // read after this.
    a.recycle();
  }


  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    txtNum = findViewById(R.id.txtNumber);
    txtAlpha = findViewById(R.id.txtAlpha);
    imgAlpha = findViewById(R.id.imgAlpha);
    txtNum.setText(mNumString);
    txtAlpha.setText(mAlphaString);
    txtNum.setTextColor(numColor);
    txtAlpha.setTextColor(alphaColor);

    // Key "1" shows the voicemail icon in place of letters: num="1" shows imgAlpha and hides
    // txtAlpha, while num="2" shows its letters and hides the icon.
    if (mNumString.equals("1")) {
      imgAlpha.setImageResource(R.drawable.voicemail_icon);
      imgAlpha.setVisibility(VISIBLE);
      txtAlpha.setVisibility(GONE);
    } else {
      txtAlpha.setVisibility(VISIBLE);
      imgAlpha.setVisibility(GONE);
    }
  }
}
