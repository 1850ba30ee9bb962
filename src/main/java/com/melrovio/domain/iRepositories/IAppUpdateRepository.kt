/*
 * Declares app-update operations as RxJava streams. Two lookups take a version string and a type
 * string and emit an AppUpdateModel, while setAppVersion takes a version pair and signals only
 * completion or error.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.AppUpdateModel
import io.reactivex.Completable
import io.reactivex.Observable

interface IAppUpdateRepository {
    fun getAppUpdate (version: String, type: String): Observable<AppUpdateModel>
    fun setAppVersion (version: String, minVersion: String): Completable
    fun checkAppUpdate (version: String, type: String): Observable<AppUpdateModel>
}
