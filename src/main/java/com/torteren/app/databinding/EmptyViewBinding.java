/*
 * Binds the empty_view layout, whose LinearLayout root holds an image view and a custom-font text
 * view. inflate creates the tree, and bind collects those two children by id, throwing a
 * NullPointerException named after the first id it cannot find. The root is stored twice, as
 * rootView for getRoot and as layoutNoVoicemail, so both fields refer to the same object.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNoVoiceMail;

  /**
   * Same object as rootView; it is set by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout layoutNoVoicemail;

  @NonNull
  public final CustomFontTextView noVoicemailText;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNoVoiceMail,
      @NonNull LinearLayout layoutNoVoicemail, @NonNull CustomFontTextView noVoicemailText) {
    this.rootView = rootView;
    this.imgNoVoiceMail = imgNoVoiceMail;
    this.layoutNoVoicemail = layoutNoVoicemail;
    this.noVoicemailText = noVoicemailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root. Attaching happens next,
    // only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.img_no_voice_mail;
      ImageView imgNoVoiceMail = ViewBindings.findChildViewById(rootView, id);
      if (imgNoVoiceMail == null) {
        break missingId;
      }

      // The root serves as this view and is cast directly, because findChildViewById searches only
      // below the root and could not return it. A root that is not a LinearLayout throws
      // ClassCastException here, before the text view is looked up.
      LinearLayout layoutNoVoicemail = (LinearLayout) rootView;

      id = R.id.no_voicemail_text;
      CustomFontTextView noVoicemailText = ViewBindings.findChildViewById(rootView, id);
      if (noVoicemailText == null) {
        break missingId;
      }

      return new EmptyViewBinding((LinearLayout) rootView, imgNoVoiceMail, layoutNoVoicemail,
          noVoicemailText);
    }
    // id holds whichever lookup failed. If the image is present and only the text view is absent,
    // it names no_voicemail_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
