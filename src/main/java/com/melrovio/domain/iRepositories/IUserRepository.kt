/*
 * Declares user profile operations. Profiles can be read for a given user or for the caller, and
 * there are writes for the profile, avatar, photos and duty state. All writes return Completable
 * and signal only success or error. isUserAuthorized emits a Boolean.
 */
package com.melrovio.domain.iRepositories

import android.net.Uri
import com.melrovio.domain.iRepositories.entity.UserModelFull
import io.reactivex.Completable
import io.reactivex.Observable

interface IUserRepository {
    /**
     * This overload takes a user id, while the one without arguments returns the caller's own
     * profile.
     */
    fun getInfoUser(userId: Int): Observable<UserModelFull>
    fun getInfoUser(): Observable<UserModelFull>
    fun saveInfoUser(data: UserModelFull): Completable
    fun removeUser(): Completable
    fun updateAvatar(uriPhoto: Uri): Completable
    fun isUserAuthorized(): Observable<Boolean>
    fun setAsMainPhoto(photoId: String): Completable
    fun removePhoto(photoId: String): Completable
    fun doDutyOn(): Completable
    fun doDutyOff(): Completable
}
