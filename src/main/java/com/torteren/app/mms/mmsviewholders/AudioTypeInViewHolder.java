/*
 * Fills one incoming audio message row of a RecyclerView from an ItemsModel. The constructor looks
 * up the child views once and keeps the context, the group flag and the MessageActionsListener.
 * bind then runs for every item the holder shows and rewrites those views, because a recycled
 * holder still shows its last item. It sets the sender label in group chats, the optional caption,
 * the time, the first media file's name and, when flagged, a zeroed progress bar. A tap opens
 * MMSMultipleViewActivity with the whole item, and a long press hands the item to the listener.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.mms.MMSMultipleViewActivity;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mms_history.adapters.ManageMediaFileState;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class AudioTypeInViewHolder extends RecyclerView.ViewHolder implements ManageMediaFileState {

    private TextView textViewDateTime,tv_message_audio_in,tv_file_name,tv_user_name_in;
    private ImageView audioButton;
    private ProgressBar progressBar;
    private Context context;
    /**
     * When true, bind shows a sender label on every row this holder binds; it is fixed for the
     * holder's lifetime by the constructor.
     */
    private boolean isGroupConversation;
    private ConstraintLayout audio_layout;
    private  MessageActionsListener messageActionsListener;

    public AudioTypeInViewHolder(View itemView, Context context, boolean isGroupConversation, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.isGroupConversation = isGroupConversation;
        this.messageActionsListener =messageActionsListener;
        textViewDateTime = itemView.findViewById(R.id.tv_date_time);
        tv_message_audio_in = itemView.findViewById(R.id.tv_message_audio_in);
        audioButton = itemView.findViewById(R.id.audio_button);
        progressBar = itemView.findViewById(R.id.progress_bar);
        tv_file_name = itemView.findViewById(R.id.tv_file_name);
        tv_user_name_in = itemView.findViewById(R.id.tv_user_name);
        audio_layout =itemView.findViewById(R.id.audio_layout);
        this.context = context;
    }

    public void bind(final ItemsModel itemsModel, int position) {

        audio_layout.setVisibility(View.VISIBLE);
        if (isGroupConversation) {
            tv_user_name_in.setVisibility(View.VISIBLE);
            // The sender number goes through Utility.formatPhoneNumberForApiCall before lookup, so
            // the shared mapping in MMSHistoryOrCreateActivity must be keyed by numbers in that
            // same form; the label reads "~ " followed by the mapped name.
            String from = Utility.formatPhoneNumberForApiCall(itemsModel.getFrom());
            String name = MMSHistoryOrCreateActivity.phoneNumberNameMapping.get(from);
            tv_user_name_in.setText("~ " + name);
        } else {
            tv_user_name_in.setVisibility(View.GONE);
        }

        if (Utils.isValidString(itemsModel.getText())) {
            tv_message_audio_in.setVisibility(View.VISIBLE);
            tv_message_audio_in.setText(itemsModel.getText());
        }
        else{
            // The text is cleared as well as hidden so a recycled holder does not carry the
            // previous item's caption.
            tv_message_audio_in.setText("");
            tv_message_audio_in.setVisibility(View.GONE);
        }

        textViewDateTime.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));


        // Only media entry 0 is read, so the item must carry at least one media entry; get(0) on
        // an empty list throws.
        if(Utils.isValidString(itemsModel.getMediaModelList().get(0).getFilename())){
           tv_file_name.setText(itemsModel.getMediaModelList().get(0).getFilename());
        }else{
            tv_file_name.setText("");
        }


        // The bar is zeroed only when the entry's reset flag is set; otherwise it keeps whatever
        // primary and secondary progress it already holds.
        if(itemsModel.getMediaModelList().get(0).getProgressReset() ){
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(0);
        }

        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MMSMultipleViewActivity.class);
            intent.putExtra("ITEMS_MODEL", itemsModel);
            // getAdapterPosition() is read when the tap happens, not at bind time, so it reflects
            // the row's current place even if rows were inserted or removed since binding.
            intent.putExtra("clicked_position", getAdapterPosition());
            intent.putExtra("nameornumber" ,itemsModel.getFrom());
            context.startActivity(intent);

        });


        itemView.setOnLongClickListener(v -> {
            // The audio_layout child is the anchor for the action balloon. Returning true marks
            // the long press as handled, so the tap listener does not also fire.
            messageActionsListener.showBalloon(itemView.findViewById(R.id.audio_layout),itemsModel,getAdapterPosition());

            return true;
        });


    }

    @Override
    public void updateAudioPositionState(int position, boolean isPauseEnable, boolean isProgressReset) {

    }
}
