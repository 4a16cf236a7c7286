/*
 * Feeds a list widget with a contact's phone numbers, one row per PhoneProfile, each showing the
 * number formatted by Utility.formatPhoneNumber. Rows are recycled: a new row is inflated only
 * when none is offered, and its TextView is kept in a Holder tag so later binds skip the view
 * lookup.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.Profiles.PhoneProfile;
import com.torteren.app.R;

import java.util.ArrayList;

public class ContactNumberPickerAdapter extends BaseAdapter {

    ArrayList<PhoneProfile> mNumbers;
    Context mContext;
    LayoutInflater mInflater;

    public ContactNumberPickerAdapter(ArrayList<PhoneProfile> mNumbers, Context mContext) {
        this.mNumbers = mNumbers;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The list must not be null, because there is no empty fallback here.
        return mNumbers.size();
    }

    @Override
    public Object getItem(int position) {
        return mNumbers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root layout attributes in row_contact_number are not
            // turned into layout params.
            convertView = mInflater.inflate(R.layout.row_contact_number, null);
            holder = new Holder();
            holder.tvNumber = convertView.findViewById(R.id.tv_contact_number);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tvNumber.setText(Utility.formatPhoneNumber(mNumbers.get(position).getNumber()));
        return convertView;
    }

    public static class Holder {
        TextView tvNumber;
    }
}
