/*
 * Declares the typed handle for the permission_type layout. It holds one view reference, type, and
 * two bindable variables: an is-last Boolean and a Permissions object. Their setters are abstract
 * and are implemented by a concrete subclass. Callers get an instance from an inflate or bind
 * factory, which passes the layout resource to the data binding library and casts the result back
 * to this type. They then push values in through the setters and read them back through the
 * getters.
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
import com.torteren.app.permission.model.Permissions;
import com.torteren.app.utils.CustomFontTextView;

public abstract class PermissionTypeBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView type;

  /**
   * Written by the subclass setter and returned unchanged by getIsLast; null is allowed.
   */
  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Permissions mPermission;

  protected PermissionTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.type = type;
  }

  /**
   * In PermissionTypeBindingImpl this stores the value, flags it dirty and schedules a rebind, so
   * the views change on the next binding pass, not at once.
   */
  public abstract void setIsLast(@Nullable Boolean IsLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setPermission(@Nullable Permissions Permission);

  @Nullable
  public Permissions getPermission() {
    return mPermission;
  }

  @NonNull
  public static PermissionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the library's default binding component, as do the other overloads without a
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PermissionTypeBinding>inflateInternal(inflater, R.layout.permission_type, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PermissionTypeBinding>inflateInternal(inflater, R.layout.permission_type, null, false, component);
  }

  public static PermissionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (PermissionTypeBinding)bind(component, view, R.layout.permission_type);
  }
}
