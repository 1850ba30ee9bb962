/*
 * Shows a bottom sheet that lists chat message actions from its arguments and reports the one the
 * user taps. newInstance puts the list in the arguments, onCreate reads it back, and initUIContent
 * turns each element into a row, with spacers between rows. Tapping a row sets a fragment result
 * holding that row's ChatMessageAction, then closes the sheet.
 */
package com.melrovio.ru.features.chat.personal.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.melrovio.ru.R
import com.melrovio.ru.base.adapters.BaseEmptyHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.adapters.BaseRowHolderAdapter
import com.melrovio.ru.base.adapters.adapterBaseEmptyDelegate
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.features.chat.personal.adapter.ChatActionDialogHolder
import com.melrovio.ru.features.chat.personal.adapter.adapterChatActionDialogHolderDelegate

class ActionListDialog : BaseBottomSheetDialog() {
    companion object {
        private const val ACTION_LIST = "action_list"

        /**
         * The list is stored as a parcelable ArrayList under ACTION_LIST, and onCreate reads it
         * back under that same key.
         */
        fun newInstance(actionList: ArrayList<ActionListElement>) =
            ActionListDialog().apply {
                arguments = bundleOf(ACTION_LIST to actionList)
            }
    }

    private var actionList: ArrayList<ActionListElement>? = null

    private lateinit var adapter: BaseRowHolderAdapter

    override val title: String get() {
        return "Выберите действие"
    }

    override val textAppearance: Int? get() {
        return R.style.Widget_WBP_Text_Title_H6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // On API 33 and above the typed overload is used, and older versions fall back to the
            // deprecated untyped call. If there are no arguments, actionList stays null and the
            // sheet shows no rows.
            actionList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableArrayList(ACTION_LIST, ActionListElement::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArrayList(ACTION_LIST)
                }
        }
    }

    override fun initUIContent(rootScroll: ViewGroup) {
        val content = LayoutInflater.from(context)
            .inflate(R.layout.dialog_action_list, rootScroll, true)

        // The adapter renders two row kinds: action rows and BaseEmptyHolder spacers.
        adapter = BaseRowHolderAdapter(
            adapterChatActionDialogHolderDelegate(),
            adapterBaseEmptyDelegate()
        )

        content.findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        val dataList = arrayListOf<BaseRowHolder>()
        // Rows and spacers alternate. For example, three actions give five rows: action, spacer,
        // action, spacer, action.
        actionList?.forEachIndexed { i, element ->
            dataList.add(
                ChatActionDialogHolder(
                    icResource = element.icResource,
                    title = element.title,
                    hasChevron = element.hasChevron,
                    action = {
                        try {
                            // The same string resource is used as both the result key and the
                            // bundle key, so a listener must use it for both. Any exception is
                            // only printed, and the sheet is dismissed either way.
                            setFragmentResult(
                                getString(R.string.action_list_dialog_requested_action),
                                Bundle().apply {
                                    putParcelable(
                                        getString(R.string.action_list_dialog_requested_action),
                                        element.action
                                    )
                                })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dismiss()
                    }
                )
            )

            // The !! is reached only when actionList is non-null, because forEachIndexed runs
            // inside the ?. call. No spacer is added after the last row.
            if (i != actionList!!.lastIndex) {
                dataList.add(BaseEmptyHolder(8f))
            }
        }

        adapter.update(dataList)
    }

    override val useScrollRoot: Boolean get() {
        return false
    }
}
