/*
 * Lets a subclass activity take a picture with the camera or pick one from the gallery, then crop
 * it, compress it and get its saved path through an ITakePhotoListener. showTakePhotoView stores
 * the listener and crop shape and opens a bottom menu whose callbacks start the camera or the
 * picker. onActivityResult places each returned image in a fixed file under filesDir and passes it
 * to UCrop, using that same file as source and destination. When the crop result returns,
 * BitmapUtil loads, compresses and saves it, and the saved file's path goes to the listener.
 */
package com.pellazo.dravilio.meat.photo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.pellazo.dravilio.rice.config.AppConfig
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.util.BitmapUtil
import com.pellazo.dravilio.rice.util.FileUtil
import com.pellazo.dravilio.rice.util.photo.ITakePhotoListener
import com.yalantis.ucrop.UCrop
import java.io.File
import java.io.IOException

/**
 * @Description: 选择拍照或者图库的基础Activity
 */
abstract class BaseTakePhotoActivity : BaseARouterActivity(){
    private var isCropCircle = false
    private var tempFile: File? = null
    private var mListener: ITakePhotoListener? = null

    val CAMERA_IMAGE_FILE_NAME = "camera_photo.jpg"
    val CAMERA_FILE_PROVIDER_AUTHORITY = "${AppConfig.getPackageName()}.fileprovider"

    //相册返回的照片名称
    val ALBUM_IMAGE_FILE_NAME = "album_photo.jpg"

    val CAMERA_REQUEST_CODE = 100
    val ALBUM_REQUEST_CODE = 101
    val PHOTO_CROP_REQUEST_CODE = 102

    val menuPopWin by lazy {
        PhotoMenuPopWin(this).apply {
            cameraCallback = {
                showCamera()
            }
            albumCallback = {
                showAlbum()
            }
        }
    }

    protected var mLocalFileUrl: String = ""
    private var mRemoteFileUrl: String = ""
    private val mTempFile by lazy {
        //获取拍照后原图文件
        File("${PathUtils.getExternalPicturesPath()}/${TimeUtils.getNowMills()}.png")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here, and the listener is not told.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        var srcUri: Uri? = null
        if (requestCode == ALBUM_REQUEST_CODE) {//选择图库
            if (data != null) {
                srcUri = data.data
            }

            if (srcUri == null) return

            // The picked image is copied into a fixed app file, which gives the cropper a file Uri
            // it can both read and overwrite. Each new pick replaces the previous copy.
            val dstFile = File(filesDir, ALBUM_IMAGE_FILE_NAME)
            try {
                // On copy failure the listener is told and nothing is cropped.
                FileUtil.copy(this, srcUri, dstFile)
            } catch (e: IOException) {
                e.printStackTrace()
                mListener?.fail()
                return
            }

            srcUri = Uri.fromFile(dstFile)
            showCrop(srcUri, srcUri)
        } else if (requestCode == CAMERA_REQUEST_CODE) {//拍照
            // The camera wrote into this same file, because showCamera passed it as EXTRA_OUTPUT,
            // so nothing is read from the returned Intent.
            srcUri = Uri.fromFile(File(filesDir, CAMERA_IMAGE_FILE_NAME))
            showCrop(srcUri, srcUri)
        } else if (requestCode == UCrop.REQUEST_CROP) {//UCrop返回图片
            // Since source and destination were the same file, the cropped image is read back from
            // the Uri UCrop reports. It is then compressed and saved as a new file, and that
            // file's path is what the listener receives.
            val resultUri = UCrop.getOutput(data!!)

            val cutBitmap = BitmapUtil.loadFromFile(resultUri!!.path?:"")
            val bitmap = BitmapUtil.compressImage(cutBitmap)
            val mFile = BitmapUtil.saveBitmapFile(bitmap!!, this)
            mListener?.success(mFile.path)
        }
    }

    /**
     * The crop shape chosen here stays in effect until the next call, and showCrop reads it when
     * the image comes back.
     */
    fun showTakePhotoView(listener: ITakePhotoListener, isCropCircle:Boolean = false) {
        mListener = listener
        this.isCropCircle = isCropCircle
        menuPopWin.showFromBottom()
    }

    /**
     * 调用系统相机
     */
    internal fun showCamera() {
        val tempFile = File(filesDir, CAMERA_IMAGE_FILE_NAME)
        // 跳转到调用系统相机
        val intent = Intent()
        val imgUri: Uri
        // From Android N on, handing a file Uri to another app is refused. The camera therefore
        // gets a content Uri from the FileProvider under the package-based authority, along with
        // read permission on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imgUri = FileProvider.getUriForFile(this, CAMERA_FILE_PROVIDER_AUTHORITY, tempFile)
            /*授予相机应用临时读取该文件的权限*/
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            imgUri = Uri.fromFile(tempFile)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri)
        startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }

    /**
     * 调用相册程序
     */
    internal fun showAlbum() {
        val intent = Intent(Intent.ACTION_PICK);
        intent.type = "image/*";//相片类型
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    /**
     * Both branches force a square crop of at most 1024 by 1024 pixels. Circle mode only changes
     * how the crop screen looks, hiding the grid, frame and bottom controls, and saves as JPEG at
     * quality 100.
     */
    private fun showCrop(srcUri: Uri, destUri:Uri){
        if (isCropCircle){
            val options = UCrop.Options()
            options.setCircleDimmedLayer(true)
            options.setHideBottomControls(true)
            options.setShowCropGrid(false)
            options.setShowCropFrame(false)
            // 设置图片压缩格式
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
            options.setCompressionQuality(100)
            UCrop.of(srcUri, destUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(1024, 1024)
                    .withOptions(options)
                    .start(this)
        } else {
            UCrop.of(srcUri, destUri)
                    .withAspectRatio(1f, 1f)
                    .withMaxResultSize(1024, 1024)
                    .start(this)
        }
    }
}
