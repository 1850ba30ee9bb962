/*
 * Holds the paging settings: layout manager, visible threshold, starting page index and page size
 * limit. Their setters are private, so only the inner Builder, obtained from newBuilder, can
 * change them. build returns that same outer instance after scaling the threshold for grid
 * layouts.
 */
package com.melrovio.ru.base.paginator

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PagingBuilder private constructor() {
    var layoutManager: RecyclerView.LayoutManager? = null
        private set
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    var visibleThreshold = 5
        private set
    // The starting page index
    var startingPageIndex = 1
        private set

    var limit = 100
        private set

    inner class Builder {
        fun setVisibleThreshold(value: Int): Builder {
            visibleThreshold = value
            return this
        }

        fun setStartingPageIndex(value: Int): Builder {
            this@PagingBuilder.startingPageIndex = value
            return this
        }

        fun setLimit(value: Int): Builder {
            this@PagingBuilder.limit = value
            return this
        }

        fun setLayoutManager(value: RecyclerView.LayoutManager): Builder {
            this@PagingBuilder.layoutManager = value
            return this
        }

        fun build(): PagingBuilder {
            if (layoutManager is GridLayoutManager) {
                // The threshold counts items, so it is multiplied by the span count: a threshold
                // of 5 with 3 spans becomes 15. setLayoutManager must come before build for this
                // to apply, and each further build call multiplies the threshold again.
                visibleThreshold *= (layoutManager as GridLayoutManager).spanCount
            } else if (layoutManager is StaggeredGridLayoutManager) {
                visibleThreshold *= (layoutManager as StaggeredGridLayoutManager).spanCount
            }

            return this@PagingBuilder
        }
    }

    companion object {
        fun newBuilder(): Builder {
            // Each call creates a fresh PagingBuilder, so separate builders never share settings.
            return PagingBuilder().Builder()
        }
    }
}
