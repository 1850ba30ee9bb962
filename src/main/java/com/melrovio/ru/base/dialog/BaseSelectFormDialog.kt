/*
 * Bottom sheet that lists ItemSelect entries as radio-style rows and returns the tapped entry
 * through the Fragment Result API. openDialog puts the request key, result key, title and list
 * into arguments and shows the dialog on parent.parentFragmentManager. onCreate unpacks them
 * before the base class builds the view. initUIContent inflates the list into the content root,
 * attaches the adapter and fills it. A tap posts the chosen item under requestKey and closes the
 * dialog.
 */
package com.melrovio.ru.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.ItemBaseImageTitleHolder
import com.melrovio.ru.base.adapters.adapterBaseDividerDelegate
import com.melrovio.ru.base.adapters.adapterItemBaseImageTitleDelegate

class BaseSelectFormDialog(
) : BaseBottomSheetDialog() {

    companion object {
        const val KEY_1 = "KEY_1"
        const val KEY_2 = "KEY_2"
        const val KEY_3 = "KEY_3"

        /**
         * stringKey is the bundle key both for the list in arguments and for the chosen item in
         * the result. It must differ from KEY_1, KEY_2 and KEY_3, otherwise putting the list
         * overwrites that string.
         */
        fun openDialog(parent: Fragment, list: List<ItemSelect>, requestKey: String, stringKey: String, title: String): BaseSelectFormDialog {
            val dialog = BaseSelectFormDialog()
            dialog.arguments = bundleOf(KEY_1 to requestKey, KEY_2 to stringKey, KEY_3 to title)
                .apply { putParcelableArrayList(stringKey, ArrayList(list)) }
            // The tag is null, so the dialog can't be found again by tag; the returned instance is
            // the only handle to it.
            dialog.show(parent.parentFragmentManager, null)
            return dialog
        }
    }

    private lateinit var list: List<ItemSelect>
    private lateinit var requestKey: String
    private lateinit var stringKey: String
    private lateinit var dialogTitle: String
    /**
     * The base onCreateView reads this. It is assigned in onCreate, which runs earlier, so the
     * header is always shown.
     */
    override val title: String
        get() = dialogTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each !! throws if the dialog was shown without openDialog's arguments, for example with
        // only the empty Bundle from the base init.
        requestKey = requireArguments().getString(KEY_1)!!
        stringKey = requireArguments().getString(KEY_2)!!
        dialogTitle = requireArguments().getString(KEY_3)!!

        // The list is stored under the caller's stringKey, so it is looked up through stringKey.
        list = requireArguments().getParcelableArrayList<ItemSelect>(stringKey)!!
    }

    override fun initUIContent(rootScroll: ViewGroup) {
        // With attachToRoot set to true, inflate returns rootScroll itself, and rvList is then
        // found inside it.
        val layout = LayoutInflater.from(context).inflate(R.layout.select_payment_type_bottom_sheet, rootScroll, true)

        adapter = BaseRowHolderAdapter(
            adapterItemBaseImageTitleDelegate(),
            adapterBaseDividerDelegate()
        )

        val rvList = layout.findViewById<RecyclerView>(R.id.rvList).apply {
            adapter = this@BaseSelectFormDialog.adapter
        }

        updateAdapter()
    }

    private lateinit var adapter: BaseRowHolderAdapter

    private fun updateAdapter() {
        val ll = ArrayList<BaseRowHolder>()

        // Example: three items give row, divider, row, divider, row, which is five holders with no
        // divider after the last row. The radio icon only reflects isSelect as passed in.
        list.forEachIndexed { index, itemSelect ->
            ll.add(
                ItemBaseImageTitleHolder(
                    if (itemSelect.isSelect) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked,
                    itemSelect.title
                ) {
                    selectItem(itemSelect)
                }
            )

            if (index != list.size - 1) {
                ll.add(BaseDividerHolder())
            }
        }

        adapter.update(ll)
    }

    private fun selectItem(item: ItemSelect) {
        // setFragmentResult posts on this dialog's parentFragmentManager, which is
        // parent.parentFragmentManager from openDialog, so the listener for requestKey must be
        // registered there.
        setFragmentResult(requestKey, bundleOf(stringKey to item))
        dismiss()
    }
}
