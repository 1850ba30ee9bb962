/*
 * Keeps the device awake for an activity: acquire turns on keep-screen-on for its window and takes
 * a partial CPU wake lock; release undoes both.
 */
package com.melrovio.ru.utils

import android.app.Activity
import android.os.PowerManager
import android.view.WindowManager

class WakeLockManager(val activity: Activity) {
    private var wl: PowerManager.WakeLock? = null

    fun acquire() {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val pm: PowerManager = activity.getSystemService(PowerManager::class.java)
        wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "consultations:sleep_lock")
            .apply {
                // 3 × 60 × 60 × 1000 = 10,800,000 ms, after which the system drops the lock by
                // itself.
                acquire(3 * 60 * 60 * 1000L /*3 hours*/)
            }
    }

    fun release() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A lock that has already timed out is no longer held, and releasing it would throw.
        wl?.let { if (it.isHeld) it.release() }
        wl = null
    }
}
