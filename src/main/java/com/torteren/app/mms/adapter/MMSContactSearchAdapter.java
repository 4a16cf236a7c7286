/*
 * Shows contact search results as a list grouped by first letter, with avatars or coloured
 * initials and a badge from each contact's stored profile. getView refills a recycled row through
 * its ViewHolder and uses headerLetter on neighbouring rows to set header and divider visibility.
 * It then fetches the profile and sets the badge on the main thread. getSections and
 * getPositionForSection back a fast-scroll index that jumps to the first contact under a letter.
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

import com.torteren.app.Extra.StringMatcher;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.model.ContactTrimData;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MMSContactSearchAdapter extends ArrayAdapter<ContactTrimData> implements SectionIndexer {
    /**
     * This is the same list object given to the superclass, so rows follow its order and size.
     */
    private List<ContactTrimData> mContactList;

    /**
     * Index 0 is "#" for names starting with a digit. Indexes 1 to 26 are A to Z.
     */
    private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private Context mContext;

    public MMSContactSearchAdapter(Context context, List<ContactTrimData> contacts) {
        // Resource id 0 is passed because getView inflates R.layout.contacts_item itself.
        super(context, 0, contacts);
        mContext = context;
        mContactList = contacts;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A row is inflated and bound only when no view is offered for reuse. A reused row carries
        // its holder in its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.contacts_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Resets the avatar and initials so a recycled row shows nothing from its previous contact
        // before the checks below.
        holder.mProfileImage.setImageResource(R.drawable.profile_pic_placeholder);
        holder.mShortName.setVisibility(View.VISIBLE);

        ContactTrimData contactTrimData = mContactList.get(position);
        String fName = contactTrimData.getName();
        if (Utility.validateString(fName)) {
            holder.mFullName.setText(fName);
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
            // The colour cycles by position. With five colours, position 7 uses index 2.
            int placeholderPos = position % ContactsFragment.placeHolderColors.length;
            holder.mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[placeholderPos]));

        }

        // The header letter shows only where the upper-cased first letter changes, so the list
        // must be sorted by name. A name that fails validateString is grouped under "U".
        if (position != 0) {
            if (headerLetter(mContactList.get(position - 1)) == headerLetter(mContactList.get(position))) {
                // INVISIBLE keeps the header's space, so every row has the same height whether or
                // not it starts a group.
                holder.mFirstLetter.setVisibility(View.INVISIBLE);
            } else {
                holder.mFirstLetter.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mFirstLetter.setVisibility(View.VISIBLE);
        }
        // The divider shows only under the last row of each letter group and under the final row.
        if (position + 1 < mContactList.size()) {
            if (headerLetter(mContactList.get(position + 1)) == headerLetter(mContactList.get(position))) {
                holder.mListItemDivider.setVisibility(View.INVISIBLE);
            } else {
                holder.mListItemDivider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mListItemDivider.setVisibility(View.VISIBLE);
        }

        final ViewHolder viewHolder = holder;

        // contact_id must parse as a long, otherwise NumberFormatException is thrown. The profile
        // is fetched while the argument to just is built. The result is delivered on the main
        // thread, where serverContactViewHandling sets this row's badge.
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
        // Walks from the requested section back to "#". It returns the first row whose header
        // letter matches by StringMatcher.match, and section 0 tries the digits 0 to 9. For
        // example, section 3 ("C") with no C names tries "B", then "A", then digits, and returns 0
        // if nothing matches.
        for (int i = section; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {
                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        if (StringMatcher.match(String.valueOf(headerLetter(mContactList.get(j))), String.valueOf(k))) {
                            return j;
                        }
                    }
                } else {
                    if (StringMatcher.match(String.valueOf(headerLetter(mContactList.get(j))), String.valueOf(mSections.charAt(i)))) {
                        return j;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * "bob" gives 'B'. A name that fails Utility.validateString gives 'U', matching the "Unnamed"
     * shown in its row.
     */
    private char headerLetter(ContactTrimData contact) {
        String name = contact.getName();
        return Utility.validateString(name) ? name.toUpperCase().charAt(0) : 'U';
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
        // The position is the id, so ids shift when rows are inserted or removed.
        return position;
    }


    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }


    /**
     * Holds one row's views, bound through ButterKnife, which fails if the layout lacks any id.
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

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
