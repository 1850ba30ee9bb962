/*
 * Declares operations on consultant subjects. Subjects can be read by subject id, by user and
 * state, by state alone, or all at once. They can be created or updated, and photos can be
 * attached or removed. Create and update calls emit the resulting ConsultantSubjectModel, so
 * callers receive the subject's state after the change. Photo removal returns Completable and
 * emits nothing.
 */
package com.melrovio.domain.iRepositories

import android.net.Uri
import com.melrovio.domain.iRepositories.entity.AddSubjectModel
import com.melrovio.domain.iRepositories.entity.CalculatePriceModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.Photo
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.UpdateSubjectModel
import io.reactivex.Completable
import io.reactivex.Observable

interface IConsultantSubjectsRepository {

    fun getConsultantSubjectById(
        id: String
    ): Observable<ConsultantSubjectModel>

    fun getConsultantSubjectByUserId(
        userId: Int,
        state: SubjectState
    ): Observable<List<ConsultantSubjectModel>>

    fun getConsultantSubjectsByState(
        state: SubjectState
    ): Observable<List<ConsultantSubjectModel>>

    fun getAllConsultantSubjects(): Observable<List<ConsultantSubjectModel>>

    /**
     * Takes the price input and the subject id and emits one Pair whose first element is an Int
     * and whose second is a String.
     */
    fun getCalculatePrice(
        data: CalculatePriceModel,
        subjectId: String
    ): Observable<Pair<Int, String>>

    fun addSubject(
        data: AddSubjectModel
    ): Observable<ConsultantSubjectModel>

    /**
     * The subject id is passed separately from the update payload, so UpdateSubjectModel alone
     * does not identify the target.
     */
    fun updateSubject(
        data: UpdateSubjectModel,
        subjectId: String
    ): Observable<ConsultantSubjectModel>

    /**
     * The photo content is given as an Android Uri, and the call emits the Photo that was created.
     */
    fun addPhoto(
        uri: Uri,
        subjectId: String,
        name: String
    ): Observable<Photo>

    /**
     * Needs both the subject id and the photo id, because photos are addressed within a subject.
     */
    fun removePhoto(
        subjectId: String,
        photoId: String
    ): Completable
}
