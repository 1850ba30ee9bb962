/*
 * Gives the domain layer one entry point for category and consultant subject work, splitting calls
 * between two repositories. Category listings and category proposals go to the category
 * repository; subject listing, creation, update, photos and price calculation go to the consultant
 * subject repository. Apart from generating a photo identifier and exposing a fixed minimum cost,
 * every method forwards its arguments and returns the repository stream unchanged.
 */
package com.melrovio.domain.interactors.realization

import android.net.Uri

import com.melrovio.domain.iRepositories.ICategoryRepository
import com.melrovio.domain.iRepositories.IConsultantSubjectsRepository
import com.melrovio.domain.iRepositories.entity.AddSubjectModel
import com.melrovio.domain.iRepositories.entity.CalculatePriceModel
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.CreateCategoryProposalModel
import com.melrovio.domain.iRepositories.entity.Photo
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.UpdateSubjectModel
import com.melrovio.domain.interactors.contract.ISubjectsInteractor

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.UUID

class SubjectsInteractor(private val repoCategory: ICategoryRepository,
                         private val repoConsultantSubjects: IConsultantSubjectsRepository) : ISubjectsInteractor {

    companion object {
        /**
         * The minimum cost is a compile-time constant rather than a value fetched from a
         * repository, so changing it needs a rebuild.
         */
        private const val MIN_COST = 150
    }

    /**
     * Categories and subcategories arrive together as one Pair per emission;
     * getSubCategoriesByCategoryId is the per-category alternative.
     */
    override fun getAllCategories(): Observable<Pair<List<CategoryModel>, List<SubCategoryModel>>> = repoCategory.getAllCategories()

    override fun getSubCategoriesByCategoryId(id: String): Observable<List<SubCategoryModel>> = repoCategory.getSubCategoriesByCategoryId(id)

    override fun getAllConsultantSubjects(): Observable<List<ConsultantSubjectModel>> = repoConsultantSubjects.getAllConsultantSubjects()

    override fun getConsultantSubjectsByState(state: SubjectState): Observable<List<ConsultantSubjectModel>>
            = repoConsultantSubjects.getConsultantSubjectsByState(state)

    override fun addSubject(data: AddSubjectModel): Observable<ConsultantSubjectModel> = repoConsultantSubjects.addSubject(data)

    override fun updateSubject(data: UpdateSubjectModel, subjectId: String): Observable<ConsultantSubjectModel>
            = repoConsultantSubjects.updateSubject(data, subjectId)

    override fun addPhoto(uri: Uri, subjectId: String): Observable<Photo> {
        // A fresh random UUID string is generated on every call and passed with the uri and
        // subject id, so two uploads of the same uri get different identifiers.
        return repoConsultantSubjects.addPhoto(uri, subjectId, UUID.randomUUID().toString())
    }

    override fun removePhoto(subjectId: String, photoId: String): Completable
            = repoConsultantSubjects.removePhoto(subjectId, photoId)

    override fun getCalculatePrice(data: CalculatePriceModel, subjectId: String): Observable<Pair<Int, String>>
            = repoConsultantSubjects.getCalculatePrice(data, subjectId)

    override fun getConsultantSubjectByUserId(userId: Int, state: SubjectState): Observable<List<ConsultantSubjectModel>>
            = repoConsultantSubjects.getConsultantSubjectByUserId(userId, state)

    override fun getConsultantSubjectById(id: String): Observable<ConsultantSubjectModel>
            = repoConsultantSubjects.getConsultantSubjectById(id)

    override fun createCategoryProposal(data: CreateCategoryProposalModel): Observable<Any>
            = repoCategory.createCategoryProposal(data)

    /**
     * Always 150, whatever the subject or category.
     */
    override fun getMinCost() = MIN_COST
}
