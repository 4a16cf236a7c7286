/*
 * Declares the data-binding type for row_help: an image view and a text view, plus four bindable
 * values. These hold the row's HelpModel, its position, a last-row flag and a selection listener.
 * Getters return the protected fields as stored, null until set. Setters are abstract, left to a
 * subclass that writes the fields and updates the views. Every inflate and bind overload reaches
 * ViewDataBinding with the row_help layout id, using the default component when none is passed.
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
import com.torteren.app.help.HelpModel;
import com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener;
import com.torteren.app.utils.CustomFontTextView;

public abstract class RowHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHelp;

  @NonNull
  public final CustomFontTextView textHelp;

  /**
   * Protected so the implementing setter can assign it; getData reads it back unchanged.
   */
  @Bindable
  protected HelpModel mData;

  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected SelectionListener mSelectionListener;

  /**
   * The subclass passes in the two views it found in the inflated row_help layout.
   */
  protected RowHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHelp, CustomFontTextView textHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHelp = imageHelp;
    this.textHelp = textHelp;
  }

  public abstract void setData(@Nullable HelpModel Data);

  @Nullable
  public HelpModel getData() {
    return mData;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setIsLast(@Nullable Boolean IsLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setSelectionListener(@Nullable SelectionListener SelectionListener);

  @Nullable
  public SelectionListener getSelectionListener() {
    return mSelectionListener;
  }

  @NonNull
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so attaching to root is decided by inflateInternal rather
    // than here.
    return ViewDataBinding.<RowHelpBinding>inflateInternal(inflater, R.layout.row_help, root, attachToRoot, component);
  }

  @NonNull
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller decides where the row goes.
    return ViewDataBinding.<RowHelpBinding>inflateInternal(inflater, R.layout.row_help, null, false, component);
  }

  public static RowHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_help.
    return (RowHelpBinding)bind(component, view, R.layout.row_help);
  }
}
