package com.melrovio.data.network

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Stands for the entry point Glide's annotation processor generates for CustomAppGlideModule
 * (the build runs no annotation processor).
 */
object GlideApp {
    @JvmStatic
    fun with(view: View): RequestManager = Glide.with(view)
}
