/*
 * Answers every ViewModel request with a new MMSHistoryViewModel; the conversation id it stores is
 * never passed to that ViewModel.
 */
package com.torteren.app.mms.mvvm.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private String conversationId;
    public ViewModelFactory(String conversationId) {
        this.conversationId = conversationId;
    }


    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new MMSHistoryViewModel();

    }
}
