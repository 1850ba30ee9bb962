/*
 * Builds a notification action that opens a short-lived activity, which cancels one notification
 * and closes at once. decline() puts the PushType into the intent extras under PUSH_DATA. onCreate
 * reads it back and cancels the notification with its notificationId.
 */
package com.melrovio.ru.activities

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.melrovio.ru.features.catalog.entity.PushType

class RemovePushActivity : AppCompatActivity() {

    companion object {
        private const val PUSH_DATA = "PUSH_DATA"

        /**
         * Pending intents that share a request code share one slot, and FLAG_UPDATE_CURRENT
         * replaces the older extras with the new PushType.
         */
        fun decline(context: Context, pushType: PushType, requestCode: Int): PendingIntent =
            PendingIntent.getActivity(
                context,
                requestCode,
                Intent(context, RemovePushActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(PUSH_DATA, pushType)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the extra is absent, so this activity must be started through
        // decline().
        val pushData = intent?.extras?.getParcelable<PushType>(PUSH_DATA)!!
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        nm.cancel(pushData.notificationId)
        Log.d("IncomingCallActivity", "RemovePushActivity()")
        finish()
    }
}
