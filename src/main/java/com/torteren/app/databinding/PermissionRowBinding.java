/*
 * Declares the data-binding class for the permission row. It has three CustomFontTextView fields
 * for the allow button, subtitle and title, plus four bindable variables (isLast, position,
 * selection interface and permission) held in protected fields. Getters read those fields
 * directly, while the setters are abstract and left to the concrete binding, which records the
 * change and schedules a rebind. The inflate and bind overloads route through ViewDataBinding with
 * the default binding component and the permission_row layout.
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
import com.torteren.app.permission.interactors.PermissionSelectionInterface;
import com.torteren.app.permission.model.Permissions;
import com.torteren.app.utils.CustomFontTextView;

public abstract class PermissionRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView buttonAllow;

  @NonNull
  public final CustomFontTextView subTitle;

  @NonNull
  public final CustomFontTextView title;

  /**
   * The four m-prefixed fields are written by the subclass setters; the getters return whatever
   * was last set, or null before any set.
   */
  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PermissionSelectionInterface mPermissionSelectionInterface;

  @Bindable
  protected Permissions mPermission;

  protected PermissionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView buttonAllow, CustomFontTextView subTitle, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAllow = buttonAllow;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setPermissionSelectionInterface(@Nullable PermissionSelectionInterface permissionSelectionInterface);

  @Nullable
  public PermissionSelectionInterface getPermissionSelectionInterface() {
    return mPermissionSelectionInterface;
  }

  public abstract void setPermission(@Nullable Permissions permission);

  @Nullable
  public Permissions getPermission() {
    return mPermission;
  }

  @NonNull
  public static PermissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil and defers to the deprecated overload,
    // which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates permission_row and builds the binding for it, passing the parent
    // and the attach flag through.
    return ViewDataBinding.<PermissionRowBinding>inflateInternal(inflater, R.layout.permission_row, root, attachToRoot, component);
  }

  @NonNull
  public static PermissionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PermissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row is inflated standalone.
    return ViewDataBinding.<PermissionRowBinding>inflateInternal(inflater, R.layout.permission_row, null, false, component);
  }

  public static PermissionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionRowBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding for permission_row on this view; the cast
    // assumes the result is a PermissionRowBinding.
    return (PermissionRowBinding)bind(component, view, R.layout.permission_row);
  }
}
