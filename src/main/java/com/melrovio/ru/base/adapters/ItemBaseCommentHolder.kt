/*
 * Row model carrying only comment text and passing no click handler to BaseRowHolder.
 */
package com.melrovio.ru.base.adapters

class ItemBaseCommentHolder(
        val text: String
): BaseRowHolder()
