/*
 * Shows top-level categories as a vertical list with dividers between rows, and hides itself when
 * the list is empty. initUI turns each (CategoryModel, String) pair into a row holder that
 * receives the whole pair. It passes the rows to an adapter with divider and category delegates,
 * and toSubCategories receives the tapped category.
 */
package com.melrovio.ru.features.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.ru.R
import com.melrovio.ru.features.catalog.adapter.ItemMainTopCategoryHolder
import com.melrovio.ru.features.catalog.adapter.adapterMainTopCategoryDelegate
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate

/**
 * Подкатегории первого уровня
 */
class MainTopCategoriesView : LinearLayout {

    private val adapter = BaseRowHolderAdapter(*arrayOf(adapterBaseDividerDelegate(), adapterMainTopCategoryDelegate()))

    /**
     * Read when a row is tapped, not when rows are built, so it can be assigned after initUI;
     * while it is null, taps are ignored.
     */
    var toSubCategories: ((CategoryModel) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        orientation = VERTICAL
        inflate(context, R.layout.view_main_top_categories, this)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    fun initUI(list: List<Pair<CategoryModel, String>>) {

        if (list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE

        // A 16f divider follows every item except the last, so two categories give category,
        // divider, category. Rows keep the input order.
        val dataWithDivider = list.foldIndexed(mutableListOf<BaseRowHolder>()) { index, acc, item ->
            acc.add(ItemMainTopCategoryHolder(item) { toSubCategories?.invoke(item.first) })
            if (index < list.size - 1) {
                acc.add(BaseDividerHolder(16f));
            }
            return@foldIndexed acc
        }
        adapter.update(dataWithDivider)

    }
}
