package com.melrovio.data.local.db.transactions

import androidx.room.Entity

/** Элемент корзины */
@Entity(tableName = "basket_items", primaryKeys = ["id", "sizeId"])
data class BasketItemDbEntity(
        var id: Long = 0L,
        var sizeId: Long = 0L,
        // Уникальный идентификатор пользователя
        var userUId: String = "",
        var sizeTitle: String = "",
        var colorTitle: String = "",
        var title: String = "",
        var pics: Int = 0,
        var amount: Int = 0,
        var availableAmount: Int = 0,
        var traderInfo: String = "",
        var isAvailable: Boolean,
        var lackReason: String = "",
        var price: String = "",
        var salePrice: String = "",
        var promoPrice: String = "",
        var promoSale: String = "",
        var totalPrice: String = "",
        var isDigital: Boolean = false,
        var brandId: Long = 0,
        var brandName: String = "",
        var brandLogoUrl: String = ""
)
