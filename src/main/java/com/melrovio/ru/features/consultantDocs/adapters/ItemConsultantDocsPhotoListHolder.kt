package com.melrovio.ru.features.consultantDocs.adapters

import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Passes no onClick to BaseRowHolder, so taps are not routed through the base handler; selection
 * goes through onSelect.
 */
class ItemConsultantDocsPhotoListHolder(
    val data: ConsultantSubjectModel,
    val onSelect: (String) -> Unit
) : BaseRowHolder()
