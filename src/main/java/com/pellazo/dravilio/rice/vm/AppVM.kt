/*
 * Holds app-wide session state as plain fields and LiveData: privacy consent, user, token, login
 * flag, avatar choice, home tab and SMS countdown. It links that state to SharedPreferences and to
 * the user web service. Server calls run inside launch or through BaseVM's wait and response.
 * Login and user refreshes update the LiveData, then call saveUserInSP, so recoverUserFromSP can
 * restore the session on a later start. logout resets the same state and removes the stored
 * entries. Channel and version checks send the manifest channel and the version code, and fall
 * back to defaults when no result comes back.
 */
package com.pellazo.dravilio.rice.vm

import com.pellazo.dravilio.rice.app.BaseApp
import com.pellazo.dravilio.rice.config.AppConfig

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.SPStaticUtils
import com.pellazo.dravilio.rice.net.LoadState
import com.pellazo.dravilio.rice.net.NetRequest
import com.pellazo.dravilio.rice.net.bean.channel.ClientChannelDto
import com.pellazo.dravilio.rice.net.bean.user.AvatarDto
import com.pellazo.dravilio.rice.net.bean.user.User
import com.pellazo.dravilio.rice.util.LogUtil
import com.pellazo.dravilio.rice.version.VersionUtil

import java.io.File

import kotlinx.coroutines.async

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

private const val ANDROID_IS_AUDIT_SP_KEY = "ANDROID_IS_AUDIT_SP_KEY"

const val AGREE_SP_KEY = "AGREE_SP_KEY"

/**
 * token
 */
const val TOKEN_SP_KEY = "TOKEN_SP_KEY"

/**
 * 用户信息
 */
const val USER_SP_KEY = "USER_SP_KEY"

/**
 * 用户头像
 */
const val AVATAR_SP_KEY = "AVATAR_SP_KEY"

/**
 * Returns the one AppVM that BaseApp keeps, and relies on the application object being a BaseApp.
 */
val appVM: AppVM
    get() = (AppConfig.application as BaseApp).appVM

/**
 * This is named appVMOf on the JVM because the top-level property already compiles to a getAppVM()
 * method.
 */
@JvmName("appVMOf") fun getAppVM(): AppVM = appVM

/**
 * 清单文件中配置的渠道
 */
val appChannel: String
    get() = (AppConfig.application as BaseApp).getChannelFromAndroidManifest()

class AppVM : BaseVM() {
    //权限相关
    //是否同意隐私政策
    var isAgreePrivacy = false
    //用户相关
    //用户信息
    var user = MutableLiveData<User?>()
    var token = ""
    var isLogin = MutableLiveData(false)

    //首页tabbar位置
    var homeTabbarIndex = MutableLiveData<Int>()

    //头像相关
    //选中的头像
    var selectAvatarIndex = MutableLiveData(0)

    // The value read is always rebuilt from the user's avatar_list and selectAvatarIndex. A
    // missing list or an index past the end gives a new AvatarDto, e.g. index 2 on a two-item list
    // fails the check size 2 > 2 and falls back.
    var selectAvatar: AvatarDto = AvatarDto()
        get() {
            val list = user.value?.avatar_list
            val index=selectAvatarIndex.value?:0
            return if (list == null || list.size <= index) AvatarDto()
            else list[index]
        }
        set(selectAvatar) {
            field = selectAvatar
        }

    //头像列表,从user_info里获取
    var avatars: MutableList<AvatarDto> = mutableListOf()
        get() = user.value?.avatar_list?.toMutableList() ?: mutableListOf()
        set(avatars) {
            field = avatars
        }

    //验证码相关
    var smsSecond = MutableLiveData<Int>(0)
    // The Retrofit proxy is built once, when the view model is created, and every server call here
    // goes through it.
    val service: UserService = NetRequest.build().create(UserService::class.java)
    val loadState = MutableLiveData<LoadState>()

    // Stores the returned user and token (an empty token if the response has no data) and persists
    // both before setting isLogin. Observers of isLogin therefore find the session already saved.
    fun login_app_by_sms(mobile: String, code: String, channel: String) {
        launch {
            val res = service.login_app_by_sms(mobile, code, channel)
            user.value = res.data?.user
            token = res.data?.token ?: ""
            saveUserInSP()
            isLogin.value = true

        }
    }

    fun send_sms_code(mobile: String) {
        launch {
            service.send_sms_code(mobile)
        }
    }

    // user and token change at once, but the other LiveData use postValue. Their updates are
    // applied later on the main thread.
    fun logout() {
        //清除用户信息
        token = ""
        user.value = User()
        selectAvatarIndex.postValue(0)
        smsSecond.postValue(0)
        homeTabbarIndex.postValue(0)

        isLogin.postValue(false)
        // The saved session goes too, so the next start stays logged out.
        SPStaticUtils.remove(USER_SP_KEY)
        SPStaticUtils.remove(TOKEN_SP_KEY)
        SPStaticUtils.remove(AVATAR_SP_KEY)
    }

    suspend fun delete_account() {
        this.wait { service.delete_account() }
    }

    //从磁盘中恢复用户信息
    fun recoverUserFromSP() {
        isAgreePrivacy = SPStaticUtils.getBoolean(AGREE_SP_KEY)
        token = SPStaticUtils.getString(TOKEN_SP_KEY)
        val userJson = SPStaticUtils.getString(USER_SP_KEY)
        // A blank stored value and JSON that fails to parse both end as an empty User; parse
        // errors are logged.
        user.value = if (userJson.isNullOrBlank()) {
            User()
        } else {
            try {
                JSONObject.parseObject(userJson, User::class.java)
            } catch (e: Exception) {
                LogUtil.e("读取user时，json转换错误", e.message)
                User()
            }
        }
        val index = SPStaticUtils.getInt(AVATAR_SP_KEY)
        // A negative stored index is reset to 0.
        selectAvatarIndex.value = if (index >= 0) index else 0
        val id = user.value?.id
        // Login is judged by whether the restored user has a non-empty id, not by the token.
        isLogin.value = !id.isNullOrEmpty()
    }

    //保存用户信息到磁盘中
    fun saveUserInSP() {
        SPStaticUtils.put(AGREE_SP_KEY, isAgreePrivacy)
        // The user is stored as fastjson text, which recoverUserFromSP parses back with the same
        // library.
        SPStaticUtils.put(USER_SP_KEY, JSONObject.toJSONString(user.value))
        SPStaticUtils.put(TOKEN_SP_KEY, token)
        SPStaticUtils.put(AVATAR_SP_KEY, selectAvatarIndex.value ?: 0)
    }

    fun upload_avatar(photoPath: String) {
        launch {
            val file = File(photoPath)
            val requestFile =
                file.asRequestBody("multipart/form-data".toMediaType())

            // 封装成 MultipartBody.Part
            val multipartBody = MultipartBody.Part.createFormData("file", file.name, requestFile)

            // 用户 id 作为表单字段
            val body: RequestBody =
                (user.value?.id?:"").toRequestBody()


            // The upload is awaited before get_user, so the user is reloaded only after the upload
            // call returns. The user id goes as a plain-text part and is empty when there is no
            // user.
            val upload = async { service.upload_avatar(multipartBody,body) }
            upload.await()
            get_user()
        }
    }

    fun get_user() {
        launch {
            val res = service.get_user()
            if (res.data == null) logout()
            isLogin.value = true
            user.value = res.data ?: User()
            saveUserInSP()
        }
    }

    // Unlike get_user, a null result from response sets user to null and isLogin to false, and
    // that state is also persisted.
    suspend fun get_user_async(): User? {
        val res = response { service.get_user() }
        user.value = res
        isLogin.value = res != null
        saveUserInSP()
        return res
    }

    suspend fun user_save_gold_coin(coin: Int) {
        wait { service.user_save_gold_coin(coin) }
    }

    // A null result falls back to an empty ClientChannelDto, so callers get a value despite the
    // nullable return type.
    suspend fun channel_detail(): ClientChannelDto? {
        val channel = appChannel
        val versionCode = VersionUtil.getVersionCode()
        return response { service.channel_detail(channel, versionCode) }
            ?: ClientChannelDto()
    }

    // When response yields nothing, this counts as no update needed.
    suspend fun is_android_update(): Boolean {
        val channel = appChannel
        val versionCode = VersionUtil.getVersionCode()
        return response {
            service.is_android_update(
                channel,
                versionCode
            )
        }
            ?: false
    }

    // When response yields nothing, this counts as not an audit build.
    suspend fun is_android_audit(): Boolean {
        val channel = appChannel
        val versionCode = VersionUtil.getVersionCode()
        return response {
            service.is_android_audit(
                channel,
                versionCode
            )
        }
            ?: false
    }

}
