/*
 * Room table config_currency: one currency code and symbol per row, tied through parentId to a
 * config_info row and removed with it by the cascading foreign key.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "config_currency",
        foreignKeys = [ForeignKey(
                entity = ConfigInfoDbEntity::class,
                parentColumns = ["id"],
                childColumns = ["parentId"],
                onDelete = ForeignKey.CASCADE
        )])
/**
 * parentId carries an index, so finding or cascading a config's currency rows does not scan the
 * whole table.
 */
data class ConfigCurrencyDbEntity(@PrimaryKey(autoGenerate = true) var id: Long = 0,
                                  @ColumnInfo(index = true)
                                  var parentId: Long = 0,
                                  var code: String,
                                  var symbol: String)
