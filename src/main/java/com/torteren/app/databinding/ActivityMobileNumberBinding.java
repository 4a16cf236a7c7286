/*
 * Wraps the inflated mobile-number layout, whose root is a RelativeLayout, and holds a typed
 * reference to each of its fifteen required child views so callers need not look them up by id.
 * Callers get an instance either through inflate, which inflates the layout and optionally
 * attaches it, or through bind on a root that is already inflated. Both paths end in bind, which
 * resolves each id under the root and passes the views to the private constructor. The constructor
 * is only reached with every view present, so the public fields are never null once an instance
 * exists.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ActivityMobileNumberBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Button dndVoipButton;

  @NonNull
  public final CustomFontTextView gatewayCall;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final Button next;

  @NonNull
  public final EditText otp;

  @NonNull
  public final CustomFontTextView phoneComSendCode;

  @NonNull
  public final TextView resend;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final CustomFontTextView skip;

  @NonNull
  public final TextView timer;

  @NonNull
  public final RelativeLayout verifyLayout;

  @NonNull
  public final CustomFontTextView verifyMobile;

  @NonNull
  public final CustomFontTextView wouldYouLikeTxt;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private ActivityMobileNumberBinding(@NonNull RelativeLayout rootView, @NonNull Button confirm,
      @NonNull Button dndVoipButton, @NonNull CustomFontTextView gatewayCall,
      @NonNull ProgressBar loadingProgress, @NonNull EditText mobile, @NonNull Button next,
      @NonNull EditText otp, @NonNull CustomFontTextView phoneComSendCode, @NonNull TextView resend,
      @NonNull LinearLayout sendLayout, @NonNull CustomFontTextView skip, @NonNull TextView timer,
      @NonNull RelativeLayout verifyLayout, @NonNull CustomFontTextView verifyMobile,
      @NonNull CustomFontTextView wouldYouLikeTxt) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.dndVoipButton = dndVoipButton;
    this.gatewayCall = gatewayCall;
    this.loadingProgress = loadingProgress;
    this.mobile = mobile;
    this.next = next;
    this.otp = otp;
    this.phoneComSendCode = phoneComSendCode;
    this.resend = resend;
    this.sendLayout = sendLayout;
    this.skip = skip;
    this.timer = timer;
    this.verifyLayout = verifyLayout;
    this.verifyMobile = verifyMobile;
    this.wouldYouLikeTxt = wouldYouLikeTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always false here and is done separately below. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileNumberBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view being looked up, so after a break it names exactly the
    // first view that was missing.
    int id;
    // Each lookup breaks out of this block on the first null and skips all later lookups; a full
    // pass ends in the return inside. For example, if confirm and otp are both absent, the break
    // happens at confirm and the exception names only confirm.
    missingId: {
      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dnd_voip_button;
      Button dndVoipButton = ViewBindings.findChildViewById(rootView, id);
      if (dndVoipButton == null) {
        break missingId;
      }

      id = R.id.gateway_call;
      CustomFontTextView gatewayCall = ViewBindings.findChildViewById(rootView, id);
      if (gatewayCall == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.otp;
      EditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.phone_com_send_code;
      CustomFontTextView phoneComSendCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneComSendCode == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.send_layout;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.skip;
      CustomFontTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.verify_layout;
      RelativeLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.verify_mobile;
      CustomFontTextView verifyMobile = ViewBindings.findChildViewById(rootView, id);
      if (verifyMobile == null) {
        break missingId;
      }

      id = R.id.would_you_like_txt;
      CustomFontTextView wouldYouLikeTxt = ViewBindings.findChildViewById(rootView, id);
      if (wouldYouLikeTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout, even when
      // all children are found.
      return new ActivityMobileNumberBinding((RelativeLayout) rootView, confirm, dndVoipButton,
          gatewayCall, loadingProgress, mobile, next, otp, phoneComSendCode, resend, sendLayout,
          skip, timer, verifyLayout, verifyMobile, wouldYouLikeTxt);
    }
    // Reached only by a break; the numeric id is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
