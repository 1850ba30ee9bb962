/*
 * Row data that wraps a single ConsultantSubjectModel as a BaseRowHolder for the list adapter.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.ru.base.adapters.BaseRowHolder

class AddSubjectRegular3Holder(val data: ConsultantSubjectModel) : BaseRowHolder()
