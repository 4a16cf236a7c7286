/*
 * Shows a date separator row. The item's epoch-seconds timestamp becomes a yyyy-MM-dd string,
 * which MMSUtils.formatToYesterdayOrToday turns into the shown label. A top gap appears only on
 * the list's first row, and long presses are swallowed.
 */
package com.torteren.app.mms.mmsviewholders;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.ErrorLogger;
import com.torteren.app.R;
import com.torteren.app.mms.mms_history.models.ItemsModel;
import com.torteren.app.mms.utils.MMSUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateViewHolder extends RecyclerView.ViewHolder {

    private TextView tvDate;
    private RelativeLayout tempTopGapView;
    private Context context;
    /**
     * There is one formatter per holder, and it uses the device's default time zone, which decides
     * which calendar day a timestamp falls on.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public DateViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        tvDate = itemView.findViewById(R.id.tv_date);
        tempTopGapView = itemView.findViewById(R.id.tempTopGapView);

        //Here we are handling onLongClick to disable long click on DateView.
        itemView.setOnLongClickListener(go ->{

            return true;
        });

    }

    public void bind(ItemsModel itemsModel ,int position) {
        try {
            // getDateTime() is in seconds; the long literal 1000L keeps the multiplication in long
            // arithmetic and gives milliseconds for Date. For example, 86400 becomes 86,400,000
            // ms, which formats as "1970-01-02" in UTC.
            String formattedDate = sdf.format(new Date(itemsModel.getDateViewModel().getDateTime() * 1000L));
            Date date = sdf.parse(formattedDate);
             formattedDate = sdf.format(date);
            tvDate.setText(MMSUtils.formatToYesterdayOrToday(formattedDate));

            // Only the row at adapter position 0 shows the gap; every other row hides it, which
            // also clears it from a recycled holder.
            if (position == 0) {
                tempTopGapView.setVisibility(View.VISIBLE);
            } else {
                tempTopGapView.setVisibility(View.GONE);
            }
        }
        catch (Exception e){
            // Any failure, such as a missing date model or a parse error, is reported, and the
            // views keep what they showed before.
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

    }

}
