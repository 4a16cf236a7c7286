/*
 * Binds the participants header layout, a LinearLayout root holding a single CustomFontTextView
 * found by the ID number_participants. inflate creates the layout and forwards its root to bind,
 * which throws if that one child is absent.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class ParticipantsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView numberParticipants;

  private ParticipantsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView numberParticipants) {
    this.rootView = rootView;
    this.numberParticipants = numberParticipants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, which needs a non-null
    // parent; either way the returned binding wraps the header root.
    View root = inflater.inflate(R.layout.participants_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.number_participants;
      CustomFontTextView numberParticipants = ViewBindings.findChildViewById(rootView, id);
      if (numberParticipants == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ParticipantsHeaderBinding((LinearLayout) rootView, numberParticipants);
    }
    // A missing number_participants view ends up here, and its resource name is put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
