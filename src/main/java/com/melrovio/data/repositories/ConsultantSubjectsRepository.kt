/*
 * Connects domain requests about a consultant's subjects to ConsultantSubjectsApiService and maps
 * what comes back into domain models. Write calls first copy the needed domain fields into request
 * objects. Every subject response, whether in a list or alone, goes through the same IBaseMapper
 * function. Only getAllConsultantSubjects checks for a stored token before calling the network;
 * the other methods call the service directly. Photo uploads stream the image from a content URI
 * through the application's content resolver.
 */
package com.melrovio.data.repositories

import android.app.Application
import android.net.Uri
import com.melrovio.data.base.IBaseMapper
import com.melrovio.data.base.NeedAuthException
import com.melrovio.data.entity.AddSubjectRequest
import com.melrovio.data.entity.CalculatePriceRequest
import com.melrovio.data.entity.DeletePhotoRequest
import com.melrovio.data.entity.UpdateSubjectRequest
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.ConsultantSubjectsApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.data.utils.InputStreamRequestBody
import com.melrovio.domain.iRepositories.IConsultantSubjectsRepository
import com.melrovio.domain.iRepositories.entity.AddSubjectModel
import com.melrovio.domain.iRepositories.entity.CalculatePriceModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.Photo
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.UpdateSubjectModel
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * The application is used only for its contentResolver in addPhoto, and sharePrefs only for the
 * token check.
 */
class ConsultantSubjectsRepository(private val application: Application,
                                   private val consultantSubjectsApiService: ConsultantSubjectsApiService,
                                   private val sharePrefs: ISharePrefs,
                                   private val baseMapper: IBaseMapper) : IConsultantSubjectsRepository {
    // Requires a saved token; otherwise fails with NeedAuthException.
    override fun getAllConsultantSubjects(): Observable<List<ConsultantSubjectModel>> =
            sharePrefs.contains(ISharePrefs.Keys.WB_TOKEN).flatMap {
                // The flag only says whether the WB_TOKEN key exists; its value is never read
                // here.
                if (it) {
                    consultantSubjectsApiService.getAllConsultantSubjects().map {
                        it.map { baseMapper.mapFromConsultantSubjectResponseToConsultantSubjectModel(it) }
                    }
                } else
                    Observable.error(NeedAuthException())
            }


    /**
     * The state is sent as its index, and no token check runs first.
     */
    override fun getConsultantSubjectsByState(state: SubjectState): Observable<List<ConsultantSubjectModel>> =
            consultantSubjectsApiService.getConsultantSubjectsByState(state.index).map {
                it.map { baseMapper.mapFromConsultantSubjectResponseToConsultantSubjectModel(it) }
            }

    /**
     * Only the category, subcategory and cost are sent; the subject the server returns is mapped
     * back to a model.
     */
    override fun addSubject(data: AddSubjectModel) = consultantSubjectsApiService.addSubject(
            AddSubjectRequest(data.categoryId, data.subcategoryId, data.cost)).map {
        baseMapper.mapFromConsultantSubjectResponseToConsultantSubjectModel(it)
    }

    /**
     * Sends the new cost and the state's index for the subject named by subjectId.
     */
    override fun updateSubject(data: UpdateSubjectModel, subjectId: String) = consultantSubjectsApiService.updateSubject(
            UpdateSubjectRequest(data.cost, data.state.index), subjectId).map {
        baseMapper.mapFromConsultantSubjectResponseToConsultantSubjectModel(it)
    }

    override fun addPhoto(uri: Uri, subjectId: String, name: String): Observable<Photo> {
        // The type is always image/png, whatever the URI holds; checkNotNull throws
        // IllegalStateException if that string cannot be parsed.
        val inputStreamRequestBody = InputStreamRequestBody(checkNotNull("image/png".toMediaTypeOrNull()), application.contentResolver, uri)
        // The upload's response body is discarded; the Photo is built locally from the name and a
        // URL derived from subjectId and name.
        return consultantSubjectsApiService.addPhoto(inputStreamRequestBody, subjectId, name).map {
            Photo(name, GenerateUrlImage.getBySubject(subjectId, name))
        }
    }

    /**
     * The request takes a list, so the single photoId is wrapped as a one-element list.
     */
    override fun removePhoto(subjectId: String, photoId: String): Completable =
            consultantSubjectsApiService.removePhoto(subjectId, DeletePhotoRequest(arrayListOf(photoId)))

    /**
     * Both dates use the same server UTC formatter; the result pairs the raw amount with its
     * formatted text.
     */
    override fun getCalculatePrice(data: CalculatePriceModel, subjectId: String) =
            consultantSubjectsApiService.getCalculatePrice(CalculatePriceRequest(
                    DateFormats.format_server_utc.format(data.begin),
                    DateFormats.format_server_utc.format(data.end)), subjectId).map {
                Pair(it.amount, baseMapper.getFormattedPrice(it.amount))
            }

    /**
     * Filters by user and by the state's index.
     */
    override fun getConsultantSubjectByUserId(userId: Int, state: SubjectState): Observable<List<ConsultantSubjectModel>> {
        return consultantSubjectsApiService.getConsultantSubjectByUserId(userId, state.index).map {
            it.map { baseMapper.mapFromConsultantSubjectResponseToConsultantSubjectModel(it) }
        }
    }

    override fun getConsultantSubjectById(id: String): Observable<ConsultantSubjectModel> {
        return consultantSubjectsApiService.getConsultantSubjectById(id).map {
            baseMapper.mapFromConsultantSubjectResponseToConsultantSubjectModel(it)
        }
    }
}
