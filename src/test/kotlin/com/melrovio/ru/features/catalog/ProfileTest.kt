package com.melrovio.ru.features.catalog

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.features.chat.personal.ChatPersonalFragment
import com.melrovio.ru.features.consultantDocs.ConsultantDocsFragment
import com.melrovio.ru.features.photoPager.PhotoPagerFragment
import com.melrovio.ru.features.profileConsultant.ProfileConsultantFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A tall screen, so the profile's list shows all its rows. */
@Config(qualifiers = "w400dp-h2000dp")
class ProfileTest : CatalogTestBase() {

    private fun consultantsOf(subcategoryId: String) {
        val sub = get<ISubjectsInteractor>(ISubjectsInteractor::class.java).getSubCategoriesByCategoryId("c1").blockingFirst().first { it.id == subcategoryId }
        nav.navigate(R.id.ToConsultantsFragment, bundleOf(a.getString(R.string.consultants_subcategory_data) to sub))
    }

    @Test
    fun aConsultantsProfileLeadsToTheChat() {
        openMain("79990000077")
        consultantsOf("s12")
        tap("Анна")
        // info, the feedback on sj2 (its subcategory shown, the comment hidden by the row) and the themes s11, s12
        waitFor("profile") { current() is ProfileConsultantFragment && texts(a).containsAll(listOf("Анна Иванова", "Юрист по семейным делам", "Развод")) }
        assertEquals(2, texts(a).count { it == "Алименты" })
        // the like button stays hidden (the view model hides it for everyone); its action still works
        a.findViewById<View>(R.id.ibFavorite).performClick()
        waitFor("like") { server.requestLog().contains("POST consultations/api/v1/like/2") }
        val opened = mutableListOf<Pair<Int, Bundle?>>()
        nav.addOnDestinationChangedListener { _, d, args -> opened += d.id to args }
        // the profile hands no dialog id: the chat loads the whole chat with the consultant
        tap("Написать")
        waitFor("chat") { current() is ChatPersonalFragment && server.requestLog().any { it.startsWith("GET chats/api/v1/private-chat/2") } }
        val (dest, args) = opened.last()
        assertEquals(R.id.ChatPersonalFragment, dest)
        assertEquals(2, args!!.getInt(KeyBundle.USER_ID.name))
        assertEquals("sj2", args.getString(KeyBundle.CONSULTANT_SUBJECT_ID.name))
        // a first message and a second go into one new dialog on that subject
        val chat = current() as ChatPersonalFragment
        for (text in listOf("Здравствуйте!", "Вопрос об алиментах")) {
            chat.requireView().findViewById<EditText>(R.id.etMessage).setText(text)
            chat.requireView().findViewById<View>(R.id.flSendMessage).performClick()
            waitFor("sent: $text") { server.inspect().getAsJsonArray("messages").any { it.asJsonObject["text"].asString == text } }
            // the chat has no dialog id to match the socket's echo, so it reloads itself 500 ms after sending
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            waitFor("shown: $text") { text in texts(a) }
        }
        val dialog = server.inspect().getAsJsonArray("dialogs").map { it.asJsonObject }.single { it["consultant_wbp_id"].asInt == 2 && it["client_wbp_id"].asInt != 10 }
        assertEquals("sj2", dialog["consultant_subject_id"].asString)
        assertEquals(listOf("Здравствуйте!", "Вопрос об алиментах"), server.inspect().getAsJsonArray("messages").map { it.asJsonObject }
            .filter { it["dialog_id"].asString == dialog["id"].asString && it["type"].asString == "msg" }.map { it["text"].asString })
    }

    private fun clickRow(id: Int) {
        var v: View = a.findViewById(id)
        while (!v.isClickable) v = v.parent as View
        v.performClick()
    }

    @Test
    fun aConsultantsDocumentsOpenInThePhotoPager() {
        openMain("79990000077")
        // consultant 4 holds a diploma for the subject sj5 (Налоги)
        nav.navigate(R.id.ToProfileConsultantFragment, bundleOf(a.getString(R.string.profile_consultant_id) to 4, a.getString(R.string.profile_sub_category_id) to "s31"))
        waitFor("docs row") { current() is ProfileConsultantFragment && a.findViewById<View>(R.id.ivDoc) != null }
        clickRow(R.id.ivDoc)
        // the document's photo is fetched and drawn, in the list and in the pager
        fun drawn() = a.findViewById<ImageView>(R.id.sdvPhoto)?.drawable != null
        waitFor("docs") { current() is ConsultantDocsFragment && "Налоги" in texts(a) && drawn() }
        clickRow(R.id.sdvPhoto)
        waitFor("pager") { current() is PhotoPagerFragment && "1 из 1" in texts(a) && drawn() }
    }
}
