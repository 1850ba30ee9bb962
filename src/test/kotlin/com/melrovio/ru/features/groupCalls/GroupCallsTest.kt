package com.melrovio.ru.features.groupCalls

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.activities.IncomingCallActivity
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.features.call.start.CallStartFragment
import com.melrovio.ru.features.createConsultation.init.SelectDateTimePrivateConsultationDialog
import com.melrovio.ru.features.debugMenu.LogViewFragment
import com.melrovio.ru.features.groupCalls.add.GroupCallsAddFragment
import com.melrovio.ru.features.groupCalls.webinars.WebinarListFragment
import com.melrovio.ru.features.profile.edit.views.RegularView
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.testing.AppTest
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Group calls, stream and webinar lists, the call gate, the debug menu. */
class GroupCallsTest : AppTest() {

    private fun main(phone: String): MainActivity {
        login(phone)
        return launchMain()
    }

    private fun MainActivity.go(action: Int): Fragment {
        NavHostFragment.findNavController(visibleFragment(this)!!).navigate(action)
        idle()
        return visibleFragment(this)!!
    }

    /** The innermost list row showing [text], as the user sees it. */
    private fun row(root: View, text: String): View {
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        return lists(root).flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
            .last { text in texts(it) }
    }

    /** Fills the add screen as a consultant does: subject, members, a description and the first free slot. */
    private fun fillWebinar(a: MainActivity): GroupCallsAddFragment {
        waitFor("subjects") { "Алименты" in texts(a) }
        val add = visibleFragment(a) as GroupCallsAddFragment
        click(a, "Алименты")
        add.requireView().findViewById<SeekBar>(R.id.sbMembersCount).progress = 5
        add.requireView().findViewById<EditText>(R.id.cDescription).setText("Как взыскать алименты: разбор случаев")
        add.requireView().findViewById<View>(R.id.pbSelectDateTime).performClick()
        waitFor("date dialog") { visibleFragment(a) is SelectDateTimePrivateConsultationDialog }
        val dates = visibleFragment(a) as SelectDateTimePrivateConsultationDialog
        dates.dialog!!.findViewById<RecyclerView>(R.id.rvTimeBegin).getChildAt(0).performClick()
        dates.dialog!!.findViewById<View>(R.id.pbAction).performClick()
        idle()
        return add
    }

    @Test
    fun consultantCreatesAWebinarSeesItListedAndCancelsIt() {
        val a = main("79990000002")
        a.go(R.id.ToGroupCalls)
        waitFor("own webinars") { "Вебинар: как делят имущество" in texts(a) }

        shadowOf(a).clickMenuItem(R.id.toAdd)
        val add = fillWebinar(a)
        add.requireView().findViewById<View>(R.id.pbAction).performClick()
        waitFor("created") { visibleFragment(a) is WebinarListFragment && "Как взыскать алименты: разбор случаев" in texts(a) }

        val created = row(a.window.decorView, "Как взыскать алименты: разбор случаев")
        assertTrue(texts(created).contains("Максимально 5 чел."))
        // both webinars are removed, the second while the first removal is still under way
        val held = mutableListOf<Runnable>()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { held += it } }
        for (title in listOf("Как взыскать алименты: разбор случаев", "Вебинар: как делят имущество")) {
            row(a.window.decorView, title).findViewById<View>(R.id.ibRemove).performClick()
            idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        held.forEach { it.run() }
        waitFor("cancelled") { "Вебинар успешно удален" in texts(a) }
        assertTrue(server.requestLog().contains("DELETE consultations/api/v1/consultation/k3"))
        assertFalse(texts(a).contains("Как взыскать алименты: разбор случаев"))
    }

    @Test
    fun aGroupCallNeedsADescriptionOf20To200CharactersAndAFreeOrMinimumPrice() {
        val a = main("79990000002")
        a.go(R.id.ToGroupCallsAddFragment)
        val add = fillWebinar(a)
        val action = add.requireView().findViewById<ProgressButton>(R.id.pbAction)
        val description = add.requireView().findViewById<EditText>(R.id.cDescription)
        val price = add.requireView().findViewById<RegularView>(R.id.rvPrice).findViewById<EditText>(R.id.etText)
        assertEquals(ProgressButton.State.Enable, action.state)
        description.setText("Слишком коротко")
        assertEquals(ProgressButton.State.Disable, action.state)
        description.setText("х".repeat(201))
        assertEquals(ProgressButton.State.Disable, action.state)
        description.setText("х".repeat(200))
        price.setText("149")
        idle()
        assertEquals(ProgressButton.State.Disable, action.state)
        price.setText("150")
        idle()
        assertEquals(ProgressButton.State.Enable, action.state)
    }

    @Test
    fun liveStreamsListShowsOnlyTheStreamOnAir() {
        val a = main("79990000010")
        a.go(R.id.ToStreamsLiveFragment)
        waitFor("live streams") { "Стрим в эфире: вопросы юристу" in texts(a) }
        assertFalse(texts(a).contains("Стрим о здоровом питании"))
    }

    @Test
    fun webinarsListShowsGroupConsultationsWithTheirMembers() {
        val a = main("79990000010")
        a.go(R.id.ToWebinarListTotalFragment)
        waitFor("webinars") { "Вебинар: как делят имущество" in texts(a) }
        assertTrue(texts(row(a.window.decorView, "Вебинар: как делят имущество")).contains("Количество участников 1 из 20"))
    }

    @Test
    fun joiningAStreamShowsTheDisabledCallNotice() {
        val a = main("79990000010")
        a.go(R.id.ToStreamTotalListFragment)
        waitFor("all streams") { "Стрим в эфире: вопросы юристу" in texts(a) }
        row(a.window.decorView, "Стрим в эфире: вопросы юристу").findViewById<View>(R.id.pbAction).performClick()
        waitFor("call gate") { "Call feature DISABLED" in texts(a) }
        assertFalse(visibleFragment(a) is CallStartFragment)
    }

    @Test
    fun withCallsOffTheCallScreensCloseThemselves() {
        val a = main("79990000010")
        val before = visibleFragment(a)!!.javaClass
        a.go(R.id.CallStartFragment)
        waitFor("call screen closed") { visibleFragment(a)!!.javaClass == before }

        val incoming = Robolectric.buildActivity(IncomingCallActivity::class.java, Intent(app, IncomingCallActivity::class.java)).setup().get()
        idle()
        assertTrue(incoming.isFinishing)
        assertEquals("Call feature disabled", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun debugMenuIsJoinedToItsGraphAndListsTheFlags() {
        val a = main("79990000010")
        a.go(R.id.ToDebugMenu)
        waitFor("debug menu") { "ENABLE_CALL_FEATURE" in texts(a) }
        a.findViewById<View>(R.id.mbShowLogs).performClick()
        waitFor("logs") { visibleFragment(a) is LogViewFragment }
    }
}
