/*
 * Binds each blocked pattern into a row and turns an Unblock tap into a server request. The list
 * passed to the constructor is shared with the screen, so removals here change the screen's data
 * directly. A tap runs unblock, then the network callback, which updates the contacts provider,
 * shrinks the list and calls the screen back through UpdateBlockScreen. The adapter itself sends
 * no notify call; redrawing is left to updateScreen.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Network.ContactsRequest;
import com.torteren.app.Network.VolleyRequest;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.databinding.RowBlockedNumberBinding;
import com.torteren.app.model.BlockedNumberData;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

/**
 * Blocked numbers with an Unblock button. An unblock the server answers with result "OK" drops
 * the row from the screen's list (the same list instance) and asks the screen to redraw.
 */
public class BlockedNumberAdapter extends RecyclerView.Adapter<BlockedNumberAdapter.BlockedHolder> {

    /**
     * Implemented by the host screen and called after each successful unblock, once the entry is
     * already gone from the shared list.
     */
    public interface UpdateBlockScreen {
        void updateScreen();
    }

    /**
     * Held by reference, so removing an entry here removes it from the caller's own list.
     */
    private final List<BlockedNumberData> blockedNumbers;
    private final Context mContext;
    private final UpdateBlockScreen updateBlockScreen;

    public BlockedNumberAdapter(List<BlockedNumberData> blockedNumbers, Context context, UpdateBlockScreen updateBlockScreen) {
        this.blockedNumbers = blockedNumbers;
        this.mContext = context;
        this.updateBlockScreen = updateBlockScreen;
    }

    @NonNull
    @Override
    public BlockedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlockedHolder(RowBlockedNumberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BlockedHolder holder, int position) {
        BlockedNumberData blockedNumber = blockedNumbers.get(position);
        holder.binding.cbBlockedNumber.setText(Utility.formatPhoneNumber(blockedNumber.getPattern()));
        // The lambda captures this row's item, not its position, so a later shift in positions
        // cannot make a tap unblock a different entry.
        holder.binding.btnUnblock.setOnClickListener(v -> unblock(blockedNumber));
    }

    private void unblock(BlockedNumberData blockedNumber) {
        // Without a connection no request is sent; the user only sees a toast.
        if (!Utility.isConnectedToInternet()) {
            Toast.makeText(mContext, mContext.getString(R.string.check_ur_internet_conn), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The request parameters are the stored session token and the entry's blacklist id.
        params.put("token", SharedPreferenceData.getInSharedPreference("token"));
        params.put("blacklist_id", blockedNumber.getBlackListId());
        new ContactsRequest().unBlockContact(mContext, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if ("OK".equals(jsonObject.optString("result"))) {
                    // The local provider record goes first, then the list entry, then the screen
                    // refresh, so the refresh sees the shortened list.
                    ContactsProvider.removeBlockedId(mContext, blockedNumber.getPattern(), blockedNumber.getBlackListId());
                    blockedNumbers.remove(blockedNumber);
                    Toast.makeText(mContext, blockedNumber.getPattern() + mContext.getString(R.string.is_now_unblocked), Toast.LENGTH_SHORT).show();
                    updateBlockScreen.updateScreen();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.try_again), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                // A reply that is not a JSON object is only reported; the user sees no message.
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
        }, error -> Toast.makeText(mContext, VolleyRequest.getErrorMessage(error), Toast.LENGTH_SHORT).show(), params);
    }

    @Override
    public int getItemCount() {
        return blockedNumbers.size();
    }

    static class BlockedHolder extends RecyclerView.ViewHolder {
        final RowBlockedNumberBinding binding;

        BlockedHolder(RowBlockedNumberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
