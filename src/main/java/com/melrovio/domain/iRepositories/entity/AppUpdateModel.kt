/*
 * Holds two update flags and a whatsNew text, all read-only.
 */
package com.melrovio.domain.iRepositories.entity

class AppUpdateModel(
        val hasUpdate: Boolean,
        val hasForceUpdate: Boolean,
        val whatsNew: String
)
