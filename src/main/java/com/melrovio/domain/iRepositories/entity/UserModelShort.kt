package com.melrovio.domain.iRepositories.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel in a Bundle; state defaults to NONE when the caller omits it.
 */
@Parcelize
class UserModelShort (
    val id: Int,
    val fullName: String,
    val state: UserType = UserType.NONE
): Parcelable
