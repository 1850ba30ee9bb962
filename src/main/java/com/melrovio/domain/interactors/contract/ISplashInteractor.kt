/*
 * Declares startup calls: checking or fetching an app update for a version, reporting versions and
 * registering the push token.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.AppUpdateModel

import io.reactivex.Completable
import io.reactivex.Observable

interface ISplashInteractor {
    fun checkAppUpdate(version: String): Observable<AppUpdateModel>
    fun getAppUpdate(version: String): Observable<AppUpdateModel>
    fun setAppVersion(version: String, minVersion: String): Completable
    fun setPushToken(): Completable
}
