/*
 * Keys of the shared configuration map; the Configurator with-methods and AppConfig.init store
 * values under them, and getConfiguration reads them back.
 */
package com.pellazo.dravilio.rice.config

enum class ConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    ICON,
    INTERCEPTOR,
    HTTP_TIME_OUT,
    LOADER_STYLE,
    LOADER_DELAYED,
    WE_CHAT_APP_ID,
    WE_CHAT_APP_SECRET,
    ACTIVITY,
    HANDLER,
    JAVASCRIPT_INTERFACE,
    AVATAR_SIZE,
    IS_DEBUG,
    DEFAULT_AVATAR,
    DEFAULT_IMAGE,
    NEED_LOGIN_CODE,
    TOKEN_KEY,
    CHANNEL,
    SUCCESS_CODE
}
