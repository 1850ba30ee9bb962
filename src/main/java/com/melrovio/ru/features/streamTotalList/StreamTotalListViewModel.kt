/*
 * Loads stream consultations on each resume and shows them as list rows through items, or shows an
 * empty-state overlay whose button starts the add-stream flow. hasVisibleMenuAdd follows whether
 * that load returned any streams. Before any action that needs a signed-in user, the stored
 * WB_TOKEN is checked, and users without one are sent to the auth graph. On ready streams the join
 * action creates a call and opens it through navigateToCall. On other streams it subscribes
 * through joinToGroupConsultation. The toolbar and bottom bar state are set once in init.
 */
package com.melrovio.ru.features.streamTotalList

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
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
import com.melrovio.domain.utils.agora.InfoCall
import com.melrovio.domain.utils.agora.TypeStreamAudience
import com.melrovio.domain.utils.agora.TypeStreamBroadcaster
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
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.groupCalls.add.entity.DataInfo
import com.melrovio.ru.features.streamTotalList.adapter.StreamListTotalRegular1Holder
import com.melrovio.ru.features.streamTotalList.adapter.StreamListTotalRegular2Holder
import com.melrovio.ru.features.streamTotalList.entity.ItemStreamModel
import com.melrovio.ru.utils.getString

/**
 * consultationsInteractor and sharePrefs are public, while profileInteractor is private and used
 * only by tryAddStream.
 */
class StreamTotalListViewModel(application: Application,
                               val consultationsInteractor: IConsultationsInteractor,
                               val sharePrefs: ISharePrefs,
                               private val profileInteractor: IProfileInteractor) : BaseViewModel(application) {

    /**
     * Set only when a load returns at least one stream, so an empty result leaves the previous
     * rows in place and raises the overlay instead.
     */
    val items: LiveData<List<BaseRowHolder>> get() = _items
    private val _items = MutableLiveData<List<BaseRowHolder>>()

    /**
     * Becomes false when the loaded list is empty and true otherwise, and stays unset until the
     * first load succeeds.
     */
    val hasVisibleMenuAdd: LiveData<Boolean> get() = _hasVisibleMenuAdd
    private val _hasVisibleMenuAdd = MutableLiveData<Boolean>()

    /**
     * Runs once per instance, so the toolbar and bottom bar are already set before the first
     * onResume triggers a load.
     */
    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
                .setTitle("Стримы")
                .hasShadow(true)
                .hasNavigationIcon(true)
                .build()

        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    /**
     * Reloads on every resume, so streams created on another screen appear on return. A failure
     * here uses the full error screen rather than a snackbar.
     */
    override fun onResume() {
        doQuery(consultationsInteractor.getConsultations(searchType = SearchType.STREAM),
            BaseViewModel.ExceptionStrategy.ErrorScreen, isRequestProgress = true, resultSuccess = { list ->
            _hasVisibleMenuAdd.value = list.isNotEmpty()
            updateAdapter(list)
        })
    }

    /**
     * blockingFirst waits on the calling thread for the first emitted value, and the comparison
     * with true treats a null result as no token.
     */
    fun tryAddStream() {
        if (sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
            // Users in the SIMPLE state are sent to profile editing, flagged as registering as a
            // consultant. Any other state opens group call creation preset to
            // TypeConsultation.STREAM.
            doQuery(profileInteractor.getInfoUser(), BaseViewModel.ExceptionStrategy.ErrorSnackBar,
                isRequestProgress = true, resultSuccess = { data ->
                if (data.state == UserType.SIMPLE)
                    navigateTo(
                        ScreenTransitionNew(
                            R.id.ToEditProfileFragment, listOf(CustomBundle(KeyBundle.EDIT_PROFILE_DATA, data),
                                CustomBundle(KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, true)
                            )
                        )
                    )
                else navigateTo(
                    ScreenTransitionNew(
                        R.id.GroupCallsAddFragment,
                        listOf(
                            CustomBundle(
                                KeyBundle.CREATE_CONSULTATION_TYPE_CALL,
                                DataInfo(TypeConsultation.STREAM)
                            )
                        )
                    )
                )
            })
        } else
            navigateTo(R.id.ToNavigationAuth)
    }

    /**
     * The isReady flag picks the row type: a ready stream gets a join action that opens a call,
     * and a stream that is not ready gets an action that subscribes to it.
     */
    private fun updateAdapter(list: List<ConsultationModel>) {
        if (list.isNotEmpty()) {
            // A model with a null description is shown with an empty description.
            _items.value = list.map { model ->
                ItemStreamModel(
                    title = model.subcategory.name,
                    date = "${DateFormats.format_d_MMMM.format(model.dateBegin)}, ${model.time.formattedValue}",
                    description = model.description ?: "",
                    feedback = model.feedback,
                    consultant = model.consultant
                ).let {
                    // Both holders take the same ItemStreamModel and a profile callback, and
                    // differ only in what their second callback does.
                    if (model.isReady)
                        // The profile action does nothing for a consultation without a consultant.
                        StreamListTotalRegular1Holder(it, {
                            model.consultant?.let { consultant ->
                                navigateTo(
                                    R.id.ToProfileConsultantFragment,
                                    bundleOf(
                                        getString(R.string.profile_consultant_id) to consultant.id,
                                        getString(R.string.profile_consultant_name) to consultant.fullName,
                                        )
                                )
                            }
                        }, {
                            // This token is read when the row action is clicked, not when the row
                            // is built, so signing in later takes effect without a reload.
                            if (sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
                                // The callback receives the CallInfoModel for this consultation
                                // and pairs it with the row's own model.
                                createCallByConsultationId(model.id) {
                                    navigateToCall(it, model)
                                }
                            } else
                                navigateTo(R.id.ToNavigationAuth)
                        })
                    else
                        StreamListTotalRegular2Holder(it, {
                            model.consultant?.let { consultant ->
                                navigateTo(R.id.ToProfileConsultantFragment,
                                    bundleOf(
                                        getString(R.string.profile_consultant_id) to consultant.id,
                                        getString(R.string.profile_consultant_name) to consultant.fullName,
                                    )
                                )
                            }
                        }, {
                            if (sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
                                // Only the consultation id is sent, and this screen keeps no other
                                // state for the subscription.
                                toGetTicket(model.id)
                            } else
                                navigateTo(R.id.ToNavigationAuth)
                        })
                }
            }
        } else {
            // The overlay's pbAction button reuses tryAddStream, so the empty state runs the same
            // token and user-state checks as the add menu.
            overlapViewState.value = OverlapViewData(
                OverlapView.Type.EMPTY_STREAM, {
                    it.findViewById<ProgressButton>(R.id.pbAction).apply {
                        setOnClickListener {
                            tryAddStream()
                        }
                    }
                })
        }
    }

    /**
     * A success only shows a confirmation snackbar and leaves the list as it is, and errors are
     * also reported as a snackbar.
     */
    private fun toGetTicket(consultationId: String) {
        doQuery(consultationsInteractor.joinToGroupConsultation(consultationId),
            BaseViewModel.ExceptionStrategy.ErrorSnackBar, isRequestProgress = true, resultSuccess = {
            showSnackOk("Вы успешно подписались на этот стрим")
        })
    }

    /**
     * The when is an expression, so its two branches must cover every Role value. Both branches
     * force consultant to be non-null, and the broadcaster branch also forces callId, so a missing
     * value throws here instead of navigating.
     */
    internal fun navigateToCall(
        callInfoModel: CallInfoModel,
        consultationModel: ConsultationModel
    ) {
        val call = when (callInfoModel.role) {
            Role.AUDIENCE -> TypeStreamAudience(
                consultationModel, consultationModel.consultant!!, false
            )
            Role.BROADCASTER -> TypeStreamBroadcaster(
                callId = callInfoModel.callId!!,
                consultation = consultationModel,
                consultant = consultationModel.consultant!!,
                false
            )
        }
        // This calls the inherited overload with named arguments. The title comes from the
        // subcategory name, and the connection fields are copied unchanged from callInfoModel.
        navigateToCall(
            title = consultationModel.subcategory.name,
            dataCall = InfoCall(
                ownerUserId = callInfoModel.ownerUserId,
                appId = callInfoModel.appId,
                channelName = callInfoModel.channelName,
                token = callInfoModel.token,
                typeCall = call,
                tokenRtm = callInfoModel.tokenRtm
            )
        )
    }

}
