/*
 * Abstract data binding base for loader_layout that declares one bindable Boolean, isLoading,
 * together with the static factory methods. A subclass supplies setIsLoading and the logic that
 * updates the views. The overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those take an explicit component and hand the
 * loader_layout resource to ViewDataBinding.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;

public abstract class LoaderLayoutBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can write it. getIsLoading returns null until a value is set.
   */
  @Bindable
  protected Boolean mIsLoading;

  protected LoaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates loader_layout and returns the binding registered for it, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LoaderLayoutBinding>inflateInternal(inflater, R.layout.loader_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<LoaderLayoutBinding>inflateInternal(inflater, R.layout.loader_layout, null, false, component);
  }

  public static LoaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view, checked against the loader_layout resource, and casts the
    // result to this type.
    return (LoaderLayoutBinding)bind(component, view, R.layout.loader_layout);
  }
}
