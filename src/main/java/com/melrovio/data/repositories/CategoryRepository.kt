/*
 * Loads categories through CategoryApiService and converts responses to domain models with
 * IBaseMapper. getAllCategories flattens every category and its subcategories into two separate
 * lists. getSubCategoriesByCategoryId maps the children of a single category.
 * createCategoryProposal is sent only when a token key exists in the shared preferences, and
 * otherwise fails with NeedAuthException.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.base.NeedAuthException
import com.melrovio.data.entity.CreateCategoryProposalRequest
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.CategoryApiService
import com.melrovio.domain.iRepositories.ICategoryRepository
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.CreateCategoryProposalModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import io.reactivex.Observable

class CategoryRepository(
        private val categoryApiService: CategoryApiService,
        private val baseMapper: IBaseMapper,
        private val sharePrefs: ISharePrefs
) : ICategoryRepository {

    override fun getAllCategories(): Observable<Pair<List<CategoryModel>, List<SubCategoryModel>>> {
        return categoryApiService.getAllCategories()
                .map { data ->
                    val categories: ArrayList<CategoryModel> = arrayListOf()
                    val subcategories: ArrayList<SubCategoryModel> = arrayListOf()
                    // Both lists keep the order of the response. For example, categories with 3
                    // and 0 subcategories give 2 CategoryModels and 3 SubCategoryModels. Any link
                    // to the parent must come from the mapped data itself.
                    data.forEach { category ->
                        categories.add(baseMapper.mapFromCategoryResponseToCategoryModel(category))
                        // A null subcategory list is skipped, so that category adds nothing to the
                        // second list.
                        category.subcategory?.forEach { subcategory ->
                            subcategories.add(baseMapper.mapFromSubCategoryResponseToSubCategoryModel(subcategory))
                        }
                    }
                    return@map Pair(categories, subcategories)
                }
    }

    override fun createCategoryProposal(data: CreateCategoryProposalModel): Observable<Any> {
        // With no token, the error is emitted before any network call is made.
        return sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).flatMap {
            if (it)
                categoryApiService.createCategoryProposal(
                        CreateCategoryProposalRequest(
                                data.name, data.description
                        )
                )
            else Observable.error(NeedAuthException())
        }
    }

    override fun getSubCategoriesByCategoryId(id: String): Observable<List<SubCategoryModel>> {
        return categoryApiService.getCategoryById(id).map {
            // A category with a null subcategory list yields an empty list, not an error.
            it.subcategory?.map { subcategory ->
                baseMapper.mapFromSubCategoryResponseToSubCategoryModel(subcategory)
            } ?: listOf()
        }
    }

}
