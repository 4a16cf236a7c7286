/*
 * Wraps an inflated phone_detail_item layout in an object with one typed field per required view,
 * so callers do not repeat lookups. Both inflate overloads end in bind. bind searches the
 * hierarchy for six child ids in a fixed order and throws with the resource name of the first one
 * it cannot find. The root must be a RelativeLayout and is exposed twice, through getRoot and as
 * mobileNumberLayout.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public final class PhoneDetailItemBinding implements ViewBinding {
  /**
   * Same object as mobileNumberLayout, because bind casts the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStartChat;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llNumbers;

  @NonNull
  public final CustomFontTextView mobileNumber;

  @NonNull
  public final RelativeLayout mobileNumberLayout;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final CustomFontTextView phoneType;

  private PhoneDetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStartChat,
      @NonNull LinearLayout llActions, @NonNull LinearLayout llNumbers,
      @NonNull CustomFontTextView mobileNumber, @NonNull RelativeLayout mobileNumberLayout,
      @NonNull ImageView phoneImage, @NonNull CustomFontTextView phoneType) {
    this.rootView = rootView;
    this.ivStartChat = ivStartChat;
    this.llActions = llActions;
    this.llNumbers = llNumbers;
    this.mobileNumber = mobileNumber;
    this.mobileNumberLayout = mobileNumberLayout;
    this.phoneImage = phoneImage;
    this.phoneType = phoneType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; when
    // attachment is requested, it happens separately through addView.
    View root = inflater.inflate(R.layout.phone_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the throw below can name it.
    missingId: {
      id = R.id.iv_start_chat;
      ImageView ivStartChat = ViewBindings.findChildViewById(rootView, id);
      if (ivStartChat == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.ll_numbers;
      LinearLayout llNumbers = ViewBindings.findChildViewById(rootView, id);
      if (llNumbers == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      CustomFontTextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      // No lookup happens here: the root view itself serves as this layout, so it can never be the
      // missing one. A root that is not a RelativeLayout fails with ClassCastException instead.
      RelativeLayout mobileNumberLayout = (RelativeLayout) rootView;

      id = R.id.phone_image;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phoneType;
      CustomFontTextView phoneType = ViewBindings.findChildViewById(rootView, id);
      if (phoneType == null) {
        break missingId;
      }

      return new PhoneDetailItemBinding((RelativeLayout) rootView, ivStartChat, llActions,
          llNumbers, mobileNumber, mobileNumberLayout, phoneImage, phoneType);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // exception is an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
