/*
 * Models a paged list response with filters, sort, offset, limit, totals and items, plus a local
 * error field that has no SerializedName.
 */
package com.torteren.app.mms.models

import com.google.gson.annotations.SerializedName

data class MMSModel(

    var id:Long,
    @SerializedName("filters")
    var filters: Filters?,
    @SerializedName("sort")
    var sort: Sort?,
    @SerializedName("offset")
    var offset: Int?,
    @SerializedName("total")
    var total: Int?,
    @SerializedName("total_filtered")
    var total_filtered: Int?,
    @SerializedName("limit")
    var limit: Int?,
    var error: String? = null,
    @SerializedName("items")
    val items:List<Items> = emptyList()
) {
    /**
     * Sets a zero id and zero counts, with null filters and sort.
     */
    constructor() : this(0,null,null,0,0,0,0)
}
