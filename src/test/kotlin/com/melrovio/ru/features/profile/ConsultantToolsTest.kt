package com.melrovio.ru.features.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemChipsRegular2Holder
import com.melrovio.ru.features.cabinet.CabinetFragment
import com.melrovio.ru.features.finances.detail.DetailFinanceFragment
import com.melrovio.ru.features.finances.list.ListFinanceFragment
import com.melrovio.ru.features.profile.edit.EditProfileFragment
import com.melrovio.ru.features.profile.photos.PhotoPagerFragment
import com.melrovio.ru.features.profile.preview.ProfileFragment
import com.melrovio.ru.features.profile.workScheduler.add.AddScheduleFragment
import com.melrovio.ru.features.profile.workScheduler.list.WorkScheduleListFragment
import com.melrovio.ru.features.subjectList.createSubject.CreateSubjectFragment
import com.melrovio.ru.features.subjectList.initial.SubjectInitialListFragment
import com.melrovio.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import java.io.File

/** The consultant's own tools, from behind the end-of-life gate on the consultant's tabs. */
class ConsultantToolsTest : AppTest() {
    private val anna = "79990000002"
    private val petr = "79990000003"

    private fun Activity.navigate(id: Int, vararg args: Pair<String, Any?>) {
        (visibleFragment(this)!!.parentFragment as NavHostFragment).navController.navigate(id, bundleOf(*args))
        idle()
    }

    private fun cabinet(phone: String = anna): Activity {
        login(phone)
        val a = launchMain(consultant = true)
        waitFor("cabinet") { visibleFragment(a) is CabinetFragment && "В сети" in texts(a) }
        return a
    }

    private fun dialog(a: Activity): View {
        fun all(fs: List<Fragment>): List<Fragment> = fs.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        val d = all((a as FragmentActivity).supportFragmentManager.fragments).last { it is DialogFragment && it.dialog?.isShowing == true }
        return (d as DialogFragment).requireDialog().window!!.decorView
    }

    private fun clickIn(root: View, text: String) {
        var v: View = findText(root, text) ?: error("no \"$text\" in ${texts(root)}")
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    private fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Answers the system picker that "Выбрать фото" → gallery opens with a small picture. */
    private fun pickPhoto(a: Activity, picked: Uri? = null) {
        dialog(a).findViewById<View>(R.id.toGallery).performClick()
        idle()
        val started = shadowOf(a).nextStartedActivityForResult ?: error("no picker started")
        val file = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked ?: Uri.fromFile(file)))
        idle()
    }

    private fun Activity.press(id: Int) { findViewById<View>(id).performClick(); idle() }

    private fun addAvatar(a: Activity) {
        a.findViewById<View>(R.id.cAvatar).findViewById<View>(R.id.pbAction).performClick()
        idle()
        pickPhoto(a)
    }

    private fun user(wbp: Int) = server.inspect().getAsJsonArray("users").map { it.asJsonObject }.first { it["wbp_id"].asInt == wbp }

    @Test
    @Config(qualifiers = "h2000dp") // room for the header and all the subjects
    fun cabinetShowsTheConsultantsDashboard() {
        val a = cabinet()
        val t = texts(a)
        assertTrue(t.toString(), "Анна" in t && "Развод" in t && "Алименты" in t && "Выйти" in t)
        // the header's name and status are laid out inside the screen
        val screen = a.window.decorView
        for (id in listOf(R.id.tvFullName1, R.id.vStatusCircle, R.id.tvStatus1, R.id.tvStatus2)) {
            val v = a.findViewById<View>(id)
            val at = IntArray(2).also(v::getLocationInWindow)
            assertTrue(a.resources.getResourceEntryName(id), v.width > 0 && at[0] >= 0 && at[1] > 0 && at[0] + v.width <= screen.width && at[1] + v.height <= screen.height)
        }
    }

    /** No screen of this build links to the profile preview; it is opened as its graph destination. */
    @Test
    fun profilePreviewAndItsMenu() {
        val a = cabinet()
        a.navigate(R.id.ProfileFragment)
        waitFor("preview") { visibleFragment(a) is ProfileFragment && "О себе" in texts(a) }
        shadowOf(a).clickMenuItem(R.id.toShare)
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("profile?id=2"))
        shadowOf(a).clickMenuItem(R.id.toNotifications)
        waitFor("notifications") { visibleFragment(a)!!.javaClass.simpleName == "UserNotificationsFragment" }
    }

    @Test
    fun editAndSaveTheProfileWithAnAvatar() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val a = cabinet()
        a.navigate(R.id.ToEditProfileFragment)
        waitFor("edit") { visibleFragment(a) is EditProfileFragment && "Иванова" in edits(a.window.decorView).map { it.text.toString() } }
        addAvatar(a)
        waitFor("uploaded") { user(2).getAsJsonArray("photos").size() == 1 }
        edits(a.window.decorView).first { it.text.toString() == "Анна" }.setText("Анастасия")
        a.press(R.id.pbActionSave)
        waitFor("saved") { user(2)["name"].asString == "Анастасия" }
    }

    @Test
    fun becomeAConsultantThenDeleteTheAccountsData() {
        login()
        val a = launchMain()
        a.navigate(R.id.ToEditProfileFragment)
        waitFor("edit") { visibleFragment(a) is EditProfileFragment }
        a.press(R.id.pbActionToConsultant)
        waitFor("registration") { "Регистрация консультанта" in texts(a) }
        edits(a.findViewById(R.id.cFirstName)).single().setText("Иван")
        listOf(R.id.cbCheck1, R.id.cbCheck2).forEach { a.findViewById<View>(it).performClick() }
        idle()
        // the request is sent only with all three consents
        assertFalse(a.findViewById<View>(R.id.pbActionSave).isEnabled)
        a.findViewById<View>(R.id.cbCheck3).performClick()
        a.press(R.id.pbActionSave)
        waitFor("consultant") { user(server.userId(PHONE))["state"].asInt == 2 }
        a.navigate(R.id.ToEditProfileFragment)
        waitFor("edit") { visibleFragment(a) is EditProfileFragment && a.findViewById<View>(R.id.pbRemoveUser).isShown }
        a.press(R.id.pbRemoveUser)
        clickIn(ShadowDialog.getLatestDialog().window!!.decorView, "Удалить")
        waitFor("deleted") { server.requestLog().any { "delete-all-user-data" in it } }
    }

    @Test
    fun photoPagerSetsAPhotoAsMainAndRemovesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = cabinet()
        a.navigate(R.id.ToEditProfileFragment)
        waitFor("edit") { visibleFragment(a) is EditProfileFragment }
        addAvatar(a)
        addAvatar(a)
        waitFor("two photos") { user(2).getAsJsonArray("photos").size() == 2 }
        val newest = user(2).getAsJsonArray("photos")[1].asJsonObject["id"].asString
        a.navigate(R.id.ToEditProfileFragment)
        waitFor("avatar loaded") { visibleFragment(a) is EditProfileFragment && a.findViewById<ImageView>(R.id.sdvAvatar).drawable != null }
        a.press(R.id.sdvAvatar)
        waitFor("pager shows the photo") { visibleFragment(a) is PhotoPagerFragment && a.findViewById<ImageView>(R.id.sdvPhoto)?.drawable != null }
        // newest first: the pager opens on the last upload
        shadowOf(a).clickMenuItem(R.id.toSetAsMain)
        waitFor("main") { server.requestLog().any { it.contains("user-photo/$newest/set-as-main") } }
        shadowOf(a).clickMenuItem(R.id.toRemovePhoto)
        waitFor("removed") { user(2).getAsJsonArray("photos").map { it.asJsonObject["id"].asString } == listOf(user(2).getAsJsonArray("photos")[0].asJsonObject["id"].asString).filter { it != newest } }
    }

    /** Taps a chip of the time dialog through its adapter: Robolectric lays out only the first chip of the list. */
    private fun pickChip(rv: RecyclerView, title: String) {
        val chip = (rv.adapter as BaseRowHolderAdapter).items!!.first { (it as? ItemChipsRegular2Holder)?.title == title }
        chip.onClick!!(chip)
        idle()
    }

    @Test
    fun workScheduleListAddDelete() {
        val a = cabinet(petr)
        a.navigate(R.id.WorkScheduleListFragment, "USER_ID" to 3)
        waitFor("schedule") { visibleFragment(a) is WorkScheduleListFragment && "Пн, Вт, Ср, Чт, Пт" in texts(a) }
        shadowOf(a).clickMenuItem(R.id.toAdd)
        waitFor("add") { visibleFragment(a) is AddScheduleFragment }
        a.press(R.id.pbSelectDate)
        dialog(a).findViewById<View>(R.id.rlSelectTomorrow).performClick()
        dialog(a).findViewById<View>(R.id.pbAction).performClick(); idle()
        a.press(R.id.pbSelectTime)
        val sheet = dialog(a)
        pickChip(sheet.findViewById(R.id.rvTimeBegin), "10:00")
        pickChip(sheet.findViewById(R.id.rvTimeEnd), "12:00")
        sheet.findViewById<View>(R.id.pbAction).performClick(); idle()
        a.press(R.id.pbAction)
        waitFor("created") { server.inspect().getAsJsonArray("schedules").size() == 5 }
        waitFor("list") { visibleFragment(a) is WorkScheduleListFragment && texts(a).any { it.startsWith("10:00") } }
        val rows = a.findViewById<RecyclerView>(R.id.rvList)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ibRemove).performClick(); idle()
        clickIn(ShadowDialog.getLatestDialog().window!!.decorView, "Да")
        waitFor("deleted") { server.inspect().getAsJsonArray("schedules").size() == 4 }
    }

    /** The seed's day bits: 127 is every day. No screen of this build links to the schedule list; it is opened as its graph destination. */
    @Test
    fun scheduleDayBits() {
        val a = cabinet()
        a.navigate(R.id.WorkScheduleListFragment, "USER_ID" to 2)
        waitFor("schedule") { visibleFragment(a) is WorkScheduleListFragment && texts(a).any { it.startsWith("Пн") } }
        assertTrue(texts(a).toString(), "Пн, Вт, Ср, Чт, Пт, Сб, Вс" in texts(a))
    }

    @Test
    fun ownSubjectsRegistrationStep1AndCreateASubjectWithPriceAndPhoto() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = cabinet()
        a.navigate(R.id.ToSubjectInitialListFragment)
        waitFor("subjects") { visibleFragment(a) is SubjectInitialListFragment && "Развод" in texts(a) }
        assertTrue(texts(a).toString(), "Необходимо дополнить" in texts(a))
        click(a, "Тематика консультаций")
        waitFor("categories") { "Право" in texts(a) }
        click(a, "Право")
        waitFor("subcategories") { "Недвижимость" in texts(a) }
        click(a, "Недвижимость")
        waitFor("create") { visibleFragment(a) is CreateSubjectFragment }
        a.press(R.id.cibChangePhoto)
        // CreateSubject reads the picked file's size from its stream: a gallery gives a content:// uri
        val picked = Uri.parse("content://com.melrovio.test.gallery/photo/7")
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(png) }
        pickPhoto(a, picked)
        edits(a.findViewById(R.id.rvPrice)).single().setText("700")
        a.press(R.id.pbAction)
        waitFor("subject") {
            server.inspect().getAsJsonArray("subjects").map { it.asJsonObject }
                .any { it["subcategory_id"].asString == "s13" && it["consultant_wbp_id"].asInt == 2 && it["cost"].asInt == 700 }
        }
        waitFor("photo") { server.requestLog().any { "consultant-subject/" in it && "/photo" in it } }
        // opened again, the subject shows the stored photo
        a.navigate(R.id.ToSubjectInitialListFragment)
        waitFor("subjects again") { visibleFragment(a) is SubjectInitialListFragment && "Недвижимость" in texts(a) }
        click(a, "Недвижимость")
        waitFor("stored photo") { visibleFragment(a) is CreateSubjectFragment && a.findViewById<ImageView>(R.id.ivPhoto)?.drawable != null }
    }

    @Test
    fun financesListAndDetail() {
        val a = cabinet()
        a.navigate(R.id.ToListFinanceFragment)
        waitFor("finance rows") { visibleFragment(a) is ListFinanceFragment && texts(a).any { it.contains("500") } }
        click(a, texts(a).first { it.contains("500") })
        waitFor("detail") { visibleFragment(a) is DetailFinanceFragment }
    }
}
