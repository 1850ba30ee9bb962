/*
 * Renders feature shortcuts as a rounded white card that holds a RecyclerView of arrow-icon rows.
 * The constructor inflates the layout and gives the list a BaseRowHolderAdapter with divider and
 * arrow-icon delegates. initUI then builds the rows from DataFeatures and passes them to that
 * adapter. Each row's click calls toScreenTransition with the item's screenData, so that callback
 * must be assigned before any row is tapped.
 */
package com.melrovio.ru.features.profile.preview.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.features.profile.adapter.ItemTextArrowIconHolder
import com.melrovio.ru.features.profile.adapter.adapterItemTextArrowIconDelegate
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat

class FeaturesView(
    context: Context,
    attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    /**
     * Read only when a row is clicked; a click before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toScreenTransition: (screenData: ScreenTransitionNew) -> Unit

    private val adapter: BaseRowHolderAdapter

    init {
        radius = context.dpToPixSize(8F).toFloat()
        elevation = 0F
        setCardBackgroundColor(context.getColorCompat(R.color.theme_white))

        // Attaches the layout to this card, so the findViewById below can find rvList only after
        // this call.
        inflate(context, R.layout.preview_profile_features_view, this)

        val rvList = findViewById<RecyclerView>(R.id.rvList)

        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterItemTextArrowIconDelegate()
        )
        rvList.adapter = adapter
    }

    fun initUI(data: DataFeatures) {
        val itemsAll = ArrayList<ItemFeature>()

        if (data.isConsultant) {
            itemsAll += ItemFeature.GroupCalls

            itemsAll += ItemFeature.Finances
            itemsAll += ItemFeature.Orders
            itemsAll += ItemFeature.Favorites
        } else {
            itemsAll += ItemFeature.Finances
            itemsAll += ItemFeature.Orders
            itemsAll += ItemFeature.Favorites
        }

        val items = ArrayList<BaseRowHolder>()

        // Adds a divider after every item but the last: the consultant's four items give seven
        // rows, and the other three items give five.
        itemsAll.forEachIndexed { index, item ->
            items += ItemTextArrowIconHolder(item) { toScreenTransition(item.screenData) }

            if (itemsAll.size - 1 != index)
                items += BaseDividerHolder(52F)
        }

        adapter.update(items)
    }
}
