/*
 * Pairs an integer result with an access token and error text, either possibly null.
 */
package com.melrovio.domain.iRepositories.entity

class AuthV3Model(
        val result: Int,
        val accessToken: String?,
        val error: String?
)
