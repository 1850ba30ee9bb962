/*
 * Mirrors the subject like interactor for users: the liked-user list and adding or removing a like
 * go straight to the user like repository, with likes keyed by an Int id instead of a string.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IUserLikeRepository
import com.melrovio.domain.iRepositories.entity.UserLikeModel
import com.melrovio.domain.interactors.contract.IUserLikeInteractor

import io.reactivex.Observable

class UserLikeInteractor(private val repoUserLike: IUserLikeRepository): IUserLikeInteractor {
    override fun getLikes(): Observable<List<UserLikeModel>> = repoUserLike.getLikes()

    override fun addLike(id: Int): Observable<Any> {
        return repoUserLike.addLike(id)
    }

    override fun deleteLike(id: Int): Observable<Any> {
        return repoUserLike.deleteLike(id)
    }

}
