/*
 * Callbacks for syncing contacts, with a local flag, and for choosing first-name ordering.
 */
package com.torteren.app.newsettings.contact

interface ContactActionListeners {
    fun syncContact(isLocal: Boolean)
    fun setOrder(isByFirstName: Boolean)
}
