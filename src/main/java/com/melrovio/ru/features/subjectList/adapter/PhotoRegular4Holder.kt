/*
 * Row data for a remote photo: its URL, its id and a removal callback.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class PhotoRegular4Holder(
    val urlPhoto: String,
    val photoId: String,
    val toRemove: (String) -> Unit
) : BaseRowHolder()
