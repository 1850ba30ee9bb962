/*
 * Renders a fixed list of five footer links as a rounded white card over a RecyclerView. initUI
 * builds the rows with dividers between them. On click, Offer and TermsOfConditions call
 * toOpenPdfFile with the matching file name, and every other item calls toScreenTransition with
 * its screenData. Both callbacks are lateinit and must be set before a row is tapped.
 */
package com.melrovio.ru.features.profile.preview.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.features.profile.adapter.ItemTextArrowHolder
import com.melrovio.ru.features.profile.adapter.adapterItemTextArrowDelegate
import com.melrovio.ru.utils.dpToPixSize
import com.melrovio.ru.utils.getColorCompat

class FooterView(
    context: Context,
    attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    lateinit var toOpenPdfFile: (fileName: BaseViewModel.FileName) -> Unit
    lateinit var toScreenTransition: (screenData: ScreenTransitionNew) -> Unit

    private val adapter: BaseRowHolderAdapter

    init {
        radius = context.dpToPixSize(8F).toFloat()
        elevation = 0F
        setCardBackgroundColor(context.getColorCompat(R.color.theme_white))

        // Must run before findViewById, which looks up rvList inside the inflated layout.
        inflate(context, R.layout.preview_profile_footer_view, this)

        val rvList = findViewById<RecyclerView>(R.id.rvList)

        adapter = BaseRowHolderAdapter(
            adapterBaseDividerDelegate(),
            adapterItemTextArrowDelegate()
        )
        rvList.adapter = adapter
    }

    fun initUI() {
        val items = listOf<ItemFooter>(
            ItemFooter.Offer,
            ItemFooter.TermsOfConditions,
            ItemFooter.AboutUs,
            ItemFooter.Contacts,
            ItemFooter.AboutApp
        )

        val rows = ArrayList<BaseRowHolder>()

        // Five items with a divider after all but the last give nine rows.
        items.forEachIndexed { indexItem, item ->
            rows += ItemTextArrowHolder(item.text) {
                // Evaluated on each click: the two document items open PDFs, and the rest need
                // non-null screenData, because the !! throws on null.
                when (item) {
                    is ItemFooter.Offer -> toOpenPdfFile(BaseViewModel.FileName.OFFER)
                    is ItemFooter.TermsOfConditions -> toOpenPdfFile(BaseViewModel.FileName.TERMS_OF_CONDITIONS)
                    else -> toScreenTransition(item.screenData!!)
                }
            }

            if (items.size - 1 != indexItem)
                rows += BaseDividerHolder(16F)
        }

        adapter.update(rows)
    }
}
