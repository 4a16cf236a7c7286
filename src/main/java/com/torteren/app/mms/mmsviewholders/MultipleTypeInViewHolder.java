/*
 * Fills one chat-list row for a message that carries more than one attachment. The row shows the
 * sender name in group chats, an optional text body, a grid of up to four attachment tiles and a
 * timestamp. The constructor looks up every child view once. Each bind call first hides the tile
 * rows and count overlays, then maps each list index to that slot's fixed set of views and shows
 * the layout that matches the media type. Tapping the row opens a screen for all attachments, and
 * a long press hands the row to the shared listener.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.mms.MMSMultipleViewActivity;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.MMSHistoryOrCreateActivity;
import com.torteren.app.mms.mms_history.adapters.MMSHistoryAdapter;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;

/**
 * Holds one view reference per slot and part for each of the four grid slots, so bind can switch
 * between them by index instead of searching the view tree on every bind.
 */
public class MultipleTypeInViewHolder extends RecyclerView.ViewHolder {

    /**
     * Used for the Glide and image-loading calls and to start the attachment viewer activity.
     */
    private Context context;
    private ConstraintLayout parent_lyt,img_lyt_4_with_overlay;
    /**
     * Fixed for the life of the holder and decides whether bind shows the sender name line.
     */
    private boolean isGroupConversation;
    /**
     * Gets the long-press callback; bind uses it without a null check.
     */
    private MessageActionsListener messageActionsListener;
    private TextView tv_message_multiple_in,tv_user_name_in,tv_date_time_in,txt_2_overlay,txt_4_overlay,
                    tv_doc_type_on_image_1,tv_doc_type_on_image_2,tv_doc_type_on_image_3,tv_doc_type_on_image_4;
    private RelativeLayout rel_lyt_1,rel_lyt_2,rel_lyt_3,rel_lyt_4,image_lyt_1,image_lyt_2,image_lyt_3,image_lyt_4,
                            video_lyt_1,video_lyt_2,video_lyt_3,video_lyt_4,doc_lyt_1,doc_lyt_2,doc_lyt_3,doc_lyt_4,
                            audio_lyt_1,audio_lyt_2,audio_lyt_3,audio_lyt_4;
    private ProgressBar progress_1,progress_2,progress_3,progress_4;
    private ImageView img_1,img_2,img_3,img_4,video_thumbnail_1,video_thumbnail_2,video_thumbnail_3,video_thumbnail_4,
            video_play_button_1,video_play_button_2,video_play_button_3,video_play_button_4,
            headphone_icon_1,headphone_icon_2,headphone_icon_3,headphone_icon_4;

    /**
     * Resolves every view by id once, so each bind only changes visibility and content. Any id
     * missing from the inflated layout leaves its field null, which fails later in bind rather
     * than here.
     */
    public MultipleTypeInViewHolder(@NonNull View itemView, Context context,boolean isGroupConversation,MessageActionsListener messageActionsListener) {
        super(itemView);
        this.context = context;
        this.isGroupConversation = isGroupConversation;
        this.messageActionsListener = messageActionsListener;
        tv_user_name_in = itemView.findViewById(R.id.tv_user_name);
        tv_message_multiple_in = itemView.findViewById(R.id.tv_message_multiple_in);
        tv_date_time_in = itemView.findViewById(R.id.tv_date_time);

        progress_1 = itemView.findViewById(R.id.progress_1);
        progress_2 = itemView.findViewById(R.id.progress_2);
        progress_3 = itemView.findViewById(R.id.progress_3);
        progress_4 = itemView.findViewById(R.id.progress_4);

        rel_lyt_1 = itemView.findViewById(R.id.rel_lyt_1);
        rel_lyt_2 = itemView.findViewById(R.id.rel_lyt_2);
        rel_lyt_3 = itemView.findViewById(R.id.rel_lyt_3);
        rel_lyt_4 = itemView.findViewById(R.id.rel_lyt_4);

        image_lyt_1 = itemView.findViewById(R.id.image_lyt_1);
        image_lyt_2 = itemView.findViewById(R.id.image_lyt_2);
        image_lyt_3 = itemView.findViewById(R.id.image_lyt_3);
        image_lyt_4 = itemView.findViewById(R.id.image_lyt_4);

        headphone_icon_1 = itemView.findViewById(R.id.headphone_icon_1);
        headphone_icon_2 = itemView.findViewById(R.id.headphone_icon_2);
        headphone_icon_3 = itemView.findViewById(R.id.headphone_icon_3);
        headphone_icon_4 = itemView.findViewById(R.id.headphone_icon_4);

        video_lyt_1 = itemView.findViewById(R.id.video_lyt_1);
        video_lyt_2 = itemView.findViewById(R.id.video_lyt_2);
        video_lyt_3 = itemView.findViewById(R.id.video_lyt_3);
        video_lyt_4 = itemView.findViewById(R.id.video_lyt_4);

        doc_lyt_1 = itemView.findViewById(R.id.doc_lyt_1);
        doc_lyt_2 = itemView.findViewById(R.id.doc_lyt_2);
        doc_lyt_3 = itemView.findViewById(R.id.doc_lyt_3);
        doc_lyt_4 = itemView.findViewById(R.id.doc_lyt_4);

        audio_lyt_1 = itemView.findViewById(R.id.audio_lyt_1);
        audio_lyt_2 = itemView.findViewById(R.id.audio_lyt_2);
        audio_lyt_3 = itemView.findViewById(R.id.audio_lyt_3);
        audio_lyt_4 = itemView.findViewById(R.id.audio_lyt_4);

        img_1 = itemView.findViewById(R.id.img_1);
        img_2 = itemView.findViewById(R.id.img_2);
        img_3 = itemView.findViewById(R.id.img_3);
        img_4 = itemView.findViewById(R.id.img_4);

        video_thumbnail_1 = itemView.findViewById(R.id.video_thumbnail_1);
        video_thumbnail_2 = itemView.findViewById(R.id.video_thumbnail_2);
        video_thumbnail_3 = itemView.findViewById(R.id.video_thumbnail_3);
        video_thumbnail_4 = itemView.findViewById(R.id.video_thumbnail_4);

        video_play_button_1 = itemView.findViewById(R.id.video_play_button_1);
        video_play_button_2 = itemView.findViewById(R.id.video_play_button_2);
        video_play_button_3 = itemView.findViewById(R.id.video_play_button_3);
        video_play_button_4 = itemView.findViewById(R.id.video_play_button_4);

        img_lyt_4_with_overlay = itemView.findViewById(R.id.img_lyt_4_with_overlay);

        tv_doc_type_on_image_1 = itemView.findViewById(R.id.tv_doc_type_on_image_1);
        tv_doc_type_on_image_2 = itemView.findViewById(R.id.tv_doc_type_on_image_2);
        tv_doc_type_on_image_3 = itemView.findViewById(R.id.tv_doc_type_on_image_3);
        tv_doc_type_on_image_4 = itemView.findViewById(R.id.tv_doc_type_on_image_4);

        txt_2_overlay = itemView.findViewById(R.id.txt_2_overlay);
        txt_4_overlay = itemView.findViewById(R.id.txt_4_overlay);

        parent_lyt = itemView.findViewById(R.id.parent_lyt);
    }

    /**
     * Every visibility is set explicitly because a recycled holder keeps the state of whichever
     * message it showed last. A media list of size 0 or 1 skips the grid entirely, leaving all
     * four tile rows hidden and only the text, name and time visible.
     */
    public void bind(@NonNull ItemsModel itemsModel) {
        parent_lyt.setVisibility(View.VISIBLE);

        if(isGroupConversation){
            tv_user_name_in.setVisibility(View.VISIBLE);
            // The sender address is normalised by Utility.formatPhoneNumberForApiCall before the
            // lookup, so the key must match the format used when the static name map was filled.
            String contactName = MMSHistoryOrCreateActivity.phoneNumberNameMapping.get(Utility.formatPhoneNumberForApiCall(itemsModel.getFrom())) ;
            tv_user_name_in.setText("~ "+contactName);
        }else {
            tv_user_name_in.setVisibility(View.GONE);
        }

        if (Utils.isValidString(itemsModel.getText())) {
            tv_message_multiple_in.setVisibility(View.VISIBLE);
            tv_message_multiple_in.setText(itemsModel.getText());
        } else {
            // The text is cleared as well as hidden so that stale text from a recycled row cannot
            // reappear if only the visibility is changed later.
            tv_message_multiple_in.setText("");
            tv_message_multiple_in.setVisibility(View.GONE);
        }

        // All rows and both count overlays start hidden; the loop below turns on only the ones
        // this message needs.
        rel_lyt_1.setVisibility(View.GONE);
        rel_lyt_2.setVisibility(View.GONE);
        rel_lyt_3.setVisibility(View.GONE);
        rel_lyt_4.setVisibility(View.GONE);

        txt_2_overlay.setVisibility(View.GONE);
        txt_4_overlay.setVisibility(View.GONE);
        img_lyt_4_with_overlay.setVisibility(View.GONE);

        if(itemsModel.getMediaModelList().size()>1) {

            for (int i = 0; i < itemsModel.getMediaModelList().size(); i++) {

                // With exactly three items, slot three is never filled: the loop stops at index 2
                // and shows "+1" over the second tile, so the grid shows two tiles and a counter.
                // With four items, the loop runs indexes 0 to 3 and this branch is never reached.
                if(itemsModel.getMediaModelList().size() == 3 && i == 2){
                    txt_2_overlay.setVisibility(View.VISIBLE);
                    txt_4_overlay.setVisibility(View.GONE);
                    txt_2_overlay.setText("+1");

                    rel_lyt_3.setVisibility(View.GONE);
                    rel_lyt_4.setVisibility(View.GONE);
                    img_lyt_4_with_overlay.setVisibility(View.GONE);
                    break;
                }else if(i == 4){
                    txt_2_overlay.setVisibility(View.GONE);
                    txt_4_overlay.setVisibility(View.VISIBLE);
                    int more_item_count = itemsModel.getMediaModelList().size()-4;
                    txt_4_overlay.setText("+"+more_item_count);
                    break;
                }

                // Set again on every pass; harmless, since any list that gets here has at least
                // two items.
                rel_lyt_1.setVisibility(View.VISIBLE);
                rel_lyt_2.setVisibility(View.VISIBLE);

                // Fresh locals on each pass point at the current slot's views. The breaks above
                // keep the index within 0 to 3 here, so one branch below always assigns them.
                RelativeLayout image_lyt = null, video_lyt = null, doc_lyt = null, audio_lyt = null;
                ImageView img = null, video_thumbnail = null,playButton = null, headphone_icon=null;
                ProgressBar progress = null;
                TextView txt_type_video = null;

                if(i == 0){
                    image_lyt = image_lyt_1;
                    video_lyt = video_lyt_1;
                    doc_lyt = doc_lyt_1;
                    audio_lyt = audio_lyt_1;
                    img = img_1;
                    video_thumbnail = video_thumbnail_1;
                    playButton = video_play_button_1;
                    headphone_icon = headphone_icon_1;
                    txt_type_video = tv_doc_type_on_image_1;
                    progress = progress_1;
                }else if(i == 1){
                    image_lyt = image_lyt_2;
                    video_lyt = video_lyt_2;
                    doc_lyt = doc_lyt_2;
                    audio_lyt = audio_lyt_2;
                    img = img_2;
                    progress = progress_2;
                    video_thumbnail = video_thumbnail_2;
                    playButton = video_play_button_2;
                    txt_type_video = tv_doc_type_on_image_2;
                    headphone_icon = headphone_icon_2;
                }else if(i == 2){
                    image_lyt = image_lyt_3;
                    video_lyt = video_lyt_3;
                    doc_lyt = doc_lyt_3;
                    audio_lyt = audio_lyt_3;
                    img = img_3;
                    progress = progress_3;
                    video_thumbnail = video_thumbnail_3;
                    playButton = video_play_button_3;
                    txt_type_video = tv_doc_type_on_image_3;
                    headphone_icon = headphone_icon_3;
                }else if(i == 3){
                    // Rows three and four become visible only when a fourth item exists. The
                    // overlay container is shown too, so that a "+N" label set at index 4 has a
                    // place to appear.
                    img_lyt_4_with_overlay.setVisibility(View.VISIBLE);
                    image_lyt = image_lyt_4;
                    video_lyt = video_lyt_4;
                    doc_lyt = doc_lyt_4;
                    audio_lyt = audio_lyt_4;
                    img = img_4;
                    progress = progress_4;
                    video_thumbnail = video_thumbnail_4;
                    playButton = video_play_button_4;
                    txt_type_video = tv_doc_type_on_image_4;
                    rel_lyt_3.setVisibility(View.VISIBLE);
                    rel_lyt_4.setVisibility(View.VISIBLE);
                    headphone_icon = headphone_icon_4;
                }

                //set data
                if (itemsModel.getMediaModelList().get(i).getType().contains("image")) {
                    image_lyt.setVisibility(View.VISIBLE);
                    video_lyt.setVisibility(View.GONE);
                    doc_lyt.setVisibility(View.GONE);
                    audio_lyt.setVisibility(View.GONE);

                    // The progress bar is shown before loading starts and is passed to the loader
                    // together with the target image view.
                    progress.setVisibility(View.VISIBLE);

                    // A valid thumbnail path is preferred over the full media URL, so a smaller
                    // file is fetched when one is available.
                    if(Utils.isValidString(itemsModel.getMediaModelList().get(i).getThumbnailPath())){
                        MMSHistoryAdapter.showImageFromUrl(context,itemsModel.getMediaModelList().get(i).getThumbnailPath(),img,progress);
                    }
                    else{
                        MMSHistoryAdapter.showImageFromUrl(context,itemsModel.getMediaModelList().get(i).getUrl(),img,progress);
                    }

                } else if (itemsModel.getMediaModelList().get(i).getType().contains("video")) {
                    video_lyt.setVisibility(View.VISIBLE);
                    doc_lyt.setVisibility(View.GONE);
                    audio_lyt.setVisibility(View.GONE);
                    image_lyt.setVisibility(View.GONE);

                    playButton.setImageResource(R.drawable.video_thumbnail);

                    // Glide decodes the video URL as a bitmap frame for the preview.
                    // DiskCacheStrategy.ALL caches both the source and the resized result.
                    // thumbnail(0.8f) first shows a copy at 80% size, and clearOnDetach cancels
                    // the request when the view leaves the window.
                    Glide.with(context)
                            .asBitmap()
                            .load(itemsModel.getMediaModelList().get(i).getUrl())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .thumbnail(0.8f)
                            .into(video_thumbnail)
                            .clearOnDetach();

                } else if (itemsModel.getMediaModelList().get(i).getType().contains("audio")) {
                    audio_lyt.setVisibility(View.VISIBLE);
                    video_lyt.setVisibility(View.GONE);
                    doc_lyt.setVisibility(View.GONE);
                    image_lyt.setVisibility(View.GONE);

                    headphone_icon.setImageResource(R.drawable.headphone_icon);
                } else {
                    doc_lyt.setVisibility(View.VISIBLE);
                    audio_lyt.setVisibility(View.GONE);
                    video_lyt.setVisibility(View.GONE);
                    image_lyt.setVisibility(View.GONE);

                    // Shows the file extension as the document label. For "report.final.pdf" the
                    // last part after a dot gives "PDF". A name with no dot, such as "notes",
                    // shows as "NOTES". An invalid name leaves the label empty.
                    String filename = "";
                    if (Utils.isValidString(itemsModel.getMediaModelList().get(i).getFilename())) {
                        String[] split = itemsModel.getMediaModelList().get(i).getFilename().split("\\.");
                        // A name made only of dots splits into an empty array, because split drops
                        // trailing empty strings, so this guard prevents an index of -1.
                        if (split.length > 0)
                            filename = split[split.length - 1];
                    }

                    txt_type_video.setText(filename.toUpperCase());

                }
            }
        }

        // Set even when no tiles were shown, so every row of this type carries a time.
        tv_date_time_in.setText(MMSUtils.getMessageTime(itemsModel.getCreated_at()));

        // A new listener is set on each bind so that it captures the current itemsModel rather
        // than the one from a recycled row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MMSMultipleViewActivity.class);
                // putExtra with an object requires ItemsModel to be Parcelable or Serializable.
                // The position is read at tap time, so it reflects the current adapter position
                // rather than the one at bind time.
                intent.putExtra("ITEMS_MODEL", itemsModel);
                intent.putExtra("clicked_position", getAdapterPosition());
                intent.putExtra("nameornumber", itemsModel.getFrom());
                context.startActivity(intent);
            }
        });

        // Returning true consumes the long press, so the normal click that opens the viewer does
        // not also fire. The balloon is anchored on the row's top_lyt view.
        itemView.setOnLongClickListener(view -> {
            messageActionsListener.showBalloon(itemView.findViewById(R.id.top_lyt), itemsModel, getAdapterPosition());
            return true;
        });
    }
}
