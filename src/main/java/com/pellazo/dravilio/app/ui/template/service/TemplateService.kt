/*
 * Declares Retrofit POST endpoints under "index.php/api/" for loading a video template by id,
 * checking for unfinished user work, merging system config, and merging a template video with a
 * head image into an opus, each returning a BaseResponse-wrapped payload.
 */
package com.pellazo.dravilio.app.ui.template.service

import com.pellazo.dravilio.rice.net.bean.response.BaseResponse
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import com.pellazo.dravilio.rice.net.bean.user.VideoTemplateDto

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TemplateService {

    /**
     * Form-encoded so the template id goes in the POST body as field "id".
     */
    @FormUrlEncoded
    @POST("index.php/api/video_template/get_by_id")
    suspend fun get_by_id(@Field("id") id: Int): BaseResponse<VideoTemplateDto>

    /**
     * This call and the next one carry no parameters, so they post without form fields.
     */
    @POST("index.php/api/user_video/has_unfinished_opus")
    suspend fun has_unfinished_opus(): BaseResponse<Boolean>

    @POST("index.php/api/system_config/merge")
    suspend fun system_config_merge(): BaseResponse<Boolean>

    @FormUrlEncoded
    @POST("index.php/api/video_template/merge")
    suspend fun video_template_merge(
        @Field("user_id") user_id: String,
        @Field("video") video: String,
        @Field("head") head: String
    ): BaseResponse<OpusDto>

}
