/*
 * Groups the lists of consultants, categories, banners, FAQs, streams and functional items for one
 * page. Four of these lists pair each model with a String.
 */
package com.melrovio.domain.iRepositories.entity

class MainPageModel(
    val topConsultants: List<ConsultantModel>,
    val topCategories: List<Pair<CategoryModel, String>>,
    val trendCategories: List<Pair<CategoryModel, String>>,
    val banners: List<Pair<BannerModel, String>>,
    val faqs: List<FAQModel>,
    val streams: List<ConsultationModel>,
    val functional: List<Pair<Functional, String>>
)
