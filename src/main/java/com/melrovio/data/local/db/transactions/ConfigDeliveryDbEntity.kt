/*
 * Room table config_delivery: a delivery range in days, a price and a threshold amount per row,
 * linked by parentId to a config_info row and deleted with it by the cascade.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "config_delivery",
        foreignKeys = [ForeignKey(
                entity = ConfigInfoDbEntity::class,
                parentColumns = ["id"],
                childColumns = ["parentId"],
                onDelete = ForeignKey.CASCADE
        )])
/**
 * An id of 0 tells Room to generate the key when the row is inserted.
 */
data class ConfigDeliveryDbEntity(@PrimaryKey(autoGenerate = true) var id: Long = 0,
                                  var parentId: Long = 0,

                                  var minDays: Int,
                                  var maxDays: Int,
                                  var price: BigDecimal,
                                  var threshold: BigDecimal)
