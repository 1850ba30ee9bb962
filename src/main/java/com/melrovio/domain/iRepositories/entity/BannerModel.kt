/*
 * Groups a banner's id, type, state, category id and subcategory id.
 */
package com.melrovio.domain.iRepositories.entity

class BannerModel(
        val id: String,
        val type: BannerType,
        val categoryId: String,
        val subcategoryId: String,
        val state: BannerState
)
