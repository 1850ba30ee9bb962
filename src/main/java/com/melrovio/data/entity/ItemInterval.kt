/*
 * One time span with begin and end kept as plain strings; ItemCalendar holds lists of these.
 */
package com.melrovio.data.entity

class ItemInterval (val begin: String,
                    val end: String)
