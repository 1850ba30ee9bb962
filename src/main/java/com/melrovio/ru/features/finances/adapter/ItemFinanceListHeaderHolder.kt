/*
 * Marker row type for the finance list header, holding no data.
 */
package com.melrovio.ru.features.finances.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemFinanceListHeaderHolder : BaseRowHolder()
