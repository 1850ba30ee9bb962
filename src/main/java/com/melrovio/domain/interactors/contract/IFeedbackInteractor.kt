/*
 * Declares creating feedback and fetching the feedback list for a user id.
 */
package com.melrovio.domain.interactors.contract

import com.melrovio.domain.iRepositories.entity.CreateFeedbackModel
import com.melrovio.domain.iRepositories.entity.FeedbackModel

import io.reactivex.Observable

interface IFeedbackInteractor {
    fun createFeedback(request: CreateFeedbackModel): Observable<Unit>
    fun getFeedbacks(userId: Int): Observable<List<FeedbackModel>>
}
