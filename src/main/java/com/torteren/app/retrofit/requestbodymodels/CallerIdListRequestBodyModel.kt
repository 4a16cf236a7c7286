/*
 * Pairs an account ID with an extension ID, both defaulting to zero.
 */
package com.torteren.app.retrofit.requestbodymodels

data class CallerIdListRequestBodyModel(var account_id: Long = 0,
                                        var extension_id: Long = 0)
