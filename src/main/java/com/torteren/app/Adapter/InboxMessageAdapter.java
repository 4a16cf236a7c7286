/*
 * A ListView adapter that shows Message records as inbox rows, reusing row views through a holder
 * kept in each view's tag. getView fills the caller name, transcript, relative time and
 * new-message dot. When local contacts have been synced, it may replace the caller name with a
 * device contact's name. A PhoneNumberUtil built once in the constructor gates that replacement:
 * the name text must parse as a possible US number. updateUserName resolves a display name for a
 * number, first through the contacts provider and then through the device contact map.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.app.Extra.CircleImageView;
import com.torteren.app.Extra.DeviceContactHolder;
import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.model.ContactData;
import com.torteren.app.model.ContactTrimData;
import com.torteren.app.model.Message;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.ArrayList;

public class InboxMessageAdapter extends BaseAdapter {

    private static final String TAG = InboxMessageAdapter.class.getSimpleName();
    Context mContext;
    ArrayList<Message> mMessages;
    LayoutInflater mLayoutInflater;
    PhoneNumberUtil phoneUtil;

    public InboxMessageAdapter(Context context, ArrayList<Message> messages) {
        this.mContext = context;
        this.mMessages = messages;
        // The util is created from the application instance rather than the passed context, once
        // per adapter.
        phoneUtil = PhoneNumberUtil.createInstance(PhoneApplication.getInstance());
        if (mContext != null) {
            // The inflater exists only for a non-null context, and getView needs it whenever no
            // recycled row is passed in.
            mLayoutInflater = LayoutInflater.from(mContext);
        }
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public Object getItem(int index) {
        return mMessages.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.row_inbox_message, null);
            holder = new ViewHolder();
            holder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            holder.tvMessage = (TextView) convertView.findViewById(R.id.tv_message);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_date_time);
            holder.ivUserOnline = (CircleImageView) convertView.findViewById(R.id.message_read);
            holder.ivUserPic = (RoundedImageView) convertView.findViewById(R.id.img_user);

            // Later calls with a recycled view read the cached holder instead of repeating the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Message mMsg = mMessages.get(index);

        String callerName = mMsg.getCaller_name();
        // The raw caller name is set first, so a recycled row never keeps an earlier row's name
        // when no contact match replaces it.
        holder.tvUserName.setText(callerName);
        if(SharedPreferenceData.isLocalContactSynced()){
            String callerId = mMsg.getCaller_id();
            Phonenumber.PhoneNumber phoneNumber;
            try {

                // The caller name, not the caller id, is parsed with US as the default region.
                // isPossibleNumber only checks that the number's length is plausible. Text that
                // cannot be parsed throws NumberParseException, and the raw name stays.
                phoneNumber = phoneUtil.parse(mMsg.getCaller_name(), "US");
                boolean isValid = phoneUtil.isPossibleNumber(phoneNumber);

                if (!TextUtils.isEmpty(callerId) && isValid) {
                    // The device contact map is keyed by caller id. The name is replaced only when
                    // an entry exists with a non-empty name.
                    ContactData contactData = DeviceContactHolder.getInstance().getContacts().get(callerId);
                    if (contactData != null && !TextUtils.isEmpty(contactData.name)) {
                        holder.tvUserName.setText(contactData.name);
                    }

                }
            } catch (NumberParseException e) {

            }
        }

        holder.tvMessage.setText(mMsg.getTranscrip());
        String time = "";
        // Unixtime is a string of seconds here. An empty string leaves the time blank, while
        // non-numeric text makes Long.parseLong throw out of getView.
        if (!mMsg.getUnixtime().equals("")) {
            time = DateUtils.getRelativeTimeSpanString(Long.parseLong(mMsg.getUnixtime()) * 1000).toString();
        }
        holder.tvTime.setText(time);
        if ((mMsg.isNew())) {
            holder.ivUserOnline.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the dot's space entirely, unlike the INVISIBLE used for hidden pictures
            // elsewhere.
            holder.ivUserOnline.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void remove(Message me) {
        mMessages.remove(me);
        notifyDataSetChanged();
    }

    /*Getting new name of contact if user exist in our data base*/
    private String updateUserName(String number) {
        String result = null;
        ContactTrimData contactTrim;
        contactTrim = ContactsProvider.getInstance().getContactDataUsingNumber(PhoneApplication.getInstance(), number);

        boolean isSync = SharedPreferenceData.isLocalContactSynced();
        // A provider record whose contact id is not "-1" supplies the name directly. A record with
        // id "-1" falls back to the device contact map, keyed by number, but only after a sync. A
        // null record or no match returns null.
        if (contactTrim != null && !contactTrim.getContact_id().equals("-1")) {
            result = contactTrim.getName();
        } else if (contactTrim != null && contactTrim.getContact_id().equals("-1")) {

            if (isSync) {
                ContactData c = DeviceContactHolder.getInstance().getContacts().get(number);
                if (c != null && !TextUtils.isEmpty(c.name)) {
                    result = c.name;
                }
            }
        }

        return result;
    }

    /**
     * Caches the row's child views so that recycled rows skip the lookups.
     */
    static class ViewHolder {
        TextView tvUserName, tvMessage, tvTime;
        CircleImageView ivUserOnline;
        RoundedImageView ivUserPic;
    }
}
