/*
 * Declares push-token registration and removal. Both take no arguments and return Completable.
 */
package com.melrovio.domain.iRepositories

import io.reactivex.Completable

interface INotificationSettingsRepository {
    fun setPushToken(): Completable
    fun deletePushToken(): Completable
}
