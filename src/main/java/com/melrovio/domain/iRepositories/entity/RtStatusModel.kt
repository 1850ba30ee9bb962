/*
 * Holds a user's last-seen time and status, with an optional wbpId.
 */
package com.melrovio.domain.iRepositories.entity

import java.util.Date

class RtStatusModel(
    val lastSeen: Date,
    val rtStatus: UserState,
    val wbpId: Int?
)
