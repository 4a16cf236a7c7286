/*
 * View model holding the observable help list and a screen title that defaults to "Help".
 */
package com.torteren.app.help

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel

class HelpViewModel(application: Application) : AndroidViewModel(application) {
    var helpList: ObservableField<List<HelpModel>> = ObservableField()
    var title: ObservableField<String> = ObservableField("Help")
    fun setList(list: ArrayList<HelpModel>) {
        // Setting the field notifies bound views of the new list.
        helpList.set(list)
    }

}
