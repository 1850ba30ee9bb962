/*
 * Shows the available payment methods as radio rows in a bottom sheet and reports the user's tap
 * back to the parent fragment. It keeps no selection state of its own: each row's radio icon comes
 * straight from the model's isSelect, and any tap posts a result and dismisses at once. Saved
 * cards carry a second close icon that posts under a separate request key, so the parent can tell
 * deletion from selection.
 */
package com.melrovio.ru.features.createConsultation.init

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
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemBaseImageTitleHolder
import com.melrovio.ru.base.adapters.adapterItemBaseImageTitleDelegate
import com.melrovio.ru.base.adapters.ItemBaseImageTitleImageHolder
import com.melrovio.ru.base.adapters.adapterItemBaseImageTitleImageDelegate
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog

class SelectPaymentTypeDialog  : BaseBottomSheetDialog() {

    companion object {
        /**
         * Stores the list under a string resource key that onCreate reads back, and shows the
         * sheet on the parent's parent fragment manager.
         */
        fun openDialog(
            parent: Fragment,
            list: List<PaymentTypeModel>
        ) = SelectPaymentTypeDialog().apply {
            arguments = bundleOf(parent.getString(R.string.create_consultation_data_select_payment_type) to list)
            show(parent.parentFragmentManager, null)
        }
    }

    private lateinit var adapter: BaseRowHolderAdapter
    /**
     * Payment models taken from the arguments; this dialog only reads them and never changes them.
     */
    private lateinit var list: List<PaymentTypeModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument must be present, or the non-null assertion throws.
        list = requireArguments().getParcelableArrayList<PaymentTypeModel>(getString(R.string.create_consultation_data_select_payment_type))!!
    }

    override val title: String? = "Выберите способ оплаты"

    override fun initUIContent(rootScroll: ViewGroup) {
        val content = LayoutInflater.from(context).inflate(R.layout.select_payment_type_bottom_sheet, rootScroll, true)

        // Registers delegates for the plain image-title row, the row with a trailing image, and
        // the divider, matching the holder types built below.
        adapter = BaseRowHolderAdapter(
            adapterItemBaseImageTitleDelegate(),
            adapterItemBaseImageTitleImageDelegate(),
            adapterBaseDividerDelegate()
        )

        val rvList: RecyclerView = content.findViewById(R.id.rvList)
        rvList.adapter = adapter

        updateAdapter()
    }

    private fun updateAdapter() {
        val list: MutableList<BaseRowHolder> = mutableListOf()

        // The local list of holders shadows the field, so the models are read through this.list.
        this.list.forEachIndexed { index, data ->
            val iconRes = if(data.isSelect) {
                R.drawable.ic_radio_checked
            } else {
                R.drawable.ic_radio_unchecked
            }
            // Only TypeNewCardModel and TypeSavedCardModel produce rows; the when statement has no
            // branch for any other PaymentTypeModel subtype.
            when(data) {
                is TypeNewCardModel -> {
                    list.add(
                        ItemBaseImageTitleHolder(
                            iconRes,
                            data.title
                        ) {
                            selectItem(data)
                        }
                    )
                }
                // Saved cards also get a remove button
                is TypeSavedCardModel -> {
                    list.add(
                        ItemBaseImageTitleImageHolder(
                            iconRes,
                            R.drawable.ic_close_toolbar,
                            data.title,
                            {
                                selectItem(data)
                            },
                            {
                                removeItem(data)
                            }
                        )
                    )
                }
            }
            // A divider follows every model except the last, so two cards give row, divider, row.
            if(index != this.list.size-1) {
                list.add(BaseDividerHolder())
            }
        }

        adapter.update(list)
    }

    /**
     * Sends the card to remove under the delete request key and closes the sheet without changing
     * its own list, so the listener has to act on the removal.
     */
    private fun removeItem(
        item: PaymentTypeModel
    ) {
        val bundle = bundleOf(getString(R.string.create_consultation_data_delete_payment_type_selected_data) to item)
        setFragmentResult(getString(R.string.create_consultation_data_delete_payment_type_request_key), bundle)
        dismiss()
    }

    /**
     * Sends the tapped model under the select request key and closes the sheet.
     */
    private fun selectItem(
        item: PaymentTypeModel
    ) {
        val bundle = bundleOf(getString(R.string.create_consultation_data_select_payment_type_selected_data) to item)
        setFragmentResult(getString(R.string.create_consultation_data_select_payment_type_request_key), bundle)
        dismiss()
    }

}
