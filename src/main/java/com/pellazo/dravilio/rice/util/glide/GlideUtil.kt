/*
 * Loads a URL into an ImageView with Glide, tied to the given context's lifecycle.
 */
package com.pellazo.dravilio.rice.util.glide

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtil {

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }
}
