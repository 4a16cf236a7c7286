/*
 * Feeds a ListView with call-history rows built from a list of CallData, reusing row views through
 * a ViewHolder stored as each view's tag. For each row, getView fills in the caller name or
 * formatted number, duration, call-type icon and tint, relative start time, edit-mode icon and an
 * avatar. The avatar is an image URL, a blank placeholder or placeholder text. When a row has no
 * stored contact profile and its caller id parses as a possible number, a contact lookup is
 * subscribed to, and its result is stored back on the CallData so later bindings of that row skip
 * the lookup. contactHandling toggles the server-contact badge from whatever profile is known.
 */
package com.torteren.app.Adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.IRecentCallListListener;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.model.CallData;
import com.squareup.picasso.Picasso;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CallHistoryAdapter extends BaseAdapter {
    /**
     * Backing list shared with the creator of the adapter; counts, items and lookup results all
     * read and write this same list.
     */
    ArrayList<CallData> callDataArrayList;
    Context mContext;
    ContentResolver mContentResolver;
    IRecentCallListListener mListener;
    private LayoutInflater mInflater;
    /**
     * Created once per adapter and reused to parse every row's caller id.
     */
    private PhoneNumberUtil phoneUtil;
    public CallHistoryAdapter(ArrayList<CallData> callDataArrayList, Context context) {
        this.callDataArrayList = callDataArrayList;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mContentResolver = context.getContentResolver();
        phoneUtil=PhoneNumberUtil.createInstance(PhoneApplication.getInstance());
    }

    public void setRecentCallListListener(IRecentCallListListener contactsListListener) {
        mListener = contactsListListener;
    }


    @Override
    public int getCount() {
        return callDataArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return callDataArrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        CallData callData = null;
        // A fresh row gets a new ViewHolder stored as its tag. A recycled row brings back the
        // holder from its earlier binding, so every view property below must be set again or the
        // old row's values remain.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_call_history, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }


        // Guards against an index past the end of the list; in that case the view is returned
        // without being filled.
        if (i < callDataArrayList.size()) {
            callData = callDataArrayList.get(i);
            // Records which row this holder now shows, checked later by the asynchronous lookup
            // callback.
            viewHolder.position = i;
            String callerName = callData.getCaller_name();
            String callerID = callData.getCaller_id();
            boolean possibleNumber=false;
            Phonenumber.PhoneNumber ph;
            try {
                // A profile already stored on the item only drives the badge; no lookup is
                // started.
                if(callData.getContactsProfile()!=null){
                    contactHandling(callData.getContactsProfile(),i,viewHolder);
                }else {
                    // The badge is hidden first so a recycled row does not keep the previous row's
                    // badge while the lookup runs.
                    contactHandling(null, i, viewHolder);
                    // Numbers without a country code are read as US numbers. A parse failure jumps
                    // to the catch below and skips the lookup, but the rest of the row is still
                    // filled.
                    ph = phoneUtil.parse(callData.getCaller_id(), "US");
                    possibleNumber = phoneUtil.isPossibleNumber(ph);
                    if(!TextUtils.isEmpty(callerID)&&possibleNumber){
                        ViewHolder finalViewHolder = viewHolder;
                        // The lookup receives both the raw caller id and the parsed national
                        // number, and its result is delivered on the main thread, where views may
                        // be touched.
                        Observable.just(ContactsProvider.getInstance().fetchContactProfileFromdb(
                                mContext, callerID,
                                String.valueOf(ph.getNationalNumber()))).
                                observeOn(AndroidSchedulers.mainThread()).
                                subscribeOn(Schedulers.io()).
                                subscribe(new Observer<ContactsProfile>() {
                                    Disposable disposable;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        disposable = d;
                                    }

                                    @Override
                                    public void onNext(ContactsProfile o) {
                                        // Storing the profile on the item makes the next getView
                                        // for this row take the stored-profile branch above.
                                        callDataArrayList.get(i).setContactsProfile(o);
                                        // By now the holder may have been recycled for another
                                        // row, so the badge is updated only if it still shows row
                                        // i.
                                        if (finalViewHolder.position == i)
                                            contactHandling(o, i, finalViewHolder);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {
                                        // Disposes the subscription once the single value has been
                                        // delivered.
                                        if (disposable != null && !disposable.isDisposed()) {
                                            disposable.dispose();
                                        }
                                    }
                                });

                    }



                }
            } catch (NumberParseException e) {
                e.printStackTrace();
            }

            // Without a caller name, the formatted caller id is shown instead.
            if(callerName ==null || callerName.isEmpty())
                callerName = Utility.formatPhoneNumber(callDataArrayList.get(i).getCaller_id());
            viewHolder.txtCallerID.setText(callerName);
             String durationString = callData.getCall_duration();
            // A missing duration is treated as "0" before formatting.
            if(durationString == null)
                durationString = "0";
            viewHolder.txtDuration.setText(Utility.formattedTime(durationString));
            // Duration and separator are made visible on every bind because a recycled missed-call
            // row may have hidden them.
            viewHolder.txtDuration.setVisibility(View.VISIBLE);
            viewHolder.pipe.setVisibility(View.VISIBLE);

            // Types match case-insensitively. A null or unknown type fails every test and falls
            // through to the incoming icon and color.
            if ("outgoing".equalsIgnoreCase(callData.getType())) {
                viewHolder.callTypeImg.setImageResource(R.drawable.call_outgoing_icon);
                viewHolder.callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorOutgoingCall));
            }
            else if("incoming".equalsIgnoreCase(callData.getType())) {
                viewHolder.callTypeImg.setImageResource(R.drawable.call_incoming_icon);
                viewHolder.callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorIncomingCall));
            }
            else if("send_fax".equalsIgnoreCase(callData.getType()) || "fax".equalsIgnoreCase(callData.getType())) {
                viewHolder.callTypeImg.setImageResource(R.drawable.fax_icon);
                viewHolder.callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorIcons));
            }
            else if("missed".equalsIgnoreCase(callData.getType())) {
                // Missed calls reuse the incoming icon with their own tint and hide the duration
                // and separator.
                viewHolder.txtDuration.setVisibility(View.GONE);
                viewHolder.pipe.setVisibility(View.GONE);
                viewHolder.callTypeImg.setImageResource(R.drawable.call_incoming_icon);
                viewHolder.callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorMissedCall));
            }
            else {
                viewHolder.callTypeImg.setImageResource(R.drawable.call_incoming_icon);
                viewHolder.callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorIncomingCall));
            }

            long time = 0;
            try {
                // start_time holds seconds, scaled by 1000 to compare with the millisecond clock.
                // Example: a call started 150 seconds ago gives time 150000 ms and duration 2
                // minutes, so the relative span string is used. Under 60000 ms the duration is 0
                // and "0 minutes ago" stays.
                time = System.currentTimeMillis() - Long.parseLong(callDataArrayList.get(i).getStart_time()) * 1000L;
                long duration = TimeUnit.MILLISECONDS.toMinutes(time);
                String date = "0 minutes ago";
                if (duration >= 1)
                    date = DateUtils
                            .getRelativeTimeSpanString(
                                    Long.parseLong(callDataArrayList.get(i).getStart_time()) * 1000L).toString();
                // When the relative string contains this literal, it is replaced by the plain
                // minute count.
                if (date.contains("52226"))
                    date = duration + " minutes ago";
                CallData finalCallData = callData;
                viewHolder.txtTime.setText(date);
                viewHolder.actionableModeIcon.setVisibility(callData.isEditMode() ? View.VISIBLE : View.GONE);
                // The avatar has three cases. A profile with a valid image URL loads that image.
                // No caller name shows the no-contact icon over an empty colored circle. Otherwise
                // placeholder text derived from the caller name is shown in a colored circle.
                if(finalCallData.getContactsProfile()!=null&& Utility.validateString(finalCallData.getContactsProfile().getImageUrl())){

                    viewHolder.mProfileImage.setVisibility(View.VISIBLE);
                    Picasso.get().
                            load(finalCallData.getContactsProfile().getImageUrl())
                            .into(viewHolder.mProfileImage);
                    viewHolder.mShortName.setVisibility(View.INVISIBLE);
                    viewHolder.mNoContact.setVisibility(View.INVISIBLE);
                }else if(finalCallData.getCaller_name() == null || finalCallData.getCaller_name().isEmpty()){
                    viewHolder.mNoContact.setVisibility(View.VISIBLE);
                    viewHolder.mProfileImage.setVisibility(View.INVISIBLE);
                    viewHolder.mShortName.setVisibility(View.VISIBLE);
                    viewHolder.mShortName.setText("");
                    // The circle color cycles through the palette by row index; with five colors,
                    // row 7 would take index 2.
                    int val = i % ContactsFragment.placeHolderColors.length;
                    viewHolder.mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[val]));

                }else {
                    viewHolder.mShortName.setText(Utility.getPlaceHolderText(finalCallData.getCaller_name()));
                    Drawable imageDrawable = mContext.getResources().getDrawable(R.drawable.profile);
                    viewHolder.mProfileImage.setImageDrawable(imageDrawable);
                    viewHolder.mShortName.setVisibility(View.VISIBLE);
                    viewHolder.mNoContact.setVisibility(View.INVISIBLE);
                    viewHolder.mProfileImage.setVisibility(View.INVISIBLE);
                    int val = i % ContactsFragment.placeHolderColors.length;
                    viewHolder.mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[val]));

                }
            } catch (NumberFormatException e) {
                // A null or non-numeric start_time makes parseLong throw NumberFormatException.
                // The time text is then cleared, and the edit icon and avatar steps above are
                // skipped for this bind.
                viewHolder.txtTime.setText("");
            }

        }

        return view;
    }

    private void contactHandling(ContactsProfile o, int i, ViewHolder viewHolder) {
        // Only a profile whose getContactFrom() equals 1 shows the badge; a null profile or any
        // other value hides it.
        if(o!=null&& o.getContactFrom()==1){
            viewHolder.mServerContact.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mServerContact.setVisibility(View.GONE);
        }
    }


    /**
     * Holder cached as a row view's tag. ButterKnife fills its view fields from the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.txtCallerID)
        TextView txtCallerID;
        @BindView(R.id.txtTime)
        TextView txtTime;
        @BindView(R.id.call_type_img)
        ImageView callTypeImg;
        @BindView(R.id.txtDuration)
        TextView txtDuration;
        @BindView(R.id.iv_info)
        ImageView ivInfo;
        @BindView(R.id.pipe)
        TextView pipe;
        @BindView(R.id.contact_image)
        ImageView mProfileImage;
        @BindView(R.id.contact_shortname)
        CircularTextView mShortName;
        @BindView(R.id.actionable_mode_icon)
        RoundedImageView actionableModeIcon;
        @BindView(R.id.no_contact)
        RoundedImageView mNoContact;
        @BindView(R.id.is_server_contact)
        RoundedImageView mServerContact;
        /**
         * Index of the row this holder was last bound to, compared by the lookup callback before
         * it updates views.
         */
        int position;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
