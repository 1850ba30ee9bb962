/*
 * Gson model for the whole main page. Banners, top consultants, categories, FAQ entries, streams
 * and functional items all arrive in one response.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * trendCategories defaults to an empty list and is nullable, like functional. The FAQ key is
 * uppercase in the JSON.
 */
class MainPageResponse(val banners: List<MainBanner>
                       , @SerializedName("top_consultants")
                       val topConsultants: List<ConsultantItemResponse>
                       , @SerializedName("top_categories")
                       val topCategories: List<CategoryItemResponse>
                       , @SerializedName("trend_categories")
                       val trendCategories: List<CategoryItemResponse>? = emptyList()
                       , @SerializedName("FAQ")
                       val faqs: List<FAQ>
                       , val streams: List<ConsultationItem>
                       , val functional : List<Functional>?
)
