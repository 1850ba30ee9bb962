package com.melrovio.ru.features.createConsultation.pay.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data the pay screen needs for a created consultation.
 */
@Parcelize
class DataForPayConsultation(
    val costText: String,
    val cost: Int,
    val consultantUserId: Int,
    val consultationId: String
) : Parcelable
