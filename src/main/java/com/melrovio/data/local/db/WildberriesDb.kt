/*
 * Defines the Room database: nine entity classes become tables, and six abstract accessors expose
 * the DAOs whose implementations Room generates. Callers obtain a DAO from a built instance and
 * run their queries through it.
 */
package com.melrovio.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.melrovio.data.local.db.converters.BigDecimalTypeConverter
import com.melrovio.data.local.db.converters.DateTypeConverter
import com.melrovio.data.local.db.transactions.BasketItemDbEntity
import com.melrovio.data.local.db.transactions.BasketItemsDao
import com.melrovio.data.local.db.transactions.ConfigDao
import com.melrovio.data.local.db.transactions.ConfigDbEntity
import com.melrovio.data.local.db.transactions.CourierDeliveryAddressDao
import com.melrovio.data.local.db.transactions.CourierDeliveryAddressDbEntity
import com.melrovio.data.local.db.transactions.OrderInfoDao
import com.melrovio.data.local.db.transactions.OrderDeliveryAddressDbEntity
import com.melrovio.data.local.db.transactions.OrderGoodDbEntity
import com.melrovio.data.local.db.transactions.OrderInfoDbEntity
import com.melrovio.data.local.db.transactions.OrderPaymentDbEntity
import com.melrovio.data.local.db.transactions.PaymentCardDao
import com.melrovio.data.local.db.transactions.PaymentCardDbEntity
import com.melrovio.data.local.db.transactions.UserProfileDao
import com.melrovio.data.local.db.transactions.UserProfileDbEntity

/**
 * Version 5 must be raised whenever an entity's columns change, and the builder then needs a
 * migration or a destructive fallback, or opening fails. With exportSchema = false, no schema file
 * is written for migration checks.
 */
@Database(entities = [
    BasketItemDbEntity::class,
    UserProfileDbEntity::class,
    ConfigDbEntity::class,
    CourierDeliveryAddressDbEntity::class,
    PaymentCardDbEntity::class,
    OrderInfoDbEntity::class,
    OrderGoodDbEntity::class,
    OrderPaymentDbEntity::class,
    OrderDeliveryAddressDbEntity::class
], version = 5, exportSchema = false)
/**
 * Date and BigDecimal conversion are registered here, so BigDecimal fields in these entities use
 * BigDecimalTypeConverter.
 */
@TypeConverters(DateTypeConverter::class, BigDecimalTypeConverter::class)
abstract class WildberriesDb: RoomDatabase() {
    abstract fun userProfileDao(): UserProfileDao
    abstract fun paymentCardsDao(): PaymentCardDao
    abstract fun basketDao(): BasketItemsDao
    abstract fun configDao(): ConfigDao
    abstract fun courierDeliveryAddressDao(): CourierDeliveryAddressDao
    /**
     * Only one order accessor is declared; the goods, payment and delivery address order entities
     * have no accessor of their own here.
     */
    abstract fun orderInfoDao(): OrderInfoDao
}
