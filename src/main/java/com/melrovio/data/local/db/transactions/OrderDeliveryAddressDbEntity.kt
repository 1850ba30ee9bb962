package com.melrovio.data.local.db.transactions

/**
 * Unlike the saved courier address, this row carries orderId and email; isPrimary and phone still
 * have no defaults.
 */
data class OrderDeliveryAddressDbEntity(
    var id: Int = 0,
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
