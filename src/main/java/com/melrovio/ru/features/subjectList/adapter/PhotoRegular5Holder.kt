package com.melrovio.ru.features.subjectList.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

/**
 * Row type with no data of its own.
 */
class PhotoRegular5Holder : BaseRowHolder()
