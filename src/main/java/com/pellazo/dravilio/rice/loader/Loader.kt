/*
 * Shows and hides progress dialogs whose content view comes from LoaderCreator for a style name.
 * Every shown dialog is tracked in LOADERS until it is dismissed, and the enum overload uses that
 * list to avoid stacking a second loader.
 */
package com.pellazo.dravilio.rice.loader

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils
import com.dravilio.kotlin.rice.R
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.config.ConfigKeys

object Loader {

    private const val LOADER_SIZE_SCALE = 8
    private const val LOADER_OFFSET_SCALE = 10
    /**
     * Lazy, so the style is read from the configuration once, on first use; setting LOADER_STYLE
     * after that has no effect here.
     */
    val DEFAULT_LOADER: LoaderStyle by lazy {
        AppConfig.getConfiguration(ConfigKeys.LOADER_STYLE) ?: LoaderStyle.PacmanIndicator
    }

    private val LOADERS = ArrayList<AppCompatDialog>()

    fun showLoading(context: Context) {
        showLoading(context, DEFAULT_LOADER)
    }

    fun showLoading(context: Context, type: Enum<LoaderStyle>) {
        // Skip if a loader is already on screen
        for (dialog in LOADERS)
            if (dialog != null && dialog.isShowing)
                return
        showLoading(context, type.name)
    }

    /**
     * Unlike the enum overload, this does not check for a showing loader, so direct calls can
     * stack dialogs.
     */
    fun showLoading(context: Context, type: String) {
        var dialog: AppCompatDialog?
        dialog = AppCompatDialog(context, R.style.dialogloader)
        dialog.setCanceledOnTouchOutside(false)
        val view = LoaderCreator.create(type, context)
        dialog.setContentView(view)

        val deviceWidth = ScreenUtils.getScreenWidth()
        val deviceHeight = ScreenUtils.getScreenHeight()
        val dialogWindow = dialog.window

        dialogWindow?.let {
            with(it.attributes) {
                // On a 1080x1920 screen the width is 1080/8 = 135 and the height is 1920/8 +
                // 1920/10 = 240 + 192 = 432.
                width = deviceWidth / LOADER_SIZE_SCALE
                height = deviceHeight / LOADER_SIZE_SCALE
                height += deviceHeight / LOADER_OFFSET_SCALE
                gravity = Gravity.CENTER
            }
        }
        LOADERS.add(dialog)
        // A dialog leaves the list once it is gone, whether stopped, cancelled or dismissed.
        dialog.setOnDismissListener { LOADERS.remove(dialog) }
        dialog.show()
    }

    /**
     * Cancels every showing dialog; each leaves the list through its dismiss listener.
     */
    fun stopLoading() {
        var dialog: AppCompatDialog? = null
        for (tempDialog in LOADERS) {
            // Only showing dialogs are cancelled; any that are already hidden but not yet
            // dismissed stay in the list.
            if (tempDialog != null && tempDialog.isShowing) {
                tempDialog.cancel()
                dialog = tempDialog
            }
        }
        if (dialog != null) {
            LOADERS.remove(dialog)
        }
    }

}
