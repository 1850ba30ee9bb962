/*
 * Room entity for order_good, one row per item of an order, with prices and discounts stored as
 * text; orderId links it to the order_info row.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * insertOrder sets orderId before the insert; id 0 lets Room generate the key.
 */
@Entity(tableName = "order_good")
data class OrderGoodDbEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var orderId: Long = 0L,
    var rid: String = "",
    var nmId: Long = 0L,
    var sizeId: Long = 0L,
    var sizeTitle: String = "",
    var colorTitle: String = "",
    var title: String = "",
    var amount: Int = 0,
    var pics: Int = 0,
    var availableAmount: Int = 0,
    var traderInfo: String = "",
    var totalPrice: String = "",
    var salePercent: Int = 0,
    var price: String = "",
    var salePrice: String = "",
    var promoPrice: String = "",
    var promoSale: String = "",
    var isDigital: Boolean = false,
    var brandId: Long = 0L,
    var brandName: String = "",
    var brandLogoUrl: String = ""
)
