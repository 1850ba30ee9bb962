/*
 * Registers and removes this device's push token on the server. setPushToken reads the stored push
 * token and WB_TOKEN together and sends the request only when both are non-empty. deletePushToken
 * calls the server only when a WB_TOKEN entry exists. Every other case completes without a
 * request.
 */
package com.melrovio.data.repositories

import com.melrovio.data.entity.DeletePushTokenRequest
import com.melrovio.data.entity.SetPushTokenRequest
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.NotificationSettingsApiService
import com.melrovio.domain.iRepositories.INotificationSettingsRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class NotificationSettingsRepository(
    private val notificationSettingsApiService: NotificationSettingsApiService,
    private val sharePrefs: ISharePrefs
) : INotificationSettingsRepository {
    override fun setPushToken(): Completable {
        // zip waits for one value from each prefs stream and pairs them, so neither check runs
        // before both strings are read.
        return Observable.zip(
            sharePrefs.getString(ISharePrefs.Keys.PUSH_TOKEN),
            sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN),
            BiFunction { pushToken: String, wbToken: String ->
                Pair(pushToken, wbToken)
            }
        )
            .flatMapCompletable { data ->
                if (data.first.isNotEmpty()) {
                    // For example, a push token "abc" with an empty WB_TOKEN falls through to the
                    // empty complete below.
                    if (data.second.isNotEmpty()) {
                        notificationSettingsApiService.setPushToken(
                            SetPushTokenRequest(data.first, "android", "firebase")
                        )
                    } else {
                        Completable.complete()
                    }
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * Unlike setPushToken, this checks only that the key exists, not that its value is non-empty.
     */
    override fun deletePushToken(): Completable {
        return sharePrefs
            .contains(ISharePrefs.Keys.WB_TOKEN)
            .flatMapCompletable {
                if (it) {
                    // The request carries only the platform and provider strings, not the token
                    // itself.
                    notificationSettingsApiService.deletePushToken(
                        DeletePushTokenRequest("android", "firebase")
                    )
                } else {
                    Completable.complete()
                }
            }
    }
}
