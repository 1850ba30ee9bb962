/*
 * Adapts the app-update service for the domain layer: it turns each update response into an
 * AppUpdateModel and forwards version settings to the service. getAppUpdate and checkAppUpdate
 * build the same model from responses whose fields have different names. No state is held besides
 * the injected service, and the methods need no call order.
 */
package com.melrovio.data.repositories

import com.melrovio.data.network.AppUpdateApiService
import com.melrovio.data.network.SetUpdate
import com.melrovio.domain.iRepositories.IAppUpdateRepository
import com.melrovio.domain.iRepositories.entity.AppUpdateModel
import io.reactivex.Completable
import io.reactivex.Observable

class AppUpdateRepository(private val appUpdateApiService: AppUpdateApiService) :
    IAppUpdateRepository {

    override fun getAppUpdate(
        version: String,
        type: String
    ): Observable<AppUpdateModel> {
        return appUpdateApiService.getAppUpdate(version, type)
            .map {
                AppUpdateModel(
                    hasUpdate = it.hasUpdates,
                    hasForceUpdate = it.hasForceUpdates,
                    whatsNew = it.whatsNew
                )
            }
    }

    override fun checkAppUpdate(
        version: String,
        type: String
    ): Observable<AppUpdateModel> {
        return appUpdateApiService.checkAppUpdate(version, type)
            .map {
                // The check response carries no release notes, so whatsNew is left empty, unlike
                // in getAppUpdate.
                AppUpdateModel(
                    hasUpdate = it.hasUpdate,
                    hasForceUpdate = it.forceUpdate,
                    whatsNew = ""
                )
            }
    }

    /**
     * Packs both versions into a SetUpdate body and returns the service's Completable without
     * change.
     */
    override fun setAppVersion(version: String, minVersion: String): Completable {
        return appUpdateApiService.setAppUpdate(
            SetUpdate(
                version = version,
                allowedMinVersion = minVersion
            )
        )
    }

}
