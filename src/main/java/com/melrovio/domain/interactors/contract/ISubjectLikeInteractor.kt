/*
 * Declares listing, adding and removing subject likes, keyed by String id.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.SubjectLikeModel

import io.reactivex.Observable

interface ISubjectLikeInteractor {
    fun getLikes(): Observable<List<SubjectLikeModel>>
    fun addLike(id: String): Observable<Any>
    fun deleteLike(id: String): Observable<Any>
}
