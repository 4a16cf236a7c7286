/*
 * Holds account, extension and fax ids without serialization annotations.
 */
package com.torteren.app.model.fax

data class FaxDownloadReceipt (

    val account_id: Long,
    val extension_id: Long,
    val fax_id: String
)
