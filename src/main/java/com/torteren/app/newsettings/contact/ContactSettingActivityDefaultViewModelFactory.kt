/*
 * Function object that returns the given activity's default ViewModelProvider.Factory, so it fits
 * wherever a factory-producing lambda is expected.
 */
package com.torteren.app.newsettings.contact

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ContactSettingActivityDefaultViewModelFactory(private val thisViewModels: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
