/*
 * Declares likes on users, which use Int ids: listing, adding and removing them.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.UserLikeModel
import io.reactivex.Observable

interface IUserLikeRepository {
    fun getLikes(): Observable<List<UserLikeModel>>
    fun addLike(id: Int):Observable<Any>
    fun deleteLike(id: Int):Observable<Any>
}
