/*
 * Fills one outgoing document message row from an ItemsModel: optional caption, the file extension
 * in upper case in two places, send state, time and file name. The constructor caches the child
 * views with the context, the group flag and the MessageActionsListener. bind runs for every item
 * and rewrites those views, since recycled holders keep the previous item's content. The send
 * state chooses between a retry icon, a sending indicator and a delivery status icon set by
 * MMSHistoryAdapter. A tap opens the first media entry's URL, and a long press hands the item to
 * the listener's balloon.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.R;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.adapters.MMSHistoryAdapter;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class DocTypeOutViewHolder extends RecyclerView.ViewHolder {

    private TextView textViewDateTime, tv_message_doc_out, fileName,tv_doc_type_on_image,tv_doc_type;
    private ImageView msg_delivery_status_icon,retry,msg_retry_icon;
    private View lyt_sending_txt;
    private Context context;
    /**
     * Used only as an argument to MMSHistoryAdapter.setMessageDeliveryStatusIcon for sent
     * messages.
     */
    private boolean isGroupConversation;
    private MessageActionsListener messageActionsListener;
    private ConstraintLayout parent_lyt;

    public DocTypeOutViewHolder(View itemView, Context context, boolean isGroupConversation, MessageActionsListener messageActionsListener) {
        super(itemView);
        this.isGroupConversation = isGroupConversation;
        this.messageActionsListener = messageActionsListener;
        textViewDateTime = itemView.findViewById(R.id.tv_date_time);
        tv_message_doc_out = itemView.findViewById(R.id.tv_message_doc_out);
        fileName = itemView.findViewById(R.id.tv_doc_name);
        lyt_sending_txt = itemView.findViewById(R.id.lyt_sending_txt);
        tv_doc_type_on_image =  itemView.findViewById(R.id.tv_doc_type_on_image);
        tv_doc_type =  itemView.findViewById(R.id.tv_doc_type);
        msg_delivery_status_icon = itemView.findViewById(R.id.msg_delivery_status_icon);
        msg_retry_icon = itemView.findViewById(R.id.msg_retry_icon);
        retry = itemView.findViewById(R.id.retry);
        parent_lyt = itemView.findViewById(R.id.parent_lyt);
        this.context = context;
    }

    public void bind(ItemsModel itemsModel) {
        parent_lyt.setVisibility(View.VISIBLE);
        if (Utils.isValidString(itemsModel.getText())) {
            tv_message_doc_out.setVisibility(View.VISIBLE);
            tv_message_doc_out.setText(itemsModel.getText());
        }
        else{
            // Clearing the text as well as hiding it stops a recycled row from keeping an older
            // caption.
            tv_message_doc_out.setText("");
            tv_message_doc_out.setVisibility(View.GONE);
        }

        String fullname="";
        String extension="";
        // get(0) runs before any size check, so the item must carry at least one media entry; an
        // invalid name leaves the extension empty.
        if (Utils.isValidString(itemsModel.getMediaModelList().get(0).getFilename())) {
            fullname = itemsModel.getMediaModelList().get(0).getFilename();
            // The escaped dot splits on literal dots, with trailing empty pieces dropped.
            // "archive.tar.gz" gives [archive, tar, gz] and shows "GZ". "report" keeps the whole
            // name and shows "REPORT". A name of only dots yields no pieces, so the extension
            // stays empty.
            String[] splitedfilename =fullname.split("\\.");

            if (splitedfilename.length > 0) {
                extension = splitedfilename[splitedfilename.length - 1];
            }
        }
        tv_doc_type.setText(extension.toUpperCase());
        tv_doc_type_on_image.setText(extension.toUpperCase());

        // Failed is checked first and shows just the retry icon. Not failed and not sent shows the
        // sending indicator with the retry icon. Sent shows only the delivery status icon. Every
        // branch sets all three, so recycled rows show the current state.
        if (itemsModel.isMessageFailed()) {
            lyt_sending_txt.setVisibility(View.GONE);
            msg_retry_icon.setVisibility(View.VISIBLE);
            msg_delivery_status_icon.setVisibility(View.GONE);
            // The separate retry view is hidden in every state.
            retry.setVisibility(View.GONE);

        } else {
            retry.setVisibility(View.GONE);
            if (!itemsModel.isMessageSent()) {
                lyt_sending_txt.setVisibility(View.VISIBLE);
                msg_retry_icon.setVisibility(View.VISIBLE);
                msg_delivery_status_icon.setVisibility(View.GONE);
            } else {
                msg_retry_icon.setVisibility(View.GONE);
                msg_delivery_status_icon.setVisibility(View.VISIBLE);
                lyt_sending_txt.setVisibility(View.GONE);
                // MMSHistoryAdapter gets the context, the group flag, the item and the
                // "mms_type_document" tag, and sets the image on msg_delivery_status_icon; only
                // sent messages reach this call.
                MMSHistoryAdapter.setMessageDeliveryStatusIcon(context, isGroupConversation, itemsModel, msg_delivery_status_icon,"mms_type_document");

            }
        }

        textViewDateTime.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));

        // The name is written only when a first entry exists; with none, the TextView keeps
        // whatever text it already had.
        if (itemsModel.getMediaModelList() != null && !itemsModel.getMediaModelList().isEmpty()) {
            if (itemsModel.getMediaModelList().get(0) != null) {
                fileName.setText(itemsModel.getMediaModelList().get(0).getFilename());
            }
        }


        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemsModel.getMediaModelList() != null && !itemsModel.getMediaModelList().isEmpty()) {
                    if (itemsModel.getMediaModelList().get(0) != null) {
                        // The Uri is built from the entry's URL string when tapped, not at bind
                        // time, and MMSUtils.openFile is given the holder's context.
                        MMSUtils.openFile(Uri.parse(itemsModel.getMediaModelList().get(0).getUrl()), context);
                    }
                }

            }
        });


        itemView.setOnLongClickListener(v -> {
            // The doc_layout anchor is found inside itemView on each press. The position is read
            // at press time, and returning true consumes the press so the tap handler does not
            // also run.
            messageActionsListener.showBalloon(itemView.findViewById(R.id.doc_layout),itemsModel,getAdapterPosition());

            return true;
        });




    }


}
