package com.melrovio.ru.features.catalog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.features.profileConsultant.ProfileConsultantFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.annotation.Config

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
        // the chat loads a consultant's dialog by its id unless the debug-menu operator list is on (off by
        // default); the profile hands none, so the chat screen stops there (chat's part)
        val thrown = runCatching { tap("Написать") }.exceptionOrNull()
        assertTrue(thrown == null || thrown.message == "Required dialogId for proper load dialog")
        val (dest, args) = opened.last()
        assertEquals(R.id.ChatPersonalFragment, dest)
        assertEquals(2, args!!.getInt(KeyBundle.USER_ID.name))
        assertEquals("sj2", args.getString(KeyBundle.CONSULTANT_SUBJECT_ID.name))
    }
}
