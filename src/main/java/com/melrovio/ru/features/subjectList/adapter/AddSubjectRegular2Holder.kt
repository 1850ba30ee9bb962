/*
 * Row data holding a title, a displayed value and the callback that ibAction taps run.
 */
package com.melrovio.ru.features.subjectList.adapter

import com.melrovio.ru.base.adapters.BaseRowHolder

class AddSubjectRegular2Holder(val name: String, val value: String, val onEnable: () -> Unit) : BaseRowHolder()
