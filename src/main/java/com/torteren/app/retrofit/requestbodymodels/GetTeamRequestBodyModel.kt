/*
 * Holds account and extension IDs without defaults, so callers must supply both.
 */
package com.torteren.app.retrofit.requestbodymodels

data class GetTeamRequestBodyModel(val accountId: Long,
                                   val extensionId: Long
)
