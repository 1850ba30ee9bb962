/*
 * Stores one order's delivery address in Room, linked to its order by orderId, which OrderDbEntity
 * uses to attach it to the order info.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 counts as unset, so Room assigns a generated key on insert.
 */
@Entity(tableName = "order_delivery_address")
data class OrderDeliveryAddressDbEntity(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var orderId: Long = 0,
    var userUId: String = "",
    var email: String = "",
    var isPrimary: Boolean,
    var fullName: String = "",
    var phone: String,
    var country: String = "",
    var city: String = "",
    var region: String ="",
    var zip: String = "",
    var streetApartment: String = ""
)
