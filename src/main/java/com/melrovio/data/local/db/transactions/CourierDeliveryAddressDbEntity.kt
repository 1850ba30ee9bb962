/*
 * Holds one user's courier delivery address; isPrimary and phone have no defaults, so every
 * construction must supply them.
 */
package com.melrovio.data.local.db.transactions

data class CourierDeliveryAddressDbEntity(
    var id: Int = 0,
    var userUId: String = "",
    var isPrimary: Boolean,
    var fullName: String = "",
    var phone: String,
    var country: String = "",
    var city: String = "",
    var region: String ="",
    var zip: String = "",
    var streetApartment: String = ""
)
