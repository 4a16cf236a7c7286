/*
 * Feeds a RecyclerView of inbox conversations, one row per Message in a list shared with the
 * caller. Binding fills the name, transcript, relative time and avatar. When a message has no
 * named contact profile, binding parses the caller id as a phone number, looks the contact up, and
 * applies it through contactHandling only if the holder still shows that position. contactHandling
 * also writes the found name back into the list entry. Row taps open MessagingActivity for the
 * caller, long presses open a CallOptionsDialog that reports to the owning fragment, and
 * getItemCount also shows or hides the empty-state layout.
 */
package com.torteren.app.Adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.CallOptionsDialog;
import com.torteren.app.Extra.CircleImageView;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.Messages.MessagingActivity;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.fragments.InboxMessagesFragment;
import com.torteren.app.model.Message;
import com.torteren.app.utils.Utils;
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

public class InboxMessageAdapterRV extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "InboxMessageAdapterRV";
    /**
     * Held by reference, not copied; binds and clicks read it, and contactHandling rewrites caller
     * names in it.
     */
    ArrayList<Message> mMessages;
    /**
     * Empty-state view whose visibility getItemCount sets on every call.
     */
    LinearLayout layoutNoMessage;
    Context mContext;
    PhoneNumberUtil phoneUtil;
    private LayoutInflater mLayoutInflater;
    /**
     * While true, the empty-state view stays hidden even with no messages, so a running load does
     * not show the empty state.
     */
    boolean isLoading;
    /**
     * Receives the choices made in the long-press call options dialog.
     */
    InboxMessagesFragment fragmentContext;

    public InboxMessageAdapterRV(Context context, ArrayList<Message> messages, InboxMessagesFragment fragmentContext, LinearLayout layoutNoMessage) {
        mContext = context;
        mMessages = messages;
        this.layoutNoMessage = layoutNoMessage;
        this.fragmentContext = fragmentContext;
        // One parser instance, built from the application context, serves every bind.
        phoneUtil = PhoneNumberUtil.createInstance(PhoneApplication.getInstance());
        // The inflater is only created for a non-null context; onCreateViewHolder inflates from
        // the parent's context instead.
        if (mContext != null)
            mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the holder gets the
        // adapter's context for its click handlers.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inbox_message, parent, false);
        return new MainViewHolder(mView, mContext);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder myHolder, int position) {
        if (myHolder instanceof MainViewHolder) {
            // A position past the list end leaves the holder as it was.
            if (position < mMessages.size()) {
                final Message message = mMessages.get(position);
                MainViewHolder mainViewHolder = ((MainViewHolder) myHolder);
                mainViewHolder.tvUserName.setText(message.getCaller_name());
                final String caller_id = message.getCaller_id();
                try {
                    // A profile with a non-empty escaped name is applied at once; otherwise the
                    // contact badges and initials are reset for the recycled holder and a lookup
                    // by phone number is attempted.
                    if (message.getContactsProfile() != null &&
                            Utils.isValidString(message.getContactsProfile().getEscapedName())) {
                        contactHandling(message.getContactsProfile(), position, myHolder);
                    } else {
                        mainViewHolder.mServerContact.setVisibility(View.GONE);
                        mainViewHolder.mNoContact.setVisibility(View.GONE);
                        mainViewHolder.mShortName.setText("");
                        // A caller id without a leading plus is read as a US number; for example
                        // "(415) 555-0100" yields national number 4155550100, which the lookup
                        // receives beside the raw id. Unparseable input throws
                        // NumberParseException, caught below so the rest of the row still binds.
                        Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(message.getCaller_id(), "US");
                        boolean isValid = phoneUtil.isPossibleNumber(phoneNumber);
                        // Only a non-empty caller id that parses to a plausibly long number goes
                        // to the contact lookup.
                        if (!TextUtils.isEmpty(caller_id) && isValid) {
                            // Observable.just receives the profile already fetched, so the
                            // database read happens while this chain is built, on the binding
                            // thread; the value is then delivered on the main thread.
                            Observable.just(ContactsProvider.getInstance().fetchContactProfileFromdb(mContext, caller_id, String.valueOf(phoneNumber.getNationalNumber()))).observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io()).subscribe(new Observer<ContactsProfile>() {

                                Disposable disposable;

                                @Override
                                public void onSubscribe(Disposable d) {
                                    disposable = d;
                                }

                                @Override
                                public void onNext(ContactsProfile profile) {
                                    // The profile is stored on the message even if the row has
                                    // scrolled away, so a later bind can use it without another
                                    // lookup when it has a name.
                                    message.setContactsProfile(profile);
                                    // The holder may have been recycled for another message by
                                    // now; the row is only updated if it still sits at the
                                    // position this lookup started for.
                                    if (myHolder.getAdapterPosition() == position && position < mMessages.size())
                                        contactHandling(profile, position, myHolder);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {
                                    // Disposes the subscription once the single value has been
                                    // delivered.
                                    if (disposable != null && !disposable.isDisposed())
                                        disposable.dispose();
                                }
                            });
                        }
                    }
                } catch (NumberParseException e) {
                    e.printStackTrace();
                }
                // The transcript must be non-null here; surrounding whitespace is trimmed.
                mainViewHolder.tvMessage.setText(message.getTranscrip().trim());
                // Unixtime is a string of seconds; for example "60" becomes 60000 ms and is shown
                // relative to now. An empty string shows nothing, and other non-numeric text
                // throws NumberFormatException.
                String dateTime = (!message.getUnixtime().equals("")) ? (DateUtils.getRelativeTimeSpanString(Long.parseLong(message.getUnixtime()) * 1000).toString()) : "";
                mainViewHolder.tvTime.setText(dateTime);

                // Both branches are needed so a recycled holder does not keep the previous row's
                // name color.
                if (message.isNew()) {
                    setBold(mainViewHolder.tvUserName, true);
                } else {
                    setBold(mainViewHolder.tvUserName, false);
                }

                // Resets the avatar to the default drawable first so a recycled holder never shows
                // another row's image while Picasso loads.
                mainViewHolder.mProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile));
                // This runs after contact handling, so on the synchronous path it decides the
                // short name's final visibility: a photo URL hides the initials circle.
                if (Utility.validateString(message.getImageUrl())) {
                    mainViewHolder.mProfileImage.setVisibility(View.VISIBLE);
                    Picasso.get().load(message.getImageUrl()).into(mainViewHolder.mProfileImage);
                    mainViewHolder.mShortName.setVisibility(View.INVISIBLE);
                } else {
                    mainViewHolder.mProfileImage.setVisibility(View.INVISIBLE);
                    mainViewHolder.mShortName.setVisibility(View.VISIBLE);
                    // The placeholder color cycles by position; with five colors, position 7 uses
                    // index 7 % 5 = 2.
                    int indexPosition = position % ContactsFragment.placeHolderColors.length;
                    mainViewHolder.mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[indexPosition]));
                }
            }
        }


    }

    /**
     * Only the text color changes: the heading color for true, the lighter surface color for
     * false.
     */
    private void setBold(TextView mUserName, boolean b) {
        if (b)
            mUserName.setTextColor(mContext.getResources().getColor(R.color.colorOnSurfaceH1));
        else
            mUserName.setTextColor(mContext.getResources().getColor(R.color.colorOnSurfaceLightColor));

    }


    @Override
    public int getItemCount() {
        // Besides counting, this hides the empty-state layout when there are messages or a load is
        // running, and shows it otherwise, including for a null list, whose count is 0.
        if (mMessages != null && (mMessages.size() != 0 || isLoading))
            layoutNoMessage.setVisibility(View.GONE);
        else
            layoutNoMessage.setVisibility(View.VISIBLE);
        return mMessages != null ? mMessages.size() : 0;
    }

    /**
     * No bounds check; an out-of-range position throws IndexOutOfBoundsException.
     */
    public Message getItem(int position) {
        return mMessages.get(position);
    }

    /**
     * Inner class so its listeners can reach the adapter's list, context, fragment and setBold.
     */
    public class MainViewHolder extends RecyclerView.ViewHolder {
        Context context;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_message)
        TextView tvMessage;
        @BindView(R.id.tv_date_time)
        TextView tvTime;
        @BindView(R.id.message_read)
        CircleImageView ivUserOnline;
        @BindView(R.id.contact_image)
        ImageView mProfileImage;
        @BindView(R.id.contact_shortname)
        CircularTextView mShortName;
        @BindView(R.id.is_server_contact)
        RoundedImageView mServerContact;
        @BindView(R.id.no_contact)
        RoundedImageView mNoContact;

        public MainViewHolder(View viewHolder, final Context context) {
            super(viewHolder);
            this.context = context;
            // Fills the @BindView fields through the generated binding class before the listeners
            // below can use them.
            ButterKnife.bind(this, viewHolder);
            viewHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so a moved
                    // row opens the right message; NO_POSITION and positions past the list end are
                    // ignored.
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < mMessages.size()) {
                        // Shows the name in the read color at once.
                        setBold(tvUserName, false);
                        Message mMessageEntry = mMessages.get(pos);
                        ActivityOptions options =
                                ActivityOptions.makeCustomAnimation(mContext, R.anim.push_down_in, R.anim.hold);
                        Intent intent = new Intent(mContext, MessagingActivity.class);
                        // MessagingActivity receives the caller id and name under the USER_ID and
                        // USER_NAME keys.
                        intent.putExtra("USER_ID", mMessageEntry.getCaller_id());
                        intent.putExtra("USER_NAME", mMessageEntry.getCaller_name());
                        mContext.startActivity(intent, options.toBundle());
                    }
                }
            });
            viewHolder.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < mMessages.size()) {
                        Message mMessageEntry = mMessages.get(pos);
                        String mPhoneTitle = mMessageEntry.getCaller_name();
                        // The dialog is titled with the caller name and reports choices to the
                        // fragment, together with the row position and caller id set below.
                        CallOptionsDialog option = new CallOptionsDialog(mContext, mPhoneTitle, true);
                        option.setCallOptionsClickListener(fragmentContext);
                        option.setNumber(getAdapterPosition(), mMessageEntry.getCaller_id());
                        option.show();
                        // Returning true consumes the long press so the tap handler does not also
                        // fire; an invalid position returns false.
                        return true;
                    }
                    return false;
                }
            });
        }


    }

    /**
     * Applies a resolved profile to a MainViewHolder at a valid position. A non-empty name
     * replaces the caller name on screen and in the list. contactFrom 1 shows the server badge. A
     * valid name shows the initials text; otherwise the no-contact image shows.
     */
    private void contactHandling(ContactsProfile profile, int position, RecyclerView.ViewHolder myHolder) {
        if (profile != null && profile.getEscapedName() != null && profile.getEscapedName().length() > 0) {
            // Writing the name back makes later binds, taps and dialogs use the contact name
            // instead of the raw caller name.
            mMessages.get(position).setCaller_name(profile.getEscapedName());
            ((MainViewHolder) myHolder).tvUserName.setText(profile.getEscapedName());
        }
        if (profile != null && profile.getContactFrom() == 1) {
            ((MainViewHolder) myHolder).mServerContact.setVisibility(View.VISIBLE);
        } else {
            ((MainViewHolder) myHolder).mServerContact.setVisibility(View.GONE);
        }
        if (profile != null && Utils.isValidString(profile.getEscapedName())) {
            ((MainViewHolder) myHolder).mNoContact.setVisibility(View.GONE);
            ((MainViewHolder) myHolder).mShortName.setVisibility(View.VISIBLE);
            ((MainViewHolder) myHolder).mShortName.setText(profile.getEscapedName());
        } else {
            ((MainViewHolder) myHolder).mShortName.setText("");
            ((MainViewHolder) myHolder).mNoContact.setVisibility(View.VISIBLE);
        }
    }

}
