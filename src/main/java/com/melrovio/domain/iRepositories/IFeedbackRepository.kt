/*
 * Declares feedback operations. Feedback is listed for a numeric user id, and creating feedback
 * emits Unit.
 */
package com.melrovio.domain.iRepositories

import com.melrovio.domain.iRepositories.entity.CreateFeedbackModel
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import io.reactivex.Observable

interface IFeedbackRepository {
    fun getFeedbacks(userId: Int): Observable<List<FeedbackModel>>
    fun createFeedback(request: CreateFeedbackModel): Observable<Unit>
}
