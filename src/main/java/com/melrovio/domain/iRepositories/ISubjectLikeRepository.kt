/*
 * Declares likes on subjects, which use String ids: listing, adding and removing them.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.SubjectLikeModel
import io.reactivex.Observable

interface ISubjectLikeRepository {
    fun getLikes(): Observable<List<SubjectLikeModel>>
    fun addLike(id: String):Observable<Any>
    fun deleteLike(id: String):Observable<Any>
}
