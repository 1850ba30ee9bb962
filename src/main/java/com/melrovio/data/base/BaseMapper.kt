/*
 * Converts server response entities into domain models for subjects, categories, subcategories,
 * consultations, feedback and consultants. The conversions nest. A consultant's subjects go
 * through the subject mapper, and its consultations and webinars go through the consultation
 * mapper, which in turn uses the category, subcategory and feedback mappers. Absent optional
 * fields are replaced by fixed placeholders. Numeric or string codes from the server are matched
 * against enum values, falling back to an UNKNOWN or NONE value. Date strings are parsed with
 * DateFormats.format_server and unwrapped with !!, and image addresses are built through
 * GenerateUrlImage.
 */
package com.melrovio.data.base

import com.melrovio.data.entity.CategoryItemResponse
import com.melrovio.data.entity.ConsultantItemResponse
import com.melrovio.data.entity.ConsultantSubjectResponse
import com.melrovio.data.entity.ConsultationItem
import com.melrovio.data.entity.FeedbackItemResponse
import com.melrovio.data.entity.SubCategoryItem
import com.melrovio.data.utils.DateFormats
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.domain.iRepositories.entity.CategoryModel
import com.melrovio.domain.iRepositories.entity.ConsultantModel
import com.melrovio.domain.iRepositories.entity.ConsultantSubjectModel
import com.melrovio.domain.iRepositories.entity.ConsultationModel
import com.melrovio.domain.iRepositories.entity.DataTime
import com.melrovio.domain.iRepositories.entity.FeedbackModel
import com.melrovio.domain.iRepositories.entity.Photo
import com.melrovio.domain.iRepositories.entity.StateConsultation
import com.melrovio.domain.iRepositories.entity.SubCategoryModel
import com.melrovio.domain.iRepositories.entity.SubjectState
import com.melrovio.domain.iRepositories.entity.TypeConsultation
import com.melrovio.domain.iRepositories.entity.UserModelShort
import com.melrovio.domain.iRepositories.entity.UserState
import com.melrovio.domain.iRepositories.entity.UserType
import com.melrovio.domain.utils.toTime

/**
 * Holds no fields; its methods call each other directly, so changing one mapping (for example the
 * category one) changes every model that embeds it. In the consultation mapping, a null or empty
 * description becomes the Russian word for "absent", and a missing haveTicket or isReady becomes
 * false. In the feedback mapping, a blank comment gets a placeholder text, and a blank client name
 * becomes the word for "user". In the consultant mapping, gender is true only for "m", rating is
 * always null, and avatarUrl is derived from the consultant id.
 */
class BaseMapper : IBaseMapper {
    /**
     * Zero becomes the Russian word for "free"; any other value, negative included, is printed
     * with the ruble sign, e.g. 1500 gives "1500 ₽".
     */
    override fun getFormattedPrice(value: Int) =
        if (value == 0) "Бесплатно" else "$value ₽"

    /**
     * State is found by comparing SubjectState.index with the server code, so an unmatched code
     * yields UNKNOWN. The category is built from id and name only, with an empty image and
     * isEnabled forced to true. Absent subcategory fields become empty strings or false, and a
     * null imageUrl becomes "" here rather than a fallback address. path is read from the subject
     * itself, not the subcategory, and defaults to "/". Null docs give an empty list.
     */
    override fun mapFromConsultantSubjectResponseToConsultantSubjectModel(source: ConsultantSubjectResponse) =
        ConsultantSubjectModel(
            id = source.id,
            state = SubjectState.values().firstOrNull { it.index == source.state }
                ?: SubjectState.UNKNOWN,
            cost = source.cost,
            costText = getFormattedPrice(source.cost),
            category = CategoryModel(
                id = source.category?.id ?: "",
                name = source.category?.name ?: "",
                image = "",
                isEnabled = true
            ),
            subcategory = SubCategoryModel(
                id = source.subcategory?.id ?: "",
                name = source.subcategory?.name ?: "",
                docsRequire = source.subcategory?.docsRequire ?: false,
                like = source.subcategory?.like ?: false,
                categoryId = source.subcategory?.categoryId ?: "",
                imageUrl = source.subcategory?.imageUrl?.let { GenerateUrlImage.getPhotoByLink(it) } ?: "",
                withChangeDialogSubject = source.subcategory?.withChangeDialogSubject ?: false,
                withVoiceCall = source.subcategory?.withVoiceCall ?: false,
                path = source.path ?: "/",
                group = source.subcategory?.group,
                description = source.subcategory?.description
            ),
            docs = source.docs?.map {
                // Each document name is kept as the photo name, and its URL is built from the
                // subject id plus that name.
                Photo(name = it, url = GenerateUrlImage.getBySubject(source.id, it))
                } ?: listOf()
        )


    /**
     * Copies fields one to one; the image link is always passed through getPhotoByLink and
     * isEnabled is taken from the response.
     */
    override fun mapFromCategoryResponseToCategoryModel(source: CategoryItemResponse) =
        CategoryModel(
            id = source.id,
            name = source.name,
            image = GenerateUrlImage.getPhotoByLink(source.imageUrl),
            isEnabled = source.isEnabled
        )

    /**
     * Accepts null and still returns a model. Each absent field gets its own placeholder: id "-1",
     * name "Unnamed", categoryId "0", a fixed fallback image address, false for the flags and "/"
     * for path. A partly filled source mixes real values and placeholders.
     */
    override fun mapFromSubCategoryResponseToSubCategoryModel(source: SubCategoryItem?) =
        SubCategoryModel(
            id = source?.id ?: "-1",
            name = source?.name ?: "Unnamed",
            docsRequire = source?.docsRequire ?: false,
            like = source?.like ?: false,
            categoryId = source?.categoryId ?: "0",
            imageUrl = source?.imageUrl?.let { GenerateUrlImage.getPhotoByLink(it) } ?: "https://i.pinimg.com/736x/cc/ec/0e/ccec0e43c1594b7129d69e0205392434.jpg",
            withChangeDialogSubject = source?.withChangeDialogSubject ?: false,
            withVoiceCall = source?.withVoiceCall ?: false,
            path = source?.path ?: "/",
            group = source?.group,
            description = source?.description
        )

    //Функция перевода из сущности в модель консультации
    override fun fromConsultationItemToConsultationModel(item: ConsultationItem) =
        ConsultationModel(
            id = item.id,
            //Приведение формата из полученного из БЭКА в формат приложения
            dateBegin = DateFormats.format_server.parse(item.begin)!!,
            dateEnd = (DateFormats.format_server.parse(item.end)!!),
            time = DataTime(timeBegin = (DateFormats.format_server.parse(item.begin)!!).toTime(),
                timeEnd = (DateFormats.format_server.parse(item.end)!!).toTime()),
            category = mapFromCategoryResponseToCategoryModel(item.category),
            subcategory = mapFromSubCategoryResponseToSubCategoryModel(item.subcategory),
            price = item.amount,
            priceText = getFormattedPrice(item.amount),
            state = StateConsultation.values().firstOrNull { it.index == item.state }
                ?: StateConsultation.UNKNOWN,
            client = item.client?.let {
                // The id comes from item.clientId, not from the nested client object, and the
                // state is matched on UserType.value with NONE as the fallback. If item.client is
                // null, the whole client is null even when clientId is set.
                UserModelShort(
                    id = item.clientId,
                    fullName = it.fullName,
                    state = UserType.values()
                        .firstOrNull { type -> type.value == it.state } ?: UserType.NONE
                )
            },
            consultant = item.consultant?.let {
                // Built the same way as the client, taking the id from item.consultantId.
                UserModelShort(
                    id = item.consultantId,
                    fullName = it.fullName,
                    state = UserType.values()
                        .firstOrNull { type -> type.value == it.state } ?: UserType.NONE
                )
            },
            ownerId = item.ownerId,
            consultantSubjectId = item.consultantSubjectId,
            isContinuation = item.isContinuation,
            membersLimit = item.membersLimit,
            type = TypeConsultation.values()
                .firstOrNull { it.value == item.type } ?: TypeConsultation.UNKNOWN,
            haveTicket = item.haveTicket ?: false,
            membersCount = item.membersCount,
            description = if (item.description.isNullOrEmpty()) "Отсутствует" else item.description,
            isReady = item.isReady ?: false,
            feedback = item.feedback?.let { fromFeedbackItemResponseToFeedbackModel(it) }
        )

    //Функция перевода из сущности в модель отзыва
    override fun fromFeedbackItemResponseToFeedbackModel(item: FeedbackItemResponse) =
        FeedbackModel(
            id = item.id,
            comment = item.comment?.takeIf { it.trim().isNotEmpty() } ?: "Комментарий отсутствует",
            state = item.state,
            clientUserId = item.client?.wbpId ?: 0,
            consultationId = item.consultationId,
            category = item.category?.let { mapFromCategoryResponseToCategoryModel(it) },
            subcategory = item.subcategory?.let { mapFromSubCategoryResponseToSubCategoryModel(it) },
            //Приведение формата из полученного из БЭКА в формат приложения
            createDt = (DateFormats.format_server.parse(item.createDt)!!),
            callQuality = item.callQuality,
            answerQuality = item.answerQuality,
            avatarUrl = item.client?.let { GenerateUrlImage.getPhoto(it.wbpId) } ?: "",
            clientFullName = if (item.client?.fullName?.trim()
                    ?.isEmpty() == true
            ) "Пользователь" else item.client?.fullName ?: ""
        )

    //Функция перевода из сущности в модель консультанта по профилю
    override fun fromConsultantItemResponseToConsultantModel(item: ConsultantItemResponse) =
        ConsultantModel(
            id = item.id,
            status = when (item.status) {
                // Status codes map as 1 to READY, 2 to OFFLINE and 3 to BUSY; any other value,
                // including 0, falls to NONE.
                1 -> UserState.READY
                2 -> UserState.OFFLINE
                3 -> UserState.BUSY
                else -> UserState.NONE
            },
            statusText = item.statusText,
            name = item.name,
            familyName = item.familyName,
            fatherName = item.fatherName,
            fullName = item.fullName,
            ratingSum = item.ratingSum,
            ratingCount = item.ratingCount,
            rating = null,
            subjectsCount = item.subjectsCount,
            consultCount = item.consultCount,
            price = item.price,
            gender = item.gender == "m",
            priceText = getFormattedPrice(item.price),
            isBusy = item.isBusy,
            like = item.like,
            aboutMe = item.aboutMe,
            avatarUrl = GenerateUrlImage.getPhoto(item.id),
            isOwner = item.isOwner,
            subjects = item.subjects.map { mapFromConsultantSubjectResponseToConsultantSubjectModel(it) },
            //Приведение формата из полученного из БЭКА в формат приложения
            consultantRegDt = (DateFormats.format_server.parse(item.consultantRegDt)!!),
            consultations = item.consultations?.map { fromConsultationItemToConsultationModel(it) }
                ?: listOf(),
            webinars = item.webinars?.map { fromConsultationItemToConsultationModel(it) }
                ?: listOf()
        )
}
