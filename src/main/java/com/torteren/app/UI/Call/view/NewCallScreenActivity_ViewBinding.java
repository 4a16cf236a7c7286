/*
 * Connects NewCallScreenActivity to views in its layout by resource id. The constructor looks up
 * each required view, stores three of them in the activity's fields, and gives twenty of them
 * click listeners that each call one no-argument handler on the activity. The clickable views are
 * also kept in this object's own fields so that unbind can later detach every listener and drop
 * every reference. After unbind the activity's three bound fields are null, and a second unbind
 * throws.
 */
package com.torteren.app.UI.Call.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ncorti.slidetoact.SlideToActView;
import com.torteren.app.R;

public class NewCallScreenActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; non-null from construction until unbind, and a null value is how
   * unbind detects that it already ran.
   */
  private NewCallScreenActivity target;

  /**
   * Each View field below holds one clickable view only so that unbind can reach it again to
   * remove its listener; plain View is enough because only setOnClickListener is called on it.
   */
  private View txtHideKeypadView;

  private View contactDialer;

  private View llMute;

  private View llMuteAttendedView;

  private View llKeyPad;

  private View llKeyPadAttendedView;

  private View txtHideKeypad;

  private View llSpeaker;

  private View llSpeakerAttendedView;

  private View llHoldCall;

  private View llTransferCall;

  private View llOptions;

  private View llAddCall;

  private View llSwapCall;

  private View llMergeCall;

  private View cellPhone;

  private View cellSpeaker;

  private View cellBluetooth;

  private View backButton;

  private View backButtonTopView;

  public NewCallScreenActivity_ViewBinding(NewCallScreenActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole window; the
    // activity's content must already be set, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and each one throws if its id is absent, so a missing view stops
   * binding partway, with earlier fields and listeners already set and later ones not.
   */
  public NewCallScreenActivity_ViewBinding(final NewCallScreenActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message, naming the field and the
    // handler that need this id.
    view = Utils.findRequiredView(source, R.id.txt_hide_keypad_View, "field 'txt_hide_keypad_View' and method 'onHideAttendedView'");
    // castView checks that the view found is a TextView and throws instead of assigning a view of
    // another type.
    target.txt_hide_keypad_View = Utils.castView(view, R.id.txt_hide_keypad_View, "field 'txt_hide_keypad_View'", TextView.class);
    txtHideKeypadView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // being handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHideAttendedView();
      }
    });
    // Assigned to a field only, with no click handler, so no View field is kept for it and unbind
    // only nulls the activity's reference.
    target.slideToTransfer = Utils.findRequiredViewAsType(source, R.id.slide_to_transfer, "field 'slideToTransfer'", SlideToActView.class);
    // The contact_dialer view fills the activity's backgroundLayout field as an ImageView and also
    // receives taps, which go to onScreenClicked.
    view = Utils.findRequiredView(source, R.id.contact_dialer, "field 'backgroundLayout' and method 'onScreenClicked'");
    target.backgroundLayout = Utils.castView(view, R.id.contact_dialer, "field 'backgroundLayout'", ImageView.class);
    contactDialer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScreenClicked();
      }
    });
    // From here on, each view is bound for its click handler only; the activity gets no field for
    // it, so this object's field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.llMute, "method 'muteButtonClicked'");
    llMute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.muteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMuteAttendedView, "method 'muteButtonAttendedViewClicked'");
    llMuteAttendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.muteButtonAttendedViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeyPad, "method 'keyPadClicked'");
    llKeyPad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyPadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llKeyPadAttendedView, "method 'keyPadClickedAttendedView'");
    llKeyPadAttendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.keyPadClickedAttendedView();
      }
    });
    // A different id from txt_hide_keypad_View above, with its own handler: onHide here versus
    // onHideAttendedView there.
    view = Utils.findRequiredView(source, R.id.txt_hide_keypad, "method 'onHide'");
    txtHideKeypad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHide();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpeaker, "method 'speakerClicked'");
    llSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speakerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSpeakerAttendedView, "method 'speakerAttendedViewClicked'");
    llSpeakerAttendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.speakerAttendedViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llHoldCall, "method 'holdCallClicked'");
    llHoldCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.holdCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTransferCall, "method 'onTransferClicked'");
    llTransferCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransferClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOptions, "method 'onOptionsClick'");
    llOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddCall, "method 'onAddCallClicked'");
    llAddCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llSwapCall, "method 'onSwapCallClicked'");
    llSwapCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwapCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.llMergeCall, "method 'onMergeCallClicked'");
    llMergeCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMergeCallClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cellPhone, "method 'onCellPhoneClicked'");
    cellPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCellPhoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cellSpeaker, "method 'oncellSpeakerClicked'");
    cellSpeaker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncellSpeakerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cellBluetooth, "method 'oncellBluetoothClicked'");
    cellBluetooth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oncellBluetoothClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onBackClicked'");
    backButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button_top_view, "method 'onBackClickedTopClicked'");
    backButtonTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClickedTopClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewCallScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it keeps no references to the layout after unbinding;
    // any later use of them in the activity would throw a NullPointerException.
    target.txt_hide_keypad_View = null;
    target.slideToTransfer = null;
    target.backgroundLayout = null;

    // Removing each listener also drops the anonymous listener's hidden reference to the activity,
    // so the views no longer keep it reachable; each View field is then nulled as well.
    txtHideKeypadView.setOnClickListener(null);
    txtHideKeypadView = null;
    contactDialer.setOnClickListener(null);
    contactDialer = null;
    llMute.setOnClickListener(null);
    llMute = null;
    llMuteAttendedView.setOnClickListener(null);
    llMuteAttendedView = null;
    llKeyPad.setOnClickListener(null);
    llKeyPad = null;
    llKeyPadAttendedView.setOnClickListener(null);
    llKeyPadAttendedView = null;
    txtHideKeypad.setOnClickListener(null);
    txtHideKeypad = null;
    llSpeaker.setOnClickListener(null);
    llSpeaker = null;
    llSpeakerAttendedView.setOnClickListener(null);
    llSpeakerAttendedView = null;
    llHoldCall.setOnClickListener(null);
    llHoldCall = null;
    llTransferCall.setOnClickListener(null);
    llTransferCall = null;
    llOptions.setOnClickListener(null);
    llOptions = null;
    llAddCall.setOnClickListener(null);
    llAddCall = null;
    llSwapCall.setOnClickListener(null);
    llSwapCall = null;
    llMergeCall.setOnClickListener(null);
    llMergeCall = null;
    cellPhone.setOnClickListener(null);
    cellPhone = null;
    cellSpeaker.setOnClickListener(null);
    cellSpeaker = null;
    cellBluetooth.setOnClickListener(null);
    cellBluetooth = null;
    backButton.setOnClickListener(null);
    backButton = null;
    backButtonTopView.setOnClickListener(null);
    backButtonTopView = null;
  }
}
