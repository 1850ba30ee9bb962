/*
 * Shows the support contacts screen within the Profile scope. Tapping the email text builds a send
 * intent addressed to the support mailbox and hands it to a system chooser, so the user picks the
 * mail app.
 */
package com.melrovio.ru.features.contactsSupport

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseFragment
import com.melrovio.ru.di.ScopeInfo
import com.melrovio.ru.utils.viewBinding
import com.melrovio.ru.databinding.FragmentContactsSupportBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactsSupportFragment : BaseFragment<ContactsSupportViewModel>(R.layout.fragment_contacts_support, ScopeInfo.Profile) {
    /**
     * Koin supplies the view model, which sets up the toolbar and bottom bar when it is created.
     */
    override val vm by viewModel<ContactsSupportViewModel>()
    private val vb by viewBinding(FragmentContactsSupportBinding::bind)

    override fun initCustomObservers() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.tvEmail.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND)
            // The message/rfc822 type limits the chooser to apps that handle email messages.
            emailIntent.type = "message/rfc822"
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("consultation@support.example"))

            // Wrapping the intent in a chooser shows the app picker on every tap instead of using
            // a saved default app.
            startActivity(Intent.createChooser(emailIntent, "Обратная связь"))
        }
    }
}
