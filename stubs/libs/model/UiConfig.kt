// Replacement for UpdateAppUtils (not served by any registry here): only the members this app calls.
package model

data class UiConfig(
    var uiType: String = "SIMPLE",
    var cancelBtnText: CharSequence = "取消",
    var updateLogoImgRes: Int? = null,
    var updateBtnBgRes: Int? = null,
    var titleTextColor: Int? = null,
    var titleTextSize: Float? = null,
    var contentTextColor: Int? = null
)
