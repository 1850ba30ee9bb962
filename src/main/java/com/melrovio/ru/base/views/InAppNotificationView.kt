/*
 * Shows a dismissible banner with a title, a message and a background color taken from the
 * notification type, and passes close taps to a callback set by the host.
 */
package com.melrovio.ru.base.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.melrovio.ru.R
import com.melrovio.ru.utils.InAppNotificationManager

class InAppNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With attachToRoot true the inflater returns this view itself, so rootView is this
     * FrameLayout and the type color fills the whole banner.
     */
    private val rootView: FrameLayout =
        LayoutInflater.from(context).inflate(R.layout.view_custom_notification, this, true) as FrameLayout

    private val titleTextView: TextView = rootView.findViewById(R.id.titleTextView)
    private val messageTextView: TextView = rootView.findViewById(R.id.messageTextView)
    private val closeButton: ImageView = rootView.findViewById(R.id.closeButton)

    /**
     * Stays null until set, and a close tap then does nothing.
     */
    private var onCloseClickListener: (() -> Unit)? = null

    init {
        closeButton.setOnClickListener {
            onCloseClickListener?.invoke()
        }
    }

    fun setNotification(
        title: String,
        message: String,
        type: InAppNotificationManager.InAppNotificationType,
    ) {
        // A blank title or message hides that line as GONE, so no empty row takes up space.
        titleTextView.isVisible = title.isNotBlank()
        messageTextView.isGone = message.isBlank()

        titleTextView.text = title
        messageTextView.text = message
        rootView.setBackgroundResource(type.colorResId)
    }

    fun setOnCloseClickListener(onClose: () -> Unit) {
        this.onCloseClickListener = onClose
    }
}
