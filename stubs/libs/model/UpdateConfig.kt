// Replacement for UpdateAppUtils (not served by any registry here): only the members this app calls.
package model

data class UpdateConfig(
    var force: Boolean = false,
    var checkWifi: Boolean = false,
    var needCheckMd5: Boolean = false,
    var showNotification: Boolean = true,
    var notifyImgRes: Int = 0,
    var apkSavePath: String = "",
    var apkSaveName: String = "update"
)
