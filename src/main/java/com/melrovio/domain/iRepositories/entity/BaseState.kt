/*
 * Three-value state enum with ENABLE, DISABLE and PROGRESS values.
 */
package com.melrovio.domain.iRepositories.entity

enum class BaseState {
    ENABLE,
    DISABLE,
    PROGRESS
}
