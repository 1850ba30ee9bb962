/*
 * Row data for one consultation in the list: the consultation itself plus the other party to
 * display, which may be null.
 */
package com.melrovio.ru.features.ownConsultations.adapter

import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.ru.base.adapters.BaseRowHolder

class OwnConsultationsRegular1Holder(
    val consult: ConsultationModel,
    val opponentUser: UserModelShort?
) : BaseRowHolder()
