/*
 * Feeds a RecyclerView with one text row per entry in a list of To objects, each row first showing
 * that entry's number. Binding parses the number with US as the default region and, when it is a
 * possible number, starts a background contacts lookup by the raw string and its national number.
 * A name found by that lookup replaces the text only if it is nonempty and the row's tag still
 * holds the same number. The tag is written on every bind, which is what lets a late lookup notice
 * that its row was recycled for another entry. Clicking a row passes that row's number, never the
 * name shown, to the click listener.
 */
package com.torteren.app.mms.mms_history.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torteren.app.ErrorLogger;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.activities.PhoneApplication;
import com.torteren.app.mms.models.To;
import com.torteren.app.mms.utils.AsyncTaskCoroutine;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.util.List;

public class CallerListRecyclerAdapter extends RecyclerView.Adapter<CallerListRecyclerAdapter.CallerDataViewHolder>  {

    /**
     * Called from every row click with the number of the clicked entry.
     */
    RecyclerViewItemClickListener recyclerViewItemClickListener;

    public interface RecyclerViewItemClickListener {
        void clickOnItem(String data);
    }

    public class CallerDataViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTextView;

        public CallerDataViewHolder(View v) {
            super(v);
            mTextView = v.findViewById(R.id.textView);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click can arrive while the row is being removed or before layout has placed it;
            // its position is then NO_POSITION (-1) and toList.get would throw, so the click is
            // dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            recyclerViewItemClickListener.clickOnItem(toList.get(getAdapterPosition()).getNumber());
        }

    }

    /**
     * Kept by reference as passed in; each bind and each count query reads it directly.
     */
    private List<To> toList;

    private PhoneNumberUtil phoneUtil;

    public CallerListRecyclerAdapter(List<To> toList,
                                     RecyclerViewItemClickListener recyclerViewItemClickListener,
                                     PhoneNumberUtil phoneNumberUtil) {
        this.toList = toList;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        this.phoneUtil = phoneNumberUtil;
    }

    @Override
    public CallerDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.caller_row_item, parent, false);
        return new CallerDataViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CallerDataViewHolder holder, int i) {
        final String nameOrNumber = toList.get(i).getNumber();

        boolean isValidNumber = false;
        Phonenumber.PhoneNumber phoneNumber = null;
        try {
            // Numbers without a leading + and country code are read as US numbers; a parse failure
            // is reported and leaves isValidNumber false, so no lookup starts.
            phoneNumber = phoneUtil.parse(nameOrNumber, "US");
            // isPossibleNumber only checks that the length is plausible for the region, a looser
            // test than full validation.
            isValidNumber = phoneUtil.isPossibleNumber(phoneNumber);
        } catch (Exception e) {
            ErrorLogger.INSTANCE.reportCaughtException(e);
        }

        if(!TextUtils.isEmpty(nameOrNumber) && isValidNumber ) {
            new AsyncTaskCoroutine<Phonenumber.PhoneNumber, Void>() {
                // Written by doInBackground and read by onPostExecute; it starts empty, so a
                // failed or empty lookup leaves the number shown.
                String nameTemp = "";
                @Override
                public Void doInBackground(Phonenumber.PhoneNumber... phoneNumberVal) {
                    try {
                        if (phoneNumberVal != null && phoneNumberVal[0] != null)
                            nameTemp = ContactsProvider.fetchContactNameFromdb(PhoneApplication.getInstance().getApplicationContext(), nameOrNumber, String.valueOf(phoneNumberVal[0].getNationalNumber()));
                    } catch (Exception e) {
                        ErrorLogger.INSTANCE.reportCaughtException(e);
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Void response) {
                    // A null or empty lookup result leaves the number on screen.
                    // Skipped when the row has since been rebound to another number.
                    if (nameTemp != null && nameTemp.length() > 0
                            && TextUtils.equals(nameOrNumber, (String) holder.mTextView.getTag(R.id.textView)))
                        holder.mTextView.setText(nameTemp);
                }

            }.execute(phoneNumber);
        }
        // The number is shown at once; a name found later replaces it from onPostExecute.
        holder.mTextView.setText(nameOrNumber);
        holder.mTextView.setTag(R.id.textView, nameOrNumber);
    }

    @Override
    public int getItemCount() {
        return toList.size();
    }

}
