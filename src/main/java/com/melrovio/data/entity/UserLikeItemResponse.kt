/*
 * Like entry that wraps one ConsultantItemResponse read from the consultant key.
 */
package com.melrovio.data.entity

class UserLikeItemResponse(
    val consultant: ConsultantItemResponse
)
