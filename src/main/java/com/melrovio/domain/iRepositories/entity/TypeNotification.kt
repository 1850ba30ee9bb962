package com.melrovio.domain.iRepositories.entity

/**
 * Notification kinds; UNKNOWN is the remaining value for kinds not listed here.
 */
enum class TypeNotification{
    CONSULT_CLAIM,//(Заявка на консультацию)
    NEW_FEEDBACK, // (Поступил отзыв по вашей консультации)
    CONSULT_REMIND, //(Напоминание о записи на консультацию)
    BECOME_CONSULTANT_APPROVE, //Одобрение стать консультантом
    BECOME_CONSULTANT_REJECT, //Отклонение стать консультантом
    CONSULT_REFUND, //(Возврат средств за консультацию)
    CLAIM_TIME_UPDATE, //(Обновление времени приема в заявке)
    /**
     * CLAIM_TIME_SEND and CLAIM_TIME have no description.
     */
    CLAIM_TIME_SEND,
    CLAIM_TIME,
    UNKNOWN
}
