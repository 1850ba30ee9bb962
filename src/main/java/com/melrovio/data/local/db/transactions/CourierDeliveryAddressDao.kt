/*
 * Declares data access for stored courier delivery addresses: listing them, reading the primary
 * one, adding, deleting, and switching which address is primary.
 */
package com.melrovio.data.local.db.transactions

import io.reactivex.Maybe

abstract class CourierDeliveryAddressDao {

    abstract fun getAddresses(): Maybe<List<CourierDeliveryAddressDbEntity>>

    abstract fun insertAddress(address: CourierDeliveryAddressDbEntity)

    abstract fun deleteAddress(addressId: Int)

    // Leaves the given address as the only primary one
    open fun setSelected(id: Int) {
        // Must run before setPrimaryAddress, because in the opposite order this clear would also
        // unset the newly chosen address.
        setAllUnselected()
        setPrimaryAddress(id)
    }

    abstract fun setAllUnselected()

    abstract fun setPrimaryAddress(addressId: Int)

    abstract fun getPrimaryAddress(): Maybe<CourierDeliveryAddressDbEntity>
}
