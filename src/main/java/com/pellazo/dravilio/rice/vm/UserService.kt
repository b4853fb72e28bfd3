package com.pellazo.dravilio.rice.vm

import com.pellazo.dravilio.rice.net.bean.channel.ClientChannelDto
import com.pellazo.dravilio.rice.net.bean.response.BaseResponse
import com.pellazo.dravilio.rice.net.bean.response.BaseResponseNoData
import com.pellazo.dravilio.rice.net.bean.user.User
import com.pellazo.dravilio.rice.net.bean.user.UserToken
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 接口服务
 */
interface UserService {
    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("index.php/api/user/send_sms_code")
    suspend fun send_sms_code(@Field("mobile") mobile: String): BaseResponseNoData

    /**
     * 登录/注册
     */
    @FormUrlEncoded
    @POST("index.php/api/user/login_app_by_sms")
    suspend fun login_app_by_sms(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("channel") channel: String,
    ): BaseResponse<UserToken>

    /**
     * 签到
     */
    @FormUrlEncoded
    @POST("index.php/api/user/save")
    suspend fun user_save_gold_coin(@Field("gold_coin") gold_coin: Int): BaseResponseNoData

    /**
     * 是否是安卓审核版本
     */
    @FormUrlEncoded
    @POST("index.php/api/client_channel/is_android_audit")
    suspend fun is_android_audit(
        @Field("name") name: String,
        @Field("version_code") version_code: Long,
    ): BaseResponse<Boolean>

    /**
     * 是否是需要更新版本
     */
    @FormUrlEncoded
    @POST("index.php/api/client_channel/is_android_update")
    suspend fun is_android_update(
        @Field("name") name: String,
        @Field("version_code") version_code: Long,
    ): BaseResponse<Boolean>

    /**
     * 渠道信息
     */
    @FormUrlEncoded
    @POST("index.php/api/client_channel/detail")
    suspend fun channel_detail(
        @Field("name") name: String,
        @Field("version_code") version_code: Long,
    ): BaseResponse<ClientChannelDto>

    /**
     * 用户信息
     */
    @POST("index.php/api/user/get_user")
    suspend fun get_user(): BaseResponse<User>


    /**
     * 注销账号
     */
    @POST("index.php/api/user/delete_account")
    suspend fun delete_account(): BaseResponseNoData

    /**
     * 上传头像
     */
    @Multipart
    @POST("index.php/api/user/upload_avatar")
    suspend fun upload_avatar(
        @Part file: MultipartBody.Part,
        @Part("user_id") user_id: RequestBody,
    ): BaseResponseNoData
}
