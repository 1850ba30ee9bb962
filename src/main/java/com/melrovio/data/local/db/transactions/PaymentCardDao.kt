/*
 * Room data access for the PaymentCard table. Reads return an RxJava Single that queries when
 * subscribed, while inserts, deletes and the update run directly on the calling thread.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface PaymentCardDao {
    /**
     * The Int is bound against the text user_uid column, so SQLite converts it to text first: 42
     * matches "42" but not "042".
     */
    @Query("SELECT * FROM PaymentCard WHERE user_uid = :userUid")
    fun getCards(userUid: Int): Single<List<PaymentCardDbEntity>>

    /**
     * Has no user filter, so it returns verified cards of every stored user.
     */
    @Query("SELECT * FROM PaymentCard WHERE is_verified = 1")
    fun getVerifiedCards(): Single<List<PaymentCardDbEntity>>

    /**
     * REPLACE lets a card with an existing id overwrite the old row, including its is_verified
     * value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCards(paymentCard: List<PaymentCardDbEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCard(paymentCard: PaymentCardDbEntity)

    @Query("DELETE FROM PaymentCard WHERE user_uid = :userUid")
    fun removeCards(userUid: Int)

    /**
     * Only a verified card owned by userUid is deleted; an unverified card with that id stays.
     */
    @Query("DELETE FROM paymentcard WHERE is_verified = 1 AND id = :cardId and user_uid = :userUid")
    fun removeCardById(cardId: String, userUid: Int)

    /**
     * Matches on id alone, regardless of owner.
     */
    @Query("UPDATE paymentcard SET is_verified = 1 WHERE id = :cardId")
    fun setVerifiedByCardId(cardId: String)
}
