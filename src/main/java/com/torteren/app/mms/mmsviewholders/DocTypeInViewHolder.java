/*
 * Fills one incoming document message row from an ItemsModel: sender label in group chats,
 * optional caption, the file extension in upper case in two places, the time and the file name.
 * The constructor caches the child views with the context, the group flag and the
 * MessageActionsListener. bind runs for every item and rewrites those views, since recycled
 * holders keep the previous item's content. A tap opens the first media entry's URL through
 * MMSUtils.openFile, and a long press passes the item and its current adapter position to the
 * listener, anchored on doc_layout.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

public class DocTypeInViewHolder extends RecyclerView.ViewHolder {

    private TextView textViewDateTime, tv_message_doc_in, fileName,tv_doc_type_on_image,tv_doc_type,tv_user_name_in;
    private boolean isGroupConversation;
    private Context context;
  private MessageActionsListener messageActionsListener;
  private ConstraintLayout doc_layout;

    public DocTypeInViewHolder(View itemView, Context context,boolean isGroupConversation ,MessageActionsListener messageActionsListener) {
        super(itemView);
        this.isGroupConversation =isGroupConversation;
        this.messageActionsListener =messageActionsListener;
        textViewDateTime = itemView.findViewById(R.id.tv_date_time);
        tv_message_doc_in = itemView.findViewById(R.id.tv_message_doc_in);
        fileName = itemView.findViewById(R.id.tv_doc_name);
        tv_doc_type_on_image = itemView.findViewById(R.id.tv_doc_type_on_image);
        tv_doc_type = itemView.findViewById(R.id.tv_doc_type);
        tv_user_name_in = itemView.findViewById(R.id.tv_user_name);
        doc_layout =itemView.findViewById(R.id.doc_layout);
        this.context = context;
    }

    public void bind(ItemsModel itemsModel) {
        doc_layout.setVisibility(View.VISIBLE);
        if (isGroupConversation) {
            tv_user_name_in.setVisibility(View.VISIBLE);
            // The number is formatted with Utility.formatPhoneNumberForApiCall before lookup, so
            // the shared mapping must be keyed by that same form; the label is "~ " followed by
            // the mapped name.
            String from = Utility.formatPhoneNumberForApiCall(itemsModel.getFrom());
            String name = MMSHistoryOrCreateActivity.phoneNumberNameMapping.get(from);
            tv_user_name_in.setText("~ " + name);
        } else {
            tv_user_name_in.setVisibility(View.GONE);
        }

        if (Utils.isValidString(itemsModel.getText())) {
            tv_message_doc_in.setVisibility(View.VISIBLE);
            tv_message_doc_in.setText(itemsModel.getText());
        }
        else{
            // Clearing the text before hiding stops a recycled row from showing an earlier
            // caption.
            tv_message_doc_in.setText("");
            tv_message_doc_in.setVisibility(View.GONE);
        }


        String fullname="";
        String extension="";
        // The item must carry at least one media entry here, since get(0) on an empty list throws.
        // An invalid name leaves the extension empty.
        if (Utils.isValidString(itemsModel.getMediaModelList().get(0).getFilename())) {
             fullname = itemsModel.getMediaModelList().get(0).getFilename();
             // split takes a regex, so the dot is escaped, and trailing empty pieces are dropped.
             // "notes.v2.pdf" gives [notes, v2, pdf] and shows "PDF". "readme" has no dot, so the
             // whole name is used and shows "README". "." gives an empty array, so the extension
             // stays empty.
             String[] splitedfilename =fullname.split("\\.");

            if (splitedfilename.length > 0) {
                 extension = splitedfilename[splitedfilename.length - 1];
            }
        }
        tv_doc_type.setText(extension.toUpperCase());
        tv_doc_type_on_image.setText(extension.toUpperCase());

        textViewDateTime.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));

        // The file name is set only when a first entry exists; otherwise the TextView keeps the
        // text it already had.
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
                        // The URL string is parsed into a Uri at tap time, so it reflects the
                        // model's value at that moment, and it is opened with the holder's
                        // context.
                        MMSUtils.openFile(Uri.parse(itemsModel.getMediaModelList().get(0).getUrl()), context);
                    }
                }

            }
        });


        itemView.setOnLongClickListener(v -> {
            // getAdapterPosition() is read when pressed, so it matches the row's current place;
            // returning true consumes the press so no tap follows.
            messageActionsListener.showBalloon(itemView.findViewById(R.id.doc_layout),itemsModel,getAdapterPosition());

            return true;
        });


    }
}
