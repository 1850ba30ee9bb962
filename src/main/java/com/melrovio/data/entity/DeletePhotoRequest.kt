/*
 * Request listing documents to delete.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * The list is sent under doc_names, and an empty list goes out as an empty JSON array.
 */
class DeletePhotoRequest(
    @SerializedName("doc_names") val docs: List<String>
)
