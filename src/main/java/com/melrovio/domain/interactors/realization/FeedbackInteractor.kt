/*
 * Reads a user's feedback list and creates new feedback, passing both calls straight to the
 * feedback repository. createFeedback emits Unit, so subscribers learn only of success or error.
 */
package com.melrovio.domain.interactors.realization

import com.melrovio.domain.iRepositories.IFeedbackRepository
import com.melrovio.domain.iRepositories.entity.CreateFeedbackModel
import com.melrovio.domain.interactors.contract.IFeedbackInteractor

import io.reactivex.Observable

class FeedbackInteractor(
    private val repoFeedback: IFeedbackRepository
) : IFeedbackInteractor {

    override fun getFeedbacks(userId: Int) = repoFeedback.getFeedbacks(userId)

    override fun createFeedback(request: CreateFeedbackModel): Observable<Unit> =
        repoFeedback.createFeedback(request)

}
