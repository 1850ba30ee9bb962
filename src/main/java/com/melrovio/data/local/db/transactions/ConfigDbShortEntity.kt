/*
 * Light read model of a config: the info row and its embedded delivery, currency, terms and urls
 * columns, without loading regions or cities.
 */
package com.melrovio.data.local.db.transactions

import androidx.room.Embedded

data class ConfigDbShortEntity(@Embedded val info: ConfigInfoDbEntity,
                               @Embedded val delivery: ConfigDeliveryDbEntity,
                               @Embedded val currency: ConfigCurrencyDbEntity,
                               @Embedded val termsOfUse: ConfigTermsOfUseDbEntity,
                               @Embedded val urls: ConfigUrlsDbEntity)
