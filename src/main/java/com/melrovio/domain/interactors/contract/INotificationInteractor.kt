/*
 * Declares loading user notifications, all or by state, and marking every notification as read.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.NotificationItemModel
import com.melrovio.domain.iRepositories.entity.StateNotification

import io.reactivex.Completable
import io.reactivex.Observable

interface INotificationInteractor {
    fun getUserNotifications(): Observable<List<NotificationItemModel>>
    /**
     * Same result as the overload above, limited to one StateNotification.
     */
    fun getUserNotifications(state: StateNotification): Observable<List<NotificationItemModel>>
    fun makeAllNotificationAsRead(): Completable
}
