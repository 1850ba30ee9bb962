/*
 * Room data access for the config tables: it reads config_info rows with their linked parts,
 * switches which config is selected, and writes a config as one parent row plus child rows. A
 * writer first inserts the ConfigInfoDbEntity with insertConfigInfo, then passes the returned id
 * as parentId to insertSmallData and insertBigData, whose child inserts need that parent row to
 * exist to meet their foreign keys.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
abstract class ConfigDao {

    @Query("SELECT * FROM config_info")
    abstract fun getItemsShortModel(): Single<List<ConfigDbShortEntity>>

    @Query("SELECT * FROM config_info")
    abstract fun getItemsFullModel(): Single<List<ConfigDbEntity>>

    @Query("SELECT * FROM config_info WHERE name = :name")
    abstract fun getItems(name: String): Single<List<ConfigDbShortEntity>>

    @Query("SELECT * FROM config_info WHERE isSelect = :isSelect")
    abstract fun getItems(isSelect: Boolean): Single<List<ConfigDbShortEntity>>

    /**
     * Clears the flag on every row; calling it before setSelectingValueById leaves only the rows
     * with the given name selected. For example, if A and B are selected and the call names B,
     * only B stays selected.
     */
    @Query("UPDATE config_info SET isSelect = 0")
    abstract fun resetSelectingValues()

    @Query("UPDATE config_info SET isSelect = 1 WHERE name = :countryName")
    abstract fun setSelectingValueById(countryName: String)

    // Regions and cities of the config with the given parent id
    fun insertBigData(entity: ConfigDbEntity, parentId: Long) {

        // Each region gets the parent id before its insert; under IGNORE, a region whose key
        // already exists is skipped instead of failing.
        for (region in entity.regions) {
            region.parentId = parentId
            insertConfigRegions(region)
        }

        for (city in entity.cities) {
            city.parentId = parentId
            insertConfigCities(city)
        }
    }

    // Delivery, currency, terms of use and urls of the config with the given parent id
    fun insertSmallData(entity: ConfigDbEntity, parentId: Long) {

        // These four inserts use the default ABORT strategy, so a duplicate key throws here, while
        // regions and cities are skipped.
        entity.delivery.parentId = parentId
        insertConfigDelivery(entity.delivery)

        entity.currency.parentId = parentId
        insertConfigCurrency(entity.currency)

        entity.termsOfUse.parentId = parentId
        insertConfigTermsOfUse(entity.termsOfUse)

        entity.urls.parentId = parentId
        insertConfigUrls(entity.urls)
    }

    /**
     * Returns the new row id to pass on as parentId; under IGNORE a conflicting row is not
     * inserted and the result is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertConfigInfo(entity: ConfigInfoDbEntity): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertConfigRegions(entity: ConfigRegionsDbEntity)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertConfigCities(entity: ConfigCitiesDbEntity)

    @Insert
    abstract fun insertConfigDelivery(entity: ConfigDeliveryDbEntity)

    @Insert
    abstract fun insertConfigCurrency(entity: ConfigCurrencyDbEntity)

    @Insert
    abstract fun insertConfigTermsOfUse(entity: ConfigTermsOfUseDbEntity)

    @Insert
    abstract fun insertConfigUrls(entity: ConfigUrlsDbEntity)

    /**
     * Deletes only config_info rows; the child tables lose their rows through their cascading
     * foreign keys.
     */
    @Query("DELETE FROM config_info;")
    abstract fun clear()
}
