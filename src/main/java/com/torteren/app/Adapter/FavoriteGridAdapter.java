/*
 * Shows a list of contact profiles as grid cells, each with a name, a loaded picture or a coloured
 * initials circle, and a badge for server contacts. onCreateViewHolder inflates a cell, stores its
 * holder as the view's tag and registers the adapter itself as the click listener.
 * onBindViewHolder fills the cell from the list entry at that position. onClick reads the holder
 * back from the tag to find the contact. A flag fixed at construction decides what a tap does: it
 * either opens the contact details screen or posts the contact's first phone number as a
 * number-selected event on the bus.
 */
package com.torteren.app.Adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.Call.CallEvents;
import com.torteren.app.UI.Contacts.ContactDetailsActivity;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.widget.custom_components.CircularTextView;
import com.torteren.app.utils.BusProvider;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FavoriteGridAdapter extends RecyclerView.Adapter<FavoriteGridAdapter.GridHolder> implements  View.OnClickListener {

    Context mContext;
    ArrayList<ContactsProfile> ContactsProfileArrayList;
    /**
     * True by default in the two-argument constructor, so taps open the details screen; false
     * makes taps post a number-selected event instead.
     */
    private boolean openInNewView;


    public FavoriteGridAdapter(ArrayList<ContactsProfile> contactsProfileArrayList, Context context) {

        ContactsProfileArrayList = contactsProfileArrayList;
        mContext = context;
        openInNewView = true;
    }


    public FavoriteGridAdapter(ArrayList<ContactsProfile> contactsProfileArrayList, Context context, boolean openInNewView) {

        ContactsProfileArrayList = contactsProfileArrayList;
        mContext = context;
        this.openInNewView = openInNewView;
    }


    /**
     * A static nested class holds no reference to the adapter, and ButterKnife fills its
     * package-private fields through the generated binding class.
     */
    static class GridHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.contact_image)
        ImageView mProfileImage;

        @BindView(R.id.is_server_contact)
        ImageView mServerContactImage;

        @BindView(R.id.tv_contact_name)
        TextView tvContactName;

        @BindView(R.id.contact_shortname)
        CircularTextView mShortName;


        GridHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }


    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item_grid, parent, false);
        GridHolder holder = new GridHolder(view);
        // A single listener, the adapter itself, serves every cell, so the holder is kept as the
        // tag for onClick to find the tapped row.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(GridHolder holder, int position) {

        ContactsProfile contactsProfile = ContactsProfileArrayList.get(position);

        holder.tvContactName.setText(contactsProfile.getEscapedName());

        // Every bind first resets the picture and shows the initials, so a recycled cell never
        // keeps the previous contact's image or visibility.
        holder.mProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile));
        holder.mShortName.setVisibility(View.VISIBLE);
        holder.mShortName.setText(contactsProfile.getEscapedName());

        // The badge shows only when getContactFrom returns exactly 1. Any other value hides it
        // with GONE, which also frees its layout space.
        if (contactsProfile.getContactFrom() == 1)
            holder.mServerContactImage.setVisibility(View.VISIBLE);
        else
            holder.mServerContactImage.setVisibility(View.GONE);

        // With a usable URL, Picasso loads the picture asynchronously and the initials are hidden
        // with INVISIBLE, so they still keep their space. Without one, the initials circle is
        // shown in place of the picture.
        if (Utility.validateString(contactsProfile.getImageUrl())) {

            holder.mProfileImage.setVisibility(View.VISIBLE);
            Picasso.get().load(contactsProfile.getImageUrl()).into(holder.mProfileImage);

            holder.mShortName.setVisibility(View.INVISIBLE);
        } else {
            holder.mProfileImage.setVisibility(View.INVISIBLE);
            holder.mShortName.setVisibility(View.VISIBLE);
            // The colour cycles through the palette by position. With five colours, position 7
            // gets index 7 % 5 = 2, so the colour follows the row position, not the contact.
            int index = position % ContactsFragment.placeHolderColors.length;

            holder.mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[index]));
        }

    }

    @Override
    public void onClick(View v) {
        GridHolder holder = (GridHolder) v.getTag();
        // NO_POSITION is returned while the holder is being removed or before a pending data
        // change is laid out, and such taps are ignored.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;

        long contact_id = ContactsProfileArrayList.get(position).getId();
        ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.pull_in_from_right, R.anim.hold);

        if (openInNewView) {


            Intent intent = new Intent(mContext, ContactDetailsActivity.class);
            intent.putExtra("contact_id", contact_id);
            mContext.startActivity(intent, options.toBundle());

        } else {
            // Only the first number returned is used. A null or empty result sends no event.
            ArrayList<PhoneProfile> phoneProfiles = ContactsProvider.getInstance().fetchPhonesInContact(mContext, contact_id);

            if (phoneProfiles != null && !phoneProfiles.isEmpty()) {
                String phNumber = phoneProfiles.get(0).getNumber();
                BusProvider.getInstance().send(new CallEvents.NumberSelected(phNumber));
            }

        }

    }

    @Override
    public int getItemCount() {
        return ContactsProfileArrayList.size();
    }

    /**
     * Only the reference is swapped. The grid shows the new list only after the caller notifies
     * the adapter of the change.
     */
    public void setContactsProfileArrayList(ArrayList<ContactsProfile> contactsProfileArrayList) {
        ContactsProfileArrayList = contactsProfileArrayList;
    }
}
