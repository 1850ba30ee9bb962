/*
 * Forwards profile and account operations to the injected user repository: an authorization check,
 * profile reading and saving, avatar and photo changes, account removal and duty on/off switches.
 * Reads come back as Observables, and changes come back as Completables that signal only success
 * or error. getInfoUser has one overload with a user id and one without, each mapped to the
 * matching repository overload.
 */
package com.melrovio.domain.interactors.realization

import android.net.Uri

import com.melrovio.domain.iRepositories.IUserRepository
import com.melrovio.domain.iRepositories.entity.UserModelFull
import com.melrovio.domain.interactors.contract.IProfileInteractor

import io.reactivex.Completable
import io.reactivex.Observable

class ProfileInteractor(
    private val userRepository: IUserRepository
) : IProfileInteractor {
    override fun isUserAuthorized(): Observable<Boolean> = userRepository.isUserAuthorized()

    override fun getInfoUser(): Observable<UserModelFull> = userRepository.getInfoUser()

    override fun getInfoUser(userId: Int): Observable<UserModelFull> = userRepository.getInfoUser(userId)

    override fun saveInfoUser(data: UserModelFull): Completable = userRepository.saveInfoUser(data)

    /**
     * The Uri is passed on as is, and reading its content is left to the repository.
     */
    override fun updateAvatar(uriPhoto: Uri): Completable =
        userRepository.updateAvatar(uriPhoto)

    override fun removeUser(): Completable =
        userRepository.removeUser()

    override fun setAsMainPhoto(photoId: String): Completable =
        userRepository.setAsMainPhoto(photoId)

    override fun removePhoto(photoId: String): Completable =
        userRepository.removePhoto(photoId)

    override fun doDutyOff(): Completable = userRepository.doDutyOff()
    override fun doDutyOn(): Completable = userRepository.doDutyOn()
}
