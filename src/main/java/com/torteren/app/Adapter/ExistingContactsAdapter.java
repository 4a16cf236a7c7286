/*
 * Shows contacts from a database cursor in a RecyclerView, with a fast-scroll letter for the
 * material scrollbar. Each cursor row is turned into a ContactsProfile by
 * ContactsProvider.getProfile and bound into a contacts_item row. That row holds a photo or
 * coloured initials, a server-contact icon, the name and a header letter. One extra blank row is
 * appended after the last contact. Row taps go to the click listener given to the constructor,
 * along with the holder's adapter position.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.listeners.RecyclerItemClickListener;
import com.torteren.app.model.CallData;
import com.squareup.picasso.Picasso;
import com.turingtechnologies.materialscrollbar.INameableAdapter;

import java.util.ArrayList;

public class ExistingContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements INameableAdapter {

    private final int ITEM_VIEW_TYPE = 1;
    /**
     * One more than the cursor's row count: with 10 contacts there are 11 items, and position 10
     * is the hidden trailing row. A null cursor still gives one blank item. The count is fixed at
     * construction, so a different cursor needs a new adapter.
     */
    private int rowCount = 1;
    private Context mContext;
    private Cursor mCursor;
    private RecyclerItemClickListener.OnItemClickListener clickListener;
    private ArrayList<CallData> mCallDataList;

    public ExistingContactsAdapter(Cursor mCursor, Context context, RecyclerItemClickListener.OnItemClickListener clickListener) {
        this.mCursor = mCursor;
        this.mContext = context;
        this.clickListener = clickListener;
        if (mCursor != null)
            rowCount = mCursor.getCount() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof MainViewHolder) {
            // The trailing row is made invisible but keeps its height, and it is left unbound
            // because it has no cursor row.
            if (position == rowCount - 1) {
                ((MainViewHolder) holder).parent.setVisibility(View.INVISIBLE);
                return;
            }
            ((MainViewHolder) holder).parent.setVisibility(View.VISIBLE);

            ((MainViewHolder) holder).mProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile_pic_placeholder));
            ((MainViewHolder) holder).mShortName.setVisibility(View.VISIBLE);

            // Reads the cursor row at the same position, so adapter positions line up one to one
            // with cursor rows up to the trailing item.
            ContactsProfile contactsProfile = ContactsProvider.getInstance().getProfile(mCursor, position);

            if (Utility.validateString(contactsProfile.getImageUrl())) {
                ((MainViewHolder) holder).mProfileImage.setVisibility(View.VISIBLE);
                Picasso.get()
                        .load(contactsProfile.getImageUrl())
                        .into(((MainViewHolder) holder).mProfileImage);
                ((MainViewHolder) holder).mShortName.setVisibility(View.INVISIBLE);
            } else {
                ((MainViewHolder) holder).mProfileImage.setVisibility(View.INVISIBLE);
                ((MainViewHolder) holder).mShortName.setVisibility(View.VISIBLE);

                // The initials colour cycles through ContactsFragment.placeHolderColors by
                // position, the same scheme as the search list.
                int colrIndex = position % ContactsFragment.placeHolderColors.length;
                ((MainViewHolder) holder).mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[colrIndex]));
            }

            // Here a contactFrom of 1 shows the server-contact icon, and INVISIBLE keeps the
            // icon's space in the layout.
            if (contactsProfile.getContactFrom() == 1) {
                ((MainViewHolder) holder).mIsServerContact.setVisibility(View.VISIBLE);
            } else {
                ((MainViewHolder) holder).mIsServerContact.setVisibility(View.INVISIBLE);
            }

            // With no escaped name, the row shows "Unknown Name" and uses "#" for both the header
            // and the initials.
            if (contactsProfile.getEscapedName() == null || contactsProfile.getEscapedName().isEmpty()) {
                ((MainViewHolder) holder).mFirstLetter.setText("#");
                ((MainViewHolder) holder).mFullName.setText("Unknown Name");
                ((MainViewHolder) holder).mShortName.setText("#");
            } else {

                // The header is the whole uppercased header name, or "#" when that name does not
                // begin with a letter, for example one starting with a digit.
                if (Character.isLetter(contactsProfile.getHeaderName().toUpperCase().charAt(0)))
                    ((MainViewHolder) holder).mFirstLetter.setText("" + contactsProfile.getHeaderName().toUpperCase());
                else
                    ((MainViewHolder) holder).mFirstLetter.setText("#");
                ((MainViewHolder) holder).mFullName.setText(contactsProfile.getEscapedName());
                ((MainViewHolder) holder).mShortName.setText(Utility.getShortName(contactsProfile.getEscapedName()));
            }

            // The header letter is hidden only when this row and the previous one both have
            // non-blank header names with the same first uppercase character. The first row, and
            // any row with a null or blank header, keeps it visible. Each comparison re-reads the
            // cursor through getProfile.
            if (position != 0 &&
                    ContactsProvider.getInstance().getProfile(mCursor, position - 1).getHeaderName() != null &&
                    ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName() != null &&
                    !ContactsProvider.getInstance().getProfile(mCursor, position - 1).getHeaderName().trim().equals("")
                    && !ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName().trim().equals("")
                    && ContactsProvider.getInstance().getProfile(mCursor, position - 1).getHeaderName().trim().toUpperCase().charAt(0) ==
                    ContactsProvider.getInstance().getProfile(mCursor, position).getHeaderName().trim().toUpperCase().charAt(0)) {
                ((MainViewHolder) holder).mFirstLetter.setVisibility(View.INVISIBLE);
            } else {
                ((MainViewHolder) holder).mFirstLetter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType always returns 1, so every position gets a MainViewHolder, the trailing
        // row included.
        if (viewType == ITEM_VIEW_TYPE) {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contacts_item, parent, false);
            return new MainViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return rowCount;
    }

    @Override
    public Character getCharacterForElement(int element) {
        char c = ' ';
        if (mCursor != null && mCursor.getCount() > 0) {
            // The trailing blank row has no cursor row, so it takes the last contact's letter.
            int row = Math.min(element, mCursor.getCount() - 1);
            String shortName = Utility.getShortName(ContactsProvider.getInstance().getProfile(mCursor, row).getEscapedName());
            // A blank short name gives a space as the scrollbar letter.
            if (shortName.isEmpty())
                return c;
            c = shortName.charAt(0);
        }
        return c;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }


    public class MainViewHolder extends RecyclerView.ViewHolder {

        TextView mFirstLetter;
        TextView mFullName;
        CircularTextView mShortName;
        View mListItemDivider;
        ImageView mProfileImage;
        RelativeLayout mContactLayout;
        ImageView mIsServerContact;
        View parent;

        public MainViewHolder(View view) {

            super(view);

            parent = view;
            mFirstLetter = (TextView) view.findViewById(R.id.contact_first_letter);
            mFullName = (TextView) view.findViewById(R.id.contact_name);
            mShortName = (CircularTextView) view.findViewById(R.id.contact_shortname);
            mListItemDivider = view.findViewById(R.id.list_item_divider);
            mProfileImage = (ImageView) view.findViewById(R.id.contact_image);
            mContactLayout = (RelativeLayout) view.findViewById(R.id.contact_item);
            mIsServerContact = (ImageView) view.findViewById(R.id.is_server_contact);
            // getAdapterPosition is read at tap time, so the reported position follows the current
            // adapter state rather than the state when the holder was created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(view, getAdapterPosition());
                }
            });
        }

    }
}
