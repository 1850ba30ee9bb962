/*
 * Declares profile operations. These load the current or another user, change the avatar and
 * photos, save or remove the user, switch duty on or off, and check authorization.
 */
package com.melrovio.domain.interactors.contract

import android.net.Uri

import com.melrovio.domain.iRepositories.entity.UserModelFull

import io.reactivex.Completable
import io.reactivex.Observable

interface IProfileInteractor {
    fun getInfoUser(): Observable<UserModelFull>
    /**
     * Same as the overload above, but for the given user id instead of the current one.
     */
    fun getInfoUser(userId: Int): Observable<UserModelFull>
    fun updateAvatar(uriPhoto: Uri): Completable
    fun removePhoto(photoId: String): Completable
    fun setAsMainPhoto(photoId: String): Completable
    fun saveInfoUser(data: UserModelFull): Completable
    fun removeUser(): Completable
    fun doDutyOn(): Completable
    fun doDutyOff(): Completable
    fun isUserAuthorized(): Observable<Boolean>
}
