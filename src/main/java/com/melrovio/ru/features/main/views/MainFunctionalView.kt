/*
 * Fills three fixed, layout-defined cards with the first three functional entries whose type is
 * not UNKNOWN, and routes card taps to toClickItem. There is no list adapter here. initUI writes
 * each entry's title and text into the numbered TextViews and sets a click listener on the
 * matching container.
 */
package com.melrovio.ru.features.main.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melrovio.domain.iRepositories.entity.Functional
import com.melrovio.domain.iRepositories.entity.FunctionalType
import com.melrovio.ru.R

/**
 * Функционал
 */
class MainFunctionalView : LinearLayout {

    /**
     * Кликнули на элемент
     */
    var toClickItem: ((Functional) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        orientation = VERTICAL
        inflate(context, R.layout.view_main_functional, this)
    }

    /**
     * An empty list hides the view, and pair.second is never read. At least three entries must
     * remain after UNKNOWN ones are dropped, because indexes 0 to 2 are read directly and fewer
     * throws IndexOutOfBoundsException. Extra entries are ignored; for example, [A, UNKNOWN, B, C,
     * D] fills the cards with A, B and C.
     */
    fun initUI(list: List<Pair<Functional, String>>) {

        if (list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // The callback reads toClickItem on each tap, so a later assignment takes effect without
        // calling initUI again.
        val calbackResult = { value: Functional
            -> toClickItem?.invoke(value)
        }

        // 1
        val data1 = list.filter { it.first.type != FunctionalType.UNKNOWN }
        val itemSelected1 = data1[0]
        findViewById<ConstraintLayout>(R.id.clContainer1).setOnClickListener { calbackResult(itemSelected1.first) }
        findViewById<TextView>(R.id.tvTitle1).text = itemSelected1.first.title
        findViewById<TextView>(R.id.tvMessage1).text = itemSelected1.first.text

        // 2
        val itemSelected2 = data1[1]
        findViewById<ConstraintLayout>(R.id.clContainer2).setOnClickListener { calbackResult(itemSelected2.first) }
        findViewById<TextView>(R.id.tvTitle2).text = itemSelected2.first.title
        findViewById<TextView>(R.id.tvMessage2).text = itemSelected2.first.text

        // 3
        val itemSelected3 = data1[2]
        findViewById<ConstraintLayout>(R.id.clContainer3).setOnClickListener { calbackResult(itemSelected3.first) }
        findViewById<TextView>(R.id.tvTitle3).text = itemSelected3.first.title
        findViewById<TextView>(R.id.tvMessage3).text = itemSelected3.first.text
    }
}
