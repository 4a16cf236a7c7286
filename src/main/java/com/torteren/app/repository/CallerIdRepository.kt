/*
 * Exposes caller-ID listing and setting as suspend calls that pass the request body and header map
 * straight to Retrofit, with no caching or error handling of their own.
 */
package com.torteren.app.repository

import com.torteren.app.model.SetCallerIdRequest
import com.torteren.app.retrofit.RetrofitInstance
import com.torteren.app.retrofit.requestbodymodels.CallerIdListRequestBodyModel

class CallerIdRepository {
    suspend fun getCallerIds(
        callerIdListRequestBodyModel: CallerIdListRequestBodyModel,
        headers: Map<String, String>
    ) =
        RetrofitInstance.getApiInterface_BASE_URL_APP_PHONE_COM.getCallerIdList(
            callerIdListRequestBodyModel,
            headers
        )

    /**
     * Unlike getCallerIds, this goes through a different RetrofitInstance accessor, so the two
     * calls hit different base URLs.
     */
    suspend fun setCallerId(
        setCallerIdRequest: SetCallerIdRequest,
        headers: Map<String, String>
    ) = RetrofitInstance.getApiInterface_BASE_URL_MY_PHONE_COM_API.setCallerId(setCallerIdRequest,headers)
}
