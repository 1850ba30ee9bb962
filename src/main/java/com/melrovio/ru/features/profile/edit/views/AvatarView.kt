/*
 * Shows an avatar image with a tap target for previewing it and a button for adding one. Both taps
 * are forwarded to callbacks that the host assigns after construction.
 */
package com.melrovio.ru.features.profile.edit.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.melrovio.data.network.GlideApp
import com.melrovio.ru.R
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.utils.getColorCompat

class AvatarView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Both callbacks start null, so taps that arrive before the host sets them do nothing.
     */
    var toAdd: (() -> Unit)? = null
    var toPreview: (() -> Unit)? = null
    private val sdvAvatar: ImageView

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundColor(context.getColorCompat(R.color.page_secondary))

        inflate(context, R.layout.edit_profile_avatar_view, this)

        sdvAvatar = findViewById(R.id.sdvAvatar)

        sdvAvatar.setOnClickListener { toPreview?.invoke() }
        findViewById<ProgressButton>(R.id.pbAction).setOnClickListener { toAdd?.invoke() }
    }

    /**
     * Glide loads the image asynchronously into the avatar view.
     */
    fun setAvatarUrl(avatarUrl: String) {
        GlideApp.with(this).load(avatarUrl).into(sdvAvatar)
    }
}
