/*
 * A row item type that carries only a title string.
 */
package com.melrovio.ru.features.profile.preview.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemProfileRegular3Holder(val title: String) : BaseRowHolder()
