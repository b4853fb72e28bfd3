/*
 * Retrofit declarations for two POST calls: fetch the user's opuses grouped by state, and delete
 * one opus by its id.
 */
package com.pellazo.dravilio.app.ui.opus.service

import com.pellazo.dravilio.app.bean.dto.StateOpusDto
import com.pellazo.dravilio.rice.net.bean.response.BaseResponse
import com.pellazo.dravilio.rice.net.bean.response.BaseResponseNoData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MyOpusService {
    @POST("index.php/api/user/my_opus")
    suspend fun user_my_opus():BaseResponse<ArrayList<StateOpusDto>>

    @FormUrlEncoded
    @POST("index.php/api/user/delete_opus")
    suspend fun user_delete_opus(@Field("id") id: Int):BaseResponseNoData
}
