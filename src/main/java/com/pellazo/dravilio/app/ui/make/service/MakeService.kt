/*
 * Retrofit declaration for the merge-result endpoint: a form-encoded POST that sends the opus id
 * as field "id" and returns the opus wrapped in BaseResponse, for callers inside a coroutine.
 */
package com.pellazo.dravilio.app.ui.make.service

import com.pellazo.dravilio.rice.net.bean.response.BaseResponse
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MakeService {

    @FormUrlEncoded
    @POST("index.php/api/video_template/merge_result")
    suspend fun video_template_merge_result(
        @Field("id") id: Int
    ): BaseResponse<OpusDto>

}
