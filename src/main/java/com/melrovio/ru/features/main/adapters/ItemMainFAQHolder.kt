/*
 * Row model for a FAQ entry: its title text and tap action.
 */
package com.melrovio.ru.features.main.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemMainFAQHolder(val text: String, val onClickItem: () -> Unit) : BaseRowHolder()
