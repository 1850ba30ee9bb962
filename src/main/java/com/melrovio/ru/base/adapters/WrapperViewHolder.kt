/*
 * Wraps any item together with an optional numeric id and string id as a BaseRowHolder. Two
 * wrappers are equal only if they are of the same class and their item, id and stringId are all
 * equal, and hashCode is built from the same three values.
 */
package com.melrovio.ru.base.adapters

class WrapperViewHolder<out T : Any> (
    val item: T,
    id: Long? = null,
    stringId: String? = null
) : BaseRowHolder(id, stringId){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WrapperViewHolder<*>

        if (item != other.item) return false
        if (id != other.id) return false
        if (stringId != other.stringId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (stringId?.hashCode() ?: 0)
        return result
    }

}
