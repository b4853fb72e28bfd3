// Replacement for UpdateAppUtils (not served by any registry here): only the members this app calls.
package listener

interface UpdateDownloadListener {
    fun onStart()
    fun onDownload(progress: Int)
    fun onFinish()
    fun onError(e: Throwable)
}
