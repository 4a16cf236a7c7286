/*
 * Wraps the emojicon_item layout, a FrameLayout holding one EmojiconTextView: inflate builds it
 * and bind finds that single child by id. The binding is created only if the child exists;
 * otherwise bind throws NullPointerException with the full resource name of emojicon_icon.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.emoji_library.Helper.EmojiconTextView;

public final class EmojiconItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmojiconTextView emojiconIcon;

  private EmojiconItemBinding(@NonNull FrameLayout rootView,
      @NonNull EmojiconTextView emojiconIcon) {
    this.rootView = rootView;
    this.emojiconIcon = emojiconIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emojicon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiconItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emojicon_icon;
      // The lookup result is assigned to EmojiconTextView, so a view with this id but of another
      // class fails with ClassCastException rather than the missing-id error.
      EmojiconTextView emojiconIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiconIcon == null) {
        break missingId;
      }

      // The root is cast only after its child has been found; a root of another type throws
      // ClassCastException here.
      return new EmojiconItemBinding((FrameLayout) rootView, emojiconIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
