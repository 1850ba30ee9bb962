/*
 * Takes the call info and a title from a bundle and keeps the info. It publishes the title as
 * LiveData for the fragment and hides both the toolbar and the bottom bar for this screen.
 */
package com.melrovio.ru.features.call.stop

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.interactors.contract.ICallInteractor
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.utils.agora.IAgoraWorker
import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.utils.getString

@Deprecated("Same as CallStopFragment")
class CallStopViewModel(
    application: Application,
    private val callInteractor: ICallInteractor,
    private val consultationsInteractor: IConsultationsInteractor,
    override val agoraWorker: IAgoraWorker,
) : BaseViewModel(application) {

    private var data : InfoCall? = null

    /**
     * Only this class can write the title; other code reads it through the read-only setTitle.
     */
    private val _setTitle = MutableLiveData<String>()

    val setTitle : LiveData<String>
        get() = _setTitle


    /**
     * Both bundle keys are string resources resolved at runtime. If either entry is missing, the
     * !! throws a NullPointerException, so the caller must supply both.
     */
    override fun initWithBundle(value: Bundle) {
        val data = value.getParcelable<InfoCall>(getString(R.string.stop_call_data))!!
        this.data = data

        val title = value.getString(getString(R.string.stop_call_title))!!
        // Setting value directly must happen on the main thread, and LiveData enforces this.
        _setTitle.value = title

        stateToolbar.value = ToolbarBuilder.newBuilder()
            .isShown(false)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()

    }

}
