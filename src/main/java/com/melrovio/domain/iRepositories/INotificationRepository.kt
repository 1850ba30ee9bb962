/*
 * Declares notification reads, with or without a state filter, and a bulk mark-as-read call that
 * returns Completable.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.NotificationItemModel
import com.melrovio.domain.iRepositories.entity.StateNotification
import io.reactivex.Completable
import io.reactivex.Observable

interface INotificationRepository {
    fun getUserNotifications(): Observable<List<NotificationItemModel>>
    /**
     * This is an overload of the call above and takes a StateNotification filter.
     */
    fun getUserNotifications(state: StateNotification): Observable<List<NotificationItemModel>>

    fun makeAllNotificationAsRead(): Completable

}
