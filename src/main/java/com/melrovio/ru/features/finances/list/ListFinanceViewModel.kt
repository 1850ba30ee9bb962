/*
 * Loads the finance report when the view model is constructed and also sets up the toolbar and
 * bottom bar state. An empty report shows the empty-finances overlap instead of rows. Otherwise,
 * records are sorted newest month first. A month title row is put before each month's entries.
 * Each entry row opens the detail screen with its record.
 */
package com.melrovio.ru.features.finances.list

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.domain.iRepositories.entity.FinanceModel
import com.melrovio.domain.interactors.contract.IFinanceInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.CustomBundle
import com.melrovio.ru.base.navigation.KeyBundle
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.navigation.ScreenTransitionNew
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.finances.adapter.ItemFinanceListRegular1Holder
import com.melrovio.ru.features.finances.adapter.ItemFinanceListTitleHolder

import java.util.Calendar

class ListFinanceViewModel(application: Application, private val financeInteractor: IFinanceInteractor) : BaseViewModel(application) {
    
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> get() = _items

    init {
        getData()

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("Финансы")
            .hasShadow(true)
            .hasNavigationIcon(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    private fun getData() {
        // The call shows progress and uses the error-screen strategy. On an empty result, items is
        // never assigned, so the observing list stays blank behind the overlap.
        doQuery(financeInteractor.getFinanceReport(), ExceptionStrategy.ErrorScreen, isRequestProgress = true, resultSuccess = {
            if (it.isEmpty()) {
                overlapViewState.value = OverlapViewData(OverlapView.Type.EMPTY_FINANCES)
            } else {
                updateAdapter(it)
            }
        })
    }

    private fun updateAdapter(items: List<FinanceModel>) {
        items

            .map {
                val calendar = Calendar.getInstance()
                calendar.time = it.createDt
                // Calendar.MONTH is zero-based, so January is 0 and December is 11.
                Data(calendar[Calendar.MONTH], calendar[Calendar.YEAR], it)
            }
            .sortedByDescending { it.data.createDt }
            .sortedByDescending { it.indexMonth }
            .sortedByDescending { it.indexYear }
            .run {
                val holders = ArrayList<BaseRowHolder>()
                // Zero never equals year*100+month for any positive year, so the first item always
                // starts a section.
                var curIndexMonth = 0

                forEach { item ->
                    // year * 100 + month identifies one month section
                    val newIndexMonth = (item.indexYear * 100) + item.indexMonth
                    // For example, a record from March 2024 gives 2024*100+2 = 202402. The sort
                    // keeps each month's records together, so every month gets exactly one title
                    // row, placed before its entries.
                    if (newIndexMonth != curIndexMonth) {
                        holders.add(
                            ItemFinanceListTitleHolder(
                                when(item.indexMonth) {
                                    Calendar.JANUARY -> "Январь"
                                    Calendar.FEBRUARY -> "Февраль"
                                    Calendar.MARCH -> "Март"
                                    Calendar.APRIL -> "Апрель"
                                    Calendar.MAY -> "Май"
                                    Calendar.JUNE -> "Июнь"
                                    Calendar.JULY -> "Июль"
                                    Calendar.AUGUST -> "Август"
                                    Calendar.SEPTEMBER -> "Сентябрь"
                                    Calendar.OCTOBER -> "Октябрь"
                                    Calendar.NOVEMBER -> "Ноябрь"
                                    Calendar.DECEMBER -> "Декабрь"
                                    else -> throw Exception("Нет такого месяца")
                                }
                            )
                        )
                        curIndexMonth = newIndexMonth
                    }

                    holders.add(
                        ItemFinanceListRegular1Holder(item.data) {
                            navigateTo(
                                ScreenTransitionNew(
                                    R.id.ToDetailFinanceFragment,
                                    data = listOf(
                                        CustomBundle(KeyBundle.FINANCE_DETAIL_DATA, item.data),
                                    ),
                                )
                            )
                        }
                    )

                }
                // The finished title-and-entry list is the run result, and it is published to
                // items in a single assignment.
                holders
            }
            .let { _items.value = it }
    }

    /**
     * Pairs a record with the month and year taken from its createDt, where the month uses
     * Calendar's zero-based numbering. These values serve as sort keys and as the section key.
     */
    class Data(val indexMonth: Int, val indexYear: Int, val data: FinanceModel)

}
