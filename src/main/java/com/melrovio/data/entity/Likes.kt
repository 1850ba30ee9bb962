package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only the one fixed numeric JSON key maps to id. Any other key is ignored.
 */
class Likes(@SerializedName("22959341")
                 var id: LikeId? = null)
