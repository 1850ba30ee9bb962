/*
 * Holds the signed-in profile fields as a single userprofile row keyed by uId.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "userprofile")
data class UserProfileDbEntity(@PrimaryKey var uId: String = "",
                               var email: String ="",
                               var firstName: String="",
                               var lastName: String="",
                               var middleName: String="",
                               var birthday: Long=0,
                               var gender: String = "",
                               var phone: Long = 0
)
