/*
 * Holds a title and a list of CallerIdData as observable fields for binding; nothing here fills
 * them, so the owner sets both.
 */
package com.torteren.app.newsettings.common

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

import com.torteren.app.model.CallerIdData

class ChooseCallerIdViewModel(application: Application) : AndroidViewModel(application) {
    var title = ObservableField<String>()
    var listCallerIds = ObservableField<List<CallerIdData>>()
}
