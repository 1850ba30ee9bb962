/*
 * A booked consultation: its start and end dates, time slot, price as both text and number, and
 * consultant subject.
 */
package com.melrovio.domain.iRepositories.entity

import java.util.Date

class ItemConsultationModel(
        val id: String,
        val dateBegin: Date,
        val dateEnd: Date,
        val time: DataTime,
        val formattedPrice: String,
        val price: Int,
        val consultantSubject: ItemConsultantMessage

) {

    /**
     * The output includes only the subcategory name from consultantSubject, not the whole wrapped
     * object.
     */
    override fun toString(): String {
        return "id = $id; dateBegin = $dateBegin; dateEnd = $dateEnd; time = $time; formattedPrice = $formattedPrice; price = $price; consultantSubject.subcategory.name = ${consultantSubject.subcategory.name};"
    }

}
