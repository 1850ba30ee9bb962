package com.melrovio.ru.features.main.adapters

import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Both callbacks receive the ConsultantModel that was tapped, which comes from the list.
 */
class ItemMainTopConsultantsHolder(
    val list: List<ConsultantModel>,
    val toProfileConsultant: (ConsultantModel) -> Unit,
    val onClickLike: (ConsultantModel) -> Unit
) : BaseRowHolder()
