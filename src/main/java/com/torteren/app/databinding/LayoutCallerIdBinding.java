/*
 * Declares the data-binding class for layout_caller_id: four child views plus two bindable
 * variables, a CallerIdData and an Integer position. The setters are abstract;
 * LayoutCallerIdBindingImpl implements them and decides which values reach the views. The static
 * inflate and bind methods hand the layout ID to the data binding library, which creates the
 * concrete binding, and cast the result to this type.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.model.CallerIdData;
import com.torteren.app.utils.CustomFontTextView;

public abstract class LayoutCallerIdBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView addressCaller;

  @NonNull
  public final CustomFontTextView nameCaller;

  @NonNull
  public final CustomFontTextView numberCaller;

  @NonNull
  public final ImageView selectedImage;

  /**
   * The subclass's setter writes this field; the getter below returns whatever was last set, which
   * may be null.
   */
  @Bindable
  protected CallerIdData mCallerIdData;

  @Bindable
  protected Integer mPosition;

  /**
   * Subclasses pass the count of observable local fields through to ViewDataBinding;
   * LayoutCallerIdBindingImpl passes 0.
   */
  protected LayoutCallerIdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView addressCaller, CustomFontTextView nameCaller,
      CustomFontTextView numberCaller, ImageView selectedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCaller = addressCaller;
    this.nameCaller = nameCaller;
    this.numberCaller = numberCaller;
    this.selectedImage = selectedImage;
  }

  public abstract void setCallerIdData(@Nullable CallerIdData callerIdData);

  @Nullable
  public CallerIdData getCallerIdData() {
    return mCallerIdData;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static LayoutCallerIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload using the default component, with no parent
    // and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCallerIdBinding>inflateInternal(inflater, R.layout.layout_caller_id, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCallerIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCallerIdBinding>inflateInternal(inflater, R.layout.layout_caller_id, null, false, component);
  }

  /**
   * Expects a view inflated from layout_caller_id, and binds it with the default component.
   */
  public static LayoutCallerIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCallerIdBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a plain ViewDataBinding, so the cast narrows it to this layout's
    // type.
    return (LayoutCallerIdBinding)bind(component, view, R.layout.layout_caller_id);
  }
}
