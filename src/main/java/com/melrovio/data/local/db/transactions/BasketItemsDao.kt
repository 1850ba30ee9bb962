/*
 * Room DAO over basket_items, whose rows are keyed by the composite (id, sizeId).
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Single

@Dao
abstract class BasketItemsDao {

    @Query("SELECT * FROM basket_items")
    abstract fun getBasketItems(): Single<List<BasketItemDbEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertBasketItem(basketItemMainData: BasketItemDbEntity)

    @Query("DELETE FROM basket_items WHERE id = :itemId AND sizeId = :sizeId")
    abstract fun deleteBasketItem(itemId: Long, sizeId: Long)

    @Query("DELETE FROM basket_items")
    abstract fun clear()

    @Query("DELETE FROM basket_items where isAvailable = 1")
    abstract fun deleteAvailableItems()

    open fun updateBasketItems(items: List<BasketItemDbEntity>) {
        items.forEach { insertBasketItem(it) }
    }
}
