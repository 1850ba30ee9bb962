/*
 * Pairs an integer consultantWbpId with a comment string.
 */
package com.melrovio.domain.iRepositories.entity

class ClaimTimeModel(
        val consultantWbpId: Int,
        val comment: String
)
