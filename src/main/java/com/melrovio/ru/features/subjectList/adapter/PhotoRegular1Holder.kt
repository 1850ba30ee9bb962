/*
 * Row data for a removable photo: its URI plus a removal callback.
 */
package com.melrovio.ru.features.subjectList.adapter

import android.net.Uri
import com.melrovio.ru.base.adapters.BaseRowHolder

class PhotoRegular1Holder(
    val uri: Uri,
    val toRemove: (Uri) -> Unit
) : BaseRowHolder()
