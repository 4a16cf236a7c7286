/*
 * Declares the data-binding type for row_custom_tone: one tone-name text view plus five bindable
 * values. These hold the row's text, its position, the currently selected position, a last-row
 * flag and a selection listener. Getters read the protected fields directly. The setters are
 * abstract, so a subclass stores each value and schedules the view update. Every inflate and bind
 * overload reaches ViewDataBinding with the row_custom_tone layout id, using the default component
 * when none is given.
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
import com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener;
import com.torteren.app.utils.CustomFontTextView;

public abstract class RowCustomToneBinding extends ViewDataBinding {
  @NonNull
  public final CustomFontTextView textTone;

  /**
   * Protected so the subclass setter can store it; getData returns it unchanged, null until first
   * set.
   */
  @Bindable
  protected String mData;

  @Bindable
  protected Boolean mIsLast;

  /**
   * Compared with mSelected to decide whether this row shows its check mark. Both are boxed and
   * may be null.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Held until a click, when the subclass passes it the row's position.
   */
  @Bindable
  protected SelectionListener mRingtoneSelection;

  @Bindable
  protected Integer mSelected;

  protected RowCustomToneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView textTone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTone = textTone;
  }

  /**
   * Implemented by the subclass, which assigns mData and marks the text for rebinding.
   */
  public abstract void setData(@Nullable String Data);

  @Nullable
  public String getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setSelected(@Nullable Integer Selected);

  @Nullable
  public Integer getSelected() {
    return mSelected;
  }

  public abstract void setIsLast(@Nullable Boolean IsLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setRingtoneSelection(@Nullable SelectionListener RingtoneSelection);

  @Nullable
  public SelectionListener getRingtoneSelection() {
    return mRingtoneSelection;
  }

  @NonNull
  public static RowCustomToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the row_custom_tone layout id; attachToRoot is passed
    // through as given.
    return ViewDataBinding.<RowCustomToneBinding>inflateInternal(inflater, R.layout.row_custom_tone, root, attachToRoot, component);
  }

  @NonNull
  public static RowCustomToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCustomToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<RowCustomToneBinding>inflateInternal(inflater, R.layout.row_custom_tone, null, false, component);
  }

  public static RowCustomToneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCustomToneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_custom_tone.
    return (RowCustomToneBinding)bind(component, view, R.layout.row_custom_tone);
  }
}
