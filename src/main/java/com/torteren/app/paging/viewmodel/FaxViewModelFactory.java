/*
 * Lets ViewModelProvider make a FaxViewModel, which needs a message type and a boundary callback
 * besides the application.
 */
package com.torteren.app.paging.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torteren.app.fragments.FaxInboxFragment;

public class FaxViewModelFactory implements ViewModelProvider.Factory {

    private Application application;
    private String messageType;
    private FaxInboxFragment.MyBoundryCallback myBoundryCallback;

    // Keeps the application, message type and boundary callback for the view model
    public FaxViewModelFactory(Application application, String message_type, FaxInboxFragment.MyBoundryCallback myBoundryCallback) {

        this.application = application;
        this.messageType = message_type;
        this.myBoundryCallback = myBoundryCallback;
    }

    /**
     * modelClass is not read: the result is always a new FaxViewModel cast to T, so this factory
     * serves that class only.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        return (T) new FaxViewModel(application, messageType, myBoundryCallback);
    }
}
