/*
 * Loads one user's feedback and turns it into list rows, or shows an empty-state overlay when
 * there is none. initWithBundle reads the user id, starts the query and sets toolbar and bottom
 * bar state. The query's success callback calls initUI, which fills items for the fragment to
 * observe.
 */
package com.melrovio.ru.features.feedback.list

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.domain.interactors.contract.IFeedbackInteractor
import com.melrovio.ru.R
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.overlap.OverlapView
import com.melrovio.ru.base.overlap.OverlapViewData
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.features.feedback.adapter.ItemFeedbackListRegularHolder
import com.melrovio.ru.utils.getString

class FeedbackListViewModel(
        application: Application,
        private val feedbackInteractor: IFeedbackInteractor
) : BaseViewModel(application) {

    private val _items = MutableLiveData<List<BaseRowHolder>>()
    val items: LiveData<List<BaseRowHolder>> get() = _items

    override fun initWithBundle(value: Bundle) {
        // getInt returns 0 when the bundle has no USER_ID key, so a missing id still sends a
        // query, for id 0.
        val userId = value.getInt("USER_ID")

        getFeedback(userId)
        stateToolbar.value = ToolbarBuilder
                .newBuilder()
                .isShown(true)
                .setTitle("Все отзывы")
                .hasNavigationIcon(false)
                .hasExitCross(true)
                .build()
        stateBottomBar.value = NavigationBuilder.newBuilder().isShown(true).build()
    }

    private fun getFeedback(userId: Int) {
        // The ErrorScreen strategy and progress flag go to doQuery. Only a successful result
        // reaches initUI through resultSuccess.
        doQuery(feedbackInteractor.getFeedbacks(userId), ExceptionStrategy.ErrorScreen, isRequestProgress = true, resultSuccess = { initUI(it) })
    }

    private fun initUI(list: List<FeedbackModel>) {
        if (list.isNotEmpty()) {
            // Each row captures its own FeedbackModel. A click ignores its argument and navigates
            // to the details screen, with that model in a bundle keyed by the
            // details_feedback_data string.
            _items.value = list.map { item ->
                ItemFeedbackListRegularHolder(item) { _ ->
                    navigateTo(
                            R.id.action_FeedbackListFragment_to_FeedbackDetailsFragment,
                            bundleOf(
                                    getString(R.string.details_feedback_data) to item
                            ) ) }
            }
        } else {
            // An empty result leaves items unchanged, so observers get no new list and the overlay
            // is shown instead.
            overlapViewState.value = OverlapViewData(OverlapView.Type.EMPTY_FEEDBACKS)
        }
    }
}
