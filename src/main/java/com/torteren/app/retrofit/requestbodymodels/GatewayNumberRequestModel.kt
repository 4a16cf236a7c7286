/*
 * Pairs a caller number with a destination number, both required strings.
 */
package com.torteren.app.retrofit.requestbodymodels

data class GatewayNumberRequestModel(val caller_number: String, val destination_number: String)
