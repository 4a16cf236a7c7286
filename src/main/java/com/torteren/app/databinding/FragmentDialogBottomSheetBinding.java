/*
 * Declares the data-binding class for the chooser bottom sheet. It holds the camera, gallery and
 * cancel buttons, a loader and the main layout, plus two bindable variables, a ChooserListener and
 * a DialogBottomSheetViewModel. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with the fragment_dialog_bottom_sheet layout, and the overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so storing a
 * variable and updating the views is left to a subclass, while the getters only read the protected
 * fields.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.upload.ChooserListener;
import com.torteren.app.upload.DialogBottomSheetViewModel;
import com.torteren.app.utils.CustomFontTextView;

/**
 * Abstract: instances come from the static inflate and bind methods, which create them through
 * ViewDataBinding rather than through a constructor call here.
 */
public abstract class FragmentDialogBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView cameraButton;

  @NonNull
  public final CustomFontTextView cancelButton;

  @NonNull
  public final CustomFontTextView galleryButton;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @Bindable
  protected ChooserListener mChooserListener;

  @Bindable
  protected DialogBottomSheetViewModel mDialogBottomSheetViewModel;

  protected FragmentDialogBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView cameraButton, CustomFontTextView cancelButton,
      CustomFontTextView galleryButton, ProgressBar loader, ConstraintLayout mainLayout) {
    // The view references are fixed at construction, while the two bindable variables are left to
    // the setters.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.galleryButton = galleryButton;
    this.loader = loader;
    this.mainLayout = mainLayout;
  }

  public abstract void setChooserListener(@Nullable ChooserListener chooserListener);

  @Nullable
  public ChooserListener getChooserListener() {
    return mChooserListener;
  }

  public abstract void setDialogBottomSheetViewModel(
      @Nullable DialogBottomSheetViewModel dialogBottomSheetViewModel);

  @Nullable
  public DialogBottomSheetViewModel getDialogBottomSheetViewModel() {
    return mDialogBottomSheetViewModel;
  }

  @NonNull
  public static FragmentDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one; the deprecated overload
    // below does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_dialog_bottom_sheet under root with the given attachToRoot
    // flag and returns the binding for that tree.
    return ViewDataBinding.<FragmentDialogBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_dialog_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<FragmentDialogBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_dialog_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentDialogBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind returns the base type for the given view and layout id, so the result
    // is cast to this class.
    return (FragmentDialogBottomSheetBinding)bind(component, view, R.layout.fragment_dialog_bottom_sheet);
  }
}
