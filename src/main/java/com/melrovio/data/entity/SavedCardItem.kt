/*
 * One saved card, read by Gson from the card_id, card_mask and default keys.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class SavedCardItem(

	@SerializedName("card_id") val cardId: String,

	@SerializedName("card_mask") val cardMask: String,

	val default: Boolean
)
