/*
 * Declares consultant subject operations as RxJava streams. These cover listing subjects, all or
 * by id, state or user, and loading categories. They also cover adding and updating subjects,
 * pricing a subject, managing its photos and proposing a new category. getMinCost is the only
 * synchronous member.
 */
package com.melrovio.domain.interactors.contract

import android.net.Uri

import com.melrovio.domain.iRepositories.entity.AddSubjectModel
import com.melrovio.domain.iRepositories.entity.CalculatePriceModel
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.CreateCategoryProposalModel
import com.melrovio.domain.iRepositories.entity.Photo
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.UpdateSubjectModel

import io.reactivex.Completable
import io.reactivex.Observable

interface ISubjectsInteractor {
    fun getAllConsultantSubjects(): Observable<List<ConsultantSubjectModel>>

    fun getConsultantSubjectById(id: String): Observable<ConsultantSubjectModel>

    fun getConsultantSubjectsByState(state: SubjectState): Observable<List<ConsultantSubjectModel>>

    fun getConsultantSubjectByUserId(
        userId: Int,
        state: SubjectState
    ): Observable<List<ConsultantSubjectModel>>

    /**
     * Emits categories and subcategories together: first the categories, second the subcategories.
     */
    fun getAllCategories(): Observable<Pair<List<CategoryModel>, List<SubCategoryModel>>>

    fun getSubCategoriesByCategoryId(id: String): Observable<List<SubCategoryModel>>

    fun addSubject(data: AddSubjectModel): Observable<ConsultantSubjectModel>

    /**
     * Emits an Int and a String as a pair for the given subject and price data.
     */
    fun getCalculatePrice(data: CalculatePriceModel, subjectId: String): Observable<Pair<Int, String>>

    fun updateSubject(data: UpdateSubjectModel, subjectId: String): Observable<ConsultantSubjectModel>

    /**
     * Adding emits the created Photo, while removing needs both subject and photo ids and only
     * completes.
     */
    fun addPhoto(uri: Uri, subjectId: String): Observable<Photo>

    fun removePhoto(subjectId: String, photoId: String): Completable

    /**
     * Returns an Int directly, not a stream.
     */
    fun getMinCost(): Int

    fun createCategoryProposal(data: CreateCategoryProposalModel): Observable<Any>
}
