/*
 * Displays a paged list of call records in a RecyclerView, where a null entry in the list stands
 * for a loading row drawn by a progress holder. Binding a record finds the contact to show, either
 * from the profile attached to the record or through a lookup by number, then sets the name,
 * avatar, call-type icon, duration and relative start time. addNullData and removeNull put and
 * take away the trailing null around page loads, and addData appends a page. The list passed in is
 * shared with the caller and changed in place. Row taps, long presses and info-button taps are
 * forwarded with the adapter position to the click listener and the optional recent-call listener.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.IRecentCallListListener;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.listeners.RecyclerItemClickListener;
import com.torteren.app.model.CallData;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class RecentCallHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller and changed in place; a null element marks the loading row.
     * getItemCount tolerates a null list, but the other methods expect a list.
     */
    private final ArrayList<CallData> mCallDataList;
    private final Context mContext;
    private final RecyclerItemClickListener.OnItemClickListener clickListener;
    /**
     * getItemViewType returns one of these two values, and onCreateViewHolder chooses the holder
     * by them.
     */
    private final int ITEM_VIEW_TYPE = 1;
    private final int ITEM_PROGRESS_TYPE = 2;
    /**
     * Optional; info-button taps are ignored while it is null.
     */
    private IRecentCallListListener mListener;

    public RecentCallHistoryAdapter(ArrayList<CallData> callDataArrayList, Context context, RecyclerItemClickListener.OnItemClickListener clickListener) {
        this.mCallDataList = callDataArrayList;
        this.mContext = context;
        this.clickListener = clickListener;
    }

    public void setRecentCallListListener(IRecentCallListListener listener) {
        this.mListener = listener;
    }

    /**
     * Returns null for the loading row and throws for a position beyond the list.
     */
    public CallData getItem(int position) {
        return mCallDataList.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the item itself. Any other type returns null, which getItemViewType never produces.
        if (viewType == ITEM_VIEW_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_call_history, viewGroup, false);
            return new MainViewHolder(view, mContext);
        } else if (viewType == ITEM_PROGRESS_TYPE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.progress_item, viewGroup, false);
            return new ProgressViewHolder(view, mContext);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // Loading rows fall through and bind nothing.
        if (viewHolder instanceof MainViewHolder && position < mCallDataList.size()) {

            CallData data = mCallDataList.get(position);

            String number = data.getCaller_id();

            // A profile attached to the record is used at once; otherwise one is looked up by
            // number. With neither, the name and avatar views are left as they were.
            if (data.getContactsProfile() != null) {

                contactHandling(data.getContactsProfile(), position, viewHolder);

            } else if (!TextUtils.isEmpty(number)) {

                // The lookup passed to just() runs when this line runs, during binding; only the
                // delivery of its result is scheduled on the main thread.
                Observable.just(ContactsProvider.getInstance().getContactProfileUsingNumber(mContext, number))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<ContactsProfile>() {

                            Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable d) {
                                this.disposable = d;
                            }

                            @Override
                            public void onNext(ContactsProfile contactsProfile) {
                                // By the time the result arrives the holder may have been recycled
                                // for another row, so it is applied only while the holder still
                                // sits at the bound position.
                                if (viewHolder.getAdapterPosition() == position) {
                                    contactHandling(contactsProfile, position, viewHolder);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                                // Releases the subscription once the single result has been
                                // delivered.
                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        });

            }


            String duration = data.getCall_duration();
            // A missing duration is formatted as zero.
            if (duration == null) {
                duration = 0 + "";
            }
            ((MainViewHolder) viewHolder).txtDuration.setText(Utility.formattedTime(duration));
            ((MainViewHolder) viewHolder).txtDuration.setVisibility(View.VISIBLE);
            ((MainViewHolder) viewHolder).pipe.setVisibility(View.VISIBLE);

            // Type is matched ignoring case. Duration and pipe were made visible just above, so a
            // holder recycled from a missed call shows them again; only "missed" hides them.
            // Unknown types fall back to the incoming icon and colour.
            if ("outgoing".equalsIgnoreCase(data.getType())) {
                ((MainViewHolder) viewHolder).callTypeImg.setImageResource(R.drawable.call_outgoing_icon);
                ((MainViewHolder) viewHolder).callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorOutgoingCall));
            } else if ("incoming".equalsIgnoreCase(data.getType())) {
                ((MainViewHolder) viewHolder).callTypeImg.setImageResource(R.drawable.call_incoming_icon);
                ((MainViewHolder) viewHolder).callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorIncomingCall));
            } else if ("send_fax".equalsIgnoreCase(data.getType()) || "fax".equalsIgnoreCase(data.getType())) {
                ((MainViewHolder) viewHolder).callTypeImg.setImageResource(R.drawable.fax_icon);
                ((MainViewHolder) viewHolder).callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorIcons));
            } else if ("missed".equalsIgnoreCase(data.getType())) {
                ((MainViewHolder) viewHolder).txtDuration.setVisibility(View.GONE);
                ((MainViewHolder) viewHolder).pipe.setVisibility(View.GONE);
                ((MainViewHolder) viewHolder).callTypeImg.setImageResource(R.drawable.call_incoming_icon);
                ((MainViewHolder) viewHolder).callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorMissedCall));

            } else {
                ((MainViewHolder) viewHolder).callTypeImg.setImageResource(R.drawable.call_incoming_icon);
                ((MainViewHolder) viewHolder).callTypeImg.setColorFilter(ContextCompat.getColor(mContext, R.color.colorIncomingCall));
            }

            try {
                // Start time is stored in seconds and scaled to milliseconds. For a call 45 s ago
                // the difference is 45000 ms, giving 0 minutes and the text "0 minutes ago"; 150 s
                // ago gives 2 minutes, and the text comes from DateUtils. A non-numeric start time
                // is caught below and leaves the time blank.
                final long startTime = Long.parseLong(mCallDataList.get(position).getStart_time());
                long minutes = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - startTime * 1000);


                String relativeTime;

                if (minutes < 1) {
                    relativeTime = "0 minutes ago";
                } else {
                    relativeTime = DateUtils.getRelativeTimeSpanString(Long.parseLong(mCallDataList.get(position).getStart_time()) * 1000).toString();
                }

                // When the relative text contains this literal, the computed minute count is shown
                // instead.
                if (relativeTime.contains("52226")) {
                    relativeTime = minutes + " minutes ago";

                }

                // The edit-mode icon is set only when the start time parses; on a parse failure it
                // keeps its previous visibility.
                CallData callData = mCallDataList.get(position);
                ((MainViewHolder) viewHolder).txtTime.setText(relativeTime);
                ((MainViewHolder) viewHolder).actionableModeIcon.setVisibility(callData.isEditMode() ? View.VISIBLE : View.GONE);
            } catch (NumberFormatException ne) {
                ((MainViewHolder) viewHolder).txtTime.setText("");
            }

        }
    }

    /**
     * Fills in the name, avatar and server badge of a row, both from binding and from the async
     * lookup. The name comes from the profile's escaped name, then the record's caller name, then
     * its caller id, with '+' removed and the result formatted as a phone number.
     */
    private void contactHandling(ContactsProfile contactsProfile, int position, RecyclerView.ViewHolder viewHolder) {

        // The async lookup can return after the list has been cleared, so an empty list stops
        // here.
        if (mCallDataList.isEmpty()) {
            return;
        }

        CallData data = mCallDataList.get(position);

        if (contactsProfile.getEscapedName() != null && !contactsProfile.getEscapedName().isEmpty()) {
            ((MainViewHolder) viewHolder).txtCallerID.setText((contactsProfile.getEscapedName()));
        } else {
            String name = data.getCaller_name();
            if (name == null || name.isEmpty()) {
                name = (data.getCaller_id());
            }
            ((MainViewHolder) viewHolder).txtCallerID.setText(Utility.formatPhoneNumber((name.replaceAll("\\+", ""))));
        }

        // With an image URL, the photo is shown and the letter circle and no-contact icon are
        // hidden. If Picasso fails to load it, the placeholder is drawn instead.
        if (contactsProfile.getImageUrl() != null) {
            ((MainViewHolder) viewHolder).mProfileImage.setVisibility(View.VISIBLE);
            Picasso.get().load(contactsProfile.getImageUrl()).into(((MainViewHolder) viewHolder).mProfileImage, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    setCustomProfileImage(contactsProfile, viewHolder, position);
                }
            });
            ((MainViewHolder) viewHolder).mShortName.setVisibility(View.INVISIBLE);
            ((MainViewHolder) viewHolder).mNoContact.setVisibility(View.INVISIBLE);
        } else {
            setCustomProfileImage(contactsProfile, viewHolder, position);
        }

        // A contact source of 1 shows the server badge; any other value hides it.
        if (contactsProfile.getContactFrom() == 1) {
            ((MainViewHolder) viewHolder).mServerContact.setVisibility(View.VISIBLE);
        } else {
            ((MainViewHolder) viewHolder).mServerContact.setVisibility(View.GONE);
        }

    }

    /**
     * @param contactsProfile user contact objects
     * @param viewHolder      view holder
     * @param position        position of user
     */
    private void setCustomProfileImage(ContactsProfile contactsProfile, RecyclerView.ViewHolder viewHolder, int position) {
        // With a name, the letter circle shows it over a coloured circle. Without one, the
        // no-contact icon is shown over an empty circle. The photo is hidden either way.
        if (contactsProfile.getEscapedName() != null && !contactsProfile.getEscapedName().isEmpty()) {
            ((MainViewHolder) viewHolder).mNoContact.setVisibility(View.INVISIBLE);
            ((MainViewHolder) viewHolder).mProfileImage.setVisibility(View.INVISIBLE);
            ((MainViewHolder) viewHolder).mShortName.setVisibility(View.VISIBLE);
            ((MainViewHolder) viewHolder).mShortName.setText(contactsProfile.getEscapedName());
            // The colour cycles with the position; with five colours, position 7 takes index 7 % 5
            // = 2.
            int index = position % ContactsFragment.placeHolderColors.length;
            ((MainViewHolder) viewHolder).mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[index]));
        } else {
            ((MainViewHolder) viewHolder).mShortName.setVisibility(View.VISIBLE);
            ((MainViewHolder) viewHolder).mShortName.setText(("")); // pass empty

            ((MainViewHolder) viewHolder).mNoContact.setVisibility(View.VISIBLE);
            ((MainViewHolder) viewHolder).mProfileImage.setVisibility(View.INVISIBLE);

            int index = position % ContactsFragment.placeHolderColors.length;
            ((MainViewHolder) viewHolder).mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[index]));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mCallDataList == null ? 0 : mCallDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is drawn as the loading row.
        return mCallDataList.get(position) != null ? ITEM_VIEW_TYPE : ITEM_PROGRESS_TYPE;
    }

    public void addNullData() {
        // A null is added only when the list is empty or its last entry is a record, so there is
        // never more than one trailing loading row.
        if (mCallDataList != null && (mCallDataList.isEmpty() || mCallDataList.get(mCallDataList.size() - 1) != null)) {
            mCallDataList.add(null);
            notifyItemInserted(mCallDataList.size() - 1);
        }
    }

    public void removeNull() {
        // Removes the last entry only when it is the loading marker.
        if (mCallDataList != null && mCallDataList.size() > 0 && mCallDataList.get(mCallDataList.size() - 1) == null) {
            mCallDataList.remove(mCallDataList.size() - 1);
            // After removal the size equals the removed index: size 11 with the null at 10 becomes
            // size 10, and index 10 is reported.
            notifyItemRemoved(mCallDataList.size());
        }
    }

    public void addData(ArrayList<CallData> list) {
        // A trailing null still in place ends up ahead of the new records and keeps showing as a
        // loading row there.
        mCallDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holder for the loading row; it binds no data.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private Context context;

        public ProgressViewHolder(@NonNull View itemView, Context context) {
            super(itemView);

            this.context = context;

        }
    }

    /**
     * Inner class, so its listeners read the adapter's list and listeners directly.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {

        Context context;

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

        public MainViewHolder(@NonNull View itemView, Context context) {

            super(itemView);

            this.context = context;

            // Binding must come before the info-button listener below, since ivInfo is unset until
            // then.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is NO_POSITION while the holder is detached or the layout is
                    // pending, and it may have passed the list's end; either case drops the tap.
                    if ((getAdapterPosition() != RecyclerView.NO_POSITION) && (getAdapterPosition() < mCallDataList.size())) {
                        clickListener.onItemClick(view, getAdapterPosition());
                    }

                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {

                    if ((getAdapterPosition() != RecyclerView.NO_POSITION) && (getAdapterPosition() < mCallDataList.size())) {
                        clickListener.onItemLongPress(view, getAdapterPosition());
                    }

                    // Returning true consumes the long press, so the normal click does not also
                    // fire.
                    return true;
                }
            });

            ivInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Fires only when a recent-call listener has been set and the position is
                    // valid.
                    if (mListener != null && (getAdapterPosition() != RecyclerView.NO_POSITION) && (getAdapterPosition() < mCallDataList.size())) {
                        mListener.onInfoButtonClick(getAdapterPosition());
                    }

                }

            });


        }

    }
}
