package com.melrovio.ru.features.createConsultation.pay.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Payment page to open and the redirect urls that end it.
 */
@Parcelize
class WebPaymentModel(
    val loadUrl: String,
    val successUrl: String,
    val failUrl: String
) : Parcelable
