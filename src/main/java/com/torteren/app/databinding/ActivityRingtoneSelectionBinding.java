/*
 * Abstract data-binding holder for the activity_ringtone_selection layout that exposes five view
 * references, three bindable variables and static factories. The setters are abstract and are
 * implemented by a generated subclass. The getters return the protected fields, which stay null
 * until set. Every inflate or bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload calls
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_ringtone_selection.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.R;
import com.torteren.app.newsettings.common.ringtone.ChooseRingtoneViewModel;
import com.torteren.app.newsettings.common.ringtone.RingToneListAdapter;
import com.torteren.app.newsettings.common.ringtone.interactor.SelectionListener;
import com.torteren.app.utils.CustomFontTextView;

/**
 * ABstract class of ringtone list using DataBinding
 */
public abstract class ActivityRingtoneSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView customList;

  @NonNull
  public final CustomFontTextView textTitle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CustomFontTextView toolbarTitle;

  /**
   * The three bindable fields are protected so the subclass can store what its setters receive;
   * each getter returns null until the matching setter runs.
   */
  @Bindable
  protected SelectionListener mRingtoneSelection;

  @Bindable
  protected ChooseRingtoneViewModel mChooseRingtoneViewModel;

  @Bindable
  protected RingToneListAdapter mRingToneListAdapter;

  /**
   * The subclass supplies the five views and the number of observable fields it tracks, which is
   * forwarded to ViewDataBinding.
   */
  protected ActivityRingtoneSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, RecyclerView customList,
      CustomFontTextView textTitle, Toolbar toolBar, CustomFontTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.customList = customList;
    this.textTitle = textTitle;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract; storing the value and updating views is left to the implementing subclass.
   */
  public abstract void setRingtoneSelection(@Nullable SelectionListener ringtoneSelection);

  @Nullable
  public SelectionListener getRingtoneSelection() {
    return mRingtoneSelection;
  }

  public abstract void setChooseRingtoneViewModel(
      @Nullable ChooseRingtoneViewModel chooseRingtoneViewModel);

  @Nullable
  public ChooseRingtoneViewModel getChooseRingtoneViewModel() {
    return mChooseRingtoneViewModel;
  }

  public abstract void setRingToneListAdapter(@Nullable RingToneListAdapter ringToneListAdapter);

  @Nullable
  public RingToneListAdapter getRingToneListAdapter() {
    return mRingToneListAdapter;
  }

  @NonNull
  public static ActivityRingtoneSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingtoneSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding built for it, cast to
    // this type.
    return ViewDataBinding.<ActivityRingtoneSelectionBinding>inflateInternal(inflater, R.layout.activity_ringtone_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRingtoneSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingtoneSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root is not yet in a hierarchy.
    return ViewDataBinding.<ActivityRingtoneSelectionBinding>inflateInternal(inflater, R.layout.activity_ringtone_selection, null, false, component);
  }

  public static ActivityRingtoneSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRingtoneSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_ringtone_selection, since the
    // layout id selects the binding class.
    return (ActivityRingtoneSelectionBinding)bind(component, view, R.layout.activity_ringtone_selection);
  }
}
