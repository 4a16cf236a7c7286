package com.torteren.app.UI

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torteren.app.repository.CallerIdRepository
import com.torteren.app.viewmodels.CallerIdViewModel

/**
 * Hands the repository to CallerIdViewModel, the only view model this factory makes.
 */
class CallerIdViewModelProviderFactory(private val callerIdRepository: CallerIdRepository) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CallerIdViewModel(callerIdRepository) as T
    }
}
