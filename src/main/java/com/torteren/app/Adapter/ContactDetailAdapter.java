/*
 * Shows one contact's phone numbers and email addresses as rows of a RecyclerView. Each row gets
 * its formatted value, its type label, an action icon and, unless the entry is a fax or an email,
 * a chat icon. Taps are passed back by row position: the action icon goes to an
 * OnActionItemClickListener, split by whether the entry is an email, and the chat icon goes to an
 * IOnMessageClick with the raw contact text. A number set through setRecentCallNumber is drawn in
 * the missed-call colour.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;
import com.torteren.app.UI.Contacts.IOnMessageClick;
import com.torteren.app.model.PhoneDetailData;

import java.util.ArrayList;

public class ContactDetailAdapter extends RecyclerView.Adapter<ContactDetailAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows instead of failing.
     */
    private ArrayList<PhoneDetailData> phoneDetailDataList;
    private IOnMessageClick mMessageClickListener;
    private OnActionItemClickListener onActionItemClickListener;
    private String recentCallNumber;

    public ContactDetailAdapter(Context context, ArrayList<PhoneDetailData> phoneDetailDataList) {
        super();
        mContext = context;
        this.phoneDetailDataList = phoneDetailDataList;
    }

    /**
     * Only swaps the reference, so the caller has to notify the adapter afterwards for the rows to
     * redraw.
     */
    public void setPhoneDetailDataList(ArrayList<PhoneDetailData> phoneDetailDataList) {
        this.phoneDetailDataList = phoneDetailDataList;
    }

    /**
     * Set message click listener to receive callbacks
     *
     * @param listener instance which implements the callback interface
     */
    public void setOnMessageClickListener(IOnMessageClick listener) {
        this.mMessageClickListener = listener;
    }

    /**
     * Set call icon click listener to receive callbacks
     *
     * @param listener instance which implements the callback interface
     */
    public void setOnCallIconClickListener(OnActionItemClickListener listener) {
        this.onActionItemClickListener = listener;
    }

    public void setRecentCallNumber(String recentCallNumber) {
        this.recentCallNumber = recentCallNumber;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_detail_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final PhoneDetailData data = phoneDetailDataList.get(position);

        // Both numbers pass through Utility.stringFromPhoneNumber before the equals check, so two
        // spellings that it reduces to one string still match. With no recent number, every row
        // keeps the normal drawer text colour. The colour is set in both branches because recycled
        // holders keep the last one they were given.
        if (recentCallNumber != null &&
                Utility.stringFromPhoneNumber(recentCallNumber).equals(Utility.stringFromPhoneNumber(data.getContactText()))) {
            viewHolder.mobileNumber.setTextColor(mContext.getResources().getColor(R.color.missed_call_color));
        } else {
            viewHolder.mobileNumber.setTextColor(mContext.getResources().getColor(R.color.colorDrawerText));
        }

        viewHolder.mobileNumber.setText(Utility.formatPhoneNumber(data.getContactText()));
        viewHolder.phoneType.setText(data.getContactType());
        // Type labels are compared without case here, so "fax" and "FAX" also hide the chat icon.
        if (phoneDetailDataList.get(position).getContactType().equalsIgnoreCase("Fax")) {
            viewHolder.chatImage.setVisibility(View.GONE);
        } else {
            viewHolder.chatImage.setVisibility(View.VISIBLE);
        }

        viewHolder.phoneImage.setVisibility(View.VISIBLE);

        // This check is case-sensitive and runs after the fax check, so for "Email" it has the
        // final say: the email icon is shown and chat is hidden.
        if (data.getContactType().equals("Email")) {
            viewHolder.phoneImage.setImageResource(R.drawable.email_icon);
            viewHolder.chatImage.setVisibility(View.GONE);
        } else {
            viewHolder.phoneImage.setImageResource(R.drawable.call_green);
            viewHolder.chatImage.setVisibility(data.getContactType().equalsIgnoreCase("Fax") ? View.GONE : View.VISIBLE);
        }

        // position and data are captured when the row is bound. onActionItemClickListener is
        // called without a null check, so it has to be set through setOnCallIconClickListener
        // before a row can be tapped.
        viewHolder.phoneImage.setOnClickListener(view -> {
            if (data.getContactType().equals("Email")) {
                onActionItemClickListener.onEmailClick(position);
            } else {
                onActionItemClickListener.onCallIconClick(position);
            }
        });

        // With no message listener set, chat taps are ignored.
        viewHolder.chatImage.setOnClickListener(view -> {
            if (mMessageClickListener != null)
                mMessageClickListener.onMessageClicked(position, data.getContactText());
        });

    }

    @Override
    public int getItemCount() {
        return phoneDetailDataList == null ? 0 : phoneDetailDataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.phone_image)
        ImageView phoneImage;
        @BindView(R.id.mobile_number)
        TextView mobileNumber;
        @BindView(R.id.phoneType)
        TextView phoneType;
        @BindView(R.id.mobile_number_layout)
        RelativeLayout mobileNumberLayout;
        @BindView(R.id.iv_start_chat)
        ImageView chatImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnActionItemClickListener {
        /**
         * Callback when call icon was clicked
         *
         * @param position item position
         */
        void onCallIconClick(int position);

        /**
         * Callback when email icon was clicked
         *
         * @param position item position
         */
        void onEmailClick(int position);
    }
}
