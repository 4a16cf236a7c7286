/*
 * Shows a cursor of contacts as a RecyclerView list, with one row per cursor position plus an
 * invisible trailing spacer row. onBindViewHolder reads each row's ContactsProfile through
 * ContactsProvider and shows either the remote image or a coloured initials circle. It shows the
 * section letter only on the first row of each letter group. The adapter also supplies letters for
 * the fast scroll bar through getCharacterForElement. A click on a row looks up that contact's
 * phone numbers; when there is at least one, it publishes a CallEvents.NumberSelected on the
 * BusProvider bus, asking the user to pick first when there are several.
 */
package com.torteren.app.viper.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.app.Extra.IContactNumberPicked;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactDetailsInfo;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Contacts.ContactNumberPickerDialog;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.BusProvider;
import com.squareup.picasso.Picasso;
import com.turingtechnologies.materialscrollbar.INameableAdapter;

import java.util.ArrayList;

class ContactsFgmtAdapter extends RecyclerView.Adapter implements INameableAdapter {
    private Cursor mCursor;
    private Context mContext;
    /**
     * Item count including the spacer row; it stays 1 when the cursor is null, so the list then
     * holds only the spacer. For example, a cursor with 10 contacts gives 11 rows, and row 10 is
     * the spacer.
     */
    private int rowCount = 1;
    private String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    /**
     * Circle colours for contacts without an image, picked by position modulo the array length, so
     * the 9 colours repeat every 9 rows.
     */
    private int[] placeHolderColors = {R.color.pastel_blue, R.color.pastel_pink, R.color.dark_pastel_blue, R.color.pastel_green, R.color.pastel_brown, R.color.dark_pastel_purple, R.color.pastel_red, R.color.pastel_magenta, R.color.patel_violet};


    public ContactsFgmtAdapter(Cursor mCursor, Context context) {
        this.mCursor = mCursor;
        this.mContext = context;
        if (mCursor != null) {
            this.rowCount = mCursor.getCount() + 1;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_item, parent, false);
        return new ViewHolder(v);
    }

    @Override

    public void onBindViewHolder(final @NonNull RecyclerView.ViewHolder holder, int position) {

        final ViewHolder vh = (ViewHolder) holder;

        // The extra last row is an invisible spacer
        if (position == rowCount - 1) {
            // The spacer keeps its space but shows nothing. Returning early avoids reading the
            // cursor at a position past its last row.
            vh.parent.setVisibility(View.INVISIBLE);
            return;
        } else {
            // Rows are recycled, so visibility must be restored on a view that was last used as
            // the spacer.
            vh.parent.setVisibility(View.VISIBLE);
        }
        // Reset to the placeholder first, so a recycled row never shows the previous contact's
        // picture while Picasso loads the new one.
        vh.mProfileImage.setImageDrawable(ContextCompat.getDrawable(this.mContext, R.drawable.profile_pic_placeholder));
        vh.mShortName.setVisibility(View.VISIBLE);

        ContactsProfile mContactsProfile = ContactsProvider.getInstance().getProfile(mCursor, position);

        if (Utility.validateString(mContactsProfile.getImageUrl())) {
            vh.mProfileImage.setVisibility(View.VISIBLE);
            Picasso.get().load(mContactsProfile.getImageUrl()).into(vh.mProfileImage);
            vh.mShortName.setVisibility(View.INVISIBLE);
        } else {
            vh.mProfileImage.setVisibility(View.INVISIBLE);
            vh.mShortName.setVisibility(View.VISIBLE);
            // For example, position 10 with 9 colours gives index 1, which is pastel_pink.
            int color = position % placeHolderColors.length;
            vh.mShortName.setCircleColor(ContextCompat.getColor(this.mContext, placeHolderColors[color]));
        }

        // A getContactFrom of 1 shows the is_server_contact icon; any other value hides it.
        if (mContactsProfile.getContactFrom() == 1) {
            vh.mIsServerContact.setVisibility(View.VISIBLE);
        } else {
            vh.mIsServerContact.setVisibility(View.INVISIBLE);
        }
        if (mContactsProfile.getEscapedName() != null && !mContactsProfile.getEscapedName().isEmpty()) {
            // Only the first character of the upper-cased header name decides this: a digit or
            // symbol puts the contact under "#".
            if (!Character.isLetter(mContactsProfile.getHeaderName().toUpperCase().charAt(0))) {
                vh.mFirstLetter.setText("#");
            } else {
                vh.mFirstLetter.setText("" + mContactsProfile.getHeaderName().toUpperCase());
            }
            vh.mFullName.setText(mContactsProfile.getEscapedName());
            vh.mShortName.setText(Utility.getShortName(mContactsProfile.getEscapedName()));
        } else {
            // With a null or empty escaped name, the row falls back to "#" for both letters and to
            // a fixed "Unknown Name" label.
            vh.mFirstLetter.setText("#");
            vh.mFullName.setText("Unknown Name");
            vh.mShortName.setText("#");
        }
        // Show the section letter only when it differs from the previous row's
        if (position != 0) {
            // Hidden only when the header names of this row and the previous row are both non-null
            // and non-blank and start with the same character after trim and upper-casing. For
            // example, "anna" after "Alex" hides the letter, while "Bob" after "Alex" shows it. A
            // null or blank header on either row shows it.
            if (ContactsProvider.getInstance().getProfile(mCursor, position - 1).getHeaderName() != null
                    && ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName() != null
                    && !ContactsProvider.getInstance().getProfile(mCursor, position - 1).getHeaderName().trim().equals("")
                    && !ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName().trim().equals("")
                    && ContactsProvider.getInstance().getProfile(mCursor, position - 1).getHeaderName().trim().toUpperCase().charAt(0) == ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName().trim().toUpperCase().charAt(0)) {
                vh.mFirstLetter.setVisibility(View.GONE);
            } else {
                vh.mFirstLetter.setVisibility(View.VISIBLE);
            }
        } else {
            vh.mFirstLetter.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {

        // Includes the trailing spacer row.
        return rowCount;
    }


    @Override
    public Character getCharacterForElement(int element) {
        // With no cursor or an empty cursor, the scroll bar gets a blank character.
        if (mCursor != null && mCursor.getCount() > 0) {
            // The letter comes from the first character of Utility.getShortName applied to the
            // escaped name, not from the header name used for the section rows.
            Character c = Utility.getShortName(ContactsProvider.getInstance().getProfile(mCursor, element).getEscapedName()).charAt(0);
            return c;
        }
        return ' ';
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_first_letter)
        TextView mFirstLetter;
        @BindView(R.id.contact_name)
        TextView mFullName;
        @BindView(R.id.contact_shortname)
        CircularTextView mShortName;
        @BindView(R.id.list_item_divider)
        View mListItemDivider;
        @BindView(R.id.contact_image)
        ImageView mProfileImage;
        @BindView(R.id.contact_item)
        RelativeLayout mContactLayout;
        @BindView(R.id.is_server_contact)
        ImageView mIsServerContact;

        /**
         * The row's root view, used to hide the whole row when it serves as the spacer.
         */
        View parent;

        public ViewHolder(View v) {
            super(v);
            this.parent = v;
            // Fills the @BindView fields and registers onContactClicked through
            // ContactsFgmtAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.contact_item)
        void onContactClicked() {
            if (mCursor == null) {
                return;
            }
            ArrayList<PhoneProfile> mObjects = null;
            // getAdapterPosition gives the row's current position in the adapter at the time of
            // the click.
            ContactsProfile mContactsProfile = ContactsProvider.getInstance().getProfile(mCursor, getAdapterPosition());
            if (mContactsProfile != null) {

                // Starting number list. When getContactFrom is 2, the numbers and emails are
                // instead read from the device contacts through the ContentResolver using the
                // local contact id; when it is 1, the list is fetched again the same way.
                mObjects = ContactsProvider.getInstance().fetchPhonesInContact(mContext, mContactsProfile.getId());

                if (mContactsProfile.getContactFrom() == 2) {

                    ContentResolver cr = mContext.getContentResolver();

                    ContactDetailsInfo contactDetailsInfo = new ContactDetailsInfo();
                    mObjects = contactDetailsInfo.loadPhoneNumbers(cr, mContactsProfile.getLocalContactId(), mContext);

                    ArrayList<String> emils = contactDetailsInfo.loadEmailsIds(cr, mContactsProfile.getLocalContactId(), mContext);

                    // With two or more emails, the second one is what ends up stored, because it
                    // is set after the first.
                    if (emils.size() > 0) {
                        mContactsProfile.setEmailId(emils.get(0));
                    }
                    if (emils.size() > 1) {
                        mContactsProfile.setEmailId(emils.get(1));
                    }

                } else if (mContactsProfile.getContactFrom() == 1) {

                    mObjects = ContactsProvider.getInstance().fetchPhonesInContact(mContext, mContactsProfile.getId());

                }

                // With no number at all, the click does nothing.
                if (mObjects == null || mObjects.isEmpty())
                    return;

                // Several numbers: let the user pick one
                if (mObjects != null && mObjects.size() > 1) {
                    ContactNumberPickerDialog mContactNumberPickerDialog = new ContactNumberPickerDialog(mContext, mContactsProfile.getEscapedName());
                    mContactNumberPickerDialog.setNumbers(mObjects);
                    mContactNumberPickerDialog.setContactNumberPickerListener(new IContactNumberPicked() {
                        @Override
                        public void onNumberSelected(String number) {
                            // The chosen number goes out on the same bus event as in the
                            // single-number case.
                            BusProvider.getInstance().send(new CallEvents.NumberSelected(number));
                        }

                        @Override
                        public void onDissmissWithoutSelecting(boolean isNumberSelected) {

                        }
                    });
                    mContactNumberPickerDialog.show();
                } else {
                    // Exactly one number, so it is sent straight away without showing a dialog.
                    BusProvider.getInstance().send(new CallEvents.NumberSelected(mObjects.get(0).getNumber()));
                }
            }

        }

    }
}
