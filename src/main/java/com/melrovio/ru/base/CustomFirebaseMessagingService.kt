/*
 * Turns Firebase push messages into system notifications, choosing the path by the data "type"
 * field. When the app is not in the foreground, call pushes decode a Base64 JSON payload into a
 * caller name and call id, then post a silent full-screen call notification that opens
 * IncomingCallActivity. Regular pushes post a message notification. For chat deep links, that
 * notification's tap target is a PendingIntent to StartActivity carrying a DataNavigation, and the
 * App-wide selectClosedDialogTab flag is set at the same time. New push tokens are stored through
 * shared preferences provided by Koin.
 */
package com.melrovio.ru.base

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Base64
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melrovio.data.local.ISharePrefs
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.activities.IncomingCallActivity
import com.melrovio.ru.activities.StartActivity
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.ru.features.catalog.entity.PushTypeCallId
import com.melrovio.ru.features.main.entity.TypeDeepLink

import kotlin.random.Random

import org.json.JSONObject
import org.koin.java.KoinJavaComponent

class CustomFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Resolved from Koin on first use, so the container must be started before a token arrives.
     */
    private val sharePrefs: ISharePrefs by lazy { KoinJavaComponent.getKoin().get() }

    override fun onMessageReceived(message: RemoteMessage) {
        Log.i("FirebaseMessaging", message.data.toString())
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannelId = getString(R.string.default_channel_notification)
        // The same random number is the notification id and, for calls, goes into PushTypeCallId,
        // so pushes normally don't replace one another.
        val uniqueId = Random.nextInt()
        // Computed for every push but used only on the regular path; a missing target_screen key
        // passes null to fromValue.
        val deepLink = TypeDeepLink.fromValue(message.data["target_screen"])
        // A type value matching no entry returns without posting anything. A push with no type key
        // matches NOTIFICATION_REGULAR, because its value is null and null equals null.
        when (Type.values().find { it.value == message.data[DATA_TYPE] } ?: return) {
            Type.NOTIFICATION_CALL -> {
                if (hasApplicationInForeground()) return
                // A missing key yields an empty string. The decoded JSON must hold
                // client_info.full_name and id, since org.json getString and getJSONObject throw
                // when a key is absent.
                val jsonBase64 = message.data[Type.NOTIFICATION_CALL.dataKey] ?: ""
                val json = fromBase64ToString(jsonBase64)
                val jsonObject = JSONObject(json)
                val clientInfo = jsonObject.getJSONObject("client_info")
                var fullName = clientInfo.getString("full_name")
                // A blank caller name becomes the generic user title; otherwise the same name is
                // read again.
                if (fullName?.trim()?.isEmpty() == true) {
                    fullName = "Пользователь"
                } else {
                    fullName = clientInfo.getString("full_name")
                }

                // From API 26 a notification needs a channel; creating an existing channel id
                // again does not duplicate it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_HIGH

                    val notificationChannel = NotificationChannel(
                        notificationChannelId, getString(R.string.app_name), importance
                    )
                    notificationChannel.description = "description"
                    notificationChannel.setShowBadge(true)
                    notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    notificationManager.createNotificationChannel(notificationChannel)
                }
                val callId = jsonObject.getString("id")
                // Pairs the server call id with the same random id passed to notify below.
                val idCall = PushTypeCallId(callId, uniqueId)
                // The full-screen intent opens IncomingCallActivity with the extra value 1; the
                // notification is silent and not auto-cancelled.
                val notificationCompat = NotificationCompat.Builder(this, notificationChannelId)
                    .setSmallIcon(R.drawable.ic_launch_push)
                    .setContentText("Вызов на консультацию")
                    .setContentTitle(fullName)
                    .setFullScreenIntent(IncomingCallActivity.getIntent(this, idCall, 1), true)
                    .setAutoCancel(false)
                    .setOngoing(false)
                    .setSilent(true)
                    .setCategory(NotificationCompat.CATEGORY_CALL)
                    .build()
                notificationManager.notify(uniqueId, notificationCompat)
            }

            Type.NOTIFICATION_REGULAR -> {
                // Left unbuilt so the deep-link branch can attach a content intent before build.
                val notificationCompat = NotificationCompat.Builder(this, notificationChannelId)
                    .setSmallIcon(R.drawable.ic_launch_push)
                    .setContentTitle(message.notification?.title ?: "Новое уведомление")
                    .setContentText(message.notification?.body ?: "Новое сообщение")
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                    .setVibrate(longArrayOf(0, 500, 1000, 500))
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)

                // Both chat links open StartActivity on the CHAT tab with the simple user
                // navigation list; they differ only in the selectClosedDialogTab value.
                when (deepLink) {
                    null -> TODO()

                    TypeDeepLink.PROFILE -> TODO()

                    TypeDeepLink.NEW_MESSAGE_IN_DIALOG -> {
                        notificationCompat.setContentIntent(
                            getIntentTargetScreen(
                                this,
                                93475,
                                DataNavigation(
                                    DataNavigation.getSimpleUserNavigationList(),
                                    MenuOfBottomTab.CHAT
                                )
                            )
                        )
                        // The flag is written when the push arrives, not when it is tapped, so a
                        // later chat push overrides the choice made by an earlier one.
                        App.get().selectClosedDialogTab = false
                    }

                    TypeDeepLink.CLOSED_DIALOGS -> {
                        notificationCompat.setContentIntent(
                            getIntentTargetScreen(
                                this,
                                93475,
                                DataNavigation(
                                    DataNavigation.getSimpleUserNavigationList(),
                                    MenuOfBottomTab.CHAT
                                )
                            )
                        )
                        App.get().selectClosedDialogTab = true
                    }

                    else -> {}
                }
                // Deep links not handled above are posted without a content intent.
                notificationManager.notify(uniqueId, notificationCompat.build())
            }

        }
    }

    override fun onNewToken(token: String) {
        // putString returns a deferred result that runs only once subscribed; its outcome is not
        // observed.
        sharePrefs.putString(ISharePrefs.Keys.PUSH_TOKEN, token).subscribe()
    }

    /**
     * Flag 0 is Base64.DEFAULT; the bytes become a String with the platform default charset, UTF-8
     * on Android.
     */
    private fun fromBase64ToString(value: String): String = String(Base64.decode(value, 0))

    /**
     * Inspects only the first running process: the app counts as foreground when that entry's name
     * equals this package, ignoring case, and its importance is FOREGROUND.
     */
    private fun hasApplicationInForeground(): Boolean {
        val runningAppProcesses =
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        return runningAppProcesses.first().processName.equals(
            getPackageName(),
            true
        ) && runningAppProcesses.first().importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    private fun getIntentTargetScreen(
        context: Context,
        @Suppress("SameParameterValue") requestCode: Int,
        dataNavigation: DataNavigation,
    ): PendingIntent {
        // CLEAR_TASK with NEW_TASK restarts the task at StartActivity, with the navigation under
        // the DATA_NAVIGATION extra.
        val intent = Intent(context, StartActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra("DATA_NAVIGATION", dataNavigation)
        }
        // Both chat branches use the same component and request code 93475, so they share one
        // PendingIntent and UPDATE_CURRENT refreshes its extras. IMMUTABLE sets the mutability
        // flag that Android 12 targets require.
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        /**
         * Data key whose value is matched against Type.value.
         */
        private const val DATA_TYPE = "type"
    }

    /**
     * @property value - Значение ключа из пуша.
     * @property dataKey - Ключ для получения данных из пуша.
     */
    enum class Type(val value: String? = null, val dataKey: String? = null) {
        /**
         * Only this entry has a dataKey, and it is read only on the call path.
         */
        NOTIFICATION_CALL(value = "call", dataKey = "call_json_base64"),

        /** Обычное системное уведомление */
        NOTIFICATION_REGULAR
    }
}
