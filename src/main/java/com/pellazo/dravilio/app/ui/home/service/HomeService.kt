/*
 * Declares the home screen's two form-encoded POST calls as suspend functions: one pages through
 * tags, the other through video templates filtered by tag ids and category; both return a
 * Pagination wrapped in BaseResponse.
 */
package com.pellazo.dravilio.app.ui.home.service

import com.pellazo.dravilio.rice.net.bean.response.BaseResponse
import com.pellazo.dravilio.rice.net.bean.response.Pagination
import com.pellazo.dravilio.rice.net.bean.user.TagDto
import com.pellazo.dravilio.rice.net.bean.user.VideoTemplateDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface HomeService {

    /*
    * 标签列表
    * */
    @FormUrlEncoded
    @POST("index.php/api/tag/list")
    suspend fun tag_list(
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): BaseResponse<Pagination<TagDto>>

    /**
     * tag_ids takes a JSON array string such as ["5"] or [], as built by HomeVM.
     */
    @FormUrlEncoded
    @POST("index.php/api/video_template/list")
    suspend fun video_template_list(
        @Field("page") page: Int,
        @Field("limit") limit: Int,
        @Field("tag_ids") tag_ids: String,
        @Field("category") category: String
    ): BaseResponse<Pagination<VideoTemplateDto>>

}
