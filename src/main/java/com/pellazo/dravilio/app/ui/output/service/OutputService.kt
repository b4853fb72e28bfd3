/*
 * Declares Retrofit suspend POST endpoints, each sending one form-encoded id field; OutputVM
 * creates this interface through NetRequest.
 */
package com.pellazo.dravilio.app.ui.output.service

import com.pellazo.dravilio.rice.net.bean.response.BaseResponse
import com.pellazo.dravilio.rice.net.bean.response.BaseResponseNoData
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OutputService {

    /**
     * The merge result arrives wrapped in BaseResponse, whose data field callers must null-check.
     */
    @FormUrlEncoded
    @POST("index.php/api/video_template/merge_result")
    suspend fun video_template_merge_result(@Field("id")id: Int):BaseResponse<OpusDto>

    @FormUrlEncoded
    @POST("index.php/api/user/delete_opus")
    suspend fun user_delete_opus(@Field("id")id: Int): BaseResponseNoData

}
