/*
 * Full Room read model of one config: the info row with embedded delivery, currency, terms and
 * urls columns, plus every region and city whose parentId equals the info id, loaded by Room's
 * relation queries.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Embedded
import androidx.room.Relation

data class ConfigDbEntity(@Embedded val info: ConfigInfoDbEntity,
             @Embedded val delivery: ConfigDeliveryDbEntity,
             @Embedded val currency: ConfigCurrencyDbEntity,
             @Embedded val termsOfUse: ConfigTermsOfUseDbEntity,
             @Embedded val urls: ConfigUrlsDbEntity,
             @Relation(parentColumn = "id",
                     entity = ConfigRegionsDbEntity::class,
                     entityColumn = "parentId")
             val regions: List<ConfigRegionsDbEntity>,
             @Relation(parentColumn = "id",
                     entity = ConfigCitiesDbEntity::class,
                     entityColumn = "parentId")
             val cities: List<ConfigCitiesDbEntity>) {
}
