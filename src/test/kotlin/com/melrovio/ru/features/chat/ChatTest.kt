package com.melrovio.ru.features.chat

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.media3.ui.PlayerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melrovio.ru.R
import com.melrovio.ru.activities.MainActivity
import com.melrovio.ru.base.navigation.DataNavigation
import com.melrovio.ru.base.navigation.MenuOfBottomTab
import com.melrovio.ru.features.chat.list.ChatListFragment
import com.melrovio.ru.features.chat.personal.ChatPersonalFragment
import com.melrovio.ru.features.chat.personal.dialog.MediaPickerViewModel
import com.melrovio.ru.features.chat.personal.dialog.SelectPaymentTypeDialog
import com.melrovio.ru.features.chat.personal.dialog.TypeFilePickerDialog
import com.melrovio.ru.features.chat.personal.ViewMediaFragment
import com.melrovio.ru.features.profileConsultant.ProfileConsultantFragment
import android.app.Activity
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import com.melrovio.ru.features.createConsultation.pay.CreateConsultationPayFragment
import com.melrovio.ru.features.createConsultation.pay.entity.DataForPayConsultation
import com.google.gson.JsonParser
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import com.melrovio.testing.AppTest

/** The chat tab behind the end-of-life gate: MainActivity opened as a push with a target screen does. */
class ChatTest : AppTest() {
    companion object {
        const val CLIENT = "79990000010"
        const val CONSULTANT = "79990000002"
    }

    private fun launch(phone: String): MainActivity {
        login(phone, consultant = phone == CONSULTANT)
        return launchMain(consultant = phone == CONSULTANT, tab = MenuOfBottomTab.CHAT)
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        repeat(300) {
            idle()
            if (runCatching(check).getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    private fun MainActivity.current(): Fragment? =
        supportFragmentManager.fragments.flatMap { (it as? NavHostFragment)?.childFragmentManager?.fragments ?: listOf(it) }
            .firstOrNull { it.isResumed }

    private fun View.rows(list: Int, text: Int) = rowViews(list).mapNotNull { it.findViewById<TextView>(text)?.text?.toString() }

    private fun MainActivity.listRows(): List<String> {
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        val page = (current() as ChatListFragment).childFragmentManager.fragments.first { it.isResumed && it.view != null && "f${pager.currentItem}" == it.tag }
        return page.requireView().rows(R.id.recyclerView, R.id.tvComment)
    }

    @Test
    fun listByTabPagesToTheEnd() {
        val a = launch(CLIENT)
        waitFor("active tab") { a.listRows() == listOf("Добрый день! Расскажите подробнее.") }
        waitFor("end of the list") { server.requestLog().any { it.startsWith("GET consultations/api/v1/dialog?state=active&state=await&offset=90") } }
        a.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        waitFor("closed tab") { a.listPage().requireView().rows(R.id.recyclerView, R.id.tvStatus).single().startsWith("Завершён") }
    }

    private fun MainActivity.listPage(): Fragment {
        val pager = findViewById<ViewPager2>(R.id.viewPager)
        return (current() as ChatListFragment).childFragmentManager.fragments.first { it.view != null && "f${pager.currentItem}" == it.tag }
    }

    private fun MainActivity.openChat(): ChatPersonalFragment {
        waitFor("list") { listRows().isNotEmpty() }
        listPage().requireView().findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        waitFor("chat") { (current() as ChatPersonalFragment).messages().isNotEmpty() }
        return current() as ChatPersonalFragment
    }

    private fun ChatPersonalFragment.messages() = requireView().rows(R.id.rvList, R.id.tvMessage)

    private fun ChatPersonalFragment.send(text: String) {
        requireView().findViewById<EditText>(R.id.etMessage).setText(text)
        requireView().findViewById<View>(R.id.flSendMessage).performClick()
    }

    /** Messages of a dialog as the stub server keeps them. */
    private fun stored(dialog: String) = server.inspect().getAsJsonArray("messages").map { it.asJsonObject }
        .filter { it["dialog_id"].asString == dialog }

    private fun dialogState(id: String) = server.inspect().getAsJsonArray("dialogs").map { it.asJsonObject }
        .first { it["id"].asString == id }["state"].asString

    /** A request of the other side of the chat, signed in as the app signs in. */
    private fun api(phone: String, path: String, body: String): String {
        val (token, key) = server.session(phone)
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token"); c.setRequestProperty("cookie", "wbx-validation-key=$key")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, c.responseCode)
        return c.inputStream.reader().readText()
    }

    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun openAChatAndSendATextThatComesBack() {
        val a = launch(CLIENT)
        val chat = a.openChat()
        assertTrue(chat.messages().containsAll(listOf("Здравствуйте! Вопрос о разводе.", "Добрый день! Расскажите подробнее.")))
        chat.send("Когда вам удобно созвониться?")
        waitFor("message in the chat") { "Когда вам удобно созвониться?" in chat.messages() }
        assertTrue(stored("g1").any { it["text"].asString == "Когда вам удобно созвониться?" && it["wbp_id"].asInt == 10 })
        // the consultant's message shows the consultant's avatar, and a tap on it opens the profile
        chat.requireView().rowViews(R.id.rvList).firstNotNullOf { it.findViewById<View>(R.id.sdvAvatar) }.performClick()
        waitFor("consultant profile") { a.current() is ProfileConsultantFragment }
    }

    @Test
    fun sendAPhotoAndAVideoAndViewThem() {
        val a = launch(CLIENT)
        var chat = a.openChat()
        fun pick(name: String, bytes: ByteArray, type: String) {
            val file = File(app.cacheDir, name).apply { writeBytes(bytes) }
            val key = chat.getString(R.string.media_picker_media_list)
            chat.parentFragmentManager.setFragmentResult(key, bundleOf(
                key to arrayListOf(MediaPickerViewModel.Media(Uri.fromFile(file), name, bytes.size, type)),
                chat.getString(R.string.media_picker_text) to ""))
        }
        fun mediaRows() = chat.requireView().rowViews(R.id.rvList).filter { it.findViewById<View>(R.id.sivChatImage) != null }
        fun viewer(shown: Int) = (a.current() as? ViewMediaFragment)?.requireView()?.takeIf { v ->
            listOf(R.id.imageView, R.id.playerView, R.id.pdfView).all { (v.findViewById<View>(it).visibility == View.VISIBLE) == (it == shown) }
        }
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        pick("photo.jpg", png, "image/jpeg")
        waitFor("photo row") { mediaRows().size == 1 }
        val sent = stored("g1").first { it["type"].asString == "file" }
        assertEquals("photo.jpg", sent["file"].asJsonObject["name"].asString)
        assertEquals("image/jpeg", sent["file"].asJsonObject["content_type"].asString)
        mediaRows().single().performClick()
        // the image comes from the API host with the app's auth headers (the app's Glide module)
        waitFor("image viewer") { viewer(R.id.imageView)?.findViewById<ImageView>(R.id.imageView)?.drawable != null }
        a.onBackPressedDispatcher.onBackPressed()
        waitFor("chat again") { a.current() is ChatPersonalFragment }
        chat = a.current() as ChatPersonalFragment

        pick("clip.mp4", "video".toByteArray(), "video/mp4")
        waitFor("video row") { mediaRows().size == 2 }
        val video = stored("g1").last { it["type"].asString == "file" }["file"].asJsonObject
        assertEquals("video/mp4", video["content_type"].asString)
        mediaRows().first().performClick() // the newest row comes first
        // the video is fetched by its id into the app's files, then played there
        val cached = File(app.filesDir, "${video["id"].asString}.mp4")
        waitFor("video viewer") { viewer(R.id.playerView) != null && cached.exists() }
        assertEquals("video", cached.readText())
        val player = viewer(R.id.playerView)!!.findViewById<PlayerView>(R.id.playerView).player
        assertTrue(player != null)
        player!!.release() // its playback thread would outlive the test
    }

    @Test
    fun sendAPdfViewItAndDownloadIt() {
        val a = launch(CLIENT)
        val chat = a.openChat()
        val pdf = File(app.filesDir, "contract.pdf").apply { writeText("%PDF-1.4 договор") }
        chat.requireView().findViewById<View>(R.id.pbAttach).performClick()
        val types = { chat.parentFragmentManager.fragments.firstOrNull { it is TypeFilePickerDialog }?.view }
        waitFor("file types") { types() != null }
        types()!!.findViewById<View>(R.id.llPdf).performClick()
        idle()
        // the system picker answers with the chosen document
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        val row = { chat.requireView().rowViews(R.id.rvList).firstOrNull { it.findViewById<TextView>(R.id.tvPdfName)?.text == "contract.pdf" } }
        waitFor("pdf row") { row() != null }
        val file = stored("g1").first { it["type"].asString == "file" }["file"].asJsonObject
        assertEquals("application/pdf", file["content_type"].asString)
        row()!!.performClick()
        val cached = File(app.filesDir, "${file["id"].asString}.pdf")
        waitFor("viewer with the file") { a.current() is ViewMediaFragment && cached.exists() }
        assertEquals("%PDF-1.4 договор", cached.readText())
        shadowOf(a).clickMenuItem(R.id.download)
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals(cached.name, saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    @Test
    fun copyAndEditAMessage() {
        val a = launch(CONSULTANT)
        val chat = a.openChat()
        fun action(name: String) {
            chat.requireView().rowViews(R.id.rvList)
                .first { it.findViewById<TextView>(R.id.tvMessage)?.text == "Добрый день! Расскажите подробнее." }.performLongClick()
            waitFor("action list") { (chat.parentFragmentManager.findFragmentByTag("action_list_dialog") as DialogFragment?)?.dialog?.isShowing == true }
            val actions = (chat.parentFragmentManager.findFragmentByTag("action_list_dialog") as DialogFragment).requireView()
            assertEquals(listOf("Копировать", "Редактировать"), actions.rows(R.id.rvList, R.id.tvName))
            actions.rowViews(R.id.rvList).first { it.findViewById<TextView>(R.id.tvName)?.text == name }.performClick()
            idle()
        }
        action("Копировать")
        val clip = a.getSystemService(android.content.ClipboardManager::class.java).primaryClip!!
        assertEquals("Добрый день! Расскажите подробнее.", clip.getItemAt(0).text.toString())
        action("Редактировать")
        waitFor("text to edit") { chat.requireView().findViewById<EditText>(R.id.etMessage).text.toString() == "Добрый день! Расскажите подробнее." }
        chat.send("Добрый день! Опишите ситуацию подробнее.")
        waitFor("edited") { stored("g1").first { it["id"].asString == "m2" }["text"].asString == "Добрый день! Опишите ситуацию подробнее." }
        waitFor("edited in the chat") { "Добрый день! Опишите ситуацию подробнее." in chat.messages() }
    }

    /** The client's request for tomorrow at 12:00 (the client's enroll button shows only with the call feature on). */
    private fun requestConsultation(): String {
        val day = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(1)
        return JsonParser.parseString(api(CLIENT, "chats/api/v1/dialog/g1/consultation-request",
            """{"consultant_wbp_id":2,"consultant_subject_id":"sj1","begin":"${day}T12:00:00","end":"${day}T12:30:00"}""")).asJsonObject["id"].asString
    }

    @Test
    fun consultationRequestRejectedThenAccepted() {
        requestConsultation()
        val chat = launch(CONSULTANT).openChat()
        waitFor("request in the title") { chat.requireView().findViewById<View>(R.id.viewDecline) != null }
        chat.requireView().findViewById<View>(R.id.viewDecline).performClick()
        waitFor("rejected") { stored("g1").any { it["type"].asString == "consultation_request_rejected" } }
        waitFor("title cleared") { chat.requireView().findViewById<View>(R.id.viewAccept) == null }
        requestConsultation()
        waitFor("new request in the title") { chat.requireView().findViewById<View>(R.id.viewAccept) != null }
        chat.requireView().findViewById<View>(R.id.viewAccept).performClick()
        waitFor("accepted") { stored("g1").any { it["type"].asString == "consultation_request_pay" } }
        waitFor("scheduled in the title") { chat.requireView().findViewById<View>(R.id.viewAccept) == null }
        val cons = server.inspect().getAsJsonArray("consultations").map { it.asJsonObject }.last()
        assertEquals(20, cons["state"].asInt)
    }

    @Test
    fun clientPaysAnAcceptedRequest() {
        api(CONSULTANT, "chats/api/v1/dialog/g1/consultation-request/${requestConsultation()}/accept", "{}")
        val consultation = server.inspect().getAsJsonArray("consultations").map { it.asJsonObject }.last()
        val a = launch(CLIENT)
        val chat = a.openChat()
        waitFor("pay row") { chat.requireView().rowViews(R.id.rvList).any { it.findViewById<View>(R.id.tvAmount) != null } }
        chat.requireView().rowViews(R.id.rvList).first { it.findViewById<View>(R.id.tvAmount) != null }.findViewById<View>(R.id.pbAction).performClick()
        val types = { chat.parentFragmentManager.fragments.firstOrNull { it is SelectPaymentTypeDialog }?.view }
        waitFor("payment types") { types() != null }
        types()!!.rowViews(R.id.rvList).first { it.findViewById<TextView>(R.id.tvTitle)?.text == "Банковская карта" }.performClick()
        waitFor("pay screen") { a.current() is CreateConsultationPayFragment }
        val data = a.current()!!.requireArguments().getParcelable<DataForPayConsultation>(a.getString(R.string.create_consultation_pay_create_consultation))!!
        assertEquals(consultation["id"].asString, data.consultationId)
        assertEquals(consultation["amount"].asInt, data.cost)
    }

    @Test
    fun pauseResumeAndCloseADialog() {
        val chat = launch(CONSULTANT).openChat()
        chat.requireView().findViewById<View>(R.id.pbAction).performClick()
        waitFor("paused") { dialogState("g1") == "await" }
        chat.requireView().findViewById<View>(R.id.pbAction).performClick()
        waitFor("resumed") { dialogState("g1") == "active" }
        chat.requireView().findViewById<View>(R.id.pbCloseDialog).performClick()
        waitFor("confirm") { alert().isShowing }
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("closed") { dialogState("g1") == "closed" }
        waitFor("close button gone") { chat.requireView().findViewById<View>(R.id.pbCloseDialog).visibility == View.GONE }
    }

    @Test
    fun changeTheSubcategoryOfADialog() {
        val a = launch(CONSULTANT)
        a.openChat().requireView().findViewById<View>(R.id.pbChangeSubcategory).performClick()
        for (text in listOf("Право", "Семья", "Алименты")) {
            waitFor(text) { findText(a.window.decorView, text) != null }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            Thread.sleep(550)
            click(a, text)
        }
        waitFor("confirm") { alert().isShowing }
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("changed") { server.inspect().getAsJsonArray("dialogs").map { it.asJsonObject }.first { it["id"].asString == "g1" }["subcategory_id"].asString == "s12" }
        // the dialog goes to support, so the chat closes back to the list
        waitFor("back in the list") { a.current() is ChatListFragment }
    }

    @Test
    fun chatRules() {
        val chat = launch(CLIENT).openChat()
        // an empty message is not sent
        chat.send("   ")
        idle()
        assertTrue(!chat.requireView().findViewById<View>(R.id.flSendMessage).isEnabled)
        // a server error code is shown, and profanity clears the input
        chat.send("это badword")
        waitFor("error dialog") { alert().findViewById<TextView>(android.R.id.message)?.text == "Не используйте ненормативную лексику" }
        assertEquals("", chat.requireView().findViewById<EditText>(R.id.etMessage).text.toString())
        assertTrue(stored("g1").none { it["text"].asString.isBlank() || "badword" in it["text"].asString })
        // a message of the other side that arrives while the chat is open is marked read
        api(CONSULTANT, "chats/api/v1/private-chat/10/msg", """{"text":"Вы на связи?","dialog_id":"g1"}""")
        waitFor("arrived") { "Вы на связи?" in chat.messages() }
        waitFor("read") { stored("g1").first { it["text"].asString == "Вы на связи?" }["state"].asString == "read" }
    }

    @Test
    fun searchFromFourCharacters() {
        val a = launch(CLIENT)
        waitFor("list") { a.listRows().isNotEmpty() }
        val search = a.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.textInputLayoutSearch).editText!!
        search.setText("100")
        idle()
        search.setText("1000")
        waitFor("searched") { server.requestLog().any { it.contains("employee_id=1000") } }
        assertTrue(server.requestLog().none { it.contains("employee_id=100&") || it.endsWith("employee_id=100") })
        search.setText("9999")
        waitFor("nothing found") { a.listRows().isEmpty() }
    }
}
