/*
 * Declares the data-binding type for the row_caller_id layout, exposing its caller-id text, check
 * image and root ConstraintLayout as public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads go through
 * ViewDataBinding.bind. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the three views through the
 * protected constructor.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.utils.CustomFontTextView;

public abstract class RowCallerIdBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView cbCallerId;

  @NonNull
  public final AppCompatImageView checkImage;

  @NonNull
  public final ConstraintLayout itemView;

  protected RowCallerIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView cbCallerId, AppCompatImageView checkImage,
      ConstraintLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCallerId = cbCallerId;
    this.checkImage = checkImage;
    this.itemView = itemView;
  }

  @NonNull
  public static RowCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCallerIdBinding>inflateInternal(inflater, R.layout.row_caller_id, root, attachToRoot, component);
  }

  @NonNull
  public static RowCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so placing the row is left to the caller.
    return ViewDataBinding.<RowCallerIdBinding>inflateInternal(inflater, R.layout.row_caller_id, null, false, component);
  }

  public static RowCallerIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCallerIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_caller_id, the layout id passed here.
    return (RowCallerIdBinding)bind(component, view, R.layout.row_caller_id);
  }
}
