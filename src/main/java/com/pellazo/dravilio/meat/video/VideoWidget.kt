/*
 * Shows a video with a cover image laid over it. The video and cover URLs come from XML attributes
 * at construction, and the setters can replace them before play() uses them. play() loads the
 * cover, links a MediaController to the VideoView and starts the video. Once the player is ready,
 * the cover is hidden and the video loops. showCover() puts the cover back over the video.
 */
package com.pellazo.dravilio.meat.video

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.VideoView

import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.rice.util.glide.GlideUtil
import kotlinx.android.synthetic.main.widget_video.view.*

class VideoWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr) {
    private var videoUrl = ""
    private var coverUrl = ""

    // Assigned only in play(), so reading it before the first play() throws
    // UninitializedPropertyAccessException.
    lateinit var mediaController: MediaController
    init {
        //获取自定义属性集合
        val array = context.obtainStyledAttributes(attrs, R.styleable.VideoWidget)
        videoUrl = array.getString(R.styleable.VideoWidget_videoUrl) ?: ""
        coverUrl = array.getString(R.styleable.VideoWidget_coverUrl) ?: ""
        //释放TypedArray
        array.recycle()
        // The attributes are read before inflation, and the synthetic videoCoverIV and
        // videoWidgetVV lookups only work once this layout is added to this view.
        inflate(context, R.layout.widget_video, this)
    }
    // Setters only store the URL, so the change takes effect on the next play() call.
    fun setVideoUrl(url: String){
        videoUrl = url
    }
    fun setCoverUrl(url: String){
        coverUrl = url
    }
    fun play() {
        GlideUtil.loadImage(context, coverUrl, videoCoverIV)
        mediaController = MediaController(context)
        mediaController.setAnchorView(videoWidgetVV)
        videoWidgetVV.setVideoPath(videoUrl)
        videoWidgetVV.setMediaController(mediaController)
        mediaController.setMediaPlayer(videoWidgetVV)
        // The cover stays visible while the source loads and is hidden only when the player is
        // prepared.
        videoWidgetVV.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                videoCoverIV.visibility = View.GONE
                mp.isLooping = true
                mp.start()
            }
        })
        videoWidgetVV.requestFocus()
        videoWidgetVV.start()
    }
    fun showCover(){
        videoCoverIV.visibility = View.VISIBLE
    }
}
