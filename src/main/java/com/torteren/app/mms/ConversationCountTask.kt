/*
 * Counts the stored conversations for the current extension in doInBackground and keeps the number
 * in count, because the returned string is always empty. onPostExecute then compares that count
 * with the rows the adapter has loaded.
 */
package com.torteren.app.mms

import com.torteren.app.Extra.SharedPreferenceData
import com.torteren.app.mms.database.MMSDatabase
import com.torteren.app.mms.utils.AsyncTaskCoroutine

// Adds a blank row below the list once every stored conversation is shown.
class ConversationCountTask
constructor(private val fragment: MMSFragment) : AsyncTaskCoroutine<String, String>() {

    var count = 0
    override fun doInBackground(vararg index: String): String {
        val database = MMSDatabase.getInstance(fragment.requireContext())
        val dao = database.itemDao()
        count = dao.getTotalConversationCount(
            SharedPreferenceData.getExistingExtensionId())
        return ""
    }

    override fun onPostExecute(response: String) {
        // Example: 25 stored and 25 loaded adds the row, while 25 stored with 20 loaded, or 8 or
        // fewer stored, does nothing.
        if(count > 8 && fragment.mMMSAdapter != null) {
            if(fragment.mMMSAdapter?.items != null && fragment.mMMSAdapter?.items!!.size == count) {
                fragment.mMMSAdapter?.addBlankItemBelowLastItem()
            }
        }
    }
}
