package com.melrovio.domain.iRepositories.entity

/**
 * index is the numeric code, and the values are not contiguous: PAYMENT_REQUIRED is 20.
 */
enum class StateConsultation(val index: Int) {
    ACTIVE(1),                              //консультция в работе
    DONE(2),                                //звонок завершился
    FAIL_BAD_CONNECTION(3),
    FAIL_NO_CONSULTANT(4),                  //не вышли на связь ни одного консультанта
    FAIL_CONSULTANT_LEAVE(5),               //консультант вышел
    FAIL_INCOMPETENT_CONSULTANT(6),         //не смогли помочь
    FAIL_USELESS(7),                        //ничего полезного не сообщили
    TIME_IS_UP_AND_NO_CALL_WAS_MADE(8),     //время вышло, звонок не состоялся
    PAYMENT_REQUIRED(20),                   //необходимо оплатить консультацию

    /**
     * UNKNOWN uses code 0 and comes last, so ordinal and index differ.
     */
    UNKNOWN(0),                             //статус неизвестен
}
