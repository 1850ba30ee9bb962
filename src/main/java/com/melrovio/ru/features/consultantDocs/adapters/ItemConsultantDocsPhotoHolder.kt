/*
 * Row model holding one photo URL; clicks reach onClick only when the clicked row is of this type.
 */
package com.melrovio.ru.features.consultantDocs.adapters

import com.melrovio.ru.base.adapters.BaseRowHolder

class ItemConsultantDocsPhotoHolder(val photoUrl: String, onClick: (ItemConsultantDocsPhotoHolder) -> Unit): BaseRowHolder(onClick = { if (it is ItemConsultantDocsPhotoHolder) onClick.invoke(it) })
