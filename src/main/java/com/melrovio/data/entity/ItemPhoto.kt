/*
 * Gson model that pairs a photo id with its image_url string.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ItemPhoto (
        @SerializedName("id")
        var id: String
        ,@SerializedName("image_url")
        var imageUrl:String
)
