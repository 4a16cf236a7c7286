/*
 * Loads the saved transfer type when the view model is created. The switch starts checked only
 * when that value is a valid string, and the field holds the same stored value.
 */
package com.torteren.app.newsettings.call.transfer

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.utils.Utils

class TransferViewModel(application: Application) : AndroidViewModel(application) {
    var isRemember = ObservableBoolean(false)
    var transferType = ObservableField<String>()

    init{
        isRemember.set(Utils.isValidString(SharedPreferenceData.getInSharedPreference("ATTENDED_OR_BLIND",null)))
        transferType.set(SharedPreferenceData.getInSharedPreference("ATTENDED_OR_BLIND",null))
    }
}
