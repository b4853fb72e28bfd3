/*
 * Shows one image in activity_preview, either loaded by Glide from a URL or decoded from base64
 * text when the URL is null or empty; if both are null or empty the view stays blank.
 */
package com.pellazo.dravilio.meat.preview

import android.os.Bundle
import android.widget.ImageView

import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import com.pellazo.dravilio.rice.ui.extent.loadFromBase64
import com.pellazo.dravilio.rice.util.glide.GlideUtil

/**
 * 图片预览：imageUrl 优先，否则显示 base64
 */
class PreviewActivity : BaseARouterActivity() {

    // Filled in by PreviewActivity$$ARouter$$Autowired from the "imageUrl" and "base64" intent extras
    @JvmField
    var imageUrl: String? = null

    @JvmField
    var base64: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)
        val previewIV = findViewById<ImageView>(R.id.previewIV)
        // Copied to locals so the null checks smart-cast to String, which a mutable property
        // cannot be.
        val url = imageUrl
        val data = base64
        if (!url.isNullOrEmpty()) {
            GlideUtil.loadImage(this, url, previewIV)
        } else if (!data.isNullOrEmpty()) {
            previewIV.loadFromBase64(data)
        }
    }
}
