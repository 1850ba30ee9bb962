/*
 * Shows a horizontal, snapping carousel of banners with a dot indicator, and keeps its horizontal
 * scroll offset across state save and restore. initUI turns each (BannerModel, String) pair into
 * one of three row holder kinds, chosen by banner type, and hands them to one shared adapter. Taps
 * on the first two kinds go to toActions. An onScrolled listener sums horizontal deltas into
 * currentScroll. onSaveInstanceState writes that sum into SavedState, and onRestoreInstanceState
 * replays it with scrollBy on a later main-thread message.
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
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.domain.iRepositories.entity.BannerModel
import com.melrovio.domain.iRepositories.entity.BannerType
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.features.main.adapters.ItemMainBanner1Holder
import com.melrovio.ru.features.main.adapters.ItemMainBanner2Holder
import com.melrovio.ru.features.main.adapters.ItemMainBanner3Holder
import com.melrovio.ru.features.main.adapters.adapterMainBanner1Delegate
import com.melrovio.ru.features.main.adapters.adapterMainBanner2Delegate
import com.melrovio.ru.features.main.adapters.adapterMainBanner3Delegate
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * Баннеры
 */
class MainBannersView : LinearLayout {

    /**
     * Registers one delegate for each holder class that initUI creates, so every row it builds has
     * a matching delegate.
     */
    private val adapter = BaseRowHolderAdapter(*arrayOf(
            adapterMainBanner1Delegate(),
            adapterMainBanner2Delegate(),
            adapterMainBanner3Delegate()
    ))
    private val rvList: RecyclerView
    private val cPagerIndicator: ScrollingPagerIndicator

    /**
     * Кликнули на баннер
     */
    var toActions: ((BannerModel) -> Unit)? = null

    /**
     * Running sum of horizontal scroll deltas in pixels since this view was built; for example,
     * scrolling 300 forward and then 100 back leaves 200. This is the only value SavedState
     * carries.
     */
    private var currentScroll = 0

    /**
     * The view can only be created with attributes, as from a layout XML. The inflated layout must
     * contain rvList and cPagerIndicator, because both are looked up right after inflate.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        orientation = VERTICAL
        inflate(context, R.layout.view_main_banners, this)
        rvList = findViewById(R.id.rvList)
        rvList.adapter = adapter
        // The snap helper settles a scroll or fling on the nearest item, so the carousel stops on
        // a whole banner.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(rvList)
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dx is signed, so scrolling back subtracts. The replayed scrollBy in
                // onRestoreInstanceState also arrives here, which re-adds the saved offset to a
                // counter that starts at 0.
                currentScroll += dx
            }
        })
        cPagerIndicator = findViewById(R.id.cPagerIndicator)
        // The indicator is attached to the same list, so its dots follow the list's scroll
        // position.
        cPagerIndicator.attachToRecyclerView(rvList)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // Wrapping the parent's state keeps the LinearLayout's own saved state alongside the
        // offset.
        val ss = SavedState(superState)
        ss.stateScrollToSave = currentScroll
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state this class did not create, including null, goes straight to the parent.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // The scroll runs in a later main-looper message, so pending work runs first. It is a
        // relative scrollBy from the list's current position, which in a newly built view is the
        // start.
        Handler(Looper.getMainLooper()).post {
            rvList.scrollBy(state.stateScrollToSave, 0);
        }
    }

    /**
     * An empty list hides the whole view and leaves the adapter's previous rows in place. Every
     * other call replaces all rows, one per pair, and passes pair.second to each holder.
     */
    fun initUI(list: List<Pair<BannerModel, String>>) {

        if (list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // BECOME_CONSULTANT maps to a Banner1 holder. WEBINAR and STREAM both map to a Banner2
        // holder with their own fixed texts. UNKNOWN maps to a Banner3 holder with no click
        // callback. Each callback reads toActions at tap time, so the property can be set after
        // initUI.
        val dataNew = list.fold(mutableListOf<BaseRowHolder>()) { acc, pair ->
            when (pair.first.type) {
                BannerType.BECOME_CONSULTANT -> acc.add(ItemMainBanner1Holder(pair.second) { toActions?.invoke(pair.first) })
                BannerType.WEBINAR -> acc.add(ItemMainBanner2Holder("Создать вебинар", "Вы настоящий оратор?", "Заработайте на этом, проводя мероприятия онлайн!", pair.second) { toActions?.invoke(pair.first) })
                BannerType.STREAM -> acc.add(ItemMainBanner2Holder("Создать стрим", "Общение без границ!", "Проводите видео стримы со своей аудиторией!", pair.second) { toActions?.invoke(pair.first) })
                BannerType.UNKNOWN -> acc.add(ItemMainBanner3Holder(pair.second))
            }
            acc
        }

        adapter.update(dataNew)
        // Each pair adds exactly one row, so list.size equals the row count. Three banners show
        // three dots, and a single banner hides the indicator.
        cPagerIndicator.setDotCount(list.size)
        cPagerIndicator.visibility = if (list.size <= 1) View.GONE else View.VISIBLE

    }

    /**
     * Writes the parent state and then one Int offset. The private parcel constructor must read
     * the fields in the same order that writeToParcel writes them.
     */
    class SavedState : View.BaseSavedState {

        var stateScrollToSave: Int = 0

        /**
         * Reads the saved scroll position from the parcel
         */
        private constructor(parcel: Parcel) : super(parcel) {
            stateScrollToSave = parcel.readInt()
        }

        /**
         * Wraps the parent's saved state
         */
        constructor(superState: Parcelable?) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(stateScrollToSave)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
