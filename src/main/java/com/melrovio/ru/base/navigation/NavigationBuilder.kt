/*
 * Holds the bottom-navigation settings: whether the navigation is shown, and a callback for
 * reselecting a tab. By default it is shown and has no callback.
 */
package com.melrovio.ru.base.navigation

class NavigationBuilder private constructor() {

    var isShown: Boolean = true
        private set
    var reselectedListener: (() -> Unit)? = null
        private set

    companion object {
        fun newBuilder(): Builder {
            return NavigationBuilder().Builder()
        }
    }

    /**
     * Builder is an inner class, so its setters write directly into the one outer instance. build
     * returns that same instance, so setters called after build still change it.
     */
    inner class Builder {
        fun isShown(value: Boolean): Builder {
            isShown = value
            return this
        }

        fun setReselectedListener(listener: (() -> Unit)?): Builder {
            reselectedListener = listener
            return this
        }

        fun build(): NavigationBuilder {
            return this@NavigationBuilder
        }
    }
}
