/*
 * Forwards splash-screen calls to two repositories: push-token registration goes to the
 * notification settings repository, while update lookups and version storage go to the app update
 * repository. Each method returns the repository's Rx stream unchanged and adds no scheduling or
 * error handling.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IAppUpdateRepository
import com.melrovio.domain.iRepositories.INotificationSettingsRepository
import com.melrovio.domain.iRepositories.entity.AppUpdateModel
import com.melrovio.domain.interactors.contract.ISplashInteractor

import io.reactivex.Completable
import io.reactivex.Observable

class SplashInteractor(private val repoNotificationSettings: INotificationSettingsRepository,
                       private val appUpdateRepository: IAppUpdateRepository) : ISplashInteractor {

    override fun setPushToken(): Completable = repoNotificationSettings.setPushToken()
    /**
     * The platform argument is fixed to "android", so callers pass only the version string;
     * checkAppUpdate below does the same.
     */
    override fun getAppUpdate(version: String): Observable<AppUpdateModel> = appUpdateRepository.getAppUpdate(version, "android")
    override fun checkAppUpdate(version: String): Observable<AppUpdateModel> = appUpdateRepository.checkAppUpdate(version, "android")
    override fun setAppVersion(version: String, minVersion: String): Completable = appUpdateRepository.setAppVersion(version, minVersion)
}
