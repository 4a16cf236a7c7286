/*
 * Declares the abstract data-binding holder for the activity_fax_setting layout. It keeps a final
 * reference to each bound child view and two bindable variables: an OptionSelectionInterface that
 * receives clicks and a FaxViewModel whose fields feed the views. Callers get an instance through
 * the static inflate or bind factories, which pass the layout resource to ViewDataBinding so that
 * the library builds the concrete binding. The variable setters are abstract so that the subclass
 * can mark its state dirty and schedule a rebind whenever a variable changes.
 */
package com.torteren.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torteren.app.R;
import com.torteren.app.newsettings.common.interfaces.OptionSelectionInterface;
import com.torteren.app.newsettings.fax.FaxViewModel;
import com.torteren.app.utils.CustomFontTextView;

public abstract class ActivityFaxSettingBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    @NonNull
    public final ImageView chervon;
    @NonNull
    public final ImageView chervon1;
    @NonNull
    public final View div1;
    @NonNull
    public final CustomFontTextView header;
    @NonNull
    public final CustomFontTextView headerValue;
    @NonNull
    public final CustomFontTextView setTextToneHeader;
    @NonNull
    public final CustomFontTextView setTextToneHeaderValue;
    @NonNull
    public final CustomFontTextView subText;
    @NonNull
    public final CustomFontTextView subTextMessage;
    @NonNull
    public final CustomFontTextView textOutbound;
    @NonNull
    public final CustomFontTextView textSound;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final CustomFontTextView toolbarTitle;
    /**
     * Written by the subclass setter and read by each click callback when the click fires, so
     * clicks do nothing while it is null.
     */
    @Bindable
    protected OptionSelectionInterface mOptionSelectionInterface;
    /**
     * Source of the fax ID, the fax tone and the notification flag that the subclass observes and
     * shows.
     */
    @Bindable
    protected FaxViewModel mFaxViewModel;

    /**
     * Called only by the concrete binding after it has resolved every view from the inflated tree.
     * _localFieldCount is the number of observable slots the subclass watches: 3, for fax tone,
     * notification flag and fax ID.
     */
    protected ActivityFaxSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, ImageView chervon, ImageView chervon1, View div1,
            CustomFontTextView header, CustomFontTextView headerValue,
            CustomFontTextView setTextToneHeader, CustomFontTextView setTextToneHeaderValue,
            CustomFontTextView subText, CustomFontTextView subTextMessage,
            CustomFontTextView textOutbound, CustomFontTextView textSound, Toolbar toolBar,
            CustomFontTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.chervon = chervon;
        this.chervon1 = chervon1;
        this.div1 = div1;
        this.header = header;
        this.headerValue = headerValue;
        this.setTextToneHeader = setTextToneHeader;
        this.setTextToneHeaderValue = setTextToneHeaderValue;
        this.subText = subText;
        this.subTextMessage = subTextMessage;
        this.textOutbound = textOutbound;
        this.textSound = textSound;
        this.toolBar = toolBar;
        this.toolbarTitle = toolbarTitle;
    }

    public static ActivityFaxSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, so any binding adapters registered there
        // apply to this layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaxSettingBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Inflates R.layout.activity_fax_setting and builds the binding in one step. attachToRoot
        // decides whether the new view joins root.
        return ViewDataBinding.<ActivityFaxSettingBinding>inflateInternal(inflater, R.layout.activity_fax_setting, root, attachToRoot, component);
    }

    public static ActivityFaxSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaxSettingBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent the caller must attach the returned root view itself.
        return ViewDataBinding.<ActivityFaxSettingBinding>inflateInternal(inflater, R.layout.activity_fax_setting, null, false, component);
    }

    public static ActivityFaxSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFaxSettingBinding bind(View view, Object component) {
        // Wraps a view that is already inflated; the layout id selects which binding class wraps
        // it.
        return (ActivityFaxSettingBinding)bind(component, view, R.layout.activity_fax_setting);
    }

    /**
     * The implementation also sets a dirty bit and requests a rebind, so the views update on the
     * next binding pass.
     */
    public abstract void setOptionSelectionInterface(OptionSelectionInterface optionSelectionInterface);

    public abstract void setFaxViewModel(FaxViewModel faxViewModel);

    /**
     * Returns the last value passed to the setter, or null if nothing has been set.
     */
    public OptionSelectionInterface getOptionSelectionInterface() {
        return mOptionSelectionInterface;
    }

    public FaxViewModel getFaxViewModel() {
        return mFaxViewModel;
    }
}
