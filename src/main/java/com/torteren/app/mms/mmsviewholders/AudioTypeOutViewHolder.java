/*
 * Fills one outgoing audio message row from an ItemsModel: optional caption, send state, file
 * name, play or pause icon, progress reset and time. The constructor caches the child views with
 * the context, the group flag and the MessageActionsListener. bind runs for every item and
 * rewrites those views, since a recycled holder still shows its last item. The send state picks
 * between a retry icon, a sending indicator and a delivery status icon filled by
 * MMSHistoryAdapter. A tap opens MMSMultipleViewActivity with the item, and a long press passes it
 * to the listener's action balloon.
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

import com.torteren.app.R;
import com.torteren.app.mms.MMSMultipleViewActivity;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.adapters.MMSHistoryAdapter;
import com.torteren.app.mms.mms_history.adapters.ManageMediaFileState;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class AudioTypeOutViewHolder extends RecyclerView.ViewHolder implements ManageMediaFileState {

    private TextView textViewDateTime,tv_message_audio_out,tv_file_name;
    private ImageView audioButton,msg_delivery_status_icon,retry,msg_retry_icon;
    private ProgressBar progressBar;
    private View lyt_sending;
    private Context context;
    /**
     * Not used for layout here; it is only forwarded to MMSHistoryAdapter when the delivery status
     * icon is drawn.
     */
    private boolean isGroupConversation;
    private MessageActionsListener messageActionsListener;
    private ConstraintLayout parent_lyt;

    public AudioTypeOutViewHolder(View itemView, Context context, boolean isGroupConversation , MessageActionsListener messageActionsListener) {
        super(itemView);
        this.isGroupConversation = isGroupConversation;
        this.messageActionsListener = messageActionsListener;
        textViewDateTime = itemView.findViewById(R.id.tv_date_time);
        tv_message_audio_out = itemView.findViewById(R.id.tv_message_audio_out);
        audioButton = itemView.findViewById(R.id.audio_button);
        progressBar = itemView.findViewById(R.id.progress_bar);
        lyt_sending = itemView.findViewById(R.id.lyt_sending);
        tv_file_name = itemView.findViewById(R.id.tv_file_name);
        msg_delivery_status_icon = itemView.findViewById(R.id.msg_delivery_status_icon);
        msg_retry_icon = itemView.findViewById(R.id.msg_retry_icon);
        parent_lyt = itemView.findViewById(R.id.parent_lyt);
        retry = itemView.findViewById(R.id.retry);
        this.context = context;
    }

    public void bind(final ItemsModel itemsModel, int position) {

        parent_lyt.setVisibility(View.VISIBLE);
        if (Utils.isValidString(itemsModel.getText())) {
            tv_message_audio_out.setVisibility(View.VISIBLE);
            tv_message_audio_out.setText(itemsModel.getText());
        }
        else{
            // Clearing the text before hiding keeps a recycled row from holding the previous
            // item's caption.
            tv_message_audio_out.setText("");
            tv_message_audio_out.setVisibility(View.GONE);
        }

        // Send state is checked in this order. Failed shows only the retry icon. Not failed and
        // not yet sent shows the sending indicator together with the retry icon. Sent shows only
        // the delivery status icon. Each branch sets all three views, so no state from a recycled
        // row leaks through.
        if (itemsModel.isMessageFailed()) {
            lyt_sending.setVisibility(View.GONE);
            msg_retry_icon.setVisibility(View.VISIBLE);
            msg_delivery_status_icon.setVisibility(View.GONE);
            tv_file_name.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.VISIBLE);
            // The separate retry view ends up hidden in every state, as does the else branch
            // below.
            retry.setVisibility(View.GONE);
            
        } else {
            retry.setVisibility(View.GONE);
            tv_file_name.setVisibility(View.VISIBLE);
            audioButton.setVisibility(View.VISIBLE);
            if (!itemsModel.isMessageSent()) {
                lyt_sending.setVisibility(View.VISIBLE);
                msg_retry_icon.setVisibility(View.VISIBLE);
                msg_delivery_status_icon.setVisibility(View.GONE);
            } else {
                lyt_sending.setVisibility(View.GONE);
                msg_retry_icon.setVisibility(View.GONE);
                msg_delivery_status_icon.setVisibility(View.VISIBLE);
                // MMSHistoryAdapter receives the context, the group flag, the item and the
                // "mms_type_audio" tag, and sets the image on msg_delivery_status_icon; this runs
                // only for sent messages.
                MMSHistoryAdapter.setMessageDeliveryStatusIcon(context, isGroupConversation, itemsModel, msg_delivery_status_icon,"mms_type_audio");

            }
        }

        // Media entry 0 is read without a size check, so the item must carry at least one media
        // entry. An invalid name clears the text so an old name is not left behind.
        if(Utils.isValidString(itemsModel.getMediaModelList().get(0).getFilename())){
            tv_file_name.setText(itemsModel.getMediaModelList().get(0).getFilename());
        }else{
            tv_file_name.setText("");
        }



        // The icon follows the entry's pause flag: true sets pause_image and false sets
        // play_image. Both cases set an image, so a recycled row always shows the current one.
        if(itemsModel.getMediaModelList().get(0).getPauseButtomEnable()){
            audioButton.setImageResource(R.drawable.pause_image);
        }else{
            audioButton.setImageResource(R.drawable.play_image);
        }

        // Progress is zeroed only when the reset flag is set; when it is false the bar keeps
        // whatever it showed before.
        if(itemsModel.getMediaModelList().get(0).getProgressReset() ){
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress(0);
        }

        textViewDateTime.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));

        itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, MMSMultipleViewActivity.class);
            intent.putExtra("ITEMS_MODEL", itemsModel);
            // The position is taken when tapped, not when bound, so it matches the row's current
            // adapter position.
            intent.putExtra("clicked_position", getAdapterPosition());
            intent.putExtra("nameornumber" ,itemsModel.getFrom());
            context.startActivity(intent);

        });

        itemView.setOnLongClickListener(v -> {
            // The anchor is looked up inside itemView by id on each long press. Returning true
            // consumes the press, so the tap handler does not run as well.
            messageActionsListener.showBalloon(itemView.findViewById(R.id.audio_layout),itemsModel,getAdapterPosition());
            return true;
        });

    }

    @Override
    public void updateAudioPositionState(int position, boolean isPauseEnable, boolean isProgressReset) {

    }
}
