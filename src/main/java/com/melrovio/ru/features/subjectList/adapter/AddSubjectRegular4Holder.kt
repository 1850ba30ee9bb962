/*
 * Row model holding a name and a value; the base callback passes only AddSubjectRegular4Holder
 * rows to the typed handler.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class AddSubjectRegular4Holder(

    val name: String,

    val value: String,

    onClick: (AddSubjectRegular4Holder) -> Unit
) : BaseRowHolder(onClick = { if (it is AddSubjectRegular4Holder) onClick(it) })
