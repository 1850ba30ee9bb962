/*
 * A one-text row whose click handler receives the holder typed as BaseTextArrow1Holder.
 */
package com.melrovio.ru.base.adapters

class BaseTextArrow1Holder(val text: String, onClick: ((BaseTextArrow1Holder) -> Unit)) : BaseRowHolder(onClick = convertOnClickAction(onClick))
