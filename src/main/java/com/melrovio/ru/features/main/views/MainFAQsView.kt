/*
 * Lists FAQ questions in a vertical list separated by dividers, and hides itself when given no
 * items. initUI builds the rows and passes them to an adapter that has both divider and question
 * delegates. toFAQ receives the FAQModel of a tapped row.
 */
package com.melrovio.ru.features.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.domain.iRepositories.entity.FAQModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.features.main.adapters.ItemMainFAQHolder
import com.melrovio.ru.features.main.adapters.adapterMainFAQDelegate

/**
 * Полезная информация
 */
class MainFAQsView : LinearLayout {

    private val adapter = BaseRowHolderAdapter(*arrayOf(
            adapterBaseDividerDelegate(),
            adapterMainFAQDelegate()))


    /**
     * Each row's callback reads this when tapped, so it may be set before or after initUI; while
     * it is null, taps do nothing.
     */
    var toFAQ: ((FAQModel) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        orientation = VERTICAL
        inflate(context, R.layout.view_main_faqs, this)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    fun initUI(list: List<FAQModel>) {

        if (list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        tvTitle.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE

        // Dividers go only between questions: three items give question, divider, question,
        // divider, question, which is five rows. Only item.question reaches the row.
        val dataWithDivider = list.foldIndexed(mutableListOf<BaseRowHolder>()) { index, acc, item ->
            acc.add(ItemMainFAQHolder(item.question) { toFAQ?.invoke(item) })
            if (index < list.size - 1) {
                acc.add(BaseDividerHolder(16f));
            }
            return@foldIndexed acc
        }
        adapter.update(dataWithDivider)

    }
}
