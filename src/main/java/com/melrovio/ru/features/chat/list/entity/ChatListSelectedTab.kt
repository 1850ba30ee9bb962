/*
 * Describes the chat list tabs: their titles, empty-state texts and positions. The tab set depends
 * on whether the current user is a consultant (App.get().userType). Consultants get three tabs:
 * active, paused and closed. Other users get two, so closed moves to index 1. getTabNameByIndex,
 * the two list builders and getTabIndex must keep the same order so that indexes and titles line
 * up.
 */
package com.melrovio.ru.features.chat.list.entity

import com.melrovio.ru.App

enum class ChatListSelectedTab(private val title: String) {
    ACTIVE("Активны"),
    PAUSED("На паузе"),
    CLOSED("Завершены");

    companion object {
        fun getTabNameByIndex(index: Int): String {
            return when (index) {
                0 -> ACTIVE.title
                // Index 1 means PAUSED for consultants and CLOSED otherwise, so a non-consultant
                // at index 1 gets the CLOSED title.
                1 -> if (App.get().userType.isConsultant()) PAUSED.title else CLOSED.title
                else -> CLOSED.title
            }
        }

        /**
         * The title list follows the same order as getTabIndex, so each title's position equals
         * its tab's index.
         */
        fun getAllTabTitles(): ArrayList<String> {
            val result = arrayListOf<String>()
            result.add(ACTIVE.title)
            if (App.get().userType.isConsultant()) {
                result.add(PAUSED.title)
            }
            result.add(CLOSED.title)
            return result
        }

        /**
         * The paused tab is added only for consultants, so non-consultants get a list of two tabs:
         * ACTIVE, CLOSED.
         */
        fun getAllTabs(): ArrayList<ChatListSelectedTab> {
            val result = arrayListOf<ChatListSelectedTab>()
            result.add(ACTIVE)
            if (App.get().userType.isConsultant()) {
                result.add(PAUSED)
            }
            result.add(CLOSED)
            return result
        }
    }

    fun getTitleEmpty(): String {
        return when (this) {
            ACTIVE -> "Нет активных диалогов"
            PAUSED -> "Нет диалогов\nна паузе"
            CLOSED -> "Нет завершённых диалогов"
        }
    }

    fun getBodyEmpty(): String {
        val isConsultant = App.get().userType.isConsultant()
        return when(this) {
            ACTIVE -> if (isConsultant) "Они появятся, как только какой–либо пользователь обратится к вам"
                      else "Они появятся, как только вы обратитесь к оператору"
            // Non-consultants get an empty body here, and getAllTabs never gives them the PAUSED
            // tab.
            PAUSED -> if (isConsultant) "У вас нет ни одного приостановленного диалога с пользователями" else ""
            CLOSED -> if (isConsultant) "Они появятся, как только к вам обратится пользователь с вопросом и диалог завершится"
                      else "Они появятся, как только вы обратитесь к оператору с вопросом и диалог завершится"
        }
    }

    fun getTabIndex(): Int {
        return when (this) {
            ACTIVE -> 0
            PAUSED -> 1
            // Only consultants have the paused tab, so for others the closed tab is second
            CLOSED -> if (App.get().userType.isConsultant()) 2 else 1
        }
    }
}
