/*
 * Row model with a title, a value and a callback for value clicks.
 */
package com.melrovio.ru.base.adapters

class ItemBaseTitleValueHolder(
    val title: String,
    val value: String,
    val onClickValue: () -> Unit
) : BaseRowHolder()
