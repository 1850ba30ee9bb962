package com.melrovio.data.local.db.transactions

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Groups one order's info, goods, payment and delivery address into a single value; the parts are
 * the rows whose orderId is the info's id.
 */
data class OrderDbEntity(
    @Embedded val info: OrderInfoDbEntity,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val goods: List<OrderGoodDbEntity>,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val payment: OrderPaymentDbEntity,
    @Relation(parentColumn = "id", entityColumn = "orderId")
    val delivery: OrderDeliveryAddressDbEntity
)
