/*
 * Application entry point that, once per process, stores itself as a static singleton, turns on
 * Firebase Analytics collection and starts Koin with the listed modules. It then pulls preferences
 * and the device manager from Koin to set up the custom Glide module, and registers a
 * high-importance notification channel. The order matters: instance must be set before startKoin,
 * which reads it for androidContext, and Koin must be running before any get call. The public vars
 * are in-memory session state shared through App.get(), reset to these defaults whenever the
 * process restarts.
 */
package com.melrovio.ru

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.CustomAppGlideModule
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.locale.IDeviceManager
import com.melrovio.ru.utils.DebugMenuManager

import com.melrovio.ru.di.applicationModule
import com.melrovio.ru.di.mainModule
import com.melrovio.ru.di.sharedMainModule
import com.melrovio.ru.di.debugMenuModule
import com.melrovio.ru.di.initModule
import com.melrovio.ru.di.catalogModule
import com.melrovio.ru.di.authModule
import com.melrovio.ru.di.profileModule
import com.melrovio.ru.di.webModule
import com.melrovio.ru.di.networkModule
import com.melrovio.ru.di.registrationConsultantModule
import com.melrovio.ru.di.profileConsultantModule
import com.melrovio.ru.di.feedbacksModule
import com.melrovio.ru.di.createConsultationModule
import com.melrovio.ru.di.callModule
import com.melrovio.ru.di.notificationModule
import com.melrovio.ru.di.favoriteModule
import com.melrovio.ru.di.historyConsultationModule
import com.melrovio.ru.di.ownConsultationsModule
import com.melrovio.ru.di.incomingCallModule
import com.melrovio.ru.di.photoPagerModule
import com.melrovio.ru.di.groupCallsModule
import com.melrovio.ru.di.chatModule
import com.melrovio.ru.di.cabinetModule
import com.melrovio.ru.di.updateRequiredModule

import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatformTools

open class App : Application() {

    var privateDialogIdForOpen: String? = null
    var userWbpId: Int = DEFAULT_ID
    var userType: UserType = UserType.NONE
    var isJustNowLoggedIn = false

    var rateUnratedDialogs: Boolean = true

    var isReviewAlreadyRequested: Boolean = false

    var isUpdateAlreadyRequested: Boolean = false

    var selectClosedDialogTab: Boolean = false

    companion object {
        private lateinit var instance: App

        /**
         * Returns the object captured in onCreate; calling it before Application.onCreate has run
         * throws UninitializedPropertyAccessException from the lateinit property.
         */
        fun get(): App {
            return instance
        }

        private const val DEFAULT_ID = -381337
    }

    override fun onCreate() {
        super.onCreate()

        // Must come before startKoin, because androidContext below reads this object back through
        // App.get().
        instance = this

        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        FirebaseInstallations.getInstance()

        KoinPlatformTools.defaultContext().getOrNull()
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(App.get())
            modules(
                applicationModule,
                mainModule,
                sharedMainModule,
                debugMenuModule,
                initModule,
                catalogModule,
                authModule,
                profileModule,
                webModule,
                networkModule,
                registrationConsultantModule,
                profileConsultantModule,
                feedbacksModule,
                createConsultationModule,
                callModule,
                notificationModule,
                favoriteModule,
                historyConsultationModule,
                ownConsultationsModule,
                incomingCallModule,
                photoPagerModule,
                groupCallsModule,
                chatModule,
                cabinetModule,
                updateRequiredModule,
            )
        }

        // Resolved only so that Koin constructs the manager during startup; the returned object is
        // not kept here.
        get<DebugMenuManager>()
        val sharePrefs = get<ISharePrefs>()
        val deviceManager = get<IDeviceManager>()
        // Both dependencies come from the Koin graph, so this call only works after the startKoin
        // block has loaded the modules.
        CustomAppGlideModule.initialize(sharePrefs, deviceManager)

        createNotificationChannel()
    }

    /**
     * A failed task returns before task.result is read, because reading the result of a failed
     * Task throws; only a successful token is logged.
     */
    private fun onTaskComplete(task: Task<String>) {
        if (!task.isSuccessful) return

        val token = task.result
        Log.d("Firebase", token)
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passed as the first constructor argument, which is the channel id, so notifications
            // must be posted with this same string to land in this channel.
            val name = getString(R.string.default_channel_notification)
            // Second constructor argument, the channel name users see in system notification
            // settings.
            val descriptionText = "Chat Message"
            val importance = NotificationManager.IMPORTANCE_HIGH

            val channel = NotificationChannel(name, descriptionText, importance).apply {
                description = "Channel for important notifications"
                enableLights(true)
                enableVibration(true)
                setShowBadge(true)
                // Durations in milliseconds, alternating off and on: start at once, vibrate 500,
                // pause 1000, vibrate 500.
                vibrationPattern = longArrayOf(0, 500, 1000, 500)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }

            val notificationManager: NotificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager

            // Creating a channel whose id already exists does not reset the settings the user
            // changed, so running this on every launch keeps their choices.
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun isDebugMenuVisible(): Boolean {
        // Hardcoded result; no state or build setting is consulted.
        return false
    }
}
