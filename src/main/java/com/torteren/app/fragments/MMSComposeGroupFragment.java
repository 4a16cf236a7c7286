/*
 * Builds a recipient list for a group message. Typed text is debounced and run as a contact
 * search, and the results become list rows that are ticked when their number is already chosen.
 * onContactClicked turns a listed contact into a closable chip. The selectedNumbers map records
 * the chosen numbers, and addChipToGroup, removeChip, untick and updateListViewIfNumberPresent
 * keep the chips, the row ticks and the adapter's selected-contacts map in step with it. The
 * listeners are separate classes constructed with this fragment, and the compose button passes
 * every chosen number, in the order added, to MMSComposeActivity.
 */
package com.torteren.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.torteren.app.R;
import com.torteren.app.UI.activities.MMSComposeActivity;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.app.mms.adapter.ComposeMMSContactsAdapter;
import com.torteren.app.mms.models.ComposeMMSContactsModel;
import com.torteren.app.model.ContactTrimData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Group composer: recipients are collected as chips (picked contacts or typed numbers); the compose
 * button opens the conversation with all of them.
 */
public class MMSComposeGroupFragment extends Fragment {

    Context mContext;
    /**
     * Emptied in doOnNext just before each search result reaches the observer, so it holds only
     * the latest search's rows.
     */
    ArrayList<ComposeMMSContactsModel> mContactList = new ArrayList<>();
    /**
     * Used by updateListViewIfNumberPresent and untick, so it must be set before either runs.
     */
    ComposeMMSContactsAdapter composeMMSContactsAdapter;
    IndexableListView indexableListView;
    EditText editTextInputContacts;
    ImageView img_keyboard_switch;
    TextView tv_send_to_number;
    View send_to_lyt;
    ChipGroup chipGroup;
    HorizontalScrollView chipGroupHorizontalView;
    View lineDivider;

    /** Chosen numbers in the order they were added, each with its contact id (null for a typed number). */
    private final Map<String, String> selectedNumbers = new LinkedHashMap<>();
    /**
     * Holds the search subscription so onDestroyView can stop it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final PublishSubject<String> querySubject = PublishSubject.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mms_group, container, false);
        mContext = getActivity();
        indexableListView = view.findViewById(R.id.lvSearchResults);
        editTextInputContacts = view.findViewById(R.id.input_contacts);
        img_keyboard_switch = view.findViewById(R.id.img_keyboard_switch);
        tv_send_to_number = view.findViewById(R.id.tv_send_to_number);
        send_to_lyt = view.findViewById(R.id.send_to_lyt);
        chipGroup = view.findViewById(R.id.chipGroup);
        chipGroupHorizontalView = view.findViewById(R.id.chipGroupHorizontalView);
        lineDivider = view.findViewById(R.id.line_divider);

        img_keyboard_switch.setTag(MMSComposeActivity.KEY_BOARD);
        img_keyboard_switch.setOnClickListener(new MMSComposeKeyboardSwitchListener(this));
        editTextInputContacts.setOnEditorActionListener(new MMSComposeEditorActionListener(this));
        editTextInputContacts.setOnKeyListener(new MMSComposeKeyListener(this));
        editTextInputContacts.addTextChangedListener(new QueryWatcher());
        send_to_lyt.setOnClickListener(new MMSComposeSendClickListener(this));
        // The send-to row stays hidden until text is typed; QueryWatcher shows it.
        send_to_lyt.setVisibility(View.GONE);
        indexableListView.setOnItemClickListener(new MMSComposeItemClickListener(this));
        view.findViewById(R.id.compose_button).setOnClickListener(new MMSComposeHistoryClickListener(this));

        // Debounce means a quick burst of typing such as "5", "55", "555" runs one search, for
        // "555". switchMapSingle drops a search still running when a newer query arrives.
        compositeDisposable.add(querySubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMapSingle(new MMSComposeContactsFunction(this))
                .map(this::toComposeModels)
                .doOnNext(result -> mContactList.clear())
                .subscribeWith(new MMSComposeContactsObserver(this)));
        // The empty query loads the initial, unfiltered contact list.
        querySubject.onNext("");
        return view;
    }

    /** Contacts as list rows, ticked when their number is already a chip. */
    private List<ComposeMMSContactsModel> toComposeModels(List<ContactTrimData> contacts) {
        List<ComposeMMSContactsModel> models = new ArrayList<>();
        for (ContactTrimData contact : contacts) {
            // The tick state is taken from selectedNumbers when the result arrives, so numbers
            // chosen earlier appear ticked in new search results.
            models.add(new ComposeMMSContactsModel(contact, selectedNumbers.containsKey(contact.getPhoneNumber())));
        }
        return models;
    }

    boolean isAlreadyAdded(String number) {
        // Matching is by exact string, so "555 1234" and "5551234" count as different numbers.
        return selectedNumbers.containsKey(number);
    }

    /** The name of the listed contact with this number, null when none is listed. */
    String getNamePhone(String number) {
        // Only the current search rows are scanned, and the first row with the number wins.
        for (ComposeMMSContactsModel model : mContactList) {
            if (number.equals(model.getContactTrimData().getPhoneNumber())) {
                return model.getContactTrimData().getName();
            }
        }
        return null;
    }

    /**
     * Ticks the listed contact with this number and returns its contact id, or -1 when no listed
     * contact has it.
     */
    long updateListViewIfNumberPresent(String number) {
        for (ComposeMMSContactsModel model : mContactList) {
            ContactTrimData contact = model.getContactTrimData();
            if (number.equals(contact.getPhoneNumber())) {
                // The contact id must be a numeric string; for example, "42" returns 42 and puts
                // 42 mapped to the contact name into the adapter's selected map. Only the first
                // matching row is ticked.
                long contactId = Long.parseLong(contact.getContact_id());
                model.setContactSelected(true);
                composeMMSContactsAdapter.getSelectedContactsList().put((int) contactId, contact.getName());
                composeMMSContactsAdapter.notifyDataSetChanged();
                return contactId;
            }
        }
        // No row was changed in this case.
        return -1L;
    }

    /** Adds a closable chip for the number; closing it takes the number off again. */
    void addChipToGroup(String label, ChipGroup group, String number, String contactId) {
        // A duplicate number is ignored, so each number has at most one chip and one map entry.
        if (isAlreadyAdded(number)) {
            return;
        }
        // The map entry is added before the chip, so the map order matches the chip order passed
        // on by moveToMMSHistroyScreen.
        selectedNumbers.put(number, contactId);
        Chip chip = new Chip(mContext);
        chip.setText(label);
        // The number is stored as the tag so removeChip can find this chip with findViewWithTag.
        chip.setTag(number);
        chip.setCloseIconVisible(true);
        // Closing the chip drops the view and the map entry. For a picked contact it also clears
        // the row tick and the adapter entry; typed numbers carry a null id and skip that step.
        chip.setOnCloseIconClickListener(v -> {
            group.removeView(chip);
            selectedNumbers.remove(number);
            if (contactId != null) {
                untick(contactId);
            }
        });
        group.addView(chip);
        chipGroupHorizontalView.setVisibility(View.VISIBLE);
        lineDivider.setVisibility(View.VISIBLE);
    }

    /** Takes off the chip of the contact with this id. */
    void removeChip(String contactId) {
        // The loop iterates over a copy because entries are removed during it. Every number with
        // this contact id is removed, so a contact with two chosen numbers loses both chips.
        for (Map.Entry<String, String> entry : new ArrayList<>(selectedNumbers.entrySet())) {
            if (contactId.equals(entry.getValue())) {
                selectedNumbers.remove(entry.getKey());
                chipGroup.removeView(chipGroup.findViewWithTag(entry.getKey()));
            }
        }
    }

    void onContactClicked(int position) {
        // The position indexes the current search rows in mContactList.
        ContactTrimData contact = mContactList.get(position).getContactTrimData();
        addChipToGroup(contact.getName(), chipGroup, contact.getPhoneNumber(), contact.getContact_id());
    }

    /** Opens the conversation with every chosen number. */
    void moveToMMSHistroyScreen() {
        // With no chips chosen, the compose button does nothing.
        if (selectedNumbers.isEmpty()) {
            return;
        }
        ((MMSComposeActivity) getActivity()).openMMSHistoryOrCreateActivity(new ArrayList<>(selectedNumbers.keySet()));
    }

    private void untick(String contactId) {
        for (ComposeMMSContactsModel model : mContactList) {
            // Every row with this id is unticked, which covers a contact listed once per number.
            if (contactId.equals(model.getContactTrimData().getContact_id())) {
                model.setContactSelected(false);
            }
        }
        // Integer.valueOf parses the id, for example "42" to 42, which matches the int key stored
        // by updateListViewIfNumberPresent.
        composeMMSContactsAdapter.getSelectedContactsList().remove(Integer.valueOf(contactId));
        composeMMSContactsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Disposes the search subscription so no result is applied to a destroyed view; clear
        // leaves the container usable if the view is created again.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    private class QueryWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The trimmed text drives both the send-to row and the search, so "  555 " is searched
            // as "555".
            String query = s.toString().trim();
            tv_send_to_number.setText(query);
            send_to_lyt.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            querySubject.onNext(query);
        }
    }
}
