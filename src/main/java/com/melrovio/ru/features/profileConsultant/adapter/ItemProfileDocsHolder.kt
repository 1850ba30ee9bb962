/*
 * Wraps the base row click so the handler fires only for this holder type, already cast.
 */
package com.melrovio.ru.features.profileConsultant.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemProfileDocsHolder(onClick: (ItemProfileDocsHolder) -> Unit) : BaseRowHolder(onClick = {
    if (it is ItemProfileDocsHolder) {
        onClick(it)
    }
})
