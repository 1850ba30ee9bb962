/*
 * Turns one main-page response into a MainPageModel by converting each section separately and then
 * assembling them. Banners, functional blocks and categories are each paired with an image URL
 * built from the item's id, while consultants, categories and streams go through the shared
 * mapper. The functional and trendCategories sections may be null in the response and fall back to
 * empty lists, so the model always receives non-null lists.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.network.MainPageApiService
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.domain.iRepositories.IMainPageRepository
import com.melrovio.domain.iRepositories.entity.BannerModel
import com.melrovio.domain.iRepositories.entity.BannerState
import com.melrovio.domain.iRepositories.entity.BannerType
import com.melrovio.domain.iRepositories.entity.FAQModel
import com.melrovio.domain.iRepositories.entity.Functional
import com.melrovio.domain.iRepositories.entity.FunctionalType
import com.melrovio.domain.iRepositories.entity.MainPageModel
import io.reactivex.Observable

class MainPageRepository(
    private val mainPageApiService: MainPageApiService,
    private val baseMapper: IBaseMapper
) : IMainPageRepository {

    override fun getMain(): Observable<MainPageModel> =
        mainPageApiService.getMain().map { origin ->

            val banners = origin.banners.map {
                // Raw type strings map to enum cases by exact match. Any other string, such as a
                // differently cased "Stream", becomes UNKNOWN, and only "active" gives an ACTIVE
                // state.
                BannerModel(
                    id = it.id,
                    type = when (it.type) {
                        "stream" -> BannerType.STREAM
                        "webinar" -> BannerType.WEBINAR
                        "become_consultant" -> BannerType.BECOME_CONSULTANT
                        else -> BannerType.UNKNOWN
                    },
                    categoryId = it.categoryId,
                    subcategoryId = it.subcategoryId,
                    state = if (it.state == "active") BannerState.ACTIVE else BannerState.UNKNOWN
                ) to (GenerateUrlImage.getBanner(it.id))
            }

            val functional = origin.functional?.map {
                // Functional blocks use the banner image URL generator with their own id, so their
                // images follow the same scheme as banners.
                Functional(
                    title = it.title,
                    text = it.text,
                    type = when (it.type) {
                        "category_list" -> FunctionalType.CATEGORY_LIST
                        "stream" -> FunctionalType.STREAM
                        "webinar" -> FunctionalType.WEBINAR
                        else -> FunctionalType.UNKNOWN
                    }
                ) to (GenerateUrlImage.getBanner(it.id))
            } ?: emptyList()

            val topConsultants = origin.topConsultants.map {
                baseMapper.fromConsultantItemResponseToConsultantModel(it)
            }

            // Top and trend categories share the same mapper and category image URL, and differ
            // only in the source list and in null handling.
            val topCategories = origin.topCategories.map {
                baseMapper.mapFromCategoryResponseToCategoryModel(it) to
                    (GenerateUrlImage.getCategory(it.id))
            }

            val trend = origin.trendCategories?.map {
                baseMapper.mapFromCategoryResponseToCategoryModel(it) to
                (GenerateUrlImage.getCategory(it.id))
            } ?: emptyList()

            val faqs = origin.faqs.map {
                FAQModel(
                    question = it.question,
                    answer = it.answer
                )
            }

            val streams = origin.streams.map {
                baseMapper.fromConsultationItemToConsultationModel(it)
            }

            // Every section is built before the model is assembled, so an exception in any single
            // item conversion fails the whole emission.
            MainPageModel(
                banners = banners,
                faqs = faqs,
                functional = functional,
                topCategories = topCategories,
                trendCategories = trend,
                streams = streams,
                topConsultants = topConsultants
            )
        }
}
