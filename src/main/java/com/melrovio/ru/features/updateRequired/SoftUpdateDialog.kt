/*
 * Offers an optional update in a bottom sheet that reuses the hard-update layout inside the base
 * dialog's container. Its button opens the same store link as the hard-update screen. If the store
 * cannot be opened, the sheet just closes.
 */
package com.melrovio.ru.features.updateRequired

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrovio.ru.R
import com.melrovio.ru.base.dialog.BaseBottomSheetDialog
import com.melrovio.ru.base.views.ProgressButton

class SoftUpdateDialog: BaseBottomSheetDialog() {
    private var pbUpdate : ProgressButton? = null

    override val useScrollRoot: Boolean
        get() = false

    override val title: String
        get() = ""

    override val textAppearance: Int?
        get() = R.style.Widget_WBP_Text_Badge

    override fun initUIContent(rootScroll: ViewGroup) {
        // With attachToRoot set to true, inflate returns rootScroll itself, so the lookup below
        // searches the whole container.
        val root = LayoutInflater.from(context).inflate(R.layout.fragment_update_required, rootScroll, true)
        pbUpdate = root.findViewById(R.id.pbUpdate)
        pbUpdate?.setOnClickListener {
           toPlayMarket()
        }
    }

    private fun toPlayMarket() {
        try {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("${getString(R.string.base_url_google_play)}?id=${requireActivity().packageName}")))
        } catch (e: ActivityNotFoundException) {
            // Unlike the hard-update screen, a failure shows no message; dismissing simply lets
            // the user carry on.
            dismiss()
        }
    }
}
