package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Body of a new category proposal.
 */
class CreateCategoryProposalRequest(
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String
)
