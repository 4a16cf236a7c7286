/*
 * Builds the live paged fax list, plus a load state that follows whichever FaxDataSource the
 * factory made last. switchMap rebinds to each new source's loadState after a create. refresh
 * invalidates the current source, so the paged list asks the factory for a new one.
 */
package com.torteren.app.paging.model.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.torteren.app.Profiles.FaxProfile;
import com.torteren.app.fragments.FaxInboxFragment;
import com.torteren.app.paging.model.datasource.FaxDataSource;
import com.torteren.app.paging.model.datasource.FaxDataSourceFactory;
import com.torteren.app.retrofit.APIInterface;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

public class FaxRepository {

    /**
     * Static, so all repositories share these five threads for running data source loads.
     */
    private static final Executor FETCH_EXECUTOR = Executors.newFixedThreadPool(5);

    private APIInterface api;
    private final FaxDataSourceFactory faxDataSourceFactory;
    private FaxInboxFragment.MyBoundryCallback myBoundryCallback;
    private LiveData<Integer> loadState;

    public FaxRepository(APIInterface api, String message_type,FaxInboxFragment.MyBoundryCallback myBoundryCallback) {
        this.api = api;
        faxDataSourceFactory = new FaxDataSourceFactory(api,message_type);
        this.myBoundryCallback=myBoundryCallback;
        loadState = Transformations.switchMap(faxDataSourceFactory.getFaxDataSourceMutableLiveData(),
                FaxDataSource::getLoadState);
    }


    public LiveData<PagedList<FaxProfile>> getPagedList() {
        // The data source ignores these sizes and always asks the server for 10 items per load.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(5)
                .setPrefetchDistance(1)
                .setMaxSize(10)
                .build();

        // Each call makes a new LiveData, so call it once per consumer.
        return new LivePagedListBuilder<>(faxDataSourceFactory, config)
                .setFetchExecutor(FETCH_EXECUTOR)
                .setBoundaryCallback(myBoundryCallback).build();
    }

    public LiveData<Integer> getLoadState() {
        return loadState;
    }

    public void refresh() {

        // Null until the first created source has been posted; until then refresh does nothing.
        FaxDataSource source = faxDataSourceFactory.getFaxDataSourceMutableLiveData().getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
