/*
 * Turns the user API's responses into domain user models and turns domain models back into save
 * requests. Reads map raw codes to enums with fallbacks, format the phone with a digit mask, parse
 * dates and build photo links. Saves strip that formatting again, trim names and format dates
 * before sending. Authorization is judged only from the token in shared preferences, and the
 * remaining methods pass straight through to the API service.
 */
package com.melrovio.data.repositories

import android.app.Application
import android.net.Uri
import com.melrovio.data.entity.SaveInfoUserRequest
import com.melrovio.data.local.ISharePrefs
import com.melrovio.data.network.UserApiService
import com.melrovio.data.utils.DateFormats
import com.melrovio.data.utils.GenerateUrlImage
import com.melrovio.data.utils.InputStreamRequestBody
import com.melrovio.domain.iRepositories.IUserRepository
import com.melrovio.domain.iRepositories.entity.Country
import com.melrovio.domain.iRepositories.entity.ItemPhoto
import com.melrovio.domain.iRepositories.entity.LegalType
import com.melrovio.domain.iRepositories.entity.UserModelFull
import com.melrovio.domain.iRepositories.entity.UserType
import io.reactivex.Completable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser

/**
 * The application is needed only for its content resolver, which supplies the avatar image stream.
 */
class UserRepository(private val application: Application,
                     private val sharePrefs: ISharePrefs,
                     private val userApiService: UserApiService) : IUserRepository {

    companion object {
        private const val QUERY_AVATAR = "avatar"
    }

    /**
     * A stored token counts as authorized only when it is non-empty.
     */
    override fun isUserAuthorized() =
            sharePrefs.getString(ISharePrefs.Keys.WB_TOKEN)
                    .map { it.isNotEmpty() }

    /**
     * Unknown codes fall back to defaults: state to NONE, citizenship to RUSSIA and legal form to
     * SELF.
     */
    override fun getInfoUser() =
            userApiService.getInfoUser()
                .map { user ->
                    val userType = UserType.values().firstOrNull { it.value == user.state } ?: UserType.NONE
                    val country = Country.values().firstOrNull { it.value == user.citizenship } ?: Country.RUSSIA
                    // Underscores are digit slots, so the digits fill the pattern in order and the
                    // separators are added around them.
                    val parser = UnderscoreDigitSlotsParser().parseSlots("+_ ___ ___-__-__")
                    // Example: a phone of 79991234567 is shown as "+7 999 123-45-67". A terminated
                    // mask accepts no characters past the last slot.
                    val maskPhone = MaskImpl.createTerminated(parser).apply {
                        insertFront(user.phone)
                    }
                    val legalType = LegalType.values().firstOrNull { it.value == user.legalForm } ?: LegalType.SELF
                    // If the parse yields null, the non-null assertion below throws inside the
                    // map, and the stream ends with an error.
                    val passportGotDate = DateFormats.format_server.parse(user.passportGotDt)

                    // Gender is true only for the exact code "m". The main avatar is built from
                    // the last photo in the list, and an empty link is used when there are no
                    // photos.
                    UserModelFull(
                        id = user.id,
                        employeeId = user.employeeId,
                        wbpId = user.wbpId,
                        phone = maskPhone.toString(),
                        firstName = user.firstName,
                        lastName = user.lastName,
                        middleName = user.middleName,
                        isAvatarPhotoAvailable = user.isAvatarPhotoAvailable,
                        gender = user.gender == "m",
                        state = userType,
                        birthday = DateFormats.format_server.parse(user.birthday)!!,
                        citizenship = country,
                        aboutMe = user.aboutMe,
                        settlementAccount = user.settlementAccount,
                        bic = user.bic,
                        ratingSum = user.ratingSum,
                        ratingCount = user.ratingCount,
                        rating = user.rating,
                        subjectsCount = user.subjectsCount,
                        consultCount = user.consultCount,
                        mainAvatarUrl = GenerateUrlImage.getPhotoByLink(user.photos?.lastOrNull()?.imageUrl ?: ""),
                        inn = user.inn,
                        snils = user.snils,
                        passportNumber = user.passportNumber,
                        passportBy = user.passportBy,
                        passportGotDt = passportGotDate!!,
                        passportDepCode = user.passportDepCode,
                        registrationAddress = user.registrationAddress,
                        legalForm = legalType,
                        photos = user.photos?.map { ItemPhoto(it.id, GenerateUrlImage.getPhotoByLink(it.imageUrl)) }.orEmpty()
                    )
                }

    /**
     * Applies the same conversion as getInfoUser, but to the user with the given id.
     */
    override fun getInfoUser(userId: Int) =
            userApiService.getInfoUser(userId)
                    .map { user ->
                        val userType = UserType.values().firstOrNull { it.value == user.state } ?: UserType.NONE
                        val country = Country.values().firstOrNull { it.value == user.citizenship } ?: Country.RUSSIA
                        val parser = UnderscoreDigitSlotsParser().parseSlots("+_ ___ ___-__-__")
                        val maskPhone = MaskImpl.createTerminated(parser).apply {
                            insertFront(user.phone)
                        }
                        val legalType = LegalType.values().firstOrNull { it.value == user.legalForm } ?: LegalType.SELF
                        val passportGotDate = DateFormats.format_server.parse(user.passportGotDt)

                        UserModelFull(
                                id = user.id,
                                employeeId = user.employeeId,
                                wbpId = user.wbpId,
                                phone = maskPhone.toString(),
                                firstName = user.firstName,
                                lastName = user.lastName,
                                middleName = user.middleName,
                                isAvatarPhotoAvailable = user.isAvatarPhotoAvailable,
                                gender = user.gender == "m",
                                state = userType,
                                birthday = DateFormats.format_server.parse(user.birthday)!!,
                                citizenship = country,
                                aboutMe = user.aboutMe,
                                settlementAccount = user.settlementAccount,
                                bic = user.bic,
                                ratingSum = user.ratingSum,
                                ratingCount = user.ratingCount,
                                rating = user.rating,
                                subjectsCount = user.subjectsCount,
                                consultCount = user.consultCount,
                                mainAvatarUrl = GenerateUrlImage.getPhotoByLink(user.photos?.lastOrNull()?.imageUrl ?: ""),
                                inn = user.inn,
                                snils = user.snils,
                                passportNumber = user.passportNumber,
                                passportBy = user.passportBy,
                                passportGotDt = passportGotDate!!,
                                passportDepCode = user.passportDepCode,
                                registrationAddress = user.registrationAddress,
                                legalForm = legalType,
                                photos = user.photos?.map { ItemPhoto(it.id, GenerateUrlImage.getPhotoByLink(it.imageUrl)) }.orEmpty()
                        )
                    }

    /**
     * Date fields are written with the UTC server format, while reads parse them with the plain
     * server format.
     */
    override fun saveInfoUser(data: UserModelFull): Completable {
        // Removes the display formatting added on read. For example, "+7 999 123-45-67" is sent as
        // 79991234567. Dashes are removed from snils and spaces from the passport number. The
        // agreement, processing and confirmation flags are always sent as true.
        val saveInfoUserRequest = SaveInfoUserRequest(
            phone = data.phone.replace(" ", "")
                .replace("-", "").replace("+", ""),
            firstName = data.firstName.trim(),
            lastName = data.lastName.trim(),
            middleName = data.middleName.trim(),
            birthday =  DateFormats.format_server_utc.format(data.birthday),
            citizenship = data.citizenship.value,
            bic = data.bic,
            settlementAccount = data.settlementAccount,
            inn = data.inn,
            snils = data.snils.replace("-", ""),
            registrationAddress = data.registrationAddress,
            passportNumber = data.passportNumber.replace(" ", ""),
            passportGotDt = DateFormats.format_server_utc.format(data.passportGotDt),
            passportDepCode = data.passportDepCode,
            passportBy = data.passportBy,
            legalForm = data.legalForm.value,
            acceptAgreement = true,
            acceptProcessing = true,
            aboutMe = data.aboutMe,
            confirmInfo = true,
            state = data.state.value
        )

        // Completes when the API call finishes. No local state is changed here.
        return userApiService.saveInfoUser(saveInfoUserRequest)
    }

    override fun updateAvatar(uriPhoto: Uri): Completable {
        // checkNotNull throws IllegalStateException if the media type string cannot be parsed.
        val mediaType = checkNotNull("image/png".toMediaTypeOrNull())
        // The body gets the content resolver and the URI so that it can read the chosen image when
        // the request is written.
        val requestBody = InputStreamRequestBody(mediaType, application.contentResolver, uriPhoto)

        return userApiService.updateAvatar(requestBody)
    }

    /**
     * Passed straight to the API service without a token check, unlike adding a like.
     */
    override fun removeUser() =
            userApiService.removeUser()

    override fun setAsMainPhoto(photoId: String) =
            userApiService.setAsMainPhoto(photoId)

    override fun removePhoto(photoId: String) =
            userApiService.removePhoto(photoId)

    /**
     * Duty off and duty on are separate calls with no local state, so the caller decides the
     * order.
     */
    override fun doDutyOff() =
            userApiService.doDutyOff()

    override fun doDutyOn() =
            userApiService.doDutyOn()
}
