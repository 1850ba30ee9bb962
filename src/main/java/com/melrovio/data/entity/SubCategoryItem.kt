/*
 * Subcategory entry parsed by Gson; id and name are declared non-null, but every other field is
 * nullable, so code that reads them must handle a key that was missing from the JSON.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class SubCategoryItem(

	val id: String,

	val name: String,

	@SerializedName("docs_require") val docsRequire: Boolean?,

	@SerializedName("category_id") val categoryId: String?,

    val like: Boolean?,

    @SerializedName("image_url") val imageUrl: String?,

    @SerializedName("with_change_dialog_subject") val withChangeDialogSubject: Boolean?,

    @SerializedName("group") val group: String?,

    @SerializedName("description") val description: String?,

    @SerializedName("with_voice_call") val withVoiceCall: Boolean?,

    @SerializedName("path") val path: String?

)
