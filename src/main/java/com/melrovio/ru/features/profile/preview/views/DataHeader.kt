/*
 * Bundles a UserModelFull with preformatted phone, rating, consult and subject strings; only user
 * can be reassigned.
 */
package com.melrovio.ru.features.profile.preview.views

import com.melrovio.domain.iRepositories.entity.UserModelFull

class DataHeader(
    var user: UserModelFull,
    val phoneFormatted: String,
    val ratingSum: String,
    val ratingCount: String,
    val consultTitle: String,
    val subjectTitle: String
)
