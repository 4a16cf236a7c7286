/*
 * Binds the phone_type_bottom_sheet layout: a LinearLayout root plus five LinearLayout children
 * found by the ids fax, home, mobile, pager and work. The root is exposed through getRoot and also
 * as bottomSheetContainer. bind throws a NullPointerException naming the first of the five ids it
 * cannot find.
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

public final class PhoneTypeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, set from the root cast in bind rather than from a lookup.
   */
  @NonNull
  public final LinearLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout fax;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout mobile;

  @NonNull
  public final LinearLayout pager;

  @NonNull
  public final LinearLayout work;

  private PhoneTypeBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetContainer, @NonNull LinearLayout fax,
      @NonNull LinearLayout home, @NonNull LinearLayout mobile, @NonNull LinearLayout pager,
      @NonNull LinearLayout work) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.fax = fax;
    this.home = home;
    this.mobile = mobile;
    this.pager = pager;
    this.work = work;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards still gives the view layout parameters
    // from parent when one is supplied.
    View root = inflater.inflate(R.layout.phone_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneTypeBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a search, so this entry can never trigger the missing-id path;
      // a root that is not a LinearLayout throws ClassCastException.
      LinearLayout bottomSheetContainer = (LinearLayout) rootView;

      // Lookups run in the order fax, home, mobile, pager, work; when several are absent, only the
      // earliest appears in the error.
      id = R.id.fax;
      LinearLayout fax = ViewBindings.findChildViewById(rootView, id);
      if (fax == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.mobile;
      LinearLayout mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pager;
      LinearLayout pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.work;
      LinearLayout work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      return new PhoneTypeBottomSheetBinding((LinearLayout) rootView, bottomSheetContainer, fax,
          home, mobile, pager, work);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
