package com.melrovio.ru.features.createConsultation.pay.entity

enum class PaymentResultEvent {
    SUCCESS,
    FAILED
}
