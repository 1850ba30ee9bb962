/*
 * Loads the user's liked consultants and turns them into list rows, with a divider between
 * neighbours. The current models live in list, and every change replaces list and then calls
 * initUI. initUI rebuilds all rows and posts them to items. Toggling a like shows that row as
 * progress while the request runs, then settles it on success or reverts it on error. An empty
 * result shows the empty-list overlay instead of rows.
 */
package com.melrovio.ru.features.favorite

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.domain.iRepositories.entity.BaseState
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.UserLikeModel
import com.melrovio.domain.interactors.contract.IUserLikeInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseDividerHolder
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.favorite.adapter.UserLikeRegular1Holder
import com.melrovio.ru.features.favorite.adapter.UserLikeRegular2Holder
import com.melrovio.ru.utils.getString

class ConsultantLikesViewModel(
    application: Application,
    private val userLikeInteractor: IUserLikeInteractor,
): BaseViewModel(application) {
    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>>
        get() = _items

    /**
     * This is assigned only in the load success callback. initUI and initList both read it, so
     * they depend on that first load having succeeded. The like actions meet this because their
     * rows exist only after it.
     */
    private lateinit var list:List<UserLikeModel>

    /**
     * Loading starts as soon as the view model is constructed, together with setting the toolbar
     * and bottom bar state.
     */
    init {
        getUserLikes()
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .hasShadow(false)
            .build()
        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(true)
            .build()

    }

    private fun getUserLikes() {
        doQuery(userLikeInteractor.getLikes(), ExceptionStrategy.ErrorScreen, true,
            resultSuccess = { likes: List<UserLikeModel> ->
                list = likes
                initUI()
            })
    }

    private fun initUI() {
        val listHolder = mutableListOf<BaseRowHolder>()

        if(list.isNotEmpty()) {
            // ENABLE rows remove the like through deleteLike, and DISABLE rows add it through
            // addLike. PROGRESS rows use the second holder type, which has no action, so a
            // consultant cannot be toggled again while its request runs.
            list.forEachIndexed { i: Int, item: UserLikeModel ->
                listHolder.add(when(item.state) {
                    BaseState.ENABLE -> {
                        UserLikeRegular1Holder(
                            title = item.data.fullName,
                            imageResIdRight = R.drawable.ic_heart_3,
                            avatarUrl = GenerateUrlImage.getPhoto(item.data.id),
                            action = {
                                deleteLike(item.data.id)
                            },
                            onClick = {
                                toProfileConsultant(item.data)
                            }
                        )
                    }
                    BaseState.DISABLE -> {
                        UserLikeRegular1Holder(
                            title = item.data.fullName,
                            imageResIdRight = R.drawable.ic_heart_4,
                            avatarUrl = GenerateUrlImage.getPhoto(item.data.id),
                            action = {
                                addLike(item.data.id)
                            },
                            onClick = {
                                toProfileConsultant(item.data)
                            }
                        )
                    }
                    BaseState.PROGRESS -> {
                        UserLikeRegular2Holder(
                            title = item.data.fullName,
                            avatarUrl = GenerateUrlImage.getPhoto(item.data.id),
                            onClick = {
                               toProfileConsultant(item.data)
                            }
                        )
                    }
                })

                // Dividers go only between rows. For three likes, i takes 0, 1 and 2, and dividers
                // follow 0 and 1, giving five rows in all.
                if(list.size - 1> i) listHolder.add(BaseDividerHolder())
            }

            _items.value = listHolder
        } else {
            overlapViewState.value = OverlapViewData(OverlapView.Type.BASE_EMPTY_LIST)
        }
    }

    private fun deleteLike(id:Int) {
        // The row switches to progress while the request runs. On success the consultant stays in
        // the list as DISABLE, so it can be liked again. On error it is reported through
        // handlerError and then restored to ENABLE.
        doQuery(userLikeInteractor.deleteLike(id), ExceptionStrategy.ErrorSnackBar, false,
            resultSuccess = {
                initList(id, BaseState.DISABLE)
                initUI()
            }, resultError = { e: Throwable, s: ExceptionStrategy ->
                handlerError(e, s)
                initList(id, BaseState.ENABLE)
                initUI()
            }, onLoading = {
                initList(id, BaseState.PROGRESS)
                initUI()
            })
    }

    private fun addLike(id:Int) {
        // This mirrors deleteLike: the row shows progress while running, becomes ENABLE on
        // success, and returns to DISABLE after an error is reported.
        doQuery(userLikeInteractor.addLike(id), ExceptionStrategy.ErrorSnackBar, false,
            resultSuccess = {
                initList(id, BaseState.ENABLE)
                initUI()
            }, resultError = { e: Throwable, s: ExceptionStrategy ->
                handlerError(e, s)
                initList(id, BaseState.DISABLE)
                initUI()
            }, onLoading = {
                initList(id, BaseState.PROGRESS)
                initUI()
            })
    }

    private fun toProfileConsultant(item:ConsultantModel) {
        // The argument keys come from string resources, so the destination must read the same
        // resource strings.
        navigateTo(
            R.id.ToProfileConsultantFragment,
            bundleOf(getString(R.string.profile_consultant_id) to item.id,
                     getString(R.string.profile_consultant_name) to item.fullName
        ))
    }

    // Rebuilds the list with the given state for the consultant with this id
    private fun initList(id: Int, targetState:BaseState) {
        // Builds a fresh list instead of editing in place. Each entry whose id matches is replaced
        // by a copy with the same data and targetState, and all other entries are kept unchanged.
        val newList = mutableListOf<UserLikeModel>()

        list.forEach { item->
            if(item.data.id == id) {
                newList.add(
                    UserLikeModel(
                        data = item.data,
                        state = targetState
                    )
                )
            } else {
                newList.add(item)
            }
        }

        // Only list changes here. Nothing reaches the screen until the caller runs initUI.
        list = newList
    }


}
