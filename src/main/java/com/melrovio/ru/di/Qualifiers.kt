/*
 * Enum of nineteen constant names with no fields or methods, its ordinals following declaration
 * order.
 */
package com.melrovio.ru.di

enum class Qualifiers {
    USER_API_SERVICE,
    AUTH_SERVICE,
    CATEGORY_SERVICE,
    CONSULTANT_SUBJECTS,
    CONSULTANT,
    FEEDBACK,
    WORK_SCHEDULE,
    CONSULTATIONS,
    CONSULTATIONS_PAYMENT,
    CALL,
    NOTIFICATION_SETTINGS,
    NOTIFICATION,
    SUBJECT_LIKE,
    USER_LIKE,
    RT_STATUS,
    MAIN_PAGE,
    APP_UPDATE,
    FINANCE,
    CHATS
}
