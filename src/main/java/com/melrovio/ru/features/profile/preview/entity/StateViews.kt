/*
 * Five visibility flags for the profile preview's guest, features, footer, footer-actions and
 * header sections.
 */
package com.melrovio.ru.features.profile.preview.entity

class StateViews(
    val isVisibleGuest: Boolean,
    val isVisibleFeatures: Boolean,
    val isVisibleFooter: Boolean,
    val isVisibleFooterActions: Boolean,
    val isVisibleHeader: Boolean
)
