package com.torteren.app.paging.model.datasource;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.retrofit.APIInterface;

/**
 * Makes a fresh FaxDataSource each time the paged list is built or rebuilt, and publishes it so
 * observers follow that source's load state.
 */
public class FaxDataSourceFactory extends DataSource.Factory<Integer, FaxProfile> {

    private APIInterface api;
    private String messageType;
    private MutableLiveData<FaxDataSource> faxDataSourceMutableLiveData;

    public FaxDataSourceFactory(APIInterface api,String message_type ) {
        this.api = api;
        this.messageType = message_type;
        faxDataSourceMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Create a DataSource.
     * <p>
     * The DataSource should invalidate itself if the snapshot is no longer valid. If a
     * DataSource becomes invalid, the only way to query more data is to create a new DataSource
     * from the Factory.
     * <p>
     * {@link androidx.paging.LivePagedListBuilder} for example will construct a new PagedList and DataSource
     * when the current DataSource is invalidated, and pass the new PagedList through the
     * {@code LiveData<PagedList>} to observers.
     *
     * @return the new DataSource.
     */
    @NonNull
    @Override
    public DataSource<Integer, FaxProfile> create() {
        FaxDataSource faxDataSource = new FaxDataSource(api, messageType);
        // postValue delivers later on the main thread, so getValue can still return the previous
        // source right after create returns.
        faxDataSourceMutableLiveData.postValue(faxDataSource);
        return faxDataSource;
    }

    public MutableLiveData<FaxDataSource> getFaxDataSourceMutableLiveData() {
        return faxDataSourceMutableLiveData;
    }
}
