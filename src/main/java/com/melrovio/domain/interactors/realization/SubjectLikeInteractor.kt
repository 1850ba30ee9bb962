/*
 * Passes subject like operations straight to the subject like repository: fetching the liked list,
 * and adding or removing a like by its string id, with no filtering, caching or mapping here.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.ISubjectLikeRepository
import com.melrovio.domain.iRepositories.entity.SubjectLikeModel
import com.melrovio.domain.interactors.contract.ISubjectLikeInteractor

import io.reactivex.Observable

class SubjectLikeInteractor(private val repoSubjects: ISubjectLikeRepository): ISubjectLikeInteractor {

    override fun getLikes(): Observable<List<SubjectLikeModel>> = repoSubjects.getLikes()

    override fun addLike(id: String): Observable<Any> {
        return repoSubjects.addLike(id)
    }

    override fun deleteLike(id: String): Observable<Any> {
        return repoSubjects.deleteLike(id)
    }

}
