/*
 * Input for FeaturesView.initUI, where isConsultant decides whether GroupCalls leads the feature
 * list.
 */
package com.melrovio.ru.features.profile.preview.views

class DataFeatures(
    val isConsultant: Boolean,
    val wbpId: Int
)
