/*
 * Lists contacts for search, with alphabetical section support for a ListView. Each row shows the
 * name (or "Unnamed"), a header letter on the first row of each initial, a photo loaded by Picasso
 * or coloured initials, and a server-contact icon chosen from the profile that ContactsProvider
 * returns for the row's contact id. The filter asks ContactsProvider for contacts matching the
 * lowercased query and then refills mContactList in place, so every search changes the list given
 * to the constructor. The section methods map the 27 labels in mSections to row positions through
 * each name's first character.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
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

import java.util.ArrayList;
import java.util.List;

public class ContactSearchAdapter extends BaseAdapter implements Filterable, SectionIndexer {

    private List<ContactTrimData> mContactList;
    private Context mContext;
    /**
     * Section 0 is "#" for names starting with a digit, and sections 1 to 26 are the letters A to
     * Z.
     */
    private String mSections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private ItemFilter mFilter = new ItemFilter();

    public ContactSearchAdapter(Context context, List<ContactTrimData> contactList) {
        mContext = context;
        mContactList = contactList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.
                    from(mContext).
                    inflate(R.layout.contacts_item, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset to the placeholder and visible initials first, since a recycled row may still hold
        // another contact's photo.
        holder.mProfileImage.setImageResource(R.drawable.profile_pic_placeholder);
        holder.mShortName.setVisibility(View.VISIBLE);

        final ContactTrimData contact = mContactList.get(position);

        String fullName = contact.getName();

        if (Utility.validateString(fullName)) {
            holder.mFullName.setText(fullName);
            holder.mFirstLetter.setText("" + fullName.charAt(0));

        } else {
            String unnamed = "Unnamed";
            holder.mFullName.setText(unnamed);
            holder.mFirstLetter.setText("" + unnamed.charAt(0));
        }
        if (Utility.validateString(contact.getImageUrl())) {
            Picasso.get()
                    .load(contact.getImageUrl())
                    .into(holder.mProfileImage);
            holder.mShortName.setVisibility(View.GONE);
        }

        //Image
        if (Utility.validateString(contact.getImageUrl())) {
            // With an image URL, Picasso fills the photo and the initials circle is hidden.
            // Otherwise the initials from Utility.getShortName are shown in a colour that cycles
            // by row position, so if placeHolderColors held five colours, rows 2, 7 and 12 would
            // share one.
            Picasso.get()
                    .load(contact.getImageUrl())
                    .into(holder.mProfileImage);
            holder.mShortName.setVisibility(View.GONE);
        } else {
            holder.mProfileImage.setImageResource(R.drawable.profile_pic_placeholder);
            holder.mShortName.setVisibility(View.VISIBLE);
            holder.mShortName.setText(Utility.getShortName(contact.getName()));
            int colrIndex = position % ContactsFragment.placeHolderColors.length;
            holder.mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[colrIndex]));
        }
        // The header letter shows only on the first row of a run of names with the same uppercase
        // initial. A name rejected by Utility.validateString counts as "U", as shown above.
        if (position != 0) {
            if (initialOf(mContactList.get(position - 1).getName()).toUpperCase().charAt(0) == initialOf(mContactList.get(position).getName()).toUpperCase().charAt(0)) {
                holder.mFirstLetter.setVisibility(View.GONE);
            } else {
                holder.mFirstLetter.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mFirstLetter.setVisibility(View.VISIBLE);
        }

        if (position + 1 < mContactList.size()) {
            if (initialOf(mContactList.get(position + 1).getName()).toUpperCase().charAt(0) == initialOf(mContactList.get(position).getName()).toUpperCase().charAt(0)) {
                holder.mListItemDivider.setVisibility(View.VISIBLE);
            } else {
                holder.mListItemDivider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mListItemDivider.setVisibility(View.VISIBLE);
        }
        // getContact_id must hold a decimal number, since Long.parseLong throws on anything else,
        // and the profile is fetched again on every bind. A contactFrom of 2 hides the
        // server-contact icon, and any other value shows it.
        ContactsProfile profile = ContactsProvider.getInstance().fetchContactProfile(mContext, Long.parseLong(contact.getContact_id()));

        if (profile.getContactFrom() == 2) {
            holder.mIsServerContactImage.setVisibility(View.GONE);
        } else {
            holder.mIsServerContactImage.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mContactList != null ? mContactList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public Object[] getSections() {
        String[] sections = new String[mSections.length()];
        for (int i = 0; i < mSections.length(); i++)
            sections[i] = String.valueOf(mSections.charAt(i));
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // Walks back from the requested section until some row matches. For a letter section it
        // returns the first row whose initial StringMatcher.match pairs with that letter, and for
        // section 0 it tries the digits 0 to 9 against each row. So asking for C (section 3) with
        // no C names returns the first B name, then tries A, then a digit name, and returns 0 if
        // nothing matches at all.
        for (int i = section; i >= 0; i--) {
            for (int j = 0; j < getCount(); j++) {

                if (i == 0) {
                    for (int k = 0; k <= 9; k++) {
                        if (StringMatcher.match(initialOf(mContactList.get(j).getName()), String.valueOf(k)))
                            return j;
                    }
                } else {
                    if (StringMatcher.match(initialOf(mContactList.get(j).getName()), String.valueOf(mSections.charAt(i))))
                        return j;
                }
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    /**
     * Gives the first character of a usable name, or "U" to match the "Unnamed" label shown for
     * names that Utility.validateString rejects.
     */
    private String initialOf(String name) {
        return Utility.validateString(name) ? String.valueOf(name.charAt(0)) : "U";
    }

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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * the provider query happens off the UI thread while mContactList is only touched on the UI
     * thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            List<ContactTrimData> filteredList = ContactsProvider.getInstance().getContactUsingQuery(mContext, filterString);

            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The list is cleared and refilled in place rather than replaced, so mContactList
            // keeps its identity. The cast requires the provider's result to be an ArrayList.
            mContactList.clear();
            if (results.values != null)
                mContactList.addAll((ArrayList<ContactTrimData>) results.values);
            notifyDataSetChanged();
        }
    }
}
