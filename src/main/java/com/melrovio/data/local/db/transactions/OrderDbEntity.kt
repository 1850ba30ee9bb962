package com.melrovio.data.local.db.transactions

/**
 * Groups one order's info, goods, payment and delivery address into a single value.
 */
data class OrderDbEntity(
    val info: OrderInfoDbEntity,
    val goods: List<OrderGoodDbEntity>,
    val payment: OrderPaymentDbEntity,
    val delivery: OrderDeliveryAddressDbEntity
)
