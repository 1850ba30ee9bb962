package com.melrovio.ru.features.history

import android.content.DialogInterface
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.StateConsultation
import io.reactivex.schedulers.Schedulers
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.domain.utils.agora.TypeRegular
import com.melrovio.ru.R
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.ru.features.favorite.ConsultantLikesFragment
import com.melrovio.ru.features.feedback.create.CreateFeedbackFragment
import com.melrovio.ru.features.feedback.create.SelectReasonAbsenceConsultationDialog
import com.melrovio.ru.features.feedback.createDialog.CreateDialogFeedbackFragment
import com.melrovio.ru.features.ownConsultations.NextOwnConsultationsFragment
import com.melrovio.ru.features.profileConsultant.ProfileConsultantFragment
import com.melrovio.ru.features.profileConsultant.SelectDateTimeByShiftConsultationDialog
import com.melrovio.ru.features.userNotifications.UserNotificationsFragment
import com.willy.ratingbar.BaseRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.shadows.ShadowDialog
import com.melrovio.testing.AppTest
import android.view.KeyEvent
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.melrovio.ru.activities.MainSharedViewModel
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.features.favorite.SubjectLikesFragment
import com.melrovio.ru.features.chat.list.ChatListFragment
import com.melrovio.ru.features.chat.personal.ChatPersonalFragment
import com.melrovio.ru.features.feedback.createPast.CreatePastFeedbackFragment
import com.melrovio.ru.features.feedback.details.FeedbackDetailsFragment
import com.melrovio.ru.features.feedback.list.FeedbackListFragment
import com.melrovio.ru.features.ownConsultations.PreviousOwnConsultationsFragment
import org.junit.Assert.assertNotEquals
import java.net.HttpURLConnection
import java.net.URL

/** The client's notifications, favourites, history, feedback and own consultations, behind the end-of-life gate. */
class ClientHistoryTest : AppTest() {
    companion object {
        const val CLIENT = "79990000010"
        const val V1 = "consultations/api/v1/"
    }

    private fun launch(tab: MenuOfBottomTab): MainActivity {
        login(CLIENT)
        return launchMain(tab = tab)
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    private inline fun <reified F : Fragment> MainActivity.shown(): F? =
        supportFragmentManager.all().filterIsInstance<F>().firstOrNull { it.isResumed }
    private inline fun <reified F : Fragment> MainActivity.await(): F { var f: F? = null; waitFor(F::class.simpleName!!) { f = shown<F>(); f != null }; return f!! }
    private fun waitTill(what: String, check: () -> Boolean) = waitFor(what) { runCatching(check).getOrDefault(false) }
    private fun MainActivity.navigate(action: Int, vararg args: Pair<String, Any?>) =
        NavHostFragment.findNavController(visibleFragment(this)!!).navigate(action, bundleOf(*args))
    private fun Fragment.list() = requireView().findViewById<RecyclerView>(R.id.rvList)
    private fun Fragment.row(i: Int): View { list().scrollToPosition(i); idle(); return list().findViewHolderForAdapterPosition(i)!!.itemView }
    private fun Fragment.vm() = javaClass.getDeclaredMethod("getVm").apply { isAccessible = true }.invoke(this) as BaseViewModel
    private fun confirm() = (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    private fun posted(call: String) = server.requestLog().any { it.startsWith(call) }
    private fun fromCatalog(): MainActivity = launch(MenuOfBottomTab.CATALOG).also { a ->
        waitTill("catalog") { visibleFragment(a).let { it != null && it !is NavHostFragment } }
    }
    /** Presses the arrow key on a rating bar, as a user sets it (the change reports fromUser). */
    private fun rateByKey(bar: View, stars: Int) = repeat(stars) { bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT)) }

    @Test
    fun notificationsListShowsTheNewOnesAndMarksThemRead() {
        val f = launch(MenuOfBottomTab.NOTIFICATION).await<UserNotificationsFragment>()
        val tabs = f.requireView().findViewById<TabLayout>(R.id.tabLayout)
        waitTill("unread count on the new tab") { tabs.getTabAt(0)!!.badge?.number == 1 }
        assertEquals(0, f.list().adapter!!.itemCount)
        tabs.getTabAt(0)!!.select()
        // date, gap, the reminder of k1, gap
        waitTill("new notifications") { f.list().adapter!!.itemCount == 4 }
        waitTill("marked read") { posted("POST ${V1}notif/mark-all-as-read") }
        assertEquals("read", server.inspect().getAsJsonArray("notifications")[0].asJsonObject["state"].asString)
    }

    @Test
    fun favouritesRemoveALikedConsultant() {
        val a = launch(MenuOfBottomTab.CATALOG)
        waitTill("catalog") { visibleFragment(a).let { it != null && it !is NavHostFragment } }
        a.navigate(R.id.ToFavoriteViewPagerFragment)
        idle()
        click(a, "Консультанты")
        val f = a.await<ConsultantLikesFragment>()
        waitTill("liked consultant") { f.list().adapter!!.itemCount == 1 }
        f.row(0).findViewById<View>(R.id.ivImage).performClick()
        waitTill("like removed") { posted("DELETE ${V1}like/2") }
        assertEquals("{}", server.inspect().getAsJsonObject("user_likes")["10"].toString())
    }

    @Test
    fun historyCancelsAnUpcomingConsultationThroughTheShiftDialog() {
        val a = launch(MenuOfBottomTab.CATALOG)
        waitTill("catalog") { visibleFragment(a).let { it != null && it !is NavHostFragment } }
        a.navigate(R.id.ToHistoryConsultation)
        val f = a.await<NextHistoryConsultationFragment>()
        // group k3 (+3 days), divider, private k1 (+2 days) with its shift action
        waitTill("upcoming") { f.list().adapter!!.itemCount == 3 }
        f.row(2).findViewById<View>(R.id.pbAction).performClick()
        val d = a.await<SelectDateTimeByShiftConsultationDialog>()
        d.dialog!!.findViewById<View>(R.id.pbActionCancel).performClick()
        waitTill("confirmation") { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog }
        confirm()
        waitTill("cancelled") { posted("DELETE ${V1}consultation/k1") && f.list().adapter!!.itemCount == 1 }
    }

    /** The feedback screen opens as the end of a call does: BaseViewModel.navigateToLeaveFeedback with the call's info. */
    private fun openFeedback(a: MainActivity, id: String = "k1"): CreateFeedbackFragment {
        var list: List<ConsultationModel>? = null
        get<IConsultationsInteractor>(IConsultationsInteractor::class.java)
            .getConsultations(listOf(StateConsultation.ACTIVE)).subscribeOn(Schedulers.io()).subscribe { list = it }
        waitTill("consultations") { list != null }
        val k = list!!.first { it.id == id }
        val call = InfoCall(10, "app", id, "t", TypeRegular("c1", k, k.consultant!!, k.ownerId == 10), "rtm")
        a.await<UserNotificationsFragment>().vm().navigateToLeaveFeedback(call)
        return a.await()
    }

    @Test
    fun feedbackAfterAConsultationNeedsBothRatingsThenMarksItDone() {
        val a = launch(MenuOfBottomTab.NOTIFICATION)
        val f = openFeedback(a)
        val create = f.requireView().findViewById<View>(R.id.pbCreate)
        assertFalse(create.isEnabled)
        f.requireView().findViewById<BaseRatingBar>(R.id.rbQuantityCall).rating = 4f
        assertFalse("one rating is not enough", create.isEnabled)
        f.requireView().findViewById<BaseRatingBar>(R.id.rbQuantityConsultation).rating = 5f
        assertTrue(create.isEnabled)
        create.performClick()
        waitTill("feedback and done") { posted("POST ${V1}feedback") && posted("POST ${V1}consultation/k1/done") }
        confirm() // "Спасибо": the form closes
        waitTill("closed") { a.shown<CreateFeedbackFragment>() == null }
        val fb = server.inspect().getAsJsonArray("feedbacks").last().asJsonObject
        assertEquals(listOf("k1", "4", "5"), listOf(fb["consultation_id"].asString, fb["call_quality"].asString, fb["answer_quality"].asString))
    }

    @Test
    fun didNotHappenSendsTheReasonsStateCode() {
        val a = launch(MenuOfBottomTab.NOTIFICATION)
        val f = openFeedback(a)
        f.requireView().findViewById<View>(R.id.pbConsultationAbsence).performClick()
        idle()
        confirm()
        val d = a.await<SelectReasonAbsenceConsultationDialog>()
        val rv = d.dialog!!.findViewById<RecyclerView>(R.id.rvList)
        // hint, then reasons 3..7 with dividers between: "Консультант отказался" (5) is row 5
        assertFalse(d.dialog!!.findViewById<View>(R.id.pbAction).isEnabled)
        rv.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idle()
        d.dialog!!.findViewById<View>(R.id.pbAction).performClick()
        waitTill("failed with reason 5 and closed") { posted("POST ${V1}consultation/k1/fail/5") && a.shown<CreateFeedbackFragment>() == null }
        assertEquals(5, server.inspect().getAsJsonArray("consultations")[0].asJsonObject["state"].asInt)
    }

    @Test
    fun rateAClosedDialogFromTheChatListNeedsARating() {
        closeAsConsultant("g1")
        val a = launch(MenuOfBottomTab.CHAT)
        val chats = a.await<ChatListFragment>()
        chats.requireView().findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        // the closed tab: g1 waits for a rating, so its row offers the rate button
        fun rateButton(): View? = chats.childFragmentManager.fragments.firstOrNull { it.tag == "f1" && it.view != null }?.requireView()
            ?.rowViews(R.id.recyclerView)?.map { it.findViewById<View>(R.id.pbRateDialog) }?.firstOrNull { it.visibility == View.VISIBLE }
        waitTill("rate button") { rateButton() != null }
        rateButton()!!.performClick()
        val f = a.await<CreateDialogFeedbackFragment>()
        val create = f.requireView().findViewById<View>(R.id.pbCreate)
        assertFalse(create.isEnabled)
        f.requireView().findViewById<BaseRatingBar>(R.id.rbQuantityConsultation).rating = 4f
        create.performClick()
        waitTill("dialog rated") { posted("POST ${V1}feedback") }
        val fb = server.inspect().getAsJsonArray("feedbacks").last().asJsonObject
        assertEquals(listOf("g1", "4"), listOf(fb["dialog_id"].asString, fb["answer_quality"].asString))
    }

    @Test
    fun ownConsultationsListTheUpcomingPrivateOne() {
        val a = launch(MenuOfBottomTab.CATALOG)
        waitTill("catalog") { visibleFragment(a).let { it != null && it !is NavHostFragment } }
        a.navigate(R.id.ToOwnConsultationsViewPagerFragment)
        val f = a.await<NextOwnConsultationsFragment>()
        waitTill("k1") { f.list().adapter!!.itemCount == 1 }
        assertTrue(posted("GET ${V1}user-profile/consultation?state=1&type=private"))
    }

    @Test
    fun favouritesRemoveALikedSubject() {
        val a = fromCatalog()
        a.navigate(R.id.ToFavoriteViewPagerFragment)
        val f = a.await<SubjectLikesFragment>()
        waitTill("liked subject") { f.list().adapter!!.itemCount == 1 }
        f.row(0).findViewById<View>(R.id.ivImage).performClick()
        waitTill("like removed") { posted("DELETE ${V1}subject-like/s21") }
        assertEquals("{}", server.inspect().getAsJsonObject("subject_likes")["10"].toString())
    }

    @Test
    fun historyShiftsAnUpcomingConsultationToAFreeSlot() {
        val a = fromCatalog()
        a.navigate(R.id.ToHistoryConsultation)
        val f = a.await<NextHistoryConsultationFragment>()
        waitTill("upcoming") { f.list().adapter!!.itemCount == 3 }
        val before = server.inspect().getAsJsonArray("consultations")[0].asJsonObject["begin"].asString
        f.row(2).findViewById<View>(R.id.pbAction).performClick()
        val d = a.await<SelectDateTimeByShiftConsultationDialog>().dialog!!
        val shift = d.findViewById<View>(R.id.pbActionShift)
        assertFalse("no time picked yet", shift.isEnabled)
        d.findViewById<RecyclerView>(R.id.rvTimeBegin).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        shift.performClick()
        waitTill("shifted") { posted("POST ${V1}consultation/k1/shift") && f.list().adapter!!.itemCount == 3 }
        assertNotEquals(before, server.inspect().getAsJsonArray("consultations")[0].asJsonObject["begin"].asString)
    }

    @Test
    fun pastConsultationLeadsToTheChatAndTheConsultantsProfile() {
        val a = fromCatalog()
        a.navigate(R.id.ToHistoryConsultation)
        a.await<NextHistoryConsultationFragment>()
        click(a, "Прошедшие")
        val f = a.await<PreviousHistoryConsultationFragment>()
        waitTill("k2") { f.list().adapter!!.itemCount == 1 }
        f.row(0).performClick()
        assertEquals(2, a.await<ProfileConsultantFragment>().requireArguments().getInt(a.getString(R.string.profile_consultant_id)))
        a.onBackPressedDispatcher.onBackPressed()
        val back = a.await<PreviousHistoryConsultationFragment>()
        waitTill("k2 again") { back.list().adapter!!.itemCount == 1 }
        back.row(0).findViewById<View>(R.id.pbAction).performClick()
        // no dialog id is handed: the chat loads the whole chat with the consultant
        assertEquals(2, a.await<ChatPersonalFragment>().requireArguments().getInt(KeyBundle.USER_ID.name))
        waitTill("chat") { posted("GET chats/api/v1/private-chat/2") }
    }

    @Test
    fun groupConsultationOffersOnlyTheReasonsThatFitAGroup() {
        val a = launch(MenuOfBottomTab.NOTIFICATION)
        openFeedback(a, "k3").requireView().findViewById<View>(R.id.pbConsultationAbsence).performClick()
        idle()
        confirm()
        val rv = a.await<SelectReasonAbsenceConsultationDialog>().dialog!!.findViewById<RecyclerView>(R.id.rvList)
        // hint, then three reasons with dividers: no "bad connection", no "no consultant"
        assertEquals(6, rv.adapter!!.itemCount)
        assertFalse(texts(rv).any { it == "Плохая связь" || it == "Консультанта не было" })
    }

    @Test
    fun rateUnratedDialogsSendsOnlyTheRatedOnes() {
        closeAsConsultant("g1")
        val a = launch(MenuOfBottomTab.CHAT)
        waitTill("chat") { visibleFragment(a).let { it != null && it !is NavHostFragment } }
        // as BaseFragment.onResume does when USE_OLD_STYLE_FEEDBACK_REQUEST is set
        val shared = MainActivity::class.java.getDeclaredField("sharedViewModel").apply { isAccessible = true }.get(a) as MainSharedViewModel
        shared.checkUnratedDialogs { a.navigate(R.id.ToPastFeedbackFragment) }
        val f = a.await<CreatePastFeedbackFragment>()
        val pager = f.requireView().findViewById<ViewPager2>(R.id.viewPager)
        waitTill("one unrated dialog") { pager.adapter!!.itemCount == 1 }
        idle()
        rateByKey((pager.getChildAt(0) as RecyclerView).getChildAt(0).findViewById(R.id.rbQuantityConsultation), 3)
        f.requireView().findViewById<View>(R.id.pbCreate).performClick()
        waitTill("rated and closed") { posted("POST ${V1}feedback") && a.shown<CreatePastFeedbackFragment>() == null }
        val fb = server.inspect().getAsJsonArray("feedbacks").last().asJsonObject
        assertEquals(listOf("g1", "3"), listOf(fb["dialog_id"].asString, fb["answer_quality"].asString))
        assertFalse(app.rateUnratedDialogs)
    }

    private fun closeAsConsultant(dialog: String) {
        val (token, key) = server.session("79990000002")
        val c = URL(server.baseUrl() + "${V1}dialog/$dialog/close").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.setRequestProperty("Authorization", "Bearer $token"); c.setRequestProperty("cookie", "wbx-validation-key=$key")
        assertEquals(200, c.responseCode)
    }

    @Test
    fun consultantsFeedbackListOpensAFeedbackInFull() {
        val a = fromCatalog()
        a.navigate(R.id.ToFeedbackListFragment, KeyBundle.USER_ID.name to 2)
        val f = a.await<FeedbackListFragment>()
        waitTill("f1") { f.list().adapter!!.itemCount == 1 }
        f.row(0).performClick()
        val d = a.await<FeedbackDetailsFragment>()
        assertEquals("Помогли разобраться", d.requireView().findViewById<TextView>(R.id.tvComment).text.toString())
        assertTrue(posted("GET ${V1}feedback?consultant_wbp_id=2"))
    }

    @Test
    fun ownConsultationsPastTabShowsTheOtherParty() {
        val a = fromCatalog()
        a.navigate(R.id.ToOwnConsultationsViewPagerFragment)
        a.await<NextOwnConsultationsFragment>()
        click(a, "Прошедшие")
        val f = a.await<PreviousOwnConsultationsFragment>()
        waitTill("k2") { f.list().adapter!!.itemCount == 1 }
        assertEquals("Анна Иванова", f.row(0).findViewById<TextView>(R.id.tvUserName).text.toString())
    }
}
