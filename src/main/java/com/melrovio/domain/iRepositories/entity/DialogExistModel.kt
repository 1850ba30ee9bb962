package com.melrovio.domain.iRepositories.entity

/**
 * Whether a dialog in the asked states already exists.
 */
class DialogExistModel(
        val isExist: Boolean
)
