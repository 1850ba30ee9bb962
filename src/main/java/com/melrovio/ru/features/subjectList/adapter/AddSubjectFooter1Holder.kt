/*
 * Footer row model whose toAdding callback the action button triggers.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class AddSubjectFooter1Holder(
    val toAdding: () -> Unit
) : BaseRowHolder()
