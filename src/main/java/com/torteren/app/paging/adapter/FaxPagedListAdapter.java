/*
 * Feeds a paged, swipe-to-delete RecyclerView of fax and other messages, and adds one trailing
 * progress row while a non-SUCCESS load state is set. setLoadState changes the item count by one
 * and sends the matching insert, remove or change notice, and getItemViewType then marks the last
 * position as the loader. FaxViewHolder.bind fills each message row: it picks caller or recipient
 * fields by message type and sets a status icon. It resolves the contact either from the profile
 * cached on the item or by a background lookup whose result goes through contactHandling. Row
 * taps, delete taps and swipes go to the callbacks given to the constructor.
 */
package com.torteren.app.paging.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.swipedeletelibrary.SwipeLayout;
import com.example.swipedeletelibrary.adapters.PagedListSwipeAdapter;
import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.CircleImageView;
import com.torteren.app.Extra.Constants;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;
import com.torteren.app.model.AllDataResponse;
import com.torteren.app.model.MessageType;
import com.torteren.app.utils.Utils;
import com.squareup.picasso.Picasso;

public class FaxPagedListAdapter extends PagedListSwipeAdapter<FaxProfile, RecyclerView.ViewHolder> {

    private Context mCtx;
    /**
     * Last load state passed to setLoadState; null until the first call, and while null no loading
     * row is shown.
     */
    private Integer state;
    private static final int TYPE_LOAD = 1;
    private static final int TYPE_ITEM = 2;
    OnItemClickListener onItemClickListener;
    OnLongItemClickListener onLongItemClick;
    /**
     * Delivery result applied to the status icon of the next row bound after setFaxStatus, then
     * cleared by that bind, so it affects one row only.
     */
    AllDataResponse allDataResponse;
    RecyclerSwipeAdapter viewHolderRecyclerSwipeAdapter;


    /**
     * Stores the delivery result for the next bind to consume; the icon changes only when a row is
     * bound again.
     */
    public void setFaxStatus(AllDataResponse allDataResponses) {
        allDataResponse = allDataResponses;
        notifyDatasetChanged();
    }


    public interface OnItemClickListener {
        void onItemClick(FaxProfile faxProfile, int i);
    }

    public interface OnLongItemClickListener {
        public void onLongItemClick(FaxProfile faxProfile, int i);

    }

    /**
     * The diff callback goes to the paged base adapter; the three listener objects are used by the
     * row views and the swipe override, so passing null for any of them fails at the first
     * matching event.
     */
    public FaxPagedListAdapter(DiffUtil.ItemCallback<FaxProfile> diffCallback, Context mCtx, OnItemClickListener onItemClickListener, OnLongItemClickListener onLongItemClick, RecyclerSwipeAdapter viewHolderRecyclerSwipeAdapter) {
        super(diffCallback);
        this.mCtx = mCtx;
        this.onItemClickListener = onItemClickListener;
        this.onLongItemClick = onLongItemClick;
        this.viewHolderRecyclerSwipeAdapter = viewHolderRecyclerSwipeAdapter;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the loading layout, so only the two declared
        // types are expected.
        if (viewType == TYPE_ITEM) {

            View view = LayoutInflater.from(mCtx)
                    .inflate(R.layout.row_inbox_message, parent, false);

            return new FaxViewHolder(view);
        } else {

            View view = LayoutInflater.from(mCtx)
                    .inflate(R.layout.loading_view, parent, false);

            return new LoadingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FaxViewHolder) {
            // Passes the row view and position to the inherited mItemManger before the data is
            // bound.
            mItemManger.bind(holder.itemView, position);
            ((FaxViewHolder) holder).bind(getItem(position), onItemClickListener, onLongItemClick, position, (FaxViewHolder) holder);
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The loader sits at the last position only while the extra row exists; for example, with
        // 5 paged items and a loading state the count is 6 and position 5 is TYPE_LOAD.
        if (position == getItemCount() - 1 && hasExtraRow()) {
            return TYPE_LOAD;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Paged item count plus one slot for the loading row when hasExtraRow is true.
        return super.getItemCount() + (hasExtraRow() ? 1 : 0);
    }

    private boolean hasExtraRow() {
        // Any non-null state other than SUCCESS shows the loading row. A null state never does.
        return (state != null && state != Constants.SUCCESS);
    }

    /**
     * Sends a notice only when the visible loader row changes. Take 5 items: null to a loading
     * state inserts at index 5 because the count is now 6. A loading state to SUCCESS removes
     * index 5, which is the new count. Two different non-SUCCESS states mark the last row as
     * changed.
     */
    public void setLoadState(Integer newNetworkState) {
        // The old state and old extra-row flag must be read before state is replaced, or the
        // comparison below would always see the new value.
        Integer previousState = state;
        boolean previousExtraRow = hasExtraRow();
        state = newNetworkState;
        boolean newExtraRow = hasExtraRow();
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) {
                notifyItemRemoved(getItemCount());
            } else {
                notifyItemInserted(getItemCount() - 1);
            }
        } else if (newExtraRow && previousState != newNetworkState) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }


    /**
     * Callbacks for swipe actions: onSwipe gets the item and position from the delete button,
     * isClosed fires on a tap on the swipe layout, and isSwiped is forwarded from swiped().
     */
    public interface RecyclerSwipeAdapter {
        void onSwipe(FaxProfile faxProfile, int i);

        void isClosed();

        void isSwiped();
    }


    @Override
    public void swiped() {
        viewHolderRecyclerSwipeAdapter.isSwiped();
    }

    class FaxViewHolder extends RecyclerView.ViewHolder {
        TextView tvMessage;
        TextView tvFileName;
        TextView tvTime;
        TextView tvUserName;
        ConstraintLayout deleteItem;


        ImageView ivStatus;
        ImageView mProfileImage;
        ImageView no_contact;

        CircularTextView mShortName;
        SwipeLayout swipeLayout;
        CircleImageView ivMessageRead;


        public FaxViewHolder(View itemView) {
            super(itemView);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_date_time);
            ivMessageRead = (CircleImageView) itemView.findViewById(R.id.message_read);
            mShortName = itemView.findViewById(R.id.contact_shortname);
            mProfileImage = itemView.findViewById(R.id.contact_image);
            no_contact = itemView.findViewById(R.id.no_contact);

            ivStatus = itemView.findViewById(R.id.tv_status);
            deleteItem = itemView.findViewById(R.id.layout_delete);
            swipeLayout = itemView.findViewById(R.id.swipe_item);

        }

        @SuppressLint("SetTextI18n")
        public void bind(FaxProfile msg, OnItemClickListener onItemClickListener,
                         OnLongItemClickListener onLongItemClickListener, int position, FaxViewHolder holder) {

            // Recycled rows may have been left open, so every bind resets the show mode and closes
            // the swipe layout first.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
            swipeLayout.close();

            swipeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolderRecyclerSwipeAdapter.isClosed();
                }
            });
            // FAX-type items show the caller's name and number; every other type shows the
            // recipient's name and id.
            tvUserName.setText(Utility.formatPhoneNumber(msg.getMessage_type()
                    .equals(MessageType.FAX.description()) ? msg.getCaller_name() : msg.getToName()));

            tvMessage.setText(Utility.formatPhoneNumber(msg.getMessage_type()
                    .equals(MessageType.FAX.description()) ? msg.getCaller_id() : msg.getToId()));

            mShortName.setText((msg.getMessage_type()
                            .equals(MessageType.FAX.description()) ? msg.getCaller_name() : msg.getToName())
                    .trim().toUpperCase());

            // The formatted number is both the key for the contact lookup and the fallback display
            // name.
            String callerId = Utility.formatPhoneNumber(msg.getMessage_type()
                    .equals(MessageType.FAX.description()) ? msg.getCaller_id() : msg.getToId());

            // A profile already stored on the item skips the lookup, and contactHandling stores
            // the profile after a successful lookup, so later binds of the same item stay on this
            // branch.
            if (msg.getContactsProfile() != null) {
                ContactsProfile contactsProfile = msg.getContactsProfile();
                contactHandling(contactsProfile, msg, position, holder);
            } else if (Utils.isValidString(callerId)) {
                new AsyncTaskCoroutine<Void, ContactsProfile>() {
                    @Override
                    public ContactsProfile doInBackground(Void... param) {
                        ContactsProfile contactsProfile =
                                ContactsProvider.getInstance().getContactProfileUsingNumber(mCtx, callerId);
                        return contactsProfile;
                    }

                    @Override
                    public void onPostExecute(ContactsProfile contactsProfile) {
                        // The holder may have been recycled for another position while the lookup
                        // ran, so the result is applied only if the holder still sits at the
                        // position it was bound for.
                        if (holder.getAdapterPosition() == position)
                            contactHandling(contactsProfile, msg, position, holder);
                    }
                }.execute();

            }

            tvMessage.setText(Utility.formatPhoneNumber(msg.getMessage_type().equals(MessageType.FAX.description()) ? msg.getCaller_id() : msg.getToId()));

            // The duration string is split on '#' and only its first piece is shown as the file
            // name; a string without '#' is shown whole.
            String[] split = msg.getDuration().split("#");

            // The status icon is hidden for FAX-type items and shown for all other types.
            if (msg.getMessage_type().equals(MessageType.FAX.description())) {
                ivStatus.setVisibility(View.GONE);
            } else {
                ivStatus.setVisibility(View.VISIBLE);
            }

            tvFileName.setText(split[0]);

            // The transcrip value picks the icon case-insensitively: "failed" gives the error
            // icon, "sent" gives the done icon, and anything else gives a tinted history icon.
            if (msg.getTranscrip().equalsIgnoreCase("failed")) {
                ivStatus.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.icons_ios_filled_error));
            } else if (msg.getTranscrip().equalsIgnoreCase("sent")) {
                ivStatus.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.icons_done_all));
            } else {
                ivStatus.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.icons_ios_filled_history));
                Drawable drawable = DrawableCompat.wrap(ivStatus.getDrawable());
                DrawableCompat.setTint(drawable, ContextCompat.getColor(mCtx, R.color.colorDrawerText));
            }
            // A pending delivery result overrides the icon chosen above: "ok" gives the done icon
            // and any other message gives the error icon.
            if ((allDataResponse != null) && (allDataResponse.getDelivery_message().equalsIgnoreCase("ok"))) {
                ivStatus.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.icons_done_all));
                allDataResponse = null;
            } else if ((allDataResponse != null) && (!allDataResponse.getDelivery_message().equalsIgnoreCase("ok"))) {
                ivStatus.setImageDrawable(mCtx.getResources().getDrawable(R.drawable.icons_ios_filled_error));
                allDataResponse = null;
            }

            String relativeDateTime = "";

            try {
                // Unixtime is in seconds and is scaled to milliseconds for DateUtils, for example
                // 1,000 becomes 1,000,000. On any exception the time text stays empty and the
                // error is reported.
                relativeDateTime = (DateUtils.getRelativeTimeSpanString((msg.getUnixtime()) * 1000L)).toString();
            } catch (Exception e) {
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }


            tvTime.setText(relativeDateTime);
            // The unread marker appears only for new items whose type matches FAX, compared
            // without case.
            if (msg.isNew() && msg.getMessage_type().equalsIgnoreCase(MessageType.FAX.description())) {
                ivMessageRead.setVisibility(View.VISIBLE);
            } else ivMessageRead.setVisibility(View.GONE);

            itemView.findViewById(R.id.ll_row).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is captured at bind time, so the callback gets the index the row
                    // had when it was last bound.
                    onItemClickListener.onItemClick(msg, position);
                }
            });
            deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolderRecyclerSwipeAdapter.onSwipe(msg, position);
                }
            });

        }


    }

    /**
     * Sets the name line and the avatar for one row, then hides the number line when it would only
     * repeat the name.
     */
    private void contactHandling(ContactsProfile contactsProfile, FaxProfile currentData, int position,
                                 RecyclerView.ViewHolder holder) {
        if (contactsProfile != null) {

            // Caches the found profile on the item, so a rebind uses it directly instead of
            // searching again.
            currentData.setContactsProfile(contactsProfile);

            if (contactsProfile.getEscapedName() != null) {
                ((FaxViewHolder) holder).tvUserName.setText(contactsProfile.getEscapedName());
                // The contact's name replaces the item's caller name, which also feeds the
                // initials placeholder below.
                currentData.setCaller_name(contactsProfile.getEscapedName());
            } else {
                // With no contact name, the item's caller name is used, and if that is not a valid
                // string the formatted caller or recipient number is shown instead.
                String callerName = currentData.getCaller_name();
                if (!Utils.isValidString(callerName)) {
                    callerName = Utility.formatPhoneNumber(Utility.formatPhoneNumber(currentData.getMessage_type().equals(MessageType.FAX.description()) ? currentData.getCaller_id() : currentData.getToId()));
                }
                ((FaxViewHolder) holder).tvUserName.setText(callerName);
            }

        } else {

            String callerName = currentData.getCaller_name();
            if (!Utils.isValidString(callerName)) {
                callerName = Utility.formatPhoneNumber(Utility.formatPhoneNumber(currentData.getMessage_type().equals(MessageType.FAX.description()) ? currentData.getCaller_id() : currentData.getToId()));
            }
            ((FaxViewHolder) holder).tvUserName.setText(callerName);

        }
        // Avatar choice: a contact image URL loads through Picasso and hides both placeholders.
        // Otherwise a valid caller name shows initials in a coloured circle, and failing that the
        // generic no-contact icon is shown.
        if (contactsProfile != null && contactsProfile.getImageUrl() != null) {
            ((FaxViewHolder) holder).mProfileImage.setVisibility(View.VISIBLE);
            Picasso.get().load(contactsProfile.getImageUrl()).into(((FaxViewHolder) holder).mProfileImage);
            ((FaxViewHolder) holder).mShortName.setVisibility(View.INVISIBLE);
            ((FaxViewHolder) holder).no_contact.setVisibility(View.INVISIBLE);
        } else if (Utils.isValidString(currentData.getCaller_name())) {

            ((FaxViewHolder) holder).no_contact.setVisibility(View.INVISIBLE);
            ((FaxViewHolder) holder).mProfileImage.setVisibility(View.INVISIBLE);
            ((FaxViewHolder) holder).mShortName.setVisibility(View.VISIBLE);
            ((FaxViewHolder) holder).mShortName
                    .setText(Utility.getPlaceHolderText(currentData.getCaller_name()));
            // The circle colour cycles through the shared palette by position; for example,
            // position 7 with 5 colours uses index 2.
            int color = position % ContactsFragment.placeHolderColors.length;
            ((FaxViewHolder) holder).mShortName
                    .setCircleColor(mCtx.getResources().getColor(ContactsFragment.placeHolderColors[color]));
        } else {
            ((FaxViewHolder) holder).mShortName.setText("");
            ((FaxViewHolder) holder).mProfileImage
                    .setImageDrawable(mCtx.getResources().getDrawable(R.drawable.profile));
            ((FaxViewHolder) holder).mProfileImage.setVisibility(View.INVISIBLE);
            ((FaxViewHolder) holder).no_contact.setVisibility(View.VISIBLE);
            int color = position % ContactsFragment.placeHolderColors.length;
            ((FaxViewHolder) holder).mShortName
                    .setCircleColor(mCtx.getResources().getColor(ContactsFragment.placeHolderColors[color]));
        }
        // When the name shown equals the number shown, ignoring case, the number line is hidden so
        // the same text does not appear twice.
        if (((FaxViewHolder) holder).tvUserName.getText().toString().equalsIgnoreCase(((FaxViewHolder) holder).tvMessage.getText().toString())) {
            ((FaxViewHolder) holder).tvMessage.setVisibility(View.GONE);
        } else {
            ((FaxViewHolder) holder).tvMessage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Every row uses the same swipe container id, the view that FaxViewHolder binds as
     * swipeLayout.
     */
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_item;
    }

}
