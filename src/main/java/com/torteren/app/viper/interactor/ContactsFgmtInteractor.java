/*
 * Chooses which contact source backs the contacts list and returns the provider's Cursor for it.
 * The presenter supplies the Context through its view, and a stored preference names the source.
 * getContacts may override that choice when the contacts permission is missing, while the search
 * overload hands the stored value straight to the provider.
 */
package com.torteren.app.viper.interactor;

import android.database.Cursor;

import com.torteren.app.Extra.SharedPreferenceData;
import com.torteren.app.Providers.ContactsProvider;
import com.torteren.app.helpers.PermissionsHelper;
import com.torteren.app.viper.contract.ContactFgmContract;

public class ContactsFgmtInteractor implements ContactFgmContract.Interactor {

    private ContactFgmContract.Presenter presenter;
    private ContactsProvider provider;

    public ContactsFgmtInteractor(ContactFgmContract.Presenter p) {
        presenter = p;
        provider = ContactsProvider.getInstance();
    }

    @Override
    public Cursor getContacts() {
        String contactType = SharedPreferenceData
                .getInSharedPreference("contact_type_display");

        // Without READ_CONTACTS the device contacts cannot be read, so the source is forced to
        // server contacts whatever the preference says.
        if (!PermissionsHelper.INSTANCE
                .checkPermission(presenter.getView().getContext(), "android.permission.READ_CONTACTS")) {
            contactType = "server_contacts";
        }

        /*
         * If contact type is shown from server
         */
        if (contactType.equals("server_contacts")) {
            return provider.fetchAllServerContacts(presenter.getView().getContext());
        } else if (contactType.equals("local_contacts")) {
            return provider.fetchAllLocalContacts(presenter.getView().getContext());
        } else {
            // Any stored value other than the two named types falls through to the combined fetch.
            return provider.fetchAllContacts(presenter.getView().getContext());
        }
    }

    @Override
    public Cursor getContacts(String searchStr) {
        String contactType = SharedPreferenceData
                .getInSharedPreference("contact_type_display");

        // The stored type is passed to the provider unchanged; the permission fallback used by
        // getContacts() is not applied here.
        return provider.fetchSearchedContact(presenter.getView().getContext(), searchStr,
                contactType);
    }

    @Override
    public void attach() {
    }

    @Override
    public void deattach() {

    }
}
