/*
 * Declares category lookups and a category proposal call, each returned as an RxJava Observable.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.CreateCategoryProposalModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import io.reactivex.Observable

interface ICategoryRepository {
    /**
     * A single emission carries both lists. The first element of the Pair is the categories and
     * the second is the subcategories.
     */
    fun getAllCategories(): Observable<Pair<List<CategoryModel>, List<SubCategoryModel>>>
    fun getSubCategoriesByCategoryId(id: String): Observable<List<SubCategoryModel>>
    fun createCategoryProposal(data: CreateCategoryProposalModel): Observable<Any>
}
