/*
 * Binds a contacts RecyclerView and asks the presenter to load the full list when the view is
 * created. It shows each cursor the presenter hands back through showContacts. The host passes
 * search text to textChangeEvent, which reloads either the full list or a filtered one. The
 * presenter is created together with the view, so search text sent before onCreateView is ignored.
 */
package com.torteren.app.viper.view;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.app.R;
import com.torteren.app.viper.contract.ContactFgmContract;
import com.torteren.app.viper.presenter.ContactsFgmtPresenter;

/**
 * Contacts tab of AddCallActivity and the list of SearchContactsActivity. A tapped number is sent
 * on the bus as CallEvents.NumberSelected by ContactsFgmtAdapter.
 */
public class ContactsFgmt extends Fragment implements ContactFgmContract.View {

    @BindView(R.id.contacts)
    RecyclerView contactsView;
    private Unbinder unbinder;
    private ContactFgmContract.Presenter presenter;

    public static ContactsFgmt newInstance() {
        return new ContactsFgmt();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contactsadd, container, false);
        unbinder = ButterKnife.bind(this, view);
        contactsView.setLayoutManager(new LinearLayoutManager(getContext()));
        presenter = new ContactsFgmtPresenter(this);
        presenter.loadList();
        return view;
    }

    /**
     * Filters the list by the search text; an empty text shows every contact again.
     */
    public void textChangeEvent(String text) {
        // Null until onCreateView has run.
        if (presenter == null) return;
        if (TextUtils.isEmpty(text)) {
            presenter.loadList();
        } else {
            presenter.loadList(text);
        }
    }

    @Override
    public void showContacts(Cursor cursor) {
        // A result that arrives after onDestroyView finds the field cleared by unbind and is
        // dropped.
        if (contactsView == null) return;
        // Each result replaces the whole adapter instead of updating the old one.
        contactsView.setAdapter(new ContactsFgmtAdapter(cursor, getContext()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so late presenter results stop at the null checks.
        unbinder.unbind();
    }
}
