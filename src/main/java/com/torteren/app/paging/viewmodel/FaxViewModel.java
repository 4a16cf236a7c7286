/*
 * Holds the fax paging objects for one message type so they survive configuration changes. The
 * constructor takes the API service from RetrofitInstance, builds a FaxRepository with the
 * boundary callback, and asks it once for the paged list. Load state and refresh pass straight
 * through to that repository.
 */
package com.torteren.app.paging.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.fragments.FaxInboxFragment;
import com.torteren.app.paging.model.repositories.FaxRepository;
import com.torteren.app.retrofit.APIInterface;
import com.torteren.app.retrofit.RetrofitInstance;

public class FaxViewModel extends AndroidViewModel {

    private FaxRepository faxRepository;
    private APIInterface api;
    private LiveData<PagedList<FaxProfile>> pagedList;
    private FaxInboxFragment.MyBoundryCallback myBoundryCallback;


    public FaxViewModel(@NonNull Application application, String message_type, FaxInboxFragment.MyBoundryCallback myBoundryCallback) {
        super(application);
        this.myBoundryCallback = myBoundryCallback;
        api = RetrofitInstance.INSTANCE.getGetApiInterface_BASE_URL_SERVICES_PHONE_COM();
        faxRepository = new FaxRepository(api, message_type,myBoundryCallback);
        // Built here once, so every observer shares one paged list rather than each getting a new
        // one.
        pagedList = faxRepository.getPagedList();
    }

    public FaxInboxFragment.MyBoundryCallback getMyBoundryCallback() {
        return myBoundryCallback;
    }

    public LiveData<PagedList<FaxProfile>> getPagedList() {
        return pagedList;
    }

    /**
     * Follows the current data source: Constants.ONGOING loading, SUCCESS loaded, FAILED failed.
     */
    public LiveData<Integer> getLoadState() {
        return faxRepository.getLoadState();
    }

    /**
     * Invalidates the current source; the paged list LiveData then emits a new list from a fresh
     * source.
     */
    public void refresh() {
        faxRepository.refresh();
    }
}
