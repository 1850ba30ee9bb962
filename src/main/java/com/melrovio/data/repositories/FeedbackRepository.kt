/*
 * Reads a user's feedback and submits new feedback through the feedback API service, using the
 * base mapper to turn response items into domain models. Submission picks the dialog or the call
 * endpoint from the sign of the call quality.
 */
package com.melrovio.data.repositories

import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.entity.CreateCallFeedbackRequest
import com.melrovio.data.entity.CreateDialogFeedbackRequest
import com.melrovio.data.network.FeedbackApiService
import com.melrovio.domain.iRepositories.IFeedbackRepository
import com.melrovio.domain.iRepositories.entity.CreateFeedbackModel
import com.melrovio.domain.iRepositories.entity.FeedbackModel

import io.reactivex.Observable

class FeedbackRepository(
    private val feedbackApiService: FeedbackApiService,
    private val baseMapper: IBaseMapper
) : IFeedbackRepository {

    /**
     * Every response item is mapped one to one into a FeedbackModel, in the order the service
     * returns them.
     */
    override fun getFeedbacks(userId: Int): Observable<List<FeedbackModel>> =
        feedbackApiService.getFeedbacks(userId)
            .map { it.map { baseMapper.fromFeedbackItemResponseToFeedbackModel(it) } }

    // Without a call quality the feedback is sent as a dialog feedback with a fixed call quality of 5
    override fun createFeedback(request: CreateFeedbackModel): Observable<Unit> = if (request.callQuality < 0)
        /**
         * The test is strictly negative, so callQuality -1 takes the dialog path while 0 or more
         * goes to the call feedback path with the given value.
         */
        feedbackApiService.createDialogFeedback(
                CreateDialogFeedbackRequest(
                        request.consultationId, 5, request.answerQuality, request.comment
                )
        )
    else
        feedbackApiService.createCallFeedback(
                CreateCallFeedbackRequest(
                        request.consultationId, request.callQuality, request.answerQuality, request.comment
                )
        )
}
