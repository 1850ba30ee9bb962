/*
 * Describes one payment row in the OrderPayment table, holding its order id, currency, provider,
 * bank, card_id and amounts. Amounts are stored as text, so SQL cannot sum or sort them
 * numerically.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is a plain primary key without autoGenerate, so the caller must supply a distinct id. Two
 * entities left at the default 0 would share one key.
 */
@Entity(tableName = "OrderPayment")
data class OrderPaymentDbEntity(@PrimaryKey var id: Long = 0,
                                var orderId: Long = 0,
                                var currencyCode: String = "",
                                var currencySymbol: String = "",
                                var provider: String = "",
                                var amount: String = "",
                                var bank: String = "",
                                var paymentDt: Long = 0,
                                var deliveryCost: String = "",
                                var goodsTotal: String = "",
                                var type: Int = 0,
                                var card_id: String = "")
