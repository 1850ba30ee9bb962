/*
 * Row model with no fields of its own. The progress-fill delegate matches it by type.
 */
package com.melrovio.ru.base.adapters

class ItemBaseProgressFillHolder : BaseRowHolder()
