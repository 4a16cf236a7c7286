/*
 * Adapts a list of caller-id strings for a spinner, using one row layout for the selected value
 * and another for the drop-down list. Both getView and getDropDownView reuse views through a
 * holder stored as the tag. Each entry is formatted as a phone number except the two literal
 * placeholder texts, which are shown as they are. The list passed in is both handed to
 * ArrayAdapter and kept as callerIdList, which getCount and the view methods read.
 */
package com.torteren.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torteren.app.Extra.Utility;
import com.torteren.app.R;

import java.util.List;

public class CallerIDCustomAdapter extends ArrayAdapter {
    List<String> callerIdList;
    boolean isToShowDropDown = false;
    public CallerIDCustomAdapter(Context context, List callerIds) {
        super(context, 0, callerIds);
        callerIdList = callerIds;
    }

    public void isToShowDropDown(boolean home_fragment) {
        isToShowDropDown = home_fragment;
    }

    private class ViewHolder {
        TextView static_caller_id_value;
    }

    private class DropDownviewHolder {
        TextView name;
    }

    @Override
    public int getCount() {
        // The count comes from the list reference kept here, the same object given to the
        // superclass.
        return callerIdList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CallerIDCustomAdapter.ViewHolder holder;
        // The first use inflates the row and caches its text view in a holder tag; later calls
        // reuse that holder and only replace the text.
        if (convertView == null) {
            holder = new CallerIDCustomAdapter.ViewHolder();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_callerid_view, null, false);
            holder.static_caller_id_value = (TextView) convertView.findViewById(R.id.static_caller_id_value);

            convertView.setTag(holder);
        } else {
            holder = (CallerIDCustomAdapter.ViewHolder) convertView.getTag();
        }
        String callerId=callerIdList.get(position);
        // Placeholder entries are compared ignoring case and skip formatting; every other entry
        // goes through Utility.formatPhoneNumber.
        if(!callerId.equalsIgnoreCase("Private Number")&&!callerId.equalsIgnoreCase("Loading Caller ID ..."))
            callerId= Utility.formatPhoneNumber(callerId);
        holder.static_caller_id_value.setText(callerId);
        return convertView;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CallerIDCustomAdapter.DropDownviewHolder holder;
        if (convertView == null) {
            holder = new CallerIDCustomAdapter.DropDownviewHolder();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.spinner_item, null, false);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (CallerIDCustomAdapter.DropDownviewHolder) convertView.getTag();
        }
        String callerId=callerIdList.get(position);
        // Same formatting rule as the closed view, so the drop-down list and the selected value
        // read the same.
        if(!callerId.equalsIgnoreCase("Private Number")&&!callerId.equalsIgnoreCase("Loading Caller ID ..."))
            callerId= Utility.formatPhoneNumber(callerId);
        holder.name.setText(callerId);
        return convertView;
    }
}
