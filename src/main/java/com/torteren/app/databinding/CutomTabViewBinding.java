/*
 * Binds the cutom_tab_view layout, a RelativeLayout root holding the lyt_dot_icon RelativeLayout,
 * an ImageView and two TextViews. bind looks up four children by id, takes the fifth field
 * straight from the root, and returns the binding only when every lookup succeeds. A missing id
 * raises a NullPointerException naming it. Because tabContainer and the private root are one
 * object, changes made through tabContainer show on getRoot() too.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;

public final class CutomTabViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout lytDotIcon;

  @NonNull
  public final RelativeLayout tabContainer;

  @NonNull
  public final ImageView tabImage;

  @NonNull
  public final TextView tabText;

  @NonNull
  public final TextView tvCountUnreadMessage;

  private CutomTabViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytDotIcon, @NonNull RelativeLayout tabContainer,
      @NonNull ImageView tabImage, @NonNull TextView tabText,
      @NonNull TextView tvCountUnreadMessage) {
    this.rootView = rootView;
    this.lytDotIcon = lytDotIcon;
    this.tabContainer = tabContainer;
    this.tabImage = tabImage;
    this.tabText = tabText;
    this.tvCountUnreadMessage = tvCountUnreadMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to derive layout params; attachToParent decides whether addView
    // attaches the view, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.cutom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutomTabViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id keeps that failing id. For example, a missing
    // tab_image after lyt_dot_icon is found leaves id at R.id.tab_image.
    missingId: {
      id = R.id.lyt_dot_icon;
      RelativeLayout lytDotIcon = ViewBindings.findChildViewById(rootView, id);
      if (lytDotIcon == null) {
        break missingId;
      }

      // The root layout doubles as the tab container.
      RelativeLayout tabContainer = (RelativeLayout) rootView;

      id = R.id.tab_image;
      ImageView tabImage = ViewBindings.findChildViewById(rootView, id);
      if (tabImage == null) {
        break missingId;
      }

      // The id here is the camel-case R.id.tabText, not snake case like the ids around it, so the
      // layout must declare exactly that name.
      id = R.id.tabText;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      id = R.id.tv_count_unread_message;
      TextView tvCountUnreadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountUnreadMessage == null) {
        break missingId;
      }

      return new CutomTabViewBinding((RelativeLayout) rootView, lytDotIcon, tabContainer, tabImage,
          tabText, tvCountUnreadMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
