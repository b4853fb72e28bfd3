/*
 * Holds one user's profile, account, VIP and channel data, with every property defaulted so it can
 * be built without arguments.
 */
package com.pellazo.dravilio.rice.net.bean.user

/**
 * Only id, avatar_list and videos are non-null, defaulting to an empty string or empty list; five
 * fields typed Any? accept values of any type.
 */
data class User(
    val id: String = "",
    val user_name: Any? = null,
    val nick_name: Any? = null,
    val gold_coin: Int? = null,
    val sex: Any? = null,
    val register_time: String? = null,
    val last_login_time: String? = null,
    val last_login_ip: String? = null,
    val create_time: String? = null,
    val update_time: String? = null,
    val share_user_id: Any? = null,
    val mobile: String? = null,
    val channel_id: Long? = null,
    val status: String? = null,
    val roles: List<Role>? = null,
    val avatar_list: List<AvatarDto> = mutableListOf(),
    val share_user: String? = null,
    val invite_count: Long? = null,
    val videos: List<OpusDto> = mutableListOf(),
    val wechat: String? = null,
    val last_advertising_time: Any? = null,
    val is_vip: Boolean? = null, // 是否是VIP
    val vip_expire_time: String? = null, // VIP过期时间
    val channel: Channel? = null
)
