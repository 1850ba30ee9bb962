package com.melrovio.ru.features.catalog

import android.os.Bundle
import androidx.core.os.bundleOf
import com.melrovio.domain.interactors.contract.ISubjectsInteractor
import com.melrovio.ru.R
import com.melrovio.ru.features.consultants.ConsultantsFragment
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent.get

class CatalogTest : CatalogTestBase() {

    @Test
    fun categoriesToALeafSendTheUnassignedMessage() {
        openMain()
        tap("Право")
        tap("Семья")
        tap("Алименты")
        waitFor("unassigned message") { server.requestLog().contains("POST chats/api/v1/private-chat/msg") }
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
    fun consultantsOfASubcategoryAreListed() {
        openMain()
        nav.navigate(R.id.ToConsultantsFragment, subcategoryArgs("s12"))
        waitFor("consultants") { current() is ConsultantsFragment && "Анна" in texts(a) }
    }
}
