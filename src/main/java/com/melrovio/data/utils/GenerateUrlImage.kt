/*
 * Builds absolute URLs for images and files by joining Urls.DEFAULT_BASE_URL with fixed service
 * paths. Ids and names are inserted as given.
 */
package com.melrovio.data.utils

class GenerateUrlImage {
    companion object {
        /**
         * The link is appended unchanged after consultations/, so it must be a path relative to
         * that segment.
         */
        fun getPhotoByLink(link: String): String = Urls.DEFAULT_BASE_URL + "consultations/" + link

        fun getPhoto(userId: Int): String =
            Urls.DEFAULT_BASE_URL + "consultations/api/v1/user/$userId/photo?name=avatar"

        fun getFile(fileId: String): String =
            Urls.DEFAULT_BASE_URL + "chats/api/v1/private-chat-file/$fileId"

        fun getBanner(id: String): String =
            Urls.DEFAULT_BASE_URL + "consultations/api/v1/banner/$id/photo"

        fun getCategory(id: String): String =
            Urls.DEFAULT_BASE_URL + "consultations/api/v1/category/$id/photo"

        fun getSubCategory(id: String): String =
            Urls.DEFAULT_BASE_URL + "consultations/api/v1/subcategory/$id/photo"

        /**
         * The name becomes the value of the name query parameter.
         */
        fun getBySubject(subjectId: String, name: String): String =
            Urls.DEFAULT_BASE_URL + "consultations/api/v1/consultant-subject/$subjectId/photo?name=$name"
    }
}
