/*
 * Abstract data-binding holder for the activity_permission layout that exposes five view
 * references, three bindable variables with getters, and static factories. The setters are
 * abstract. The concrete subclass stores each value into the matching protected field that the
 * getters read, then schedules a rebind. Every inflate or bind overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload
 * hands the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.R;
import com.torteren.app.permission.PermissionAdapter;
import com.torteren.app.permission.PermissionViewModel;
import com.torteren.app.permission.interactors.PermissionSelectionInterface;
import com.torteren.app.utils.CustomFontTextView;

/**
 * CLass to handle the permission view like cancel and permission List.
 */
public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView cancel;

  @NonNull
  public final ImageView imageCancel;

  @NonNull
  public final RecyclerView permission;

  @NonNull
  public final CustomFontTextView permissionText;

  @NonNull
  public final CardView topBar;

  /**
   * Protected so the subclass setters can write it directly; the getter returns null until a
   * setter has run.
   */
  @Bindable
  protected PermissionAdapter mPermissionAdapter;

  @Bindable
  protected PermissionViewModel mPermissionViewModel;

  @Bindable
  protected PermissionSelectionInterface mPermissionSelectionInterface;

  /**
   * The subclass passes the views it pulled from its mapped bindings array, and _localFieldCount
   * tells the base class how many observable fields it will register.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView cancel, ImageView imageCancel, RecyclerView permission,
      CustomFontTextView permissionText, CardView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.imageCancel = imageCancel;
    this.permission = permission;
    this.permissionText = permissionText;
    this.topBar = topBar;
  }

  /**
   * Implemented by ActivityPermissionBindingImpl, which also raises a property-change notice and
   * requests a rebind, so views update on the next binding pass.
   */
  public abstract void setPermissionAdapter(@Nullable PermissionAdapter permissionAdapter);

  @Nullable
  public PermissionAdapter getPermissionAdapter() {
    return mPermissionAdapter;
  }

  public abstract void setPermissionViewModel(@Nullable PermissionViewModel permissionViewModel);

  @Nullable
  public PermissionViewModel getPermissionViewModel() {
    return mPermissionViewModel;
  }

  public abstract void setPermissionSelectionInterface(
      @Nullable PermissionSelectionInterface permissionSelectionInterface);

  @Nullable
  public PermissionSelectionInterface getPermissionSelectionInterface() {
    return mPermissionSelectionInterface;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_permission under root and returns the binding
    // created for that layout, cast to this type.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view is not yet in any
    // hierarchy.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_permission, since the layout
    // id selects which binding class is built.
    return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
  }
}
