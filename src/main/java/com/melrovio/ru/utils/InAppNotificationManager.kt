/*
 * Shows a temporary banner at the top of an activity's window as an application panel. It slides
 * the banner down, tints the status bar with the type's color and slides it back up after a delay
 * or a close click. showNotification adds the banner only from hideNotification's end callback, so
 * any visible banner leaves first. The single view, window, animator, timer job and shown flag are
 * shared state across calls. The status bar color is saved before tinting and restored on removal.
 */
package com.melrovio.ru.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.ViewPropertyAnimator
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.melrovio.ru.R
import com.melrovio.ru.base.views.InAppNotificationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InAppNotificationManager(
	private val application: Application
) {
	
	private var windowManager: WindowManager? = null
	private var currentAnimator: ViewPropertyAnimator? = null
	private var job: Job? = null
	private var window: Window? = null
	
	private var isNotificationShown = false
	
	/**
	 * One view is reused for every notification and starts hidden, shifted up by START_POSITION dp
	 * converted to pixels.
	 */
	private val notificationView: InAppNotificationView by lazy {
		InAppNotificationView(application.applicationContext).apply {
			this.setOnCloseClickListener {
				hideNotification {
				}
			}
			translationY = -this.context.dpToPixSize(START_POSITION).toFloat()
		}
	}
	
	/**
	 * Fallback color until setStatusBarColor saves the window's real status bar color.
	 */
	private var defaultStatusBarColor = ContextCompat.getColor(application.applicationContext, R.color.page_bg_primary)
	
	fun showNotification(
		activity: Activity,
		title: String,
		message: String,
		type: InAppNotificationType
	) {
		if (activity.isFinishing || activity.isDestroyed) {
			return
		}
		
		windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
		window = activity.window
		
		hideNotification {
			
			val layoutParams = WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT
			)
			
			layoutParams.gravity = Gravity.TOP
			
			notificationView.setNotification(title, message, type)
			windowManager?.addView(notificationView, layoutParams)
			setStatusBarColor(type.colorResId)
			
			isNotificationShown = true
			
			//show animation
			val animator = notificationView.animate()
				.translationY(0f)
				.setDuration(300)
			
			currentAnimator?.cancel()
			currentAnimator = animator
			
			animator.withEndAction {
				notificationView.translationY = 0f
				currentAnimator = null
				
			}.start()
			
			// Auto-hide after DISPLAY_DURATION, 3000 ms; every hideNotification cancels this job
			// first, so a new show or a close click stops a pending timer.
			job = CoroutineScope(Dispatchers.Main).launch {
				delay(DISPLAY_DURATION)
				hideNotification {
				}
			}
		}
	}
	
	internal fun hideNotification(doOnEnd: () -> Unit) {
		job?.cancel()
		if (isNotificationShown) {
			
			val animator = notificationView.animate()
				.translationY(-notificationView.context.dpToPixSize(START_POSITION).toFloat())
				.setDuration(300)
			
			currentAnimator?.cancel()
			currentAnimator = animator
			
			// doOnEnd runs even when removing the view throws IllegalArgumentException.
			animator.withEndAction {
				try {
					windowManager?.removeViewImmediate(notificationView)
					setDefaultStatusBarColor()
					notificationView.translationY =
						-notificationView.context.dpToPixSize(START_POSITION).toFloat()
					isNotificationShown = false
				} catch (e: IllegalArgumentException) {
					e.printStackTrace()
				}
				currentAnimator = null
				doOnEnd()
			}.start()
			
		} else {
			// Nothing is shown, so the callback runs at once and showNotification proceeds
			// synchronously.
			doOnEnd()
		}
	}
	
	private fun setDefaultStatusBarColor() {
		window?.statusBarColor = defaultStatusBarColor
	}
	
	private fun setStatusBarColor(resId: Int) {
		// The color is saved only while no banner is flagged as shown, so a tint is never stored
		// as the default.
		if (!isNotificationShown) {
			window?.let {
				defaultStatusBarColor = it.statusBarColor
			}
		}
		window?.statusBarColor = ContextCompat.getColor(application.applicationContext, resId)
	}
	
	companion object {
		
		/**
		 * The banner's hidden offset in dp, matching the slide-out distance in hideNotification.
		 */
		private const val START_POSITION = 85f
		private const val DISPLAY_DURATION = 3000L
	}
	
	/**
	 * Each type supplies the color resource used to tint the status bar while its banner is shown.
	 */
	sealed class InAppNotificationType(@ColorRes val colorResId: Int) {
		
		object Error : InAppNotificationType(R.color.alerts_danger_default)
		
		object Success : InAppNotificationType(R.color.alerts_success_default)
		
		object Warning : InAppNotificationType(R.color.alerts_attention_default)
	}
}
