/*
 * Row data for a display-only photo: just its URI, no callbacks.
 */
package com.melrovio.ru.features.subjectList.adapter

import android.net.Uri
import com.melrovio.ru.base.adapters.BaseRowHolder

class PhotoRegular2Holder(
    val uri: Uri
) : BaseRowHolder()
