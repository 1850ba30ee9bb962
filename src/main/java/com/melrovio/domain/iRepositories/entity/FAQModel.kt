package com.melrovio.domain.iRepositories.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One question of the main page FAQ with its answer.
 */
@Parcelize
class FAQModel(
    val question: String,
    val answer: String
) : Parcelable
