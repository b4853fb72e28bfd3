// Replacement for UpdateAppUtils (not served by any registry here): only the members this app calls.
package update

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import listener.UpdateDownloadListener
import model.UiConfig
import model.UpdateConfig
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object UpdateAppUtils {
    private lateinit var context: Context
    private var apkUrl = ""
    private var updateTitle: CharSequence = ""
    private var updateContent: CharSequence = ""
    private var updateConfig = UpdateConfig()
    private var uiConfig = UiConfig()
    private var listener: UpdateDownloadListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun init(context: Context) {
        this.context = context
    }

    @JvmStatic
    fun getInstance() = this

    fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }
    fun updateTitle(title: CharSequence) = apply { updateTitle = title }
    fun updateContent(content: CharSequence) = apply { updateContent = content }
    fun updateConfig(config: UpdateConfig) = apply { updateConfig = config }
    fun uiConfig(config: UiConfig) = apply { uiConfig = config }
    fun setUpdateDownloadListener(listener: UpdateDownloadListener?) = apply { this.listener = listener }

    /**
     * Unlike UpdateAppUtils, which opens its own update screen, this stub shows a plain
     * AlertDialog. uiType, checkWifi, needCheckMd5, showNotification and notifyImgRes are never
     * read here.
     */
    fun update() {
        val ui = uiConfig
        val builder = AlertDialog.Builder(context)
            .setTitle(styled(updateTitle, ui.titleTextColor, ui.titleTextSize))
            .setMessage(styled(updateContent, ui.contentTextColor, null))
            .setCancelable(!updateConfig.force)
            .setNegativeButton(ui.cancelBtnText, null)
            .setPositiveButton("立即更新") { _, _ -> download() }
        ui.updateLogoImgRes?.let { builder.setIcon(it) }
        val dialog = builder.show()
        ui.updateBtnBgRes?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(it) }
    }

    private fun styled(text: CharSequence, color: Int?, sizeSp: Float?): CharSequence {
        val s = SpannableString(text)
        color?.let { s.setSpan(ForegroundColorSpan(it), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        sizeSp?.let { s.setSpan(AbsoluteSizeSpan(it.toInt(), true), 0, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return s
    }

    /**
     * The real library installs the downloaded APK. This stub only writes the file to apkSavePath
     * as apkSaveName plus .apk and posts onFinish.
     */
    private fun download() {
        val l = listener
        val url = apkUrl
        val file = File(updateConfig.apkSavePath, updateConfig.apkSaveName + ".apk")
        l?.onStart()
        thread {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    if (conn.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP " + conn.responseCode)
                    val total = conn.contentLengthLong
                    file.parentFile?.mkdirs()
                    conn.inputStream.use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            var done = 0L
                            var last = -1
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val progress = if (total > 0) (done * 100 / total).toInt() else last
                                if (progress != last) {
                                    last = progress
                                    mainHandler.post { l?.onDownload(progress) }
                                }
                            }
                        }
                    }
                } finally {
                    conn.disconnect()
                }
                mainHandler.post { l?.onFinish() }
            } catch (e: Exception) {
                mainHandler.post { l?.onError(e) }
            }
        }
    }
}
