/*
 * Backs a message-history RecyclerView whose rows are messages and day headers, picking a layout
 * per row from each message's direction and media types. setData rebuilds the whole list from a
 * batch, inserting a header wherever the day of created_at changes, and applies it through a
 * DiffUtil diff. positionIndexForInsertion and previousDate carry that state between setData and
 * checkDateForView. update appends a single message, with a header for a new day, or, for an id
 * without "temp", replaces the row at the item's tag position. The two static helpers load an
 * image with Picasso and choose and tint a delivery-status icon.
 */
package com.torteren.app.mms.mms_history.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.mms.adapter.MMSHistoryDiffUtil;
import com.torteren.app.mms.constants.MMSConstants;
import com.torteren.app.mms.interfaces.MessageActionsListener;
import com.torteren.app.mms.mms_history.models.DateViewModel;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.mms_history.models.MediaModel;
import com.torteren.app.mms.mms_history.models.ToModel;
import com.torteren.app.mms.mmsviewholders.AudioTypeInViewHolder;
import com.torteren.app.mms.mmsviewholders.AudioTypeOutViewHolder;
import com.torteren.app.mms.mmsviewholders.DateViewHolder;
import com.torteren.app.mms.mmsviewholders.DocTypeInViewHolder;
import com.torteren.app.mms.mmsviewholders.DocTypeOutViewHolder;
import com.torteren.app.mms.mmsviewholders.ImageTypeInViewHolder;
import com.torteren.app.mms.mmsviewholders.ImageTypeOutViewHolder;
import com.torteren.app.mms.mmsviewholders.MultipleTypeInViewHolder;
import com.torteren.app.mms.mmsviewholders.MultipleTypeOutViewHolder;
import com.torteren.app.mms.mmsviewholders.TextTypeInViewHolder;
import com.torteren.app.mms.mmsviewholders.TextTypeOutViewHolder;
import com.torteren.app.mms.mmsviewholders.VideoTypeInViewHolder;
import com.torteren.app.mms.mmsviewholders.VideoTypeOutViewHolder;
import com.torteren.app.mms.utils.MMSUtils;
import com.torteren.app.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MMSHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Set by setData when the first item has more than one recipient; it is read only when holders
     * are created, so existing holders keep the value they were built with.
     */
    private boolean isGroupConversation = false;
    Context mContext;

    private final List<ItemsModel> dataSet;
    private final MessageActionsListener messageActionsListener;

    /**
     * Day of the last header setData produced, at midnight after the sdf round trip; cleared when
     * setData starts on an empty list.
     */
    private Date previousDate = null;

    /**
     * Formats and parses in the default time zone; formatting then parsing is how timestamps are
     * cut down to their day.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Index in the list being built where checkDateForView and setData insert next; while setData
     * runs it tracks that list's size, so every insert appends, and it returns to 0 after the last
     * item of a batch.
     */
    int positionIndexForInsertion = 0 ;

    public MMSHistoryAdapter(Context context, MessageActionsListener messageActionsListener) {
       mContext = context;
        dataSet = new ArrayList<>();
        this.messageActionsListener = messageActionsListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes come from getItemViewType: the *_TYPE_IN codes incoming, *_TYPE_OUT outgoing,
        // MULTIPLE_TYPE_IN/OUT multiple media, DATE_TYPE_VIEW date header. CONTACT_TYPE_IN and
        // CONTACT_TYPE_OUT are never produced. Any other code returns null.
        switch (viewType) {
            case MMSConstants.TEXT_TYPE_IN:
                View v0 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.text_type_in, parent, false);
                return new TextTypeInViewHolder(v0, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.IMAGE_TYPE_IN:
                View v1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.image_type_in, parent, false);
                return new ImageTypeInViewHolder(v1, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.AUDIO_TYPE_IN:
                View v2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.audio_type_in, parent, false);
                return new AudioTypeInViewHolder(v2, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.VIDEO_TYPE_IN:
                View v3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.video_type_in, parent, false);
                return new VideoTypeInViewHolder(v3, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.DOC_TYPE_IN:
                View v5 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.file_type_in, parent, false);
                return new DocTypeInViewHolder(v5, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.TEXT_TYPE_OUT:
                View v6 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.text_type_out, parent, false);
                return new TextTypeOutViewHolder(v6, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.IMAGE_TYPE_OUT:
                View v7 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.image_type_out, parent, false);
                return new ImageTypeOutViewHolder(v7, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.AUDIO_TYPE_OUT:
                View v8 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.audio_type_out, parent, false);
                return new AudioTypeOutViewHolder(v8, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.VIDEO_TYPE_OUT:
                View v9 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.video_type_out, parent, false);
                return new VideoTypeOutViewHolder(v9, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.DOC_TYPE_OUT:
                View v11 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.file_type_out, parent, false);
                return new DocTypeOutViewHolder(v11, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.MULTIPLE_TYPE_IN:
                View v12 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.multiple_view_type_in, parent, false);
                return new MultipleTypeInViewHolder(v12, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.MULTIPLE_TYPE_OUT:
                View v13 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.multiple_view_type_out, parent, false);
                return new MultipleTypeOutViewHolder(v13, mContext,
                        isGroupConversation, messageActionsListener);
            case MMSConstants.DATE_TYPE_VIEW:
                View v20 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.date_type_view, parent, false);
                // Date headers get neither the group flag nor the action listener.
                return new DateViewHolder(v20, mContext);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        final ItemsModel currentItemModel = dataSet.get(position);

        // Header rows win over everything else. With two or more media entries only the direction
        // matters: "in" gives MULTIPLE_TYPE_IN and "out" gives MULTIPLE_TYPE_OUT.
        if (currentItemModel.getDateViewModel() != null){
            return MMSConstants.DATE_TYPE_VIEW;
        }else if (currentItemModel.getMediaModelList() != null && currentItemModel.getMediaModelList().size() > 0) {
            if (currentItemModel.getMediaModelList().size() > 1) {
                if (currentItemModel.getDirection().equals("in")) {
                    return MMSConstants.MULTIPLE_TYPE_IN;
                } else if (currentItemModel.getDirection().equals("out")) {
                    return MMSConstants.MULTIPLE_TYPE_OUT;
                }
            } else {

                // One media entry is matched by substring of its type, checked in order: image,
                // video, audio, then document. Anything else falls back to the text layout. For
                // example, "image/jpeg" gives IMAGE_TYPE_IN for "in" and IMAGE_TYPE_OUT for "out".
                if (currentItemModel.getMediaModelList().get(0).getType().contains("image")) {
                    if (currentItemModel.getDirection().equals("in")) {
                        return MMSConstants.IMAGE_TYPE_IN;
                    } else if (currentItemModel.getDirection().equals("out")) {
                        return MMSConstants.IMAGE_TYPE_OUT;
                    }
                } else if (currentItemModel.getMediaModelList().get(0).getType().contains("video")) {
                    if (currentItemModel.getDirection().equals("in")) {
                        return MMSConstants.VIDEO_TYPE_IN;
                    } else if (currentItemModel.getDirection().equals("out")) {
                        return MMSConstants.VIDEO_TYPE_OUT;
                    }
                } else if (currentItemModel.getMediaModelList().get(0).getType().contains("audio")) {
                    if (currentItemModel.getDirection().equals("in")) {
                        return MMSConstants.AUDIO_TYPE_IN;
                    } else if (currentItemModel.getDirection().equals("out")) {
                        return MMSConstants.AUDIO_TYPE_OUT;
                    }
                } else if(Utils.isDocumentType(currentItemModel.getMediaModelList().get(0).getType())){
                    if (currentItemModel.getDirection().equals("in")) {
                        return MMSConstants.DOC_TYPE_IN;
                    } else if (currentItemModel.getDirection().equals("out")) {
                        return MMSConstants.DOC_TYPE_OUT;
                    }
                }else {
                    if (currentItemModel.getDirection().equals("in")) {
                        return MMSConstants.TEXT_TYPE_IN;
                    } else if (currentItemModel.getDirection().equals("out")) {
                        return MMSConstants.TEXT_TYPE_OUT;
                    }
                }
            }
        } else {
            // A missing or empty media list uses the text layouts.
            if (currentItemModel.getDirection().equals("in")) {
                return MMSConstants.TEXT_TYPE_IN;
            } else if (currentItemModel.getDirection().equals("out")) {
                return MMSConstants.TEXT_TYPE_OUT;
            }
        }

        // Reached for any direction other than "in" or "out", so a row with an unexpected
        // direction string, even one with several media, is shown as incoming text.
        return MMSConstants.TEXT_TYPE_IN;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int listPosition) {
        ItemsModel currentItemModel = dataSet.get(listPosition);
        // Each holder is bound by its class; audio and date holders also receive the adapter
        // position. A holder of any other class is left unbound.
        if (holder instanceof TextTypeInViewHolder) {
            ((TextTypeInViewHolder) holder).bind(currentItemModel);
        }else if (holder instanceof TextTypeOutViewHolder) {
            ((TextTypeOutViewHolder) holder).bind(currentItemModel);
        }else if (holder instanceof ImageTypeInViewHolder) {
            ((ImageTypeInViewHolder) holder).bind(currentItemModel);
        } else if (holder instanceof ImageTypeOutViewHolder) {
            ((ImageTypeOutViewHolder) holder).bind(currentItemModel);
        } else if (holder instanceof VideoTypeInViewHolder){
            ((VideoTypeInViewHolder) holder).bind(currentItemModel);
        } else if (holder instanceof VideoTypeOutViewHolder){
            ((VideoTypeOutViewHolder) holder).bind(currentItemModel);
        } else if (holder instanceof AudioTypeInViewHolder) {
            ((AudioTypeInViewHolder) holder).bind(currentItemModel, listPosition);
        } else if (holder instanceof AudioTypeOutViewHolder) {
            ((AudioTypeOutViewHolder) holder).bind(currentItemModel, listPosition);
        } else if (holder instanceof DocTypeInViewHolder) {
            ((DocTypeInViewHolder) holder).bind(currentItemModel);
        }else if (holder instanceof DocTypeOutViewHolder) {
            ((DocTypeOutViewHolder) holder).bind(currentItemModel);
        } else if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).bind(currentItemModel, listPosition);
        } else if (holder instanceof MultipleTypeInViewHolder) {
            ((MultipleTypeInViewHolder) holder).bind(currentItemModel);
        } else if (holder instanceof MultipleTypeOutViewHolder) {
            ((MultipleTypeOutViewHolder) holder).bind(currentItemModel);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    public void clearAdapter(){
        // After clearing, the next setData sees an empty list and resets previousDate.
        dataSet.clear();
        notifyDataSetChanged();
    }

    public void removeFromList(int index){
        // An index at or past the end is ignored. Only the one row is removed, so a date header
        // whose day now has no messages stays, and every row is rebound.
        if(dataSet.size() > 0 && index < dataSet.size()) {
            dataSet.remove(index);
            notifyDataSetChanged();
        }
    }

    public void setData(List<ItemsModel> newData) {
        // Example: a first item with two recipients makes the conversation a group; null or empty
        // data, or a single recipient, makes it one-to-one.
        isGroupConversation = newData != null && newData.size() > 0 && newData.get(0).getToModelList() != null && newData.get(0).getToModelList().size() > 1;

        List<ItemsModel> tempItemsModelList = new ArrayList<>();
        // Only an empty adapter forgets the last header day.
        if(dataSet.size() == 0)
            previousDate = null;

        // Rows are built in a fresh list: for each item a header may be inserted first, then the
        // item, so a header always sits right before the first message of its day.
        for (int ii = 0; ii < newData.size() ; ii++) {
            // Example: three items where the first two share a day and the third falls on the next
            // day yield header, item, item, header, item.
            Date tempDate = checkDateForView(newData.get(ii), previousDate, tempItemsModelList);
            if(tempDate != null)
                previousDate = tempDate;

            ItemsModel temp = newData.get(ii);
            tempItemsModelList.add(positionIndexForInsertion, temp);
            positionIndexForInsertion++;

            // Extra step on the last item only; afterwards the insert index goes back to 0 for the
            // next batch.
            if(ii == newData.size() - 1){
                try {
                    // Runs only when the old list has more than 20 rows. It compares the last new
                    // item's day text with the old row at the index equal to the new list's size
                    // and removes that old row when its header text matches. A non-header row
                    // there, whose date model is null, or an index past the end throws, and the
                    // exception is reported without stopping the batch.
                    if(dataSet.size() > 20) {
                        //to check if yesterday and previous last index date are same then remove date indicator
                        Long checkTimeStamp = newData.get(ii).getCreated_at();
                        // created_at is in seconds; multiplying by 1000 gives the milliseconds
                        // Date expects.
                        Date dateObject = new Date(checkTimeStamp * 1000);
                        String dateString = MMSUtils.formatToYesterdayOrToday(sdf.format(dateObject));

                        if (dateString.equals(dataSet.get(positionIndexForInsertion).getDateViewModel().getDateText())) {
                            dataSet.remove(positionIndexForInsertion);
                            notifyItemRemoved(positionIndexForInsertion);
                        }
                    }
                }catch (Exception e){
                    ErrorLogger.INSTANCE.reportCaughtException(e);
                }
                positionIndexForInsertion = 0;
            }
        }

        // The diff is taken while dataSet still holds the old rows, comparing them against the
        // newly built list.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new MMSHistoryDiffUtil(dataSet, tempItemsModelList));

        // Contents are swapped before dispatching so RecyclerView sees the new count when it
        // applies the inserts, removals and moves; the batch replaces all previous rows.
        dataSet.clear();
        dataSet.addAll(tempItemsModelList);
        result.dispatchUpdatesTo(this);
    }

    /**
     * Inserts a day header into the list being built when needed and returns that header's day, or
     * null when none was added; setData keeps a non-null result as previousDate.
     */
    public Date checkDateForView(ItemsModel itemsModel, Date previousDate, List<ItemsModel> tempItemsModelList) {
        try {
            Long timeStamp = itemsModel.getCreated_at();
            Date dateObject = new Date(timeStamp * 1000);
            // Format then parse drops the time of day, so two timestamps on the same calendar day
            // in the default time zone, such as 08:00 and 23:30, give equal dates.
            Date parsedDate = sdf.parse(sdf.format(dateObject));

            // At index 0, the first row of a batch, a header is always added whatever previousDate
            // holds.
            if (positionIndexForInsertion != 0 && previousDate != null) {
                if (parsedDate.compareTo(previousDate) == 0) {
                    return null;
                } else {
                    ItemsModel tempItemModel = new ItemsModel();
                    // Header text is formatToYesterdayOrToday applied to the yyyy-MM-dd string;
                    // the header keeps the message's own timestamp.
                    tempItemModel.setDateViewModel(new DateViewModel(MMSUtils.formatToYesterdayOrToday(sdf.format(parsedDate)), timeStamp));
                    tempItemsModelList.add(positionIndexForInsertion, tempItemModel);
                    positionIndexForInsertion++;

                    return parsedDate;
                }
            } else {
                ItemsModel tempItemModel = new ItemsModel();
                tempItemModel.setDateViewModel(new DateViewModel(MMSUtils.formatToYesterdayOrToday(sdf.format(parsedDate)), timeStamp));
                tempItemsModelList.add(positionIndexForInsertion, tempItemModel);
                positionIndexForInsertion++;

                return parsedDate;
            }
        }catch (Exception e){
            // A null created_at or a parse failure is reported and returns null, so the item gets
            // no header and previousDate is kept.
            ErrorLogger.INSTANCE.reportCaughtException(e);
            return null;
        }
    }

    //used to create temp view for image mms and update image mms message from temp view
    public int update(ItemsModel newData, boolean checkLocalResponseFlag) {
        // Stays 0 when the flag is off; the row to replace then comes from the tag position the
        // item already carries.
        int newDataPosition = 0;

        // Placeholder path: adds a day header before the new item when its day differs from that
        // of the current last row. On an empty list, reading the last row throws, the exception is
        // reported, and the tag position becomes 0.
        if(checkLocalResponseFlag) {
            try {
                Date parsedDate = sdf.parse(sdf.format(new Date(newData.getCreated_at() * 1000)));
                Date currentDate = sdf.parse(sdf.format(new Date(dataSet.get(dataSet.size() - 1).getCreated_at() * 1000)));

                if (parsedDate.compareTo(currentDate) != 0) {
                    ItemsModel tempItemModel = new ItemsModel();
                    tempItemModel.setDateViewModel(new DateViewModel(MMSUtils.formatToYesterdayOrToday(sdf.format(parsedDate)), newData.getCreated_at()));

                    dataSet.add(tempItemModel);
                    // Example: with five rows and the last on an earlier day, the header goes to
                    // index 5 and the item will be appended at index 6, which is returned.
                    newDataPosition = dataSet.size(); //tag update position
                } else {
                    newDataPosition = dataSet.size(); //tag update position
                }
            }catch (Exception e){
                ErrorLogger.INSTANCE.reportCaughtException(e);
            }
            newData.setTagPosition(newDataPosition);
        }

        // An empty list, or an id containing "temp", appends at the end, where the tag position
        // computed above points; any other id replaces the row at its tag position, which must be
        // the index returned by the placeholder call.
        if (dataSet.size() > 0 && !newData.getMessage_id().contains("temp")) {
            if(newData.getMediaModelList() != null && newData.getMediaModelList().size() > 0
                    && newData.getMediaModelList().get(0).getType().contains("image")) {
                // The replacing image keeps the URL of the placeholder row, with progress hidden
                // and the media flagged as added locally.
                String tempUrl = dataSet.get(newData.getTagPosition()).getMediaModelList().get(0).getUrl();
                dataSet.remove(newData.getTagPosition());
                newData.getMediaModelList().get(0).setUrl(tempUrl);
                newData.getMediaModelList().get(0).setToShowProgress(false);
                newData.getMediaModelList().get(0).setMediaAddedLocally(true);
                dataSet.add(newData.getTagPosition(), newData);
            }else {
                dataSet.remove(newData.getTagPosition());
                dataSet.add(newData.getTagPosition(), newData);
            }
        }else
            dataSet.add(newData);

        // Every row is rebound, including any header added above.
        notifyDataSetChanged();

        return newDataPosition;
    }

    public static void showImageFromUrl(Context mContext, String imageName, ImageView media_image, ProgressBar img_progress) {
        // Loads the URL scaled to fill the view (fit with centerCrop), with a placeholder while
        // loading; the progress bar is hidden on both success and error.
        Picasso.get()
                .load(imageName)
                .placeholder(R.drawable.placeholder_image)
                .fit()
                .centerCrop()
                .into(media_image, new Callback() {
                    @Override
                    public void onSuccess() {
                        img_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                        img_progress.setVisibility(View.GONE);
                    }
                });
    }

    public static void setMessageDeliveryStatusIcon(Context mContext, boolean isGroupConversation,
                                              ItemsModel itemsModel, ImageView msg_delivery_status_icon,
                                              String mmsType) {
        List<ToModel> toModelList = itemsModel.getToModelList();
        String deliveryStatus;


        // Starting values: the scheduled icon in white brilliant. Both stay for "sending"; for
        // image or video the white color also stays for "sent" and "processing".
        int iconRecource = R.drawable.icon_message_scheduled;
        int iconColor = R.color.color_white_brilliant_message;

        // Group conversations and items without recipients leave the icon view untouched. The
        // status comes from the first recipient, and a missing or invalid one counts as
        // "processing".
        if (!isGroupConversation && toModelList != null && toModelList.size() > 0) {
            if (Utils.isValidString(toModelList.get(0).getDelivery_status())) {
                deliveryStatus = toModelList.get(0).getDelivery_status();
            } else {
                deliveryStatus = "processing"; //assume "processing"
            }

            // Image and video keep the white color for "sent", "processing" and "sending"; other
            // types take status colors.
            boolean imageFlag = mmsType.equals("mms_type_image") || mmsType.equals("mms_type_video");

            // Example: a video marked "sent" gets the sent icon in white brilliant, a text marked
            // "sent" gets the sent icon in the processing color, and any other status string gets
            // the scheduled icon in the processing color.
            switch (deliveryStatus) {
                case "delivered":
                case "delivered-local":
                    iconRecource = R.drawable.icon_message_received;
                    iconColor = R.color.color_message_delivered;
                    break;
                case "sent":
                case "processing":
                    iconRecource = R.drawable.icon_message_sent;
                    if(imageFlag)
                        break;
                    iconColor = R.color.color_message_processing;
                    break;
                case "sending":
                    if(!imageFlag)
                        iconColor = R.color.color_message_sending_progress;
                    break;
                default:
                    iconColor = R.color.color_message_processing;
                    break;
            }

            msg_delivery_status_icon.setImageResource(iconRecource);
            // SRC_IN paints the chosen color through the icon's alpha, keeping its shape.
            msg_delivery_status_icon.setColorFilter(ContextCompat.getColor(mContext, iconColor), PorterDuff.Mode.SRC_IN);
        }
    }
}
