/*
 * Shows the contacts to choose from when composing an MMS, as a list grouped by first letter. Each
 * row has a header letter, an avatar or coloured initials, a selection tick and a badge taken from
 * the contact's stored profile. getView refills a recycled row through its ViewHolder and compares
 * neighbouring names to set header and divider visibility. It then fetches the profile and sets
 * the badge on the main thread. getSections and getPositionForSection let a fast-scroll index jump
 * to the first contact under a letter.
 */
package com.torteren.app.mms.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.StringMatcher;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.mms.models.ComposeMMSContactsModel;
import com.torteren.app.model.ContactTrimData;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

public class ComposeMMSContactsAdapter extends ArrayAdapter<ComposeMMSContactsModel> implements SectionIndexer {
    /**
     * This is the same list object handed to the superclass, so rows follow its current order and
     * size.
     */
    private ArrayList<ComposeMMSContactsModel> mContactList;

    /**
     * Index 0 is "#" for names starting with a digit. Indexes 1 to 26 are the letters A to Z.
     */
    private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private Context mContext;
    private HashMap<Integer,String> selectedContactsList = new HashMap<>();

    public ComposeMMSContactsAdapter(Context context, ArrayList<ComposeMMSContactsModel> contacts) {
        // Resource id 0 is passed because getView inflates R.layout.contacts_item itself.
        super(context, 0, contacts);
        mContext = context;
        mContactList = contacts;
    }

    /**
     * Returns the map itself, so changes made by the caller are seen by later calls.
     */
    public HashMap<Integer, String> getSelectedContactsList() {
        return selectedContactsList;
    }

    public void setSelectedContactsList(HashMap<Integer, String> selectedContactsList) {
        this.selectedContactsList = selectedContactsList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and bound only when there is none to reuse. A reused row carries
        // its holder in the view tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set visibility because a recycled row may still show the tick of the
        // contact it held before.
        if (mContactList.get(position).isContactSelected()){
            holder.is_contact_clicked.setVisibility(View.VISIBLE);
        }else{
            holder.is_contact_clicked.setVisibility(View.GONE);
        }

        // Resets the avatar to the placeholder and shows the initials, so nothing from the row's
        // previous contact survives into the checks below.
        holder.mProfileImage.setImageResource(R.drawable.profile_pic_placeholder);
        holder.mShortName.setVisibility(View.VISIBLE);

        ContactTrimData contactTrimData = mContactList.get(position).getContactTrimData();
        String fName = contactTrimData.getName();
        if (Utility.validateString(fName)) {
            holder.mFullName.setText(fName);
            // The header text keeps the name's own case, while the grouping below compares
            // upper-cased letters.
            holder.mFirstLetter.setText(fName.charAt(0) + "");
        } else {
            holder.mFullName.setText("Unnamed");
            holder.mFirstLetter.setText("Unnamed".charAt(0) + "");
        }

        if (Utility.validateString(contactTrimData.getImageUrl())) {
            Picasso.get().load(contactTrimData.getImageUrl()).into(holder.mProfileImage);
            holder.mShortName.setVisibility(View.INVISIBLE);

        }

        if (Utility.validateString(contactTrimData.getImageUrl())) {
            Picasso.get().load(contactTrimData.getImageUrl()).into(holder.mProfileImage);
            holder.mShortName.setVisibility(View.INVISIBLE);

        } else {

            holder.mProfileImage.setImageResource(R.drawable.profile_pic_placeholder);
            holder.mShortName.setVisibility(View.VISIBLE);
            holder.mShortName.setText(Utility.getShortName(contactTrimData.getName()));
            // The colour cycles by row position. With five colours, position 7 gets index 2.
            int placeholderPos = position % ContactsFragment.placeHolderColors.length;
            holder.mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[placeholderPos]));

        }

        // The header letter shows only on the first row of each upper-cased first letter, so
        // grouping relies on the list being sorted by name. Neighbouring names are read with
        // charAt(0), and an empty or null name is read as "Unnamed".
        if (position != 0) {
            if (displayName(mContactList.get(position - 1).getContactTrimData().getName()).toUpperCase().charAt(0) == displayName(mContactList.get(position).getContactTrimData().getName()).toUpperCase().charAt(0)) {
                // GONE takes the header out of the layout, so later rows of a group are shorter
                // than the first.
                holder.mFirstLetter.setVisibility(View.GONE);
            } else {
                holder.mFirstLetter.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mFirstLetter.setVisibility(View.VISIBLE);
        }
        // The divider is hidden when the next row shares the letter. It therefore shows only under
        // the last row of each group and under the final row.
        if (position + 1 < mContactList.size()) {
            if (displayName(mContactList.get(position + 1).getContactTrimData().getName()).toUpperCase().charAt(0) == displayName(mContactList.get(position).getContactTrimData().getName()).toUpperCase().charAt(0)) {
                holder.mListItemDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.mListItemDivider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mListItemDivider.setVisibility(View.VISIBLE);
        }

        final ViewHolder viewHolder = holder;

        // contact_id must parse as a long, otherwise getView throws NumberFormatException. The
        // profile is fetched while the argument to just is built. The single result is then
        // delivered on the main thread, where serverContactViewHandling sets this row's badge.
        Observable.just(ContactsProvider.getInstance().fetchContactProfile(mContext,
                Long.parseLong(contactTrimData.getContact_id()))).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<ContactsProfile>() {
            Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(ContactsProfile contactsProfile) {
                serverContactViewHandling(contactsProfile, viewHolder);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                if (disposable != null && disposable.isDisposed() == false) {
                    disposable.dispose();
                }
            }
        });




        return view;
    }


    @Override
    public int getCount() {
        return mContactList != null ? mContactList.size() : 0;
    }

    @Override
    public Object[] getSections() {
        String[] sections = new String[mSections.length()];
        for (int i = 0; i < mSections.length(); i++) {
            sections[i] = String.valueOf(mSections.charAt(i));
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // Searches from the requested section back towards "#". For each section it returns the
        // first row whose name's first character matches by StringMatcher.match, and section 0
        // tries the digits 0 to 9. For example, section 2 ("B") with no B names falls back to "A",
        // then to digits, and finally returns 0. The first character is compared as stored, not
        // upper-cased.
        for (int i = section; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {
                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        if (StringMatcher.match(String.valueOf(displayName(mContactList.get(j).getContactTrimData().getName()).charAt(0)), String.valueOf(k))) {
                            return j;
                        }
                    }
                } else {
                    if (StringMatcher.match(String.valueOf(displayName(mContactList.get(j).getContactTrimData().getName()).charAt(0)), String.valueOf(mSections.charAt(i)))) {
                        return j;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * A name that fails Utility.validateString reads as "Unnamed", so such contacts group and
     * index under "U".
     */
    private static String displayName(String name) {
        return Utility.validateString(name) ? name : "Unnamed";
    }

    private void serverContactViewHandling(ContactsProfile contactsProfile, ViewHolder holder) {
        // A getContactFrom() value of 2 hides the badge but keeps its space. Any other value shows
        // it.
        if (contactsProfile.getContactFrom() == 2) {
            holder.mIsServerContactImage.setVisibility(View.INVISIBLE);
        } else {
            holder.mIsServerContactImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever rows are inserted or removed.
        return position;
    }


    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }


    /**
     * Holds the views of one row. The constructor binds the fields through ButterKnife, which
     * fails if the layout lacks any of the ids.
     */
    class ViewHolder {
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
        @BindView(R.id.is_server_contact)
        ImageView mIsServerContactImage;
        @BindView(R.id.contact_item)
        RelativeLayout mContactLayout;
        @BindView(R.id.is_contact_clicked)
        RoundedImageView is_contact_clicked;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
