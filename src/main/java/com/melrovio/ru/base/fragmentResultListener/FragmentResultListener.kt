/*
 * Declares two methods that each return a list of integers, one for view-pager use.
 */
package com.melrovio.ru.base.fragmentResultListener

interface FragmentResultListener {
    fun resIdsRequestKey(): List<Int>
    fun resIdsRequestKeyForViewPager(): List<Int>
}
