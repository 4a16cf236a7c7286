/*
 * Shows contact profiles as rows in a favorites list, with name, picture or coloured initials
 * circle, and a badge for server contacts. The adapter itself listens for taps on every row and
 * finds the tapped row through the holder stored in the view's tag. A flag set at construction
 * chooses the tap result: open the contact details screen with the contact id, or post the
 * contact's first phone number as a number-selected event. The list reference can be replaced, but
 * this adapter sends no change notification itself.
 */
package com.torteren.app.Adapter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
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

public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.ListHolder> implements  View.OnClickListener {
    Context mContext;
    ArrayList<ContactsProfile> ContactsProfileArrayList;
    /**
     * Defaults to true in the two-argument constructor. When false, a tap selects a number for
     * calling instead of opening details.
     */
    boolean openInNewView;

    public FavoriteListAdapter(ArrayList<ContactsProfile> contactsProfileArrayList, Context context) {

        ContactsProfileArrayList = contactsProfileArrayList;
        mContext = context;
        openInNewView = true;
    }


    public FavoriteListAdapter(ArrayList<ContactsProfile> contactsProfileArrayList, Context context, boolean openInNewView) {

        ContactsProfileArrayList = contactsProfileArrayList;
        mContext = context;
        this.openInNewView = openInNewView;
    }



    /**
     * ButterKnife.bind in the constructor looks up the generated ListHolder binding, which assigns
     * these package-private fields by id.
     */
    static class ListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contact_image)
        ImageView mProfileImage;

        @BindView(R.id.is_server_contact)
        RoundedImageView mServerContactImage;


        @BindView(R.id.contact_shortname)
        CircularTextView mShortName;

        @BindView(R.id.rlContactlayout)
        RelativeLayout rlContactlayout;

        @BindView(R.id.tv_contact_name)
        TextView tvContactName;


        ListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorite_item_list, parent, false);
        ListHolder holder = new ListHolder(view);
        // Storing the holder as the tag lets the one shared onClick map any tapped view back to
        // its adapter position.
        holder.itemView.setTag(holder);
        holder.itemView.setOnClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(ListHolder holder, int position) {

        ContactsProfile contactsProfile = ContactsProfileArrayList.get(position);

        holder.tvContactName.setText(contactsProfile.getEscapedName());
        // The picture is reset to the default drawable on every bind, because holders are recycled
        // and may still show another contact's image.
        holder.mProfileImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profile));
        holder.mShortName.setVisibility(View.VISIBLE);
        holder.mShortName.setText(contactsProfile.getEscapedName());

        // The badge is visible only for getContactFrom equal to 1. GONE for every other value
        // removes it from the layout.
        if (contactsProfile.getContactFrom() == 1)
            holder.mServerContactImage.setVisibility(View.VISIBLE);
        else
            holder.mServerContactImage.setVisibility(View.GONE);

        // A usable image URL hides the initials (INVISIBLE keeps their space) while Picasso loads
        // into the image view. Otherwise the image is hidden and the initials are shown.
        if (Utility.validateString(contactsProfile.getImageUrl())) {

            holder.mProfileImage.setVisibility(View.VISIBLE);
            Picasso.get().load(contactsProfile.getImageUrl()).into(holder.mProfileImage);

            holder.mShortName.setVisibility(View.INVISIBLE);
        } else {
            holder.mProfileImage.setVisibility(View.INVISIBLE);
            holder.mShortName.setVisibility(View.VISIBLE);
            // The palette index wraps with the row position. For example, with four colours, row 6
            // uses 6 % 4 = 2, so the colours repeat every four rows.
            int index = position % ContactsFragment.placeHolderColors.length;

            holder.mShortName.setCircleColor(mContext.getResources().getColor(ContactsFragment.placeHolderColors[index]));
        }

    }

    @Override
    public int getItemCount() {
        return ContactsProfileArrayList.size();
    }

    /**
     * Replaces the reference only. getItemCount and binding use the new list once the caller
     * triggers a refresh.
     */
    public void setContactsProfileArrayList(ArrayList<ContactsProfile> contactsProfileArrayList) {
        ContactsProfileArrayList = contactsProfileArrayList;
    }


    @Override
    public void onClick(View v) {

        ListHolder holder = (ListHolder) v.getTag();
        // A holder that is no longer tied to a laid-out position reports NO_POSITION, and the tap
        // is dropped instead of indexing the list with -1.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION)
            return;

        long contact_id = ContactsProfileArrayList.get(position).getId();


        // The slide-in animation applies only to the activity started in the openInNewView branch.
        ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.pull_in_from_right, R.anim.hold);


        if (openInNewView) {


            Intent intent = new Intent(mContext, ContactDetailsActivity.class);
            intent.putExtra("contact_id", contact_id);
            mContext.startActivity(intent, options.toBundle());

        } else {
            // The phones are fetched on the click itself. Only the first entry is sent, and a null
            // or empty result sends nothing.
            ArrayList<PhoneProfile> phoneProfiles = ContactsProvider.getInstance().fetchPhonesInContact(mContext, contact_id);

            if (phoneProfiles != null && !phoneProfiles.isEmpty()) {
                String phNumber = phoneProfiles.get(0).getNumber();
                BusProvider.getInstance().send(new CallEvents.NumberSelected(phNumber));
            }
        }


    }

}
