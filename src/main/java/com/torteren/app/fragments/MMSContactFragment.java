/*
 * Lets the user pick the recipient of a new message, either from contacts that match the typed
 * text or by sending to the typed number itself. Every change to the text is pushed into
 * querySubject. An Rx chain waits until typing has paused for 300 ms, queries the contacts off the
 * main thread, empties mContactList and hands the result to ContactsObserver. That observer
 * refills the list and builds a new adapter over it. Row taps, the "send to" row and the
 * keyboard's done action all end in addToListAndMoveToMMSHistory with one number. The static
 * listener classes reach the fragment's views and list through the fragment reference they are
 * given.
 */
package com.torteren.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torteren.app.Extra.Utility;
import com.torteren.app.MMSInterface;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.R;
import com.torteren.app.UI.activities.MMSComposeActivity;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.app.mms.adapter.MMSContactSearchAdapter;
import com.torteren.app.model.ContactTrimData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Contact picker of the compose screen: the typed text filters the contacts (or is a number to
 * send to); picking one opens the conversation with that number. "New group" switches to the
 * group composer. Its listeners are its nested classes.
 */
public class MMSContactFragment extends Fragment {

    /**
     * The single list behind the shown rows: doOnNext empties it and ContactsObserver refills it,
     * and row positions from ContactClickListener index into it.
     */
    List<ContactTrimData> mContactList = new ArrayList<>();
    MMSContactSearchAdapter mmsContactSearchAdapter;
    Context mContext;
    IndexableListView indexableListView;
    TextView tv_send_to_number;
    ImageView img_keyboard_switch;
    EditText editTextInputContacts;
    private View send_to_lyt;

    /**
     * Holds the query subscription that onCreateView makes; it is cleared with the view so that no
     * late result touches the views of a destroyed view.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * A subject sends values only to current subscribers, so the chain must subscribe before the
     * first onNext at the end of onCreateView.
     */
    private final PublishSubject<String> querySubject = PublishSubject.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mms_contact, container, false);
        mContext = getActivity();
        indexableListView = view.findViewById(R.id.lvSearchResults);
        tv_send_to_number = view.findViewById(R.id.tv_send_to_number);
        send_to_lyt = view.findViewById(R.id.send_to_lyt);
        img_keyboard_switch = view.findViewById(R.id.img_keyboard_switch);
        editTextInputContacts = view.findViewById(R.id.input_contacts);

        // KeyboardSwitchListener decides each tap from this tag, comparing it with "keyboard"
        // regardless of case.
        img_keyboard_switch.setTag(MMSComposeActivity.KEY_BOARD);
        img_keyboard_switch.setOnClickListener(new KeyboardSwitchListener(this));
        editTextInputContacts.setOnEditorActionListener(new EditorActionListener(this));
        editTextInputContacts.setOnKeyListener(new BackKeyListener(this));
        editTextInputContacts.addTextChangedListener(new QueryWatcher());
        send_to_lyt.setOnClickListener(new SendToClickListener(this));
        // Hidden until there is typed text to offer as a number (see QueryWatcher).
        send_to_lyt.setVisibility(View.GONE);
        indexableListView.setOnItemClickListener(new ContactClickListener(this));
        // The hosting activity must implement MMSInterface; with any other activity this cast
        // throws ClassCastException on tap.
        view.findViewById(R.id.rl_new_group).setOnClickListener(v -> ((MMSInterface) getActivity()).isGroup(true));

        // Each query replaces the list with the contacts matching it; a newer query drops the
        // older one's result.
        compositeDisposable.add(querySubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMapSingle(new ContactQueryFunction(this))
                .doOnNext(result -> mContactList.clear())
                .subscribeWith(new ContactsObserver(this)));
        // Sends an empty query so the list is filled before anything is typed; it also waits out
        // the 300 ms debounce. Later, typing "jo" then "joh" within 300 ms queries only "joh", and
        // switchMapSingle drops a "jo" query still running when "joh" arrives.
        querySubject.onNext("");
        return view;
    }

    /** Opens the conversation with this one number (the compose screen closes). */
    void addToListAndMoveToMMSHistory(String number) {
        // The compose activity takes a list of recipients; a pick from this screen is always a
        // list of one.
        List<String> numbers = new ArrayList<>();
        numbers.add(number);
        ((MMSComposeActivity) getActivity()).openMMSHistoryOrCreateActivity(numbers);
    }

    /**
     * The adapter was built over mContactList, so a row's position is also its index in that list.
     */
    void onContactClicked(int position) {
        addToListAndMoveToMMSHistory(mContactList.get(position).getPhoneNumber());
    }

    @Override
    public void onDestroyView() {
        // clear(), unlike dispose(), leaves the composite usable, so the subscription made when
        // the view is next created can still be added.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    /** The typed text is the contact query and, as typed, the number offered in "send to". */
    private class QueryWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed once and used for the "send to" label, its visibility and the query alike,
            // so "  555 " becomes "555" in all three.
            String query = s.toString().trim();
            tv_send_to_number.setText(query);
            send_to_lyt.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            querySubject.onNext(query);
        }
    }

    /**
     * Runs on the main thread because ContactQueryFunction observes on it, so it may touch the
     * views.
     */
    static class ContactsObserver extends DisposableObserver<List<ContactTrimData>> {
        final MMSContactFragment mmsContactFragment;

        ContactsObserver(final MMSContactFragment mmsContactFragment) {
            this.mmsContactFragment = mmsContactFragment;
        }

        @Override
        public void onNext(@NonNull List<ContactTrimData> contactTrimDataList) {
            // doOnNext emptied the list just before this runs, so afterwards the list holds only
            // this query's contacts.
            mmsContactFragment.mContactList.addAll(contactTrimDataList);
            // A new adapter is made for every result rather than notifying the old one, so the
            // list view is bound afresh each time.
            mmsContactFragment.mmsContactSearchAdapter = new MMSContactSearchAdapter(mmsContactFragment.mContext, mmsContactFragment.mContactList);
            mmsContactFragment.indexableListView.setAdapter(mmsContactFragment.mmsContactSearchAdapter);
            mmsContactFragment.indexableListView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

    static class SendToClickListener implements View.OnClickListener {
        final MMSContactFragment mmsContactFragment;

        SendToClickListener(final MMSContactFragment mmsContactFragment) {
            this.mmsContactFragment = mmsContactFragment;
        }

        public void onClick(View view) {
            // The label holds the trimmed typed text; a number that fails Utility.isNumberValid
            // shows a toast and the screen stays.
            if (!Utility.isNumberValid(mmsContactFragment.tv_send_to_number.getText().toString())) {
                Utility.showToast(mmsContactFragment.mContext, mmsContactFragment.getResources().getString(R.string.invalid_contact));
                return;
            }
            mmsContactFragment.addToListAndMoveToMMSHistory(mmsContactFragment.tv_send_to_number.getText().toString());
        }
    }

    static class ContactClickListener implements AdapterView.OnItemClickListener {
        final MMSContactFragment mmsContactFragment;

        ContactClickListener(final MMSContactFragment mmsContactFragment) {
            this.mmsContactFragment = mmsContactFragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mmsContactFragment.onContactClicked(position);
        }
    }

    static class KeyboardSwitchListener implements View.OnClickListener {
        final MMSContactFragment mmsContactFragment;

        KeyboardSwitchListener(final MMSContactFragment mmsContactFragment) {
            this.mmsContactFragment = mmsContactFragment;
        }

        @Override
        public void onClick(View v) {
            if (mmsContactFragment.img_keyboard_switch.getTag().toString().equalsIgnoreCase("keyboard")) {
                // Switching to TYPE_CLASS_TEXT allows letters, so names can be searched, and the
                // dial pad icon is shown as the way back to number entry.
                mmsContactFragment.img_keyboard_switch.setTag("dial_pad");
                mmsContactFragment.img_keyboard_switch.setImageDrawable(mmsContactFragment.mContext.getResources().getDrawable(R.drawable.dial_pad_icon));
                mmsContactFragment.editTextInputContacts.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                mmsContactFragment.img_keyboard_switch.setTag("keyboard");
                // TYPE_CLASS_PHONE brings up the phone keypad, and the keyboard icon is shown as
                // the way back to text entry.
                mmsContactFragment.editTextInputContacts.setInputType(InputType.TYPE_CLASS_PHONE);
                mmsContactFragment.img_keyboard_switch.setImageDrawable(mmsContactFragment.mContext.getResources().getDrawable(R.drawable.icon_keyboard));
            }
        }
    }

    static class EditorActionListener implements TextView.OnEditorActionListener {
        final MMSContactFragment mmsContactFragment;

        EditorActionListener(final MMSContactFragment mmsContactFragment) {
            this.mmsContactFragment = mmsContactFragment;
        }

        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // In effect this proceeds only when there is no key event (an action from the soft
            // keyboard) and the action is DONE, NEXT or IME_NULL.
            if (event == null && (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT || (event != null && event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_NULL)) {
                if (mmsContactFragment.editTextInputContacts.getText().toString().length() > 0) {
                    String mContact = mmsContactFragment.editTextInputContacts.getText().toString();
                    // Returning false for an invalid number reports the action as not handled, so
                    // the editor's default handling still runs after the toast.
                    if (!Utility.isNumberValid(mContact)) {
                        Utility.showToast(mmsContactFragment.mContext, mmsContactFragment.getResources().getString(R.string.invalid_contact));
                        return false;
                    }
                    if (mContact != null) {
                        mmsContactFragment.addToListAndMoveToMMSHistory(mmsContactFragment.editTextInputContacts.getText().toString());
                        mmsContactFragment.editTextInputContacts.setText("");
                    } else if (mContact == null) {
                        Utility.hideKeyboard(mmsContactFragment.editTextInputContacts);
                        Utility.showToast(mmsContactFragment.mContext, mmsContactFragment.getResources().getString(R.string.invalid_contact));
                    } else {
                        Utility.hideKeyboard(mmsContactFragment.editTextInputContacts);
                        mmsContactFragment.editTextInputContacts.setText("");
                        Utility.showToast(mmsContactFragment.mContext, mmsContactFragment.getResources().getString(R.string.invalid_contact));
                    }
                } else {
                    // With empty text the action only hides the keyboard, and the method still
                    // reports it as handled.
                    mmsContactFragment.editTextInputContacts.setText("");
                    Utility.hideKeyboard(mmsContactFragment.editTextInputContacts);
                }
                handled = true;
            }
            return handled;
        }
    }

    static class BackKeyListener implements View.OnKeyListener {
        final MMSContactFragment mmsContactFragment;

        BackKeyListener(final MMSContactFragment mmsContactFragment) {
            this.mmsContactFragment = mmsContactFragment;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Back is passed to the activity and consumed, so it leaves the screen even while the
            // field has focus.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                mmsContactFragment.getActivity().onBackPressed();
                return true;
            }
            // Key-down events return false so the field still gets typed keys; any other action,
            // such as key-up, is consumed here.
            return event.getAction()!=KeyEvent.ACTION_DOWN;
        }
    }

    static class ContactQueryFunction implements Function<String, Single<List<ContactTrimData>>> {
        final MMSContactFragment mmsContactFragment;

        ContactQueryFunction(final MMSContactFragment mmsContactFragment) {
            this.mmsContactFragment = mmsContactFragment;
        }

        @Override
        public Single<List<ContactTrimData>> apply(String t) throws Exception {
            // Each query runs on the io scheduler and answers on the main thread. switchMapSingle
            // subscribes to one such Single per debounced query and disposes the previous one if
            // it is still running.
            return  ContactsProvider.getInstance().getContactUsingQueryRxSingle(mmsContactFragment.mContext, t)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
