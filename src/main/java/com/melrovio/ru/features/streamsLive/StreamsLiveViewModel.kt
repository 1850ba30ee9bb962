/*
 * Loads active stream consultations each time the screen resumes, keeps the ready ones and
 * publishes them as list row holders through items. Each row gets two callbacks: one opens the
 * consultant profile, the other joins the live call or subscribes to the stream. Both join and
 * subscribe first check the saved WB_TOKEN key and send the user to auth when it is absent.
 * Joining creates a call by consultation id, and navigateToCall then turns the returned role into
 * a broadcaster or audience stream type. Toolbar and bottom bar state are set once, at
 * construction.
 */
package com.melrovio.ru.features.streamsLive

import android.app.Application

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.CallInfoModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.Role
import com.melrovio.domain.iRepositories.entity.SearchType
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.domain.utils.agora.TypeStreamAudience
import com.melrovio.domain.utils.agora.TypeStreamBroadcaster
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.BaseViewModel.ExceptionStrategy
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.streamTotalList.adapter.StreamListTotalRegular1Holder
import com.melrovio.ru.features.streamTotalList.adapter.StreamListTotalRegular2Holder
import com.melrovio.ru.features.streamTotalList.entity.ItemStreamModel
import com.melrovio.ru.utils.getString

class StreamsLiveViewModel(
    application: Application,
    val consultationsInteractor : IConsultationsInteractor,
    val sharePrefs : ISharePrefs,
) : BaseViewModel(application) {

    /**
     * Runs once per view model instance, so the title, shadow, back icon and visible bottom bar
     * stay fixed for the screen's lifetime.
     */
    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("Активные стримы")
            .hasShadow(true)
            .hasNavigationIcon(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()
    }

    /**
     * The screen observes this read-only view; only updateAdapter writes the private mutable
     * backing value.
     */
    val items: LiveData<List<BaseRowHolder>>
        get() = _items
    private val _items = MutableLiveData<List<BaseRowHolder>>()

    override fun onResume() {
        // The query runs on every resume, so returning to the screen reloads the list, and a load
        // failure is shown as an error screen.
        doQuery(consultationsInteractor.getConsultations(arrayListOf(StateConsultation.ACTIVE),
            searchType = SearchType.STREAM), ExceptionStrategy.ErrorScreen, true, resultSuccess = {
            updateAdapter(it.filter { it.isReady })
        })
    }

    private fun updateAdapter(list: List<ConsultationModel>) {
        // On an empty list, _items keeps whatever it last held and the empty-list overlap is shown
        // instead.
        if (list.isNotEmpty()) {
            _items.value  = list.map {model ->
                val title = model.subcategory.name
                // The subtitle is the begin date in the d MMMM format, then a comma and space,
                // then the consultation time's formatted value.
                val body =
                    "${DateFormats.format_d_MMMM.format(model.dateBegin)}, ${model.time.formattedValue}"
                // A consultation without a description is shown with empty text.
                val text = model.description ?: ""
                val consultant = model.consultant
                val feedback = model.feedback
                val item = ItemStreamModel(title,body,text,feedback,consultant)
                if (model.isReady) {
                    // The first callback opens the consultant profile, the second joins the
                    // stream; the first does nothing without a consultant, the second reads
                    // consultant with !!, so joining a consultation without one crashes.
                    StreamListTotalRegular1Holder(item,{
                        model.consultant?.let { consultantModel ->
                            navigateTo(
                                R.id.ToProfileConsultantFragment,
                                bundleOf(getString(R.string.profile_consultant_id) to consultantModel.id,
                                    getString(R.string.profile_consultant_name) to consultantModel.fullName))
                        }
                    },{
                        // The preference check blocks the calling thread until its first value
                        // arrives, and only an explicit true counts as logged in.
                        if(sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
                            // Navigation waits for the created call info, so the call screen opens
                            // only after the call has been created for this consultation id.
                            createCallByConsultationId(model.id){
                                navigateToCall(it,model)
                            }
                        }else{
                            navigateTo(R.id.ToNavigationAuth)
                        }
                    })

                } else {
                    StreamListTotalRegular2Holder(item,{
                        navigateTo(
                            R.id.ToProfileConsultantFragment,
                            bundleOf(getString(R.string.profile_consultant_id) to model.consultant!!.id,
                                getString(R.string.profile_consultant_name) to model.consultant!!.fullName))
                    },{
                        if(sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
                            // This only subscribes to a stream that is not ready yet; failures
                            // appear as a snackbar, while success shows a confirmation snackbar.
                            toGetTicket(model.id)
                        }else{
                            navigateTo(R.id.ToNavigationAuth)
                        }
                    })
                }
            }
        } else {
            overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
        }
    }

    private fun toGetTicket(consultationId: String) {
        doQuery(consultationsInteractor.joinToGroupConsultation(consultationId), ExceptionStrategy.ErrorSnackBar, true, resultSuccess = {
            showSnackOk("Вы успешно подписались на этот стрим")
        })
    }

    /**
     * The when is an expression, so it must cover every Role; a broadcaster needs a non-null
     * callId, and both roles need a consultant.
     */
    internal fun navigateToCall(callInfoModel: CallInfoModel,consultationModel: ConsultationModel){
        val typeCall = when (callInfoModel.role) {
            Role.BROADCASTER -> TypeStreamBroadcaster(callInfoModel.callId!!,
                consultationModel, consultant = consultationModel.consultant!!, false)
            Role.AUDIENCE -> TypeStreamAudience(consultationModel, consultant = consultationModel.consultant!!, false)
        }
        // The call screen title is the subcategory name, and InfoCall carries the owner, app id,
        // channel, both tokens and the chosen stream type.
        navigateToCall(consultationModel.subcategory.name, dataCall = InfoCall(callInfoModel.ownerUserId,
            callInfoModel.appId, callInfoModel.channelName, callInfoModel.token, typeCall, callInfoModel.tokenRtm))
    }
}
