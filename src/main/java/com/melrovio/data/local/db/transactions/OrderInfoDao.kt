/*
 * Reads orders as Rx Singles, all, by status or by id, and writes one order across four tables in
 * a single transaction, copying the info row's generated id into its child rows.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Single

@Dao
abstract class OrderInfoDao {

    @Transaction
    @Query("SELECT * FROM order_info")
    abstract fun getOrders(): Single<List<OrderDbEntity>>

    @Transaction
    @Query("SELECT * FROM order_info WHERE status = :status")
    abstract fun getOrders(status: Int): Single<List<OrderDbEntity>>

    @Transaction
    @Query("SELECT * FROM order_info WHERE id = :orderId")
    abstract fun getOrder(orderId: Long): Single<OrderDbEntity>

    @Insert
    abstract fun insertOrderInfo(entity: OrderInfoDbEntity): Long

    @Insert
    abstract fun insertOrderGoods(entity: OrderGoodDbEntity)

    @Insert
    abstract fun insertOrderPayment(entity: OrderPaymentDbEntity)

    @Insert
    abstract fun insertOrderDelivery(entity: OrderDeliveryAddressDbEntity)

    /**
     * Open so Room keeps this body and runs it in one transaction; if any insert throws, none of
     * the order's rows stay.
     */
    @Transaction
    open fun insertOrder(entity: OrderDbEntity) {
        // Info goes first: its returned row id, say 5, becomes orderId 5 on each good, the payment
        // and the delivery.
        val orderId = insertOrderInfo(entity.info)
        entity.goods.forEach { good ->
            good.orderId = orderId
            insertOrderGoods(good)
        }
        entity.payment.orderId = orderId
        insertOrderPayment(entity.payment)
        entity.delivery.orderId = orderId
        insertOrderDelivery(entity.delivery)
    }

    @Update
    abstract fun update(entity: OrderInfoDbEntity)

    @Update
    abstract fun update(entity: OrderPaymentDbEntity)
}
