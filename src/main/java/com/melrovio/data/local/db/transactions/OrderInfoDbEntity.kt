/*
 * Room entity for order_info rows; id 0 lets Room generate the key that insertOrder hands to child
 * rows as orderId.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "order_info")
data class OrderInfoDbEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var uid: String = "",
    var locale: String = "",
    var entry: String = "",
    var userUId: String = "",
    var status: Int = 0,
    var internalSign: String = ""
)
