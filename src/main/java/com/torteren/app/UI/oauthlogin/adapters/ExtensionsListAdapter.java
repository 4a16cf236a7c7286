package com.torteren.app.UI.oauthlogin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.UI.oauthlogin.models.Extension;
import com.torteren.app.databinding.ExtensionsListItemBinding;

import java.util.List;

/**
 * The extensions a user may sign in with: name and number per row. The list is the caller's own;
 * it changes it in place and notifies. A tap reports the row's position.
 */
public class ExtensionsListAdapter extends RecyclerView.Adapter<ExtensionsListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final LayoutInflater mLayoutInflater;
    private final List<Extension> mExtensions;
    private OnItemClickListener onItemClickListener;

    public ExtensionsListAdapter(Context context, List<Extension> extensions) {
        mLayoutInflater = LayoutInflater.from(context);
        mExtensions = extensions;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ExtensionsListItemBinding.inflate(mLayoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Extension extension = mExtensions.get(position);
        holder.binding.extensionName.setText(extension.getExtensionName());
        holder.binding.extensionNumber.setText(String.valueOf(extension.getExtension()));
    }

    @Override
    public int getItemCount() {
        return mExtensions.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ExtensionsListItemBinding binding;

        ViewHolder(ExtensionsListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }
}
