/*
 * Backs a screen that lists public webinars and lets the user start creating one. Each resume
 * loads public consultations through the consultations interactor. A non-empty result becomes the
 * row holders in items and shows the add menu, while an empty result shows an empty-state overlay
 * instead. Row clicks and the add action lead to other screens through navigateTo from the base
 * view model. tryAddWebinar picks the target screen from the stored token and the user's profile
 * type.
 */
package com.melrovio.ru.features.webinars.listTotal

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.utils.DateFormats
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.SearchType
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.interactors.contract.IConsultationsInteractor
import com.melrovio.domain.interactors.contract.IProfileInteractor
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
import com.melrovio.ru.features.createConsultation.entity.DataCreateConsultation
import com.melrovio.ru.features.createConsultation.entity.GroupCreateConsultation
import com.melrovio.ru.features.groupCalls.add.entity.DataInfo
import com.melrovio.ru.features.webinars.listTotal.adapter.WebinarListTotalRegular1Holder
import com.melrovio.ru.features.webinars.listTotal.entity.ItemWebinarModel
import com.melrovio.ru.utils.getString

/**
 * Fills in the toolbar and bottom-bar state inherited from BaseViewModel and publishes the list
 * and menu state as read-only LiveData.
 */
class WebinarListTotalViewModel(application: Application,
                                val consultationsInteractor: IConsultationsInteractor,
                                val sharePrefs: ISharePrefs,
                                private val profileInteractor: IProfileInteractor) : BaseViewModel(application) {
    /**
     * Written only by updateAdapter, and only when the loaded list has at least one webinar.
     */
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    /**
     * Set from each onResume result: true when at least one webinar came back, false for an empty
     * list.
     */
    private val _hasVisibleMenuAdd = MutableLiveData<Boolean>()

    val items: LiveData<List<BaseRowHolder>>
        get() = _items

    val hasVisibleMenuAdd: LiveData<Boolean>
        get() = _hasVisibleMenuAdd

    /**
     * Sets up the toolbar with a fixed title, a shadow and a navigation icon, and shows the bottom
     * navigation bar.
     */
    init {
        stateToolbar.value = ToolbarBuilder.newBuilder()
                .setTitle("Вебинары")
                .hasShadow(true)
                .hasNavigationIcon(true)
                .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
                .isShown(true)
                .build()
    }

    override fun onResume() {
        // Runs on every resume so the list reflects webinars added on other screens.
        doQuery(
                consultationsInteractor.getConsultations(searchType = SearchType.PUBLIC),
                exceptionStrategy = BaseViewModel.ExceptionStrategy.ErrorScreen,
                resultSuccess = {
                    _hasVisibleMenuAdd.value = it.isNotEmpty()

                    updateAdapter(it)
                }
        )
    }


    /**
     * Without a stored WB_TOKEN the user is sent to the auth flow. With a token, the user profile
     * is loaded first, and a failure there shows a snackbar rather than the error screen.
     */
    fun tryAddWebinar() {
        // blockingFirst holds the calling thread until the prefs stream gives its first value. The
        // check compares against true, so a false result goes to the auth branch.
        if (sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).blockingFirst() == true) {
            // SIMPLE users go to profile editing with the consultant-registration flag set. Any
            // other user type goes to the group-call form, preset to GROUP.
            doQuery(
                    profileInteractor.getInfoUser(),
                    exceptionStrategy = BaseViewModel.ExceptionStrategy.ErrorSnackBar,
                    resultSuccess = {
                        if (it.state == UserType.SIMPLE)
                            navigateTo(ScreenTransitionNew(
                                    R.id.ToEditProfileFragment,
                                    listOf(
                                            CustomBundle(KeyBundle.EDIT_PROFILE_DATA, it),
                                            CustomBundle(KeyBundle.EDIT_PROFILE_IS_REGISTRATION_CONSULTANT, true)
                                    )
                            ))
                        else
                            navigateTo(ScreenTransitionNew(R.id.GroupCallsAddFragment,
                                    listOf(
                                            CustomBundle(KeyBundle.CREATE_CONSULTATION_TYPE_CALL, DataInfo(TypeConsultation.GROUP))
                                    )
                            ))
                    }
            )
        } else
            navigateTo(R.id.ToNavigationAuth)
    }

    /**
     * Turns each consultation into one row holder, in the same order as the input list.
     */
    private fun updateAdapter(list: List<ConsultationModel>) {
        // An empty list leaves _items as it was and switches to the EMPTY_WEBINARS overlay
        // instead.
        if (list.isNotEmpty())
            // The second ItemWebinarModel field joins the date formatted with format_d_MMMM and
            // the time's formattedValue, separated by a comma and a space. A null description
            // becomes an empty string.
            _items.value = list.map { consultationModel ->
                WebinarListTotalRegular1Holder(
                        ItemWebinarModel(
                                consultationModel.subcategory.name,
                                "${DateFormats.format_d_MMMM.format(consultationModel.dateBegin)}, ${consultationModel.time.formattedValue}",
                                consultationModel.priceText,
                                consultationModel.membersLimit,
                                consultationModel.membersCount,
                                consultationModel.description ?: "",
                                consultationModel.feedback,
                                consultationModel.consultant),
                        toProfileConsultant = {
                            consultationModel.consultant?.let { consultant ->
                                navigateTo(R.id.ToProfileConsultantFragment, bundleOf(
                                        getString(R.string.profile_consultant_id) to consultant.id,
                                        getString(R.string.profile_consultant_name) to consultant.fullName)
                                )
                            }
                        },
                        onClick = {
                            consultationModel.consultant?.let { consultant ->
                                navigateTo(R.id.ToCreateConsultation, bundleOf(
                                        getString(R.string.create_consultation_subject) to DataCreateConsultation(
                                                consultationModel.consultantSubjectId,
                                                consultationModel.subcategory.name,
                                                consultant.id,
                                                GroupCreateConsultation()
                                        )
                                ))
                            }
                        })
            }

        else overlapViewState.value = OverlapViewData(OverlapView.Type.EMPTY_WEBINARS) {
            // The overlay hands this block its view. The block wires that view's pbAction button
            // to tryAddWebinar, so the empty state starts the same add flow as the menu.
            it.apply {
                findViewById<ProgressButton>(R.id.pbAction).setOnClickListener {
                    tryAddWebinar()
                }
            }
        }
    }
}
