/*
 * Plain holder for the title, date and description text of one stream item.
 */
package com.melrovio.ru.features.groupCalls.streams.entity

class ItemStreamModel(val title: String, val date: String, val description: String)
