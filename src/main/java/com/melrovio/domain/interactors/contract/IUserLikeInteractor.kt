/*
 * Declares listing, adding and removing user likes, keyed by Int id.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.UserLikeModel

import io.reactivex.Observable

interface IUserLikeInteractor {
    fun getLikes(): Observable<List<UserLikeModel>>
    fun addLike(id: Int): Observable<Any>
    fun deleteLike(id: Int): Observable<Any>
}
