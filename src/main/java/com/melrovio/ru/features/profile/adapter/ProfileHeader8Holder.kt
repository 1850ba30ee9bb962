/*
 * Carries one profile header row as six display strings and three navigation callbacks, which
 * adapterProfileHeader8Delegate copies into views and attaches to tap targets.
 */
package com.melrovio.ru.features.profile.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Adds no members to BaseRowHolder beyond these constructor properties.
 */
class ProfileHeader8Holder(val ratingSum: String,
                           val ratingCount: String,
                           val consultCount: String,
                           val consultTitle: String,
                           val subjectCount: String,
                           val subjectTitle: String,
                           val toSubjects: () -> Unit,
                           val toRatings: () -> Unit,
                           val toConsultations: () -> Unit) : BaseRowHolder() {

}
