/*
 * Holds one toolbar's configuration as read-only properties that only the inner Builder can
 * change. A caller starts with newBuilder(), chains setters that each write straight into the one
 * outer instance and return the same Builder, then calls build() to get that outer object back.
 * Any property left unset keeps the default given here.
 */
package com.melrovio.ru.base.toolbar

import androidx.annotation.ColorRes
import com.melrovio.ru.R

class ToolbarBuilder private constructor() {

    companion object {
        /**
         * Creates a new outer instance and returns its inner Builder, so each chain configures its
         * own ToolbarBuilder.
         */
        fun newBuilder() = ToolbarBuilder().Builder()
    }

    /**
     * Extra toolbar icon that keeps its drawable resource, tint and click action together.
     */
    class CustomIcon(
        val iconRes: Int,
        val iconTint: Int,
        val onClick: () -> Unit
    )

    var isShown: Boolean = true
        private set
    var hasShadow: Boolean = false
        private set
    var customView: Any? = null
        private set
    var title: String? = null
        private set
    var subtitle: String? = null
        private set
    /**
     * Nullable with a null default, so it has three states where the other flags have two.
     */
    var hasNavigationIcon: Boolean? = null
        private set
    var hasExitCross: Boolean = false
        private set
    var toolbarColorResource = R.color.page_bg_primary
        private set
    var isRoundedCorners: Boolean = false
        private set
    var customIcon: CustomIcon? = null
        private set
    var hasDebugMenu: Boolean = false
        private set
    var navigationIconId = R.drawable.ic_arrow_back_white
        private set

    @Deprecated("Use style from styles.xml")
    enum class ToolbarStyle(
        val backgroundColor: Int,
        val textColor: Int
    ) {
        LIGHT(R.color.theme_primary, R.color.text_white),
        DARK(R.color.text_link, R.color.text_white)
    }

    @Deprecated(message = "Use style from styles.xml")
    var style: ToolbarStyle = ToolbarStyle.LIGHT
        private set

    /**
     * Inner, so each setter can write the enclosing instance's private-set properties; apply
     * returns this Builder, which allows chaining.
     */
    inner class Builder {

        fun isShown(value: Boolean) = apply {
            isShown = value
        }

        fun hasShadow(value: Boolean) = apply {
            hasShadow = value
        }

        fun setCustomView(value: Any?) = apply {
            customView = value
        }

        fun setToolbarColor(@ColorRes resId: Int) = apply {
            toolbarColorResource = resId
        }

        fun setRoundedCorners(rounded: Boolean) = apply {
            isRoundedCorners = rounded
        }

        fun setTitle(value: String?) = apply {
            title = value
        }

        fun setSubtitle(value: String?) = apply {
            subtitle = value
        }

        fun setCustomIcon(value: CustomIcon?) = apply {
            customIcon = value
        }

        fun hasNavigationIcon(value: Boolean?) = apply {
            hasNavigationIcon = value
        }

        fun hasExitCross(value: Boolean) = apply {
            hasExitCross = value
        }

        fun hasDebugMenu(value: Boolean) = apply {
            hasDebugMenu = value
        }

        fun setNavigationIconId(value: Int) = apply {
            navigationIconId = value
        }

        fun setStyle(value: ToolbarStyle) = apply {
            style = value
        }

        /**
         * Returns the same outer object the setters changed, not a copy, so any setter called
         * after build() still changes it.
         */
        fun build() = this@ToolbarBuilder
    }
}
