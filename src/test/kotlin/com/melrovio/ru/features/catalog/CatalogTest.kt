package com.melrovio.ru.features.catalog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.google.android.material.textfield.TextInputLayout
import com.melrovio.ru.App
import com.melrovio.ru.R
import com.melrovio.ru.features.chat.personal.ChatPersonalFragment
import com.melrovio.ru.features.consultants.ConsultantsFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

class CatalogTest : CatalogTestBase() {

    @Test
    fun categoriesToALeafSendTheUnassignedMessage() {
        openMain()
        tap("Право")
        tap("Семья")
        tap("Алименты")
        waitFor("unassigned message") { server.requestLog().contains("POST chats/api/v1/private-chat/msg") }
        waitFor("unassigned chat") { current() is ChatPersonalFragment }
    }

    @Test
    fun welcomeSheetAfterLoginThenSearchFiltersTheSubcategories() {
        App.get().isJustNowLoggedIn = true // as EnterSMS sets it once the code is right
        openMain()
        val welcome = a.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<WelcomeBottomSheetDialog>().single()
        welcome.dialog!!.findViewById<View>(R.id.pbContinue).performClick()
        idle()
        assertFalse(App.get().isJustNowLoggedIn)
        tap("Право")
        tap("Семья")
        waitText("Развод")
        a.findViewById<View>(R.id.ivCustomIcon).performClick()
        idle()
        a.findViewById<TextInputLayout>(R.id.textInputLayoutSearch).editText!!.setText("али")
        waitFor("filtered") { "Алименты" in texts(a) && "Развод" !in texts(a) }
    }

    @Test
    fun aLeafWithAnOpenDialogSendsNothing() {
        openMain()
        tap("Право")
        tap("Семья")
        tap("Развод")
        waitFor("dialog check") { server.requestLog().any { it.startsWith("GET consultations/api/v1/dialog/exist?subcategory_id=s11") } }
        assertFalse(server.requestLog().contains("POST chats/api/v1/private-chat/msg"))
    }

    /** The subcategory as the liked-subjects screen hands it to the consultants list. */
    private fun subcategoryArgs(id: String): Bundle {
        val sub = get<ISubjectsInteractor>(ISubjectsInteractor::class.java).getSubCategoriesByCategoryId("c1").blockingFirst().first { it.id == id }
        return bundleOf(a.getString(R.string.consultants_subcategory_data) to sub)
    }

    @Test
    fun consultantsOfASubcategoryAreListedAndItIsLikedThenUnliked() {
        openMain()
        nav.navigate(R.id.ToConsultantsFragment, subcategoryArgs("s12"))
        waitFor("consultants") { current() is ConsultantsFragment && "Анна" in texts(a) }
        // the heart in the menu likes the subcategory, and a second tap unlikes it
        shadowOf(a).clickMenuItem(R.id.changeLike)
        waitFor("liked") { server.requestLog().contains("POST consultations/api/v1/subject-like/s12") }
        shadowOf(a).clickMenuItem(R.id.changeLike)
        waitFor("unliked") { server.requestLog().contains("DELETE consultations/api/v1/subject-like/s12") }
    }
}
