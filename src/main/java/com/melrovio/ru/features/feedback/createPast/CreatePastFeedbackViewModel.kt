/*
 * Collects a rating and comment for each of a batch of past chats, shown one per page, and then
 * submits them. mapChatInfoToPastFeedbackHolders must run first: it fills _data and feedbackMap,
 * keyed by chat id, and builds one holder per chat whose callback stores the chosen answer
 * quantity. pageChanged and textChanged then use currentPosition to load and save the comment of
 * the visible chat. createFeedbacks sends one request per rated chat. On success, or when no chat
 * was rated, it clears rateUnratedDialogs, stores the current time in prefs and navigates up.
 */
package com.melrovio.ru.features.feedback.createPast

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrovio.data.local.ISharePrefs
import com.melrovio.domain.iRepositories.entity.ChatsInfo
import com.melrovio.domain.iRepositories.entity.CreateFeedbackModel
import com.melrovio.domain.iRepositories.entity.ItemChatInfoModel
import com.melrovio.domain.interactors.contract.IFeedbackInteractor
import com.melrovio.ru.App
import com.melrovio.ru.base.BaseViewModel
import com.melrovio.ru.base.adapters.BaseRowHolder
import com.melrovio.ru.base.navigation.NavigationBuilder
import com.melrovio.ru.base.toolbar.ToolbarBuilder
import com.melrovio.ru.base.views.ProgressButton
import com.melrovio.ru.features.feedback.adapter.ItemPastFeedbackListHolder

import io.reactivex.Observable

class CreatePastFeedbackViewModel(
    application: Application,
    private val feedbackInteractor: IFeedbackInteractor,
    private val sharedPrefs: ISharePrefs,
) : BaseViewModel(application) {

    /**
     * Chats in page order; currentPosition indexes into this list.
     */
    private val _data: ArrayList<ItemChatInfoModel> = ArrayList()
    private var currentPosition = 0
    /**
     * Per-chat answer quantity and comment, keyed by chat id; 0 means not yet rated.
     */
    private val feedbackMap = hashMapOf<String, RatingAndComment>()

    private val _feedback = MutableLiveData("")
    val feedback: LiveData<String> = _feedback


    private val _setActionCreate = MutableLiveData<ProgressButton.State>()
    val setActionCreate: LiveData<ProgressButton.State> = _setActionCreate

    override fun initWithBundle(value: Bundle) {
        stateToolbar.value = ToolbarBuilder.newBuilder()
            .setTitle("")
            .isShown(true)
            .hasNavigationIcon(false)
            .hasExitCross(true)
            .build()

        stateBottomBar.value = NavigationBuilder.newBuilder()
            .isShown(false)
            .build()
    }

    fun pageChanged(position: Int) {
        currentPosition = position
        // position must be a valid index into _data; a chat with no entry shows an empty comment.
        _feedback.value = feedbackMap[_data[position].id]?.comment ?: ""
    }

    fun textChanged(text: String) {
        // An out-of-range position or an unknown chat id drops the text silently.
        _data.getOrNull(currentPosition)?.let { feedbackMap[it.id]?.comment = text }
    }

    override fun handleOnBackPressed() {
        App.get().rateUnratedDialogs = false
        // blockingFirst holds the calling thread until prefs emits, so the timestamp is written
        // before navigating up.
        sharedPrefs.putLong(ISharePrefs.Keys.TIME_LAST_SHOW_FEEDBACK, System.currentTimeMillis())
            .blockingFirst()
        navigateUp()
    }

    fun mapChatInfoToPastFeedbackHolders(data: ChatsInfo): List<BaseRowHolder> {
        val result = ArrayList<BaseRowHolder>()
        data.list.forEach { chatInfo ->
            _data.add(chatInfo)
            // A repeated call appends to _data again and resets an existing chat's entry to 0 and
            // an empty comment.
            feedbackMap[chatInfo.id] = RatingAndComment(0, "")
            // Index 1 is taken as the other party, or the first user when there is no second.
            val userInfo = chatInfo.users.getOrNull(1) ?: chatInfo.users[0]

            // A blank firstName gives just lastName; otherwise the result is firstName, a space,
            // then lastName, with firstName appended untrimmed.
            val header = with(StringBuilder()) {
                if (userInfo.firstName.trim().isNotEmpty()) {
                    append(userInfo.firstName)
                    append(" ")
                }
                append(userInfo.lastName)
            }

            result.add(
                ItemPastFeedbackListHolder(chatInfo.subCategoryModel?.name ?: "", header.toString()) {
                    // Rating callback writes the chosen quantity into this chat's entry, which
                    // createFeedbacks reads later.
                    feedbackMap[chatInfo.id]?.answerQuantity = it
                },
            )
        }

        return result
    }

    fun createFeedbacks() {
        val feedbackList = ArrayList<Observable<Unit>>()
        feedbackMap.forEach {
            // Chats left at the initial 0 send no request.
            if (it.value.answerQuantity != 0) {
                feedbackList.add(
                    feedbackInteractor.createFeedback(
                        CreateFeedbackModel(it.key, -1, it.value.answerQuantity, it.value.comment)
                    ),
                )
            }
        }

        // With nothing rated, this takes the back-press path, which records the time and navigates
        // up without any request.
        if (feedbackList.isEmpty()) {
            handleOnBackPressed()
        } else {

            // merge subscribes to all requests together, and ignoreElements keeps only completion
            // or the first error; the button shows progress while loading and is enabled again on
            // finish.
            doQuery(
                Observable.merge(feedbackList).ignoreElements(),
                ExceptionStrategy.ErrorSnackBar,
                isRequestProgress = false,
                resultSuccess = {
                    App.get().rateUnratedDialogs = false
                    sharedPrefs.putLong(
                        ISharePrefs.Keys.TIME_LAST_SHOW_FEEDBACK,
                        System.currentTimeMillis()
                    ).blockingFirst()
                    navigateUp()
                },
                onLoading = { _setActionCreate.value = ProgressButton.State.Progress },
                onFinish = { _setActionCreate.value = ProgressButton.State.Enable }
            )


        }
    }

    /**
     * Mutable so the holder callback and textChanged can update entries in place.
     */
    class RatingAndComment(var answerQuantity: Int, var comment: String)
}
