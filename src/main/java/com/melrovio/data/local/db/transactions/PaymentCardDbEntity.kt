/*
 * Maps one stored payment card to the PaymentCard table, with owner, masked number, token, payment
 * system and verification flag.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PaymentCard")
data class PaymentCardDbEntity(@ColumnInfo(name = "user_uid") val userUid: String = "",
                               @PrimaryKey @ColumnInfo(name = "id") val cardId: String = "",
                               @ColumnInfo(name = "card_mask") val cardMask: String = "",
                               @ColumnInfo(name = "card_token") val cardToken: String = "",
                               @ColumnInfo(name = "payment_system") val paymentSystem: String = "",
                               @ColumnInfo(name = "is_verified") val isVerified: Boolean = false)
