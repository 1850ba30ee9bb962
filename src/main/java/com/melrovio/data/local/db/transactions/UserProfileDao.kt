/*
 * Room access to the userprofile table, with two read forms, a full delete and an upsert.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
abstract class UserProfileDao {
    @Query("select * from userprofile")
    abstract fun getUserProfile(): Single<UserProfileDbEntity>

    @Query("select * from userprofile")
    abstract fun getUserProfileNew(): Single<List<UserProfileDbEntity>>

    @Query("DELETE FROM userprofile")
    abstract fun deleteUserProfile()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUserProfile(userProfileData: UserProfileDbEntity)
}
