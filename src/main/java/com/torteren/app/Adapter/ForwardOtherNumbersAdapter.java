/*
 * Binds forwarding rules to rows and reports taps and long presses, by adapter position, to a
 * RecyclerItemClickListener.OnItemClickListener the screen sets. Both setters only store
 * references and trigger no redraw.
 */
package com.torteren.app.Adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.databinding.ForwardNumberListItemBinding;
import com.torteren.app.listeners.RecyclerItemClickListener;
import com.torteren.app.model.incoming_call_rules.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers incoming calls are forwarded to: voice tag and number per row. The list is held by
 * reference, so the screen refills it and calls notifyDataSetChanged.
 */
public class ForwardOtherNumbersAdapter extends RecyclerView.Adapter<ForwardOtherNumbersAdapter.ForwardHolder> {

    /**
     * Starts empty so the adapter can be attached before any data arrives; setItemsList may also
     * store null, which getItemCount counts as empty.
     */
    private List<Item> itemsList = new ArrayList<>();
    private RecyclerItemClickListener.OnItemClickListener onClickListener;

    public void setItemsList(List<Item> itemsList) {
        this.itemsList = itemsList;
    }

    public void setOnClickListener(RecyclerItemClickListener.OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ForwardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ForwardHolder(ForwardNumberListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ForwardHolder holder, int position) {
        Item item = itemsList.get(position);
        // The voice tag names the row; when it is missing or the text "null", the rule's type is
        // shown instead.
        holder.binding.tvName.setText(Utility.validateString(item.getVoiceTag()) ? item.getVoiceTag() : item.getType());
        holder.binding.tvNumber.setText(Utility.formatPhoneNumber(item.getNumber()));
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // getAdapterPosition is read at tap time, not at bind time, so it follows moves
                // made since binding; it can be RecyclerView.NO_POSITION while the row is being
                // removed.
                onClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemLongPress(v, holder.getAdapterPosition());
            }
            // Returning true consumes the long press, so the row's click does not fire as well.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return itemsList == null ? 0 : itemsList.size();
    }

    static class ForwardHolder extends RecyclerView.ViewHolder {
        final ForwardNumberListItemBinding binding;

        ForwardHolder(ForwardNumberListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
