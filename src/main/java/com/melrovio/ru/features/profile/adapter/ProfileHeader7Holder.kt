/*
 * Row model that carries only the about-me text.
 */
package com.melrovio.ru.features.profile.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ProfileHeader7Holder(
    val aboutMe: String
) : BaseRowHolder()
