/*
 * Wraps one inflated dialer layout and exposes each of its required child views as a typed final
 * field, so callers reach them without repeated lookups. Instances come only from bind, which
 * either version of inflate calls after inflating R.layout.dialer_layout. bind fetches every view
 * by id in a fixed order and hands them all to the private constructor. The caller-id section is
 * kept as a nested DialerCalleridLayoutBinding rather than as a plain view. If any required view
 * is absent, bind throws instead of returning a partly filled object, so every field of a returned
 * instance refers to a found view.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.DoubleTapLayout;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.PhoneEditText;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

/**
 * Holds no state beyond the views captured at construction, and all fields are final, so a binding
 * stays tied to the one view tree it was built from.
 */
public final class DialerLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot; it is typed as ConstraintLayout because bind
     * casts the root it receives to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addContact;

    @NonNull
    public final ImageView backspace;

    @NonNull
    public final ConstraintLayout callerIdMain;

    @NonNull
    public final ProgressBar callerIdProgressBar;

    /**
     * Holds a binding for the included caller-id layout, not the view itself; that binding's own
     * fields give access to the layout's children, and the bare included view is not stored here.
     */
    @NonNull
    public final DialerCalleridLayoutBinding calleridLyt;

    @NonNull
    public final TextView calleridTv;

    @NonNull
    public final ConstraintLayout dialBtnLyt;

    @NonNull
    public final DoubleTapLayout dialerCall;

    @NonNull
    public final ConstraintLayout dialerLyt;

    @NonNull
    public final ImageView downArrow;

    @NonNull
    public final ConstraintLayout keyPadlyt123;

    @NonNull
    public final ConstraintLayout keyPadlyt456;

    @NonNull
    public final ConstraintLayout keyPadlyt789;

    @NonNull
    public final ConstraintLayout keyPadlytStar0hash;

    @NonNull
    public final PhoneEditText number;

    /**
     * The keypad entries number0 through numberStar are LinearLayout containers, while tv0 through
     * tvStar below are separate TextView fields; bind fills each of them from its own id.
     */
    @NonNull
    public final LinearLayout number0;

    @NonNull
    public final LinearLayout number1;

    @NonNull
    public final LinearLayout number2;

    @NonNull
    public final LinearLayout number3;

    @NonNull
    public final LinearLayout number4;

    @NonNull
    public final LinearLayout number5;

    @NonNull
    public final LinearLayout number6;

    @NonNull
    public final LinearLayout number7;

    @NonNull
    public final LinearLayout number8;

    @NonNull
    public final LinearLayout number9;

    @NonNull
    public final LinearLayout numberHash;

    @NonNull
    public final ConstraintLayout numberLayout;

    @NonNull
    public final LinearLayout numberStar;

    @NonNull
    public final RelativeLayout rlBackspace;

    @NonNull
    public final RelativeLayout rldialerlayout;

    @NonNull
    public final CircularTextView toolbarDialerContactShortname;

    @NonNull
    public final RoundedImageView toolbarDialerImg;

    @NonNull
    public final TextView tv0;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    @NonNull
    public final TextView tvCallingFrom;

    @NonNull
    public final TextView tvHash;

    @NonNull
    public final TextView tvStar;

    @NonNull
    public final ConstraintLayout videoBtnLyt;

    /**
     * Private, so the only path to an instance runs through bind's checks; it stores each argument
     * in the same-named field and does no validation of its own.
     */
    private DialerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addContact,
            @NonNull ImageView backspace, @NonNull ConstraintLayout callerIdMain,
            @NonNull ProgressBar callerIdProgressBar, @NonNull DialerCalleridLayoutBinding calleridLyt,
            @NonNull TextView calleridTv, @NonNull ConstraintLayout dialBtnLyt,
            @NonNull DoubleTapLayout dialerCall, @NonNull ConstraintLayout dialerLyt,
            @NonNull ImageView downArrow, @NonNull ConstraintLayout keyPadlyt123,
            @NonNull ConstraintLayout keyPadlyt456, @NonNull ConstraintLayout keyPadlyt789,
            @NonNull ConstraintLayout keyPadlytStar0hash, @NonNull PhoneEditText number,
            @NonNull LinearLayout number0, @NonNull LinearLayout number1, @NonNull LinearLayout number2,
            @NonNull LinearLayout number3, @NonNull LinearLayout number4, @NonNull LinearLayout number5,
            @NonNull LinearLayout number6, @NonNull LinearLayout number7, @NonNull LinearLayout number8,
            @NonNull LinearLayout number9, @NonNull LinearLayout numberHash,
            @NonNull ConstraintLayout numberLayout, @NonNull LinearLayout numberStar,
            @NonNull RelativeLayout rlBackspace, @NonNull RelativeLayout rldialerlayout,
            @NonNull CircularTextView toolbarDialerContactShortname, @NonNull RoundedImageView toolbarDialerImg,
            @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
            @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
            @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tv9,
            @NonNull TextView tvCallingFrom, @NonNull TextView tvHash, @NonNull TextView tvStar,
            @NonNull ConstraintLayout videoBtnLyt) {
        // Only assignment happens here; the NonNull annotations are not enforced at run time, so
        // the fields hold found views only because bind checked every lookup before calling.
        this.rootView = rootView;
        this.addContact = addContact;
        this.backspace = backspace;
        this.callerIdMain = callerIdMain;
        this.callerIdProgressBar = callerIdProgressBar;
        this.calleridLyt = calleridLyt;
        this.calleridTv = calleridTv;
        this.dialBtnLyt = dialBtnLyt;
        this.dialerCall = dialerCall;
        this.dialerLyt = dialerLyt;
        this.downArrow = downArrow;
        this.keyPadlyt123 = keyPadlyt123;
        this.keyPadlyt456 = keyPadlyt456;
        this.keyPadlyt789 = keyPadlyt789;
        this.keyPadlytStar0hash = keyPadlytStar0hash;
        this.number = number;
        this.number0 = number0;
        this.number1 = number1;
        this.number2 = number2;
        this.number3 = number3;
        this.number4 = number4;
        this.number5 = number5;
        this.number6 = number6;
        this.number7 = number7;
        this.number8 = number8;
        this.number9 = number9;
        this.numberHash = numberHash;
        this.numberLayout = numberLayout;
        this.numberStar = numberStar;
        this.rlBackspace = rlBackspace;
        this.rldialerlayout = rldialerlayout;
        this.toolbarDialerContactShortname = toolbarDialerContactShortname;
        this.toolbarDialerImg = toolbarDialerImg;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvCallingFrom = tvCallingFrom;
        this.tvHash = tvHash;
        this.tvStar = tvStar;
        this.videoBtnLyt = videoBtnLyt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the exact view object bind received, cast to ConstraintLayout; repeated calls
        // return the same instance.
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root's own layout_ attributes have no parent to
     * resolve against, and the caller must attach the returned root itself.
     */
    @NonNull
    public static DialerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is requested. The parent is still
        // passed so the root gets layout params built by that parent, and the explicit addView
        // below does the attaching, which keeps root pointing at the inflated layout root rather
        // than at the parent that inflate would return when it attaches.
        View root = inflater.inflate(R.layout.dialer_layout, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException; with false, a null parent is allowed.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the freshly inflated root whether or not it was attached.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere, as long as its root is a ConstraintLayout
     * containing every required id; it keeps no reference to anything but the views it finds.
     */
    @NonNull
    public static DialerLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block early keeps the id of the first missing view for the error.
        int id;
        missingId: {
            // Each step stores the id in id before the lookup, which is what lets the throw after
            // the block report the right view. Every lookup result is assigned to its declared
            // local type, so a view found under an id but of another class fails with
            // ClassCastException rather than with the missing-view error.
            id = R.id.add_contact;
            ImageView addContact = ViewBindings.findChildViewById(rootView, id);
            if (addContact == null) {
                break missingId;
            }

            id = R.id.backspace;
            ImageView backspace = ViewBindings.findChildViewById(rootView, id);
            if (backspace == null) {
                break missingId;
            }

            id = R.id.caller_id_main;
            ConstraintLayout callerIdMain = ViewBindings.findChildViewById(rootView, id);
            if (callerIdMain == null) {
                break missingId;
            }

            id = R.id.callerIdProgressBar;
            ProgressBar callerIdProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (callerIdProgressBar == null) {
                break missingId;
            }

            id = R.id.callerid_lyt;
            // Looked up as a plain View because it is the root of an included layout; the nested
            // bind below deals with that layout's own children.
            View calleridLyt = ViewBindings.findChildViewById(rootView, id);
            if (calleridLyt == null) {
                break missingId;
            }
            // Any exception thrown by this nested bind leaves this method at once, before the
            // remaining lookups run and without passing through the missing-view message below.
            DialerCalleridLayoutBinding binding_calleridLyt = DialerCalleridLayoutBinding.bind(calleridLyt);

            id = R.id.callerid_tv;
            TextView calleridTv = ViewBindings.findChildViewById(rootView, id);
            if (calleridTv == null) {
                break missingId;
            }

            id = R.id.dial_btn_lyt;
            ConstraintLayout dialBtnLyt = ViewBindings.findChildViewById(rootView, id);
            if (dialBtnLyt == null) {
                break missingId;
            }

            id = R.id.dialer_call;
            DoubleTapLayout dialerCall = ViewBindings.findChildViewById(rootView, id);
            if (dialerCall == null) {
                break missingId;
            }

            id = R.id.dialer_lyt;
            ConstraintLayout dialerLyt = ViewBindings.findChildViewById(rootView, id);
            if (dialerLyt == null) {
                break missingId;
            }

            id = R.id.down_arrow;
            ImageView downArrow = ViewBindings.findChildViewById(rootView, id);
            if (downArrow == null) {
                break missingId;
            }

            id = R.id.keyPadlyt123;
            ConstraintLayout keyPadlyt123 = ViewBindings.findChildViewById(rootView, id);
            if (keyPadlyt123 == null) {
                break missingId;
            }

            id = R.id.keyPadlyt456;
            ConstraintLayout keyPadlyt456 = ViewBindings.findChildViewById(rootView, id);
            if (keyPadlyt456 == null) {
                break missingId;
            }

            id = R.id.keyPadlyt789;
            ConstraintLayout keyPadlyt789 = ViewBindings.findChildViewById(rootView, id);
            if (keyPadlyt789 == null) {
                break missingId;
            }

            id = R.id.keyPadlyt_star0hash;
            ConstraintLayout keyPadlytStar0hash = ViewBindings.findChildViewById(rootView, id);
            if (keyPadlytStar0hash == null) {
                break missingId;
            }

            id = R.id.number;
            PhoneEditText number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.number_0;
            LinearLayout number0 = ViewBindings.findChildViewById(rootView, id);
            if (number0 == null) {
                break missingId;
            }

            id = R.id.number_1;
            LinearLayout number1 = ViewBindings.findChildViewById(rootView, id);
            if (number1 == null) {
                break missingId;
            }

            id = R.id.number_2;
            LinearLayout number2 = ViewBindings.findChildViewById(rootView, id);
            if (number2 == null) {
                break missingId;
            }

            id = R.id.number_3;
            LinearLayout number3 = ViewBindings.findChildViewById(rootView, id);
            if (number3 == null) {
                break missingId;
            }

            id = R.id.number_4;
            LinearLayout number4 = ViewBindings.findChildViewById(rootView, id);
            if (number4 == null) {
                break missingId;
            }

            id = R.id.number_5;
            LinearLayout number5 = ViewBindings.findChildViewById(rootView, id);
            if (number5 == null) {
                break missingId;
            }

            id = R.id.number_6;
            LinearLayout number6 = ViewBindings.findChildViewById(rootView, id);
            if (number6 == null) {
                break missingId;
            }

            id = R.id.number_7;
            LinearLayout number7 = ViewBindings.findChildViewById(rootView, id);
            if (number7 == null) {
                break missingId;
            }

            id = R.id.number_8;
            LinearLayout number8 = ViewBindings.findChildViewById(rootView, id);
            if (number8 == null) {
                break missingId;
            }

            id = R.id.number_9;
            LinearLayout number9 = ViewBindings.findChildViewById(rootView, id);
            if (number9 == null) {
                break missingId;
            }

            // number_hash is checked before numberLayout and number_star, so the check order is
            // not the keypad order; this matters only for which id an error names when several are
            // absent.
            id = R.id.number_hash;
            LinearLayout numberHash = ViewBindings.findChildViewById(rootView, id);
            if (numberHash == null) {
                break missingId;
            }

            id = R.id.numberLayout;
            ConstraintLayout numberLayout = ViewBindings.findChildViewById(rootView, id);
            if (numberLayout == null) {
                break missingId;
            }

            id = R.id.number_star;
            LinearLayout numberStar = ViewBindings.findChildViewById(rootView, id);
            if (numberStar == null) {
                break missingId;
            }

            id = R.id.rl_backspace;
            RelativeLayout rlBackspace = ViewBindings.findChildViewById(rootView, id);
            if (rlBackspace == null) {
                break missingId;
            }

            id = R.id.rldialerlayout;
            RelativeLayout rldialerlayout = ViewBindings.findChildViewById(rootView, id);
            if (rldialerlayout == null) {
                break missingId;
            }

            id = R.id.toolbar_dialer_contact_shortname;
            CircularTextView toolbarDialerContactShortname = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDialerContactShortname == null) {
                break missingId;
            }

            id = R.id.toolbar_dialer_img;
            RoundedImageView toolbarDialerImg = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDialerImg == null) {
                break missingId;
            }

            // The digit labels are checked after all the key containers, in 0 to 9 order; as with
            // the containers, the order only decides which id the error names when more than one
            // is missing.
            id = R.id.tv_0;
            TextView tv0 = ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv_1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv_4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv_5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv_6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv_7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv_8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv_9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            id = R.id.tv_calling_from;
            TextView tvCallingFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvCallingFrom == null) {
                break missingId;
            }

            id = R.id.tv_hash;
            TextView tvHash = ViewBindings.findChildViewById(rootView, id);
            if (tvHash == null) {
                break missingId;
            }

            id = R.id.tv_star;
            TextView tvStar = ViewBindings.findChildViewById(rootView, id);
            if (tvStar == null) {
                break missingId;
            }

            // Last required lookup; reaching the return below means every lookup in the block
            // found its view.
            id = R.id.videoBtnLyt;
            ConstraintLayout videoBtnLyt = ViewBindings.findChildViewById(rootView, id);
            if (videoBtnLyt == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; a root of any
            // other type passes every lookup above and then fails here with ClassCastException.
            return new DialerLayoutBinding((ConstraintLayout) rootView, addContact, backspace,
                    callerIdMain, callerIdProgressBar, binding_calleridLyt, calleridTv, dialBtnLyt,
                    dialerCall, dialerLyt, downArrow, keyPadlyt123, keyPadlyt456, keyPadlyt789,
                    keyPadlytStar0hash, number, number0, number1, number2, number3, number4,
                    number5, number6, number7, number8, number9, numberHash, numberLayout,
                    numberStar, rlBackspace, rldialerlayout, toolbarDialerContactShortname,
                    toolbarDialerImg, tv0, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9,
                    tvCallingFrom, tvHash, tvStar, videoBtnLyt);
        }
        // Reached only through a break, with id still holding the first id whose lookup returned
        // null; getResourceName turns it into a readable name of the form package:type/entry. For
        // example, if add_contact is present but backspace is absent, id equals R.id.backspace and
        // the message ends in ":id/backspace".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // binding with an absent view; the message names only the first missing view even if later
        // ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
