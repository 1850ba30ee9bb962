/*
 * Declares the conversions from server response entities to domain models, together with the price
 * text helper; BaseMapper is the implementation shown. Only the subcategory conversion accepts a
 * nullable source, and every method returns a non-null result.
 */
package com.melrovio.data.base

import com.melrovio.data.entity.CategoryItemResponse
import com.melrovio.data.entity.ConsultantItemResponse
import com.melrovio.data.entity.ConsultantSubjectResponse
import com.melrovio.data.entity.ConsultationItem
import com.melrovio.data.entity.FeedbackItemResponse
import com.melrovio.data.entity.SubCategoryItem
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.domain.iRepositories.entity.SubCategoryModel

/**
 * Implementations are expected to be usable as plain converters, with each method depending only
 * on its argument.
 */
interface IBaseMapper {
    /**
     * Returns display text for a price given as a whole number.
     */
    fun getFormattedPrice(value: Int): String

    fun mapFromConsultantSubjectResponseToConsultantSubjectModel(source: ConsultantSubjectResponse): ConsultantSubjectModel

    fun mapFromCategoryResponseToCategoryModel(source: CategoryItemResponse): CategoryModel

    /**
     * Because the source may be null, an implementation must supply defaults rather than return
     * null.
     */
    fun mapFromSubCategoryResponseToSubCategoryModel(source: SubCategoryItem?): SubCategoryModel

    fun fromConsultationItemToConsultationModel(item: ConsultationItem): ConsultationModel

    fun fromFeedbackItemResponseToFeedbackModel(item: FeedbackItemResponse): FeedbackModel

    fun fromConsultantItemResponseToConsultantModel(item: ConsultantItemResponse): ConsultantModel
}
