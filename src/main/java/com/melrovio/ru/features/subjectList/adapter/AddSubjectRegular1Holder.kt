/*
 * Row model with name, value, disable and click callbacks.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Base onClick receives a BaseRowHolder; the is-check narrows it and skips other row types.
 */
class AddSubjectRegular1Holder(
    val name: String,
    val value: String,
    val onDisable: () -> Unit,
    onClick: (AddSubjectRegular1Holder) -> Unit
) : BaseRowHolder(
    onClick = {
        if (it is AddSubjectRegular1Holder) onClick.invoke(it)
    }
)
