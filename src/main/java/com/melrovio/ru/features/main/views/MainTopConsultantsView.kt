/*
 * Shows consultants as a horizontally snapping list of pages, three per page, with a dot indicator
 * that follows the pages. initUI cuts the list into pages and hands them to the adapter, and taps
 * inside each page are forwarded to the two callback properties. A scroll listener sums horizontal
 * offsets into currentScroll. SavedState carries that sum through a parcel so that
 * onRestoreInstanceState can scroll the list back after recreation.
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
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.features.main.adapters.ItemMainTopConsultantsHolder
import com.melrovio.ru.features.main.adapters.adapterMainTopConsultantsDelegate
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class MainTopConsultantsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Sum of every horizontal dx the list reports, in pixels; this is the only scroll data that
     * gets saved.
     */
    private var currentScroll = 0

    /**
     * Read only when a click happens, by the lambdas built in initUI, so it may be set before or
     * after initUI; while it is null, taps do nothing.
     */
    var toProfileConsultant: ((ConsultantModel) -> Unit)? = null
    var onClickLike: ((ConsultantModel) -> Unit)? = null
    private lateinit var adapter: BaseRowHolderAdapter
    private lateinit var rvList: RecyclerView
    private lateinit var cPagerIndicator: ScrollingPagerIndicator

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_main_top_consultants, this)

        adapter = BaseRowHolderAdapter(adapterMainTopConsultantsDelegate())
        rvList = findViewById(R.id.rvList)
        // Snaps a scroll so that the page nearest the centre settles in place.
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
        if(state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // Posted to the main looper so the scroll runs in a later message, not during the restore
        // itself; when the list moves, onScrolled adds the same dx, so currentScroll again matches
        // the restored offset.
        Handler(Looper.getMainLooper()).post { rvList.scrollBy(state.stateScrollToSave,0) }
    }

    fun initUI(consultants: List<ConsultantModel>){
        if (consultants.isNotEmpty()) {
            visibility = View.VISIBLE

            findViewById<TextView>(R.id.tvTitle).visibility =
                if (consultants.isNotEmpty()) View.VISIBLE else View.GONE

            // split consultants into pages of groupLimit items each
            val groups = ArrayList<ArrayList<ConsultantModel>>()
            var consultantsList = ArrayList<ConsultantModel>()
            val groupLimit = 3
            consultants.forEachIndexed { index, consultant ->
                consultantsList.add(consultant)
                // A page closes when it is full or at the last index; for example, 7 consultants
                // give pages of 3, 3 and 1.
                if (consultantsList.size == groupLimit || consultants.size - 1 == index){
                    groups.add(consultantsList)
                    consultantsList = ArrayList()
                }
            }

            adapter.update(groups.map {
                ItemMainTopConsultantsHolder(it, { model -> toProfileConsultant?.invoke(model) }, { model -> onClickLike?.invoke(model) })
            })
            cPagerIndicator.setDotCount(groups.size)
            // With 2 consultants there is a single page, so the indicator is hidden.
            cPagerIndicator.visibility = if (groups.size > 1) View.VISIBLE else View.GONE
        } else {
            visibility = View.GONE
        }
    }

    class SavedState: BaseSavedState {
        var stateScrollToSave = 0

        /**
         * Reads the int after the parent fields, in the same order that writeToParcel writes them.
         */
        private constructor(p: Parcel) : super(p) {
            stateScrollToSave = p.readInt()
        }

        constructor(superState: Parcelable?) : super(superState)


        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(stateScrollToSave)
        }

        companion object {
            /**
             * Exposes CREATOR as a static Java field, which is where the platform looks for the
             * creator when unparceling.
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
