/*
 * Function object that returns the given activity's ViewModelStore, which scopes the view models
 * to that activity.
 */
package com.torteren.app.newsettings.contact

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ContactSettingActivityViewModelStoreProvider(private val thisViewModels: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
