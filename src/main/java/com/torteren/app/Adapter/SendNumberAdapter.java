/*
 * Shows a list of contacts by name, each with a delete button. Deleting removes the contact from
 * the shared list in place, posts a ScreenUpdate event on the bus and redraws the whole list.
 * getContacts hands back the same list, so callers see deletions. setContacts swaps the list
 * reference without notifying, so the view refreshes only on a later notify call.
 */
package com.torteren.app.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.R;
import com.torteren.app.events.Events;
import com.torteren.app.model.ContactTrimData;
import com.torteren.app.utils.BusProvider;

import java.util.List;

public class SendNumberAdapter extends RecyclerView.Adapter<SendNumberAdapter.SendNumberHolder> {

    /**
     * Shared with the caller; deletions change it in place.
     */
    private List<ContactTrimData> contacts;

    public SendNumberAdapter(List<ContactTrimData> contacts) {
        this.contacts = contacts;
    }

    @NonNull
    @Override
    public SendNumberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_phonenumber, parent, false);
        return new SendNumberHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull SendNumberHolder sendNumberHolder, int position) {

        ContactTrimData data = contacts.get(position);
        // The row shows the contact's name, not its number.
        sendNumberHolder.txtPhoneNumber.setText(data.getName());

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public List<ContactTrimData> getContacts() {
        return contacts;
    }

    public void setContacts(List<ContactTrimData> contacts) {
        // Replaces the reference only; rows already drawn stay until the adapter is notified.
        this.contacts = contacts;
    }

    public class SendNumberHolder extends RecyclerView.ViewHolder {

        private TextView txtPhoneNumber;
        private ImageView btnDelete;

        public SendNumberHolder(@NonNull View itemView) {
            super(itemView);

            txtPhoneNumber = itemView.findViewById(R.id.txtPhoneNumber);
            btnDelete = itemView.findViewById(R.id.btnDelete);

            btnDelete.setOnClickListener(view -> {
                // Read at tap time, since earlier deletions shift the positions of the remaining
                // rows.
                int position = getAdapterPosition();
                // the holder may already be detached after a previous removal
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removed before the event is sent, so listeners see the shortened list; the full
                // redraw follows the event.
                contacts.remove(position);
                BusProvider.getInstance().send(new Events.ScreenUpdate());
                notifyDataSetChanged();
            });
        }
    }

}
