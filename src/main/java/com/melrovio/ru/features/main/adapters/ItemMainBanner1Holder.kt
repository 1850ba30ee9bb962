/*
 * Row model for an image banner with a separate action-button callback.
 */
package com.melrovio.ru.features.main.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemMainBanner1Holder(val imageUrl: String, val onClickAction: () -> Unit) : BaseRowHolder()
