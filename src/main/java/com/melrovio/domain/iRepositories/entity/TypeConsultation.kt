package com.melrovio.domain.iRepositories.entity

/**
 * Типы консультаций которые есть в приложении
 */
enum class TypeConsultation(val value: String, val title: String) {
    /**
     * UNKNOWN has an empty value and title.
     */
    PRIVATE("private", "Одиночная консультация"), GROUP("group", "Вебинар"),
    STREAM("stream", "Стрим"),
    UNKNOWN("", "")
}
