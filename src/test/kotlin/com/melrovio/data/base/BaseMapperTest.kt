package com.melrovio.data.base

import com.google.gson.Gson
import com.melrovio.data.entity.ConsultationItem
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a consultation from the server's JSON becomes the model the screens show. */
class BaseMapperTest : AppTest() {

    private fun item(extra: String) = Gson().fromJson(
        """{"id":"c1","amount":$extra,"begin":"2026-12-20T10:00:00","end":"2026-12-20T10:30:00",
           "category":{"id":"1","name":"Семья","image_url":"a.png","is_enabled":true},
           "subcategory":null,"client_wbp_id":10,"consultant_wbp_id":2,"requestor_wbp_id":10,
           "consultant_subject_id":"s1","continuation":false,"members_limit":1,"members_count":0,"type":"private"}""",
        ConsultationItem::class.java
    )

    @Test
    fun paidConsultationKeepsItsSlotStateAndPrice() {
        val model = BaseMapper().fromConsultationItemToConsultationModel(
            item("500,\"state\":20,\"client\":{\"full_name\":\"Анна\",\"state\":1}")
        )
        assertEquals("500 ₽", model.priceText)
        assertEquals(StateConsultation.PAYMENT_REQUIRED, model.state)
        assertEquals(10, model.client!!.id)
        assertNull(model.consultant)
        assertEquals("Отсутствует", model.description)
        assertEquals(TypeConsultation.PRIVATE, model.type)
    }

    @Test
    fun unknownStateAndFreePrice() {
        val model = BaseMapper().fromConsultationItemToConsultationModel(item("0,\"state\":99"))
        assertEquals("Бесплатно", model.priceText)
        assertEquals(StateConsultation.UNKNOWN, model.state)
        assertEquals("-1", model.subcategory.id)
    }
}
