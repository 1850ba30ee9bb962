/*
 * Row model that holds only a title string for list display.
 */
package com.melrovio.ru.base.adapters

class ItemBaseTitleHolder(val title: String) : BaseRowHolder()
