/*
 * RecyclerView adapter that shows one card per contact in the given list, titled with the
 * contact's first name. Each card's settings icon only shows a toast when tapped.
 */
package com.torteren.app.Extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Profiles.ContactsProfile;
import com.torteren.app.R;

import java.util.ArrayList;

public class CallingCardViewAdapter extends RecyclerView.Adapter<CallingCardViewAdapter.CardViewHolder> {
    private final LayoutInflater inflater;
    /**
     * The caller's list reference is stored as given. Changes made to that list later need the
     * matching notify call before the RecyclerView shows them.
     */
    ArrayList<ContactsProfile> mContact = null;

    public CallingCardViewAdapter(Context context, ArrayList<ContactsProfile> contact) {
        inflater = LayoutInflater.from(context);
        mContact = contact;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.custom_card, parent, false);
        CardViewHolder holder = new CardViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Position comes from RecyclerView and stays below getItemCount(), so the get is within
        // range.
        ContactsProfile currentData = mContact.get(position);
        holder.mTitle.setText(currentData.getFirstName());
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, so it tracks additions and removals made
        // to the shared list.
        return mContact.size();
    }

    class CardViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        ImageView mSettings;

        public CardViewHolder(final View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.card_contact_name);

            mSettings = (ImageView) itemView.findViewById(R.id.card_settings);

            // The listener is attached once per holder, when it is created, not on every bind. It
            // uses no row data, so recycling the holder needs no rebinding.
            mSettings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(itemView.getContext(), "Settings is clicked", Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
