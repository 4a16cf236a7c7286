/*
 * Shows voicemails from a list the screen owns, switching to a single empty-state row when that
 * list is empty. getItemCount, getItemViewType and onCreateViewHolder together choose between
 * EmptyViewHolder and ViewHolder. Each bound row routes row taps, long presses and its play and
 * call buttons to one OnVoiceMailClickListener, passing the position where the screen needs it.
 * ButterKnife looks up the views when a holder is made, and the adapter never changes the list
 * itself.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.VoiceMailProfile;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.ContactsFragment;
import com.torteren.app.UI.widget.custom_components.CircularTextView;

import java.util.ArrayList;

/**
 * Voicemail rows, newest first: caller, number, time and length; a tap opens the voicemail, the
 * play button plays it, the call button calls back, a long press marks it read or unread. An empty list shows one empty-state row.
 */
public class VoiceMailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_EMPTY is used only while the list is empty; otherwise every position is TYPE_ITEM.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_ITEM = 1;

    private final Context mContext;
    private final ArrayList<VoiceMailProfile> mVoiceMails;
    private final OnVoiceMailClickListener listener;

    public interface OnVoiceMailClickListener {
        void onVoiceMailClicked(VoiceMailProfile voiceMail, int position);

        void onPlayClicked(VoiceMailProfile voiceMail, int position);

        void onCallClicked(VoiceMailProfile voiceMail);

        /** A long press marks a heard voicemail unheard and an unheard one heard. */
        void onReadToggled(VoiceMailProfile voiceMail, int position);
    }

    public VoiceMailAdapter(Context context, ArrayList<VoiceMailProfile> voiceMails, OnVoiceMailClickListener listener) {
        this.mContext = context;
        this.mVoiceMails = voiceMails;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one item so the empty-state row has a position: 0 voicemails
        // gives 1, 3 give 3.
        return mVoiceMails.isEmpty() ? 1 : mVoiceMails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list alone, never on the position.
        return mVoiceMails.isEmpty() ? TYPE_EMPTY : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder(inflater.inflate(R.layout.empty_view, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.row_voice_mail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The empty row takes no data and only shows the voicemail_empty text.
        if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).mNoVoicemailText.setText(R.string.voicemail_empty);
            return;
        }
        ViewHolder row = (ViewHolder) holder;
        VoiceMailProfile voiceMail = mVoiceMails.get(position);
        row.txtCallerID.setText(voiceMail.getCaller_name());
        // Unheard voicemails stand out in bold.
        row.txtCallerID.setTypeface(null, voiceMail.isNew() ? Typeface.BOLD : Typeface.NORMAL);
        row.txtMessage.setText(voiceMail.getCaller_number());
        row.txtCallerType.setText(voiceMail.getDuration());
        // The stored time is in seconds, but DateUtils expects milliseconds; the long literal
        // 1000L makes the product long even if the value is an int, so 1700000000 becomes
        // 1700000000000 without int overflow.
        row.txtTime.setText(DateUtils.getRelativeTimeSpanString(voiceMail.getUnixtime() * 1000L));
        row.mShortName.setText(Utility.getPlaceHolderText(voiceMail.getCaller_name()));
        // The avatar colour cycles through ContactsFragment.placeHolderColors by position: with 5
        // colours, row 7 takes colour 7 % 5 = 2, so a row's colour follows its position, not the
        // caller.
        row.mShortName.setCircleColor(mContext.getResources()
                .getColor(ContactsFragment.placeHolderColors[position % ContactsFragment.placeHolderColors.length]));
        // These views are hidden on every bind, leaving the initials circle in place of a picture
        // and the row, play and call buttons as the only actions.
        row.mProfileImage.setVisibility(View.INVISIBLE);
        row.imgUser.setVisibility(View.GONE);
        row.mServerContact.setVisibility(View.GONE);
        row.rlVoiceMailContainer.setVisibility(View.GONE);
        row.btnSend.setVisibility(View.GONE);
        row.btnCallBlock.setVisibility(View.GONE);
        // The listeners pass the voicemail object together with the position it had at bind time.
        row.mMainLayout.setOnClickListener(view -> listener.onVoiceMailClicked(voiceMail, position));
        row.mMainLayout.setOnLongClickListener(view -> {
            // Returning true consumes the long press, so the row's click does not fire as well.
            listener.onReadToggled(voiceMail, position);
            return true;
        });
        row.btnPlay.setOnClickListener(view -> listener.onPlayClicked(voiceMail, position));
        row.btnCall.setOnClickListener(view -> listener.onCallClicked(voiceMail));
    }

    /**
     * ButterKnife.bind fills these fields when the holder is made; onBindViewHolder uses them
     * without null checks, so row_voice_mail must provide every view it touches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mProfileImage;
        CircularTextView mShortName;
        RelativeLayout rlContactlayout;
        TextView txtCallerID;
        TextView txtCallerType;
        TextView txtTime;
        RelativeLayout message;
        View separator;
        SeekBar seekBar;
        TextView txtInc;
        TextView txtDec;
        ImageView btnPlay;
        RelativeLayout mMainLayout;
        ImageView btnSend;
        ImageView btnCall;
        ImageView btnCallBlock;
        RelativeLayout rlVoiceMailContainer;
        TextView txtMessage;
        RoundedImageView mServerContact;
        RoundedImageView imgUser;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Used only for the single row shown when the list is empty.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        TextView mNoVoicemailText;
        ImageView imgNoVoiceMail;

        EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
