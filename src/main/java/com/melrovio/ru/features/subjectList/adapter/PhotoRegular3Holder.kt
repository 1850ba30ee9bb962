/*
 * Row data for a photo: its URI plus toRepeat and toRemove callbacks, each taking that URI.
 */
package com.melrovio.ru.features.subjectList.adapter

import android.net.Uri
import com.melrovio.ru.base.adapters.BaseRowHolder

class PhotoRegular3Holder(
    val uri: Uri,
    val toRepeat: (Uri) -> Unit,
    val toRemove: (Uri) -> Unit
) : BaseRowHolder()
