package com.melrovio.ru.base

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.melrovio.data.local.ISharePrefs
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.activities.StartActivity
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The messaging service stores a new token; a regular push with a target screen posts a notification whose tap goes
 *  through the launcher to MainActivity with the chat tab as its start. */
class PushTest : AppTest() {

    @Test
    fun newTokenIsStoredAndAPushToAChatOpensTheChatTab() {
        login()
        val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-2")
        assertEquals("fcm-token-2", app.get<ISharePrefs>().getString(ISharePrefs.Keys.PUSH_TOKEN).blockingFirst())

        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("target_screen", "private_dialog") }))
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Новое уведомление", shadowOf(notification).contentTitle)
        assertFalse(app.selectClosedDialogTab)

        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, tap.component!!.className)
        start(tap)
        val main = followStarted() as MainActivity
        val navigation = main.intent.getParcelableExtra("DATA_NAVIGATION", DataNavigation::class.java)!!
        assertEquals(MenuOfBottomTab.CHAT, navigation.startDestination)
        assertEquals(DataNavigation.getSimpleUserNavigationList(), navigation.menus)
    }
}
