/*
 * Shows the finished video for the opus id in the intent and lets the user save it to the device's
 * camera folder. onCreate builds the progress HUD and view model, then wires observers and the
 * save button, then asks the view model for opusId's video. Each update of vm.opus loads the video
 * into the player and plays it. Saving starts only after write-storage permission is granted and
 * downloads the merged video with the HUD showing progress. On completion the gallery scans the
 * file, the view model deletes the opus, and a dialog whose close refreshes the user ends the
 * activity.
 */
package com.pellazo.dravilio.app.ui.output

import android.Manifest
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.svprogresshud.SVProgressHUD
import com.bigkoo.svprogresshud.SVProgressHUD.SVProgressHUDMaskType
import com.blankj.utilcode.util.LogUtils
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.ui.output.vm.OutputVM
import com.pellazo.dravilio.meat.dialog.close.DialogClose
import com.pellazo.dravilio.rice.app.AppManager
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.pellazo.dravilio.rice.util.LogUtil
import com.pellazo.dravilio.rice.vm.appVM
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import com.tbruyelle.rxpermissions3.RxPermissions
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.activity_output.*
import java.io.File
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * [成片]
 */
class OutputActivity: BaseARouterActivity() {
    lateinit var vm: OutputVM
    lateinit var svProgressHUD: SVProgressHUD

    // Injected by OutputActivity$$ARouter$$Autowired
    @JvmField
    var opusId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_output)

        svProgressHUD = SVProgressHUD(this)

        // Must run before setupListener and getVideo, since both read the lateinit vm and would
        // throw before it is assigned.
        setupVM()

        setupListener()

        getVideo()
    }

    override fun onResume() {
        super.onResume()
        outputVideoVV.showCover()
    }

    fun setupVM() {
        vm = ViewModelProvider(this).get(OutputVM::class.java)
    }

    fun getVideo() {
        vm.merge_result(opusId)
    }

    fun setupListener() {
        setupLoaderListener(false, true)

        // Registered before getVideo asks for data, so the resulting opus reaches setupVideo.
        vm.opus.observe(this) {
            setupVideo()
        }

        outputSaveTV.onClick {
            val rxPermissions = RxPermissions(this)
            // requestEach emits one result per requested permission; only a granted result starts
            // the download, and both refusal branches just log.
            rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { permission ->         //请求获取存储权限
                LogUtils.v("授权:" + permission.name)
                if(permission.granted){
                    LogUtils.v("成功授权:" + permission.name)
                    downloadVideo()
                }else if(permission.shouldShowRequestPermissionRationale){
                    LogUtils.v("授权失败:" + permission.name)
                }else{
                    LogUtils.v("授权失败:" + permission.name)
                }
            }
        }
    }

    fun setupVideo() {
        // A missing opus or missing field falls back to an empty string.
        outputVideoVV.setCoverUrl(vm.opus.value?.merge_cover ?: "")
        outputVideoVV.setVideoUrl(vm.opus.value?.merge_video ?: "")
        outputVideoVV.play()
    }

    fun downloadVideo() {
        var videoUrl = vm.opus.value?.merge_video ?: ""
        val file = File(Environment.getExternalStorageDirectory().path)
        if (!file.exists()) {
            file.mkdir()
        }
        // Takes the text after the last dot, e.g. "clip.mp4" gives "mp4"; a URL with no dot yields
        // the whole URL.
        val ext = videoUrl.split(".").last()
        // A random UUID name means repeated saves never overwrite each other.
        val fileName = UUID.randomUUID().toString() + "." + ext
        val targetPath = Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + fileName
        FileDownloader.setup(this)
        FileDownloader.getImpl().create(videoUrl)
            .setPath(targetPath)
            .setForceReDownload(true)//是否强制重新下载，即使文件已经存在
            .setListener(object: FileDownloadListener(){
                override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // Hides the HUD while queued; progress callbacks show it again.
                    svProgressHUD.dismissImmediately()
                }
                override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    // Integer percent, e.g. 512 of 2048 bytes gives 25; 0 while the size is unknown.
                    val progress = if (totalBytes > 0) (soFarBytes * 100L / totalBytes).toInt() else 0
                    LogUtil.d(progress.toString() + "%")
                    svProgressHUD.progressBar.progress = progress
                    svProgressHUD.setText(progress.toString() + "%")
                    // Each progress callback re-shows the HUD with the new percent.
                    svProgressHUD.showWithProgress(progress.toString() + "%",
                        SVProgressHUDMaskType.Clear)
                }
                override fun completed(task: BaseDownloadTask?) {
                    // Lets the gallery list the saved video.
                    MediaScannerConnection.scanFile(this@OutputActivity, arrayOf(targetPath), null, null)
                    svProgressHUD.progressBar.progress = 100
                    svProgressHUD.setText("100%")
                    svProgressHUD.showWithProgress("100%",
                        SVProgressHUDMaskType.Clear)
                    // The 100% state is set and then hidden at once.
                    svProgressHUD.dismissImmediately()
                    // Runs in mainScope so the opus deletion finishes before the dialog appears.
                    mainScope.launch {
                        // Falls back to id 0 when no opus is loaded.
                        vm.user_delete_opus(vm.opus.value?.id ?: 0)
                        showDialog()
                    }
                }
                override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
                    svProgressHUD.dismissImmediately()
                }
                override fun error(task: BaseDownloadTask, e: Throwable) {
                    svProgressHUD.dismissImmediately()
                    Toasty.error(this@OutputActivity, "下载失败", 2000).show()
                    LogUtil.e("---下载失败---")
                    LogUtil.e(e.message)
                }
                override fun warn(task: BaseDownloadTask?) {
                    // Unlike the other callbacks, uses dismiss rather than dismissImmediately.
                    svProgressHUD.dismiss()
                }
            })
            .start()
    }

    fun showDialog() {
        // Attaches to whatever activity AppManager reports as current.
        val dialog = DialogClose(
            AppManager.getInstance().currentActivity(),
            "提示",
            "保存成功，请去相册查看"
        )
        // Closing the dialog refreshes the user through appVM and then closes this screen.
        dialog.setCloseCallback {
            appVM.get_user()
            finish()
        }
        dialog.show()
    }
}
