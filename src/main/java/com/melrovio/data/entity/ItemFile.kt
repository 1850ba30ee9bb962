/*
 * Describes one file from JSON by id, name, content type and an Int size, all mutable.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class ItemFile (@SerializedName("id") var id: String,
                 @SerializedName("name") var name: String,
                 @SerializedName("content_type") var contentType: String,
                 @SerializedName("size") var size: Int)
