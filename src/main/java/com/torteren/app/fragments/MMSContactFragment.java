package com.torteren.app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torteren.app.MMSInterface;
import com.torteren.app.R;
import com.torteren.app.UI.activities.MMSComposeActivity;
import com.torteren.app.UI.widget.IndexableListView;
import com.torteren.app.mms.adapter.MMSContactSearchAdapter;
import com.torteren.app.model.ContactTrimData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Contact picker of the compose screen: the typed text filters the contacts (or is a number to
 * send to); picking one opens the conversation with that number. "New group" switches to the
 * group composer. Its listeners are the classes MMSContactFragment$1 to $7.
 */
public class MMSContactFragment extends Fragment {

    List<ContactTrimData> mContactList = new ArrayList<>();
    MMSContactSearchAdapter mmsContactSearchAdapter;
    Context mContext;
    IndexableListView indexableListView;
    TextView tv_send_to_number;
    ImageView img_keyboard_switch;
    EditText editTextInputContacts;
    private View send_to_lyt;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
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

        img_keyboard_switch.setTag(MMSComposeActivity.KEY_BOARD);
        img_keyboard_switch.setOnClickListener(new MMSContactFragment$4(this));
        editTextInputContacts.setOnEditorActionListener(new MMSContactFragment$5(this));
        editTextInputContacts.setOnKeyListener(new MMSContactFragment$6(this));
        editTextInputContacts.addTextChangedListener(new QueryWatcher());
        send_to_lyt.setOnClickListener(new MMSContactFragment$2(this));
        send_to_lyt.setVisibility(View.GONE);
        indexableListView.setOnItemClickListener(new MMSContactFragment$3(this));
        view.findViewById(R.id.rl_new_group).setOnClickListener(v -> ((MMSInterface) getActivity()).isGroup(true));

        // Each query replaces the list with the contacts matching it; a newer query drops the
        // older one's result.
        compositeDisposable.add(querySubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .switchMapSingle(new MMSContactFragment$7(this))
                .doOnNext(result -> mContactList.clear())
                .subscribeWith(new MMSContactFragment$1(this)));
        querySubject.onNext("");
        return view;
    }

    /** Opens the conversation with this one number (the compose screen closes). */
    void addToListAndMoveToMMSHistory(String number) {
        List<String> numbers = new ArrayList<>();
        numbers.add(number);
        ((MMSComposeActivity) getActivity()).openMMSHistoryOrCreateActivity(numbers);
    }

    void onContactClicked(int position) {
        addToListAndMoveToMMSHistory(mContactList.get(position).getPhoneNumber());
    }

    @Override
    public void onDestroyView() {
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
            String query = s.toString().trim();
            tv_send_to_number.setText(query);
            send_to_lyt.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
            querySubject.onNext(query);
        }
    }
}
