package com.melrovio.data.entity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * The like entry is keyed by the user's numeric id, so whatever that key is, its value maps to id.
 */
@JsonAdapter(Likes.Deserializer::class)
class Likes(var id: LikeId? = null) {

    class Deserializer : JsonDeserializer<Likes> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext) =
            Likes(json.asJsonObject.entrySet().firstOrNull()?.let { context.deserialize<LikeId>(it.value, LikeId::class.java) })
    }
}
