/*
 * Four values: AVAILABLE, two existing-dialog cases and PARSE_ERROR.
 */
package com.melrovio.domain.iRepositories.entity

enum class ConsultantAvailabilityModel {
    AVAILABLE,
    DIALOG_THEME_EXIST,
    DIALOG_CONSULTANT_EXIST,
    PARSE_ERROR
}
