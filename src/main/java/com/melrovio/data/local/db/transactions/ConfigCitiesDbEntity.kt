/*
 * Room table config_cities: each row holds one city name and links through parentId to a
 * config_info row, so deleting that config row also deletes its cities through the cascade.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(tableName = "config_cities",
        foreignKeys = [ForeignKey(
                entity = ConfigInfoDbEntity::class,
                parentColumns = ["id"],
                childColumns = ["parentId"],
                onDelete = ForeignKey.CASCADE
        )])
data class ConfigCitiesDbEntity(@PrimaryKey(autoGenerate = true) var id: Long = 0,
                                var parentId: Long = 0,
                                var name: String)
