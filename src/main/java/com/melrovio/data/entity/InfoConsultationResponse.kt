package com.melrovio.data.entity

//информация по консультации
class InfoConsultationResponse(
    val members: List<InfoUserResponse>
)
