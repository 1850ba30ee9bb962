/*
 * Shows trend categories, each paired with a string, as a horizontally snapping list of pages of
 * up to four, with a dot indicator that follows the pages. initUI builds the pages and routes a
 * tap on any category to toSubCategories. Horizontal scrolling is summed into currentScroll, which
 * SavedState parcels on save and which is replayed with scrollBy on restore.
 */
package com.melrovio.ru.features.main.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.features.main.adapters.ItemMainTrendsHolder
import com.melrovio.ru.features.main.adapters.adapterMainTrendsDelegate
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class MainTrendsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Sum of every horizontal dx the list reports; it is saved as the position to return to.
     */
    private var currentScroll = 0

    /**
     * Looked up by the holder lambda only when a category is tapped, so setting it after initUI
     * still takes effect.
     */
    var toSubCategories: ((CategoryModel) -> Unit)? = null
    private lateinit var adapter: BaseRowHolderAdapter
    private lateinit var rvList: RecyclerView
    private lateinit var cPagerIndicator: ScrollingPagerIndicator

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_main_trends, this)

        adapter = BaseRowHolderAdapter(adapterMainTrendsDelegate())
        rvList = findViewById(R.id.rvList)
        LinearSnapHelper().attachToRecyclerView(rvList)
        rvList.adapter = adapter

        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                currentScroll += dx
            }
        })

        cPagerIndicator = findViewById(R.id.cPagerIndicator)
        cPagerIndicator.attachToRecyclerView(rvList)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val stateToSave = SavedState(superState)
        stateToSave.stateScrollToSave = currentScroll
        return stateToSave
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State not produced by this class goes straight to the parent.
        if(state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Deferred through the main looper; the resulting onScrolled call adds the replayed dx
        // back into currentScroll.
        Handler(Looper.getMainLooper()).post { rvList.scrollBy(state.stateScrollToSave,0) }
    }

    fun initUI(categories: List<Pair<CategoryModel, String>>){
        if (categories.isNotEmpty()) {
            visibility = View.VISIBLE

            findViewById<TextView>(R.id.tvTitle).visibility =
                if (categories.isNotEmpty()) View.VISIBLE else View.GONE

            // split categories into pages of groupLimit items each
            val groups = ArrayList<ArrayList<Pair<CategoryModel, String>>>()
            var categoriesList = ArrayList<Pair<CategoryModel, String>>()
            val groupLimit = 4
            categories.forEachIndexed { index, category ->
                categoriesList.add(category)
                // The last, partial page closes at the final index; 9 categories give pages of 4,
                // 4 and 1.
                if (categoriesList.size == groupLimit || categories.size - 1 == index){
                    groups.add(categoriesList)
                    categoriesList = ArrayList()
                }
            }

            adapter.update(groups.map {
                // Every holder has four slots, and getOrNull fills the missing ones with null, so
                // 6 categories give holders (c0, c1, c2, c3) and (c4, c5, null, null).
                ItemMainTrendsHolder(it.getOrNull(0), it.getOrNull(1), it.getOrNull(2), it.getOrNull(3) ) { model -> toSubCategories?.invoke(model!!) }
            })
            cPagerIndicator.setDotCount(groups.size)
            // Shown only for two or more pages, which means five or more categories.
            cPagerIndicator.visibility = if (groups.size > 1) View.VISIBLE else View.GONE
        } else {
            // An empty list hides the whole view, including the title and the indicator.
            visibility = View.GONE
        }
    }

    class SavedState: BaseSavedState {
        var stateScrollToSave = 0

        private constructor(p: Parcel) : super(p) {
            stateScrollToSave = p.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)


        /**
         * Writes the parent state first and the offset after it; the Parcel constructor reads them
         * back in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(stateScrollToSave)
        }

        companion object {
            /**
             * Exposes CREATOR as a static Java field so the platform can find it when rebuilding
             * this state from a parcel.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object: Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
