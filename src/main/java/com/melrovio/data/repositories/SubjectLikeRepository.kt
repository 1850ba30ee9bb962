/*
 * Lists the user's liked subjects and adds or removes likes through the API. Adding and removing
 * first check for a stored token and fail with NeedAuthException without one, while listing sends
 * its request with no such check. Each listed item becomes a SubjectLikeModel, and the shared base
 * mapper converts its category and subcategory.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.base.NeedAuthException
import com.melrovio.data.entity.SubjectLikeItemResponse
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.SubjectLikeApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.ISubjectLikeRepository
import com.melrovio.domain.iRepositories.entity.BaseState
import com.melrovio.domain.iRepositories.entity.SubjectLikeModel

import io.reactivex.Observable

internal class SubjectLikeRepository(
    private val subjectLikeApiService: SubjectLikeApiService,
    private val baseMapper: IBaseMapper,
    private val sharePrefs: ISharePrefs
): ISubjectLikeRepository {

    override fun getLikes(): Observable<List<SubjectLikeModel>> {
        // The outer map acts on each emitted response, and the inner map converts every item in
        // that list.
        return subjectLikeApiService.getLikes().map { it.map { item -> fromSubjectLikeItemResponseToSubjectLikeModel(item) } }
    }

    override fun addLike(id: String): Observable<Any> {
        // The API call is made only after the token check emits true.
        return sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).flatMap { isAuth ->
            if (isAuth) subjectLikeApiService.addLike(id)
            else Observable.error(NeedAuthException())
        }
    }

    override fun deleteLike(id: String): Observable<Any> {
        return sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).flatMap { isAuth ->
            if (isAuth) subjectLikeApiService.deleteLike(id)
            else Observable.error(NeedAuthException())
        }
    }

    /**
     * The create date is parsed with format_server, and a null result makes !! throw, which ends
     * the list stream with an error. Every model is given BaseState.ENABLE, whatever the response
     * holds.
     */
    private fun fromSubjectLikeItemResponseToSubjectLikeModel(source: SubjectLikeItemResponse): SubjectLikeModel {
        return SubjectLikeModel(
            source.id,
            DateFormats.format_server.parse(source.createDt)!!,
            baseMapper.mapFromCategoryResponseToCategoryModel(source.category),
            baseMapper.mapFromSubCategoryResponseToSubCategoryModel(source.subcategory),
            BaseState.ENABLE
        )
    }
}
