/*
 * Gives access to the user's notifications, either all of them or only those in a given
 * StateNotification, and marks them all as read. Each call goes straight to the notification
 * repository.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.INotificationRepository
import com.melrovio.domain.iRepositories.entity.NotificationItemModel
import com.melrovio.domain.iRepositories.entity.StateNotification
import com.melrovio.domain.interactors.contract.INotificationInteractor

import io.reactivex.Completable
import io.reactivex.Observable

class NotificationInteractor(
    private val repoNotification: INotificationRepository
) : INotificationInteractor {

    override fun getUserNotifications(): Observable<List<NotificationItemModel>> {
        return repoNotification.getUserNotifications()
    }

    /**
     * This overload of the call above leaves filtering by state to the repository.
     */
    override fun getUserNotifications(state: StateNotification): Observable<List<NotificationItemModel>> {
        return repoNotification.getUserNotifications(state)
    }

    override fun makeAllNotificationAsRead(): Completable {
        return repoNotification.makeAllNotificationAsRead()
    }

}
