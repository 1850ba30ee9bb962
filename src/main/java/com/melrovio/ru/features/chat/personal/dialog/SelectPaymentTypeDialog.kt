/*
 * Shows a bottom sheet listing the payment types passed in, turns each into a clickable row and
 * reports the user's choice through the fragment result API. openDialog packs the list and a
 * DataPay into the arguments and shows the sheet. onCreate reads them back before initUIContent
 * builds the adapter and updateAdapter fills it. Tapping a row sends the item with the same
 * DataPay under a select request key. Tapping a saved card's right image sends it under a delete
 * request key, and either action dismisses the sheet.
 */
package com.melrovio.ru.features.chat.personal.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.domain.iRepositories.entity.PaymentTypeModel
import com.melrovio.domain.iRepositories.entity.TypeNewCardModel
import com.melrovio.domain.iRepositories.entity.TypeSavedCardModel
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemBaseImageTitleHolder
import com.melrovio.ru.base.adapters.ItemBaseImageTitleImageHolder
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseImageTitleDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseImageTitleImageDelegate
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.features.chat.personal.entity.DataPay

internal class SelectPaymentTypeDialog: BaseBottomSheetDialog() {



    private lateinit var list: List<PaymentTypeModel>
    private lateinit var adapter: BaseRowHolderAdapter
    private lateinit var dataPay: DataPay

    companion object {
        fun openDialog(parent: Fragment,
                       list: List<PaymentTypeModel>,
                       dataPay: DataPay) = SelectPaymentTypeDialog().apply {
            // Argument keys are string resources resolved through the parent, and onCreate
            // resolves the same resource ids to read them back, so both sides must keep using
            // matching ids.
            arguments = bundleOf(parent.getString(R.string.create_consultation_data_select_payment_type) to list,
                parent.getString(R.string.create_consultation_data_select_payment_type_data_pay) to dataPay)
            // Because the sheet is shown on the parent's parentFragmentManager, results set by
            // this dialog reach listeners registered on that manager under the matching request
            // key.
            show(parent.parentFragmentManager, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // The non-null assertions make creation throw if either argument is missing, so the dialog
        // has to be opened with both keys set, as openDialog does.
        list = args.getParcelableArrayList<PaymentTypeModel>(getString(R.string.create_consultation_data_select_payment_type))!!
        dataPay = args.getParcelable(getString(R.string.create_consultation_data_select_payment_type_data_pay))!!
    }

    override val title: String? = "Выберите способ оплаты"

    override fun initUIContent(rootScroll: ViewGroup) {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.select_payment_type_bottom_sheet, rootScroll, true)

        adapter = BaseRowHolderAdapter(
            *arrayOf(
                adapterItemBaseImageTitleDelegate(),
                adapterItemBaseImageTitleImageDelegate(),
                adapterBaseDividerDelegate()
            )
        )

        root.findViewById<RecyclerView>(R.id.rvList).adapter = this.adapter

        // updateAdapter needs the adapter, so it can only run after the adapter is created here.
        updateAdapter()
    }

    private fun updateAdapter() {
        val listRows = arrayListOf<BaseRowHolder>()
        // New-card items get a row with one click action, and saved-card items also get a
        // removable right image. Any other PaymentTypeModel subtype adds no row but can still add
        // a divider.
        list.forEachIndexed { index, item ->
            if(item is TypeNewCardModel) {
                listRows.add(ItemBaseImageTitleHolder(
                    imageResId = R.drawable.ic_radio_unchecked,
                    title = item.title
                ) {
                    selectItem(item)
                })
            } else if(item is TypeSavedCardModel) {
                listRows.add(
                    ItemBaseImageTitleImageHolder(
                        imageLeftResId = R.drawable.ic_radio_unchecked,
                        imageRightResId = R.drawable.ic_close_toolbar,
                        title = item.title,
                        onClickItem = {
                            selectItem(item)
                        },
                        onClickImageRight = {
                            removeItem(item)
                        }
                    )
                )
            }
            // Adds a divider after every item except the last: three items give item, divider,
            // item, divider, item, which is five rows.
            if(index != list.size-1)
                listRows.add(BaseDividerHolder())
        }
        adapter.update(listRows)
    }

    /**
     * The DataPay goes under the same key used by selectItem, so a listener reads it the same way
     * for both delete and select results.
     */
    private fun removeItem(item: PaymentTypeModel) {
        setFragmentResult(getString(R.string.create_consultation_data_delete_payment_type_request_key),
            bundleOf(getString(R.string.create_consultation_data_delete_payment_type_selected_data) to item,
                getString(R.string.create_consultation_data_select_payment_type_data_pay) to dataPay))
        dismiss()
    }

    private fun selectItem(item: PaymentTypeModel) {
        setFragmentResult(getString(R.string.create_consultation_data_select_payment_type_request_key),
            bundleOf(getString(R.string.create_consultation_data_select_payment_type_selected_data) to item,
                getString(R.string.create_consultation_data_select_payment_type_data_pay) to dataPay))
        dismiss()
    }
}
