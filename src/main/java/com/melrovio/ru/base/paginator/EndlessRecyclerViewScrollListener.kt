package com.melrovio.ru.base.paginator

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener() {
    lateinit var builder: PagingBuilder

    // The current offset index of data you have loaded
    private var currentPage: Int = 0
    // The page index that paging was last reset to
    private var firstPage: Int = 0
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // True if we are still waiting for the last set of data to load.
    private var loading = false

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount: Int
        val layoutManager = builder.layoutManager

        totalItemCount = layoutManager!!.itemCount

        if (layoutManager is StaggeredGridLayoutManager) {
            val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
        } else if (layoutManager is GridLayoutManager) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        } else if (layoutManager is LinearLayoutManager) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        }

        // A grown item count means the requested page arrived, which clears the loading flag
        // before the next threshold check.
        if (loading && totalItemCount > previousTotalItemCount) {
            stateLoading(false)
            previousTotalItemCount = totalItemCount
        }

        // With threshold 5 and 100 items, loading starts once the last visible position passes 95.
        if (!loading && (lastVisibleItemPosition + builder.visibleThreshold) > totalItemCount) {
            val adaptersItemCount = view.adapter?.itemCount ?: 0
            // Loads more only when the last page came back full: with limit 100 on page 0, the
            // list must hold exactly 100 items, so a short last page stops paging.
            if (adaptersItemCount > builder.visibleThreshold && (builder.limit * (currentPage - firstPage + 1) == totalItemCount)) {
                currentPage++
                onLoadMore(currentPage, totalItemCount, view)
                // Set after onLoadMore so repeated scroll events do not request the same page
                // twice.
                stateLoading(true)
            }
        }
    }

    fun stateLoading(value: Boolean) {
        loading = value
        onLoadState(value)
    }

    // Resets paging back to the starting page
    open fun resetState() {
        this.currentPage = builder.startingPageIndex
        this.firstPage = builder.startingPageIndex
        this.previousTotalItemCount = 0
        // Starts in the loading state, so no page is requested until the item count grows past
        // zero.
        stateLoading(true)
    }


    // Get maximum element from array of integers
    private fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        // An empty array yields 0.
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    // Defines the process for actually loading more data based on page
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
    abstract fun onLoadState(isLoading: Boolean)
}
