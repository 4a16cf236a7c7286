/*
 * Wires the dialer screen's views into DialerFragment's fields and clears them again. The
 * constructor looks up each id in the given root view and checks it against the field's type,
 * failing at once if any required view is missing or of the wrong class. unbind() nulls the same
 * fields so the fragment stops holding the view tree. It works only once per binding: a second
 * call finds target already null and throws.
 */
package com.torteren.app.UI.Contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.DoubleTapLayout;
import com.torteren.app.R;

public class DialerFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. It is set in the constructor and nulled by unbind, and
     * that null is how a repeated unbind is detected.
     */
    private DialerFragment target;

    public DialerFragment_ViewBinding(DialerFragment target, View source) {
        this.target = target;

        // Each lookup searches source for the id and casts the view to the class given. The quoted
        // text names the field in the error raised when the view cannot be found or has another
        // type.
        target.rldialerlayout = Utils.findRequiredViewAsType(source, R.id.rldialerlayout, "field 'rldialerlayout'", RelativeLayout.class);
        target.toolbar_dialer_img = Utils.findRequiredViewAsType(source, R.id.toolbar_dialer_img, "field 'toolbar_dialer_img'", RoundedImageView.class);
        target.toolbar_dialer_contact_shortname = Utils.findRequiredViewAsType(source, R.id.toolbar_dialer_contact_shortname, "field 'toolbar_dialer_contact_shortname'", TextView.class);
        target.progressBarCallerId = Utils.findRequiredViewAsType(source, R.id.callerIdProgressBar, "field 'progressBarCallerId'", ProgressBar.class);
        target.mAddContact = Utils.findRequiredViewAsType(source, R.id.add_contact, "field 'mAddContact'", ImageView.class);
        // R.id.number must be declared in the layout as the custom PhoneEditText, not a plain
        // EditText, or the type check here fails.
        target.mNumberDisplay = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumberDisplay'", PhoneEditText.class);
        target.mBackSpace = Utils.findRequiredViewAsType(source, R.id.backspace, "field 'mBackSpace'", ImageView.class);
        // The twelve keypad keys (digits 1 to 9, star, 0 and hash) are each bound as a
        // LinearLayout container rather than a button.
        target.mNumber1 = Utils.findRequiredViewAsType(source, R.id.number_1, "field 'mNumber1'", LinearLayout.class);
        target.mNumber2 = Utils.findRequiredViewAsType(source, R.id.number_2, "field 'mNumber2'", LinearLayout.class);
        target.mNumber3 = Utils.findRequiredViewAsType(source, R.id.number_3, "field 'mNumber3'", LinearLayout.class);
        target.mNumber4 = Utils.findRequiredViewAsType(source, R.id.number_4, "field 'mNumber4'", LinearLayout.class);
        target.mNumber5 = Utils.findRequiredViewAsType(source, R.id.number_5, "field 'mNumber5'", LinearLayout.class);
        target.mNumber6 = Utils.findRequiredViewAsType(source, R.id.number_6, "field 'mNumber6'", LinearLayout.class);
        target.mNumber7 = Utils.findRequiredViewAsType(source, R.id.number_7, "field 'mNumber7'", LinearLayout.class);
        target.mNumber8 = Utils.findRequiredViewAsType(source, R.id.number_8, "field 'mNumber8'", LinearLayout.class);
        target.mNumber9 = Utils.findRequiredViewAsType(source, R.id.number_9, "field 'mNumber9'", LinearLayout.class);
        target.mNumberStar = Utils.findRequiredViewAsType(source, R.id.number_star, "field 'mNumberStar'", LinearLayout.class);
        target.mNumber0 = Utils.findRequiredViewAsType(source, R.id.number_0, "field 'mNumber0'", LinearLayout.class);
        target.mNumberHash = Utils.findRequiredViewAsType(source, R.id.number_hash, "field 'mNumberHash'", LinearLayout.class);
        // The call area is bound as the app's DoubleTapLayout type, so the layout must use that
        // class for dialer_call.
        target.mCallLayout = Utils.findRequiredViewAsType(source, R.id.dialer_call, "field 'mCallLayout'", DoubleTapLayout.class);
        target.mCalleridLyt = Utils.findRequiredViewAsType(source, R.id.callerid_lyt, "field 'mCalleridLyt'", ConstraintLayout.class);
        target.mDialerLyt = Utils.findRequiredViewAsType(source, R.id.dialer_lyt, "field 'mDialerLyt'", ConstraintLayout.class);
        target.mCalleridMain = Utils.findRequiredViewAsType(source, R.id.caller_id_main, "field 'mCalleridMain'", ConstraintLayout.class);
        target.mCalleridRv = Utils.findRequiredViewAsType(source, R.id.rv_caller_id, "field 'mCalleridRv'", RecyclerView.class);
        target.mCalleridTv = Utils.findRequiredViewAsType(source, R.id.callerid_tv, "field 'mCalleridTv'", TextView.class);
        target.mDialBtnLyt = Utils.findRequiredViewAsType(source, R.id.dial_btn_lyt, "field 'mDialBtnLyt'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        // The fragment is copied to a local before the field is cleared, so the rest of the method
        // can still reach it.
        DialerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes any later unbind call fail the check above.
        this.target = null;

        // Every field set in the constructor is nulled here. A field added to one list must be
        // added to the other, or the fragment keeps a stale view reference.
        target.rldialerlayout = null;
        target.toolbar_dialer_img = null;
        target.toolbar_dialer_contact_shortname = null;
        target.progressBarCallerId = null;
        target.mAddContact = null;
        target.mNumberDisplay = null;
        target.mBackSpace = null;
        target.mNumber1 = null;
        target.mNumber2 = null;
        target.mNumber3 = null;
        target.mNumber4 = null;
        target.mNumber5 = null;
        target.mNumber6 = null;
        target.mNumber7 = null;
        target.mNumber8 = null;
        target.mNumber9 = null;
        target.mNumberStar = null;
        target.mNumber0 = null;
        target.mNumberHash = null;
        target.mCallLayout = null;
        target.mCalleridLyt = null;
        target.mDialerLyt = null;
        target.mCalleridMain = null;
        target.mCalleridRv = null;
        target.mCalleridTv = null;
        target.mDialBtnLyt = null;
    }
}
