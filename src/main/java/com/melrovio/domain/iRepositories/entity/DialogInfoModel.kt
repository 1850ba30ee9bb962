package com.melrovio.domain.iRepositories.entity

/**
 * Dialog statistics of a consultant: the consultant's id and the number of closed dialogs.
 */
class DialogInfoModel(
        val id: Int,
        val closedCount: Int
)
