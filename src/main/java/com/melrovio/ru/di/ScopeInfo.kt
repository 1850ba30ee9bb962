/*
 * Names a fixed set of scopes as singleton objects, each carrying a string name and a list of
 * linked scope names. Every object here passes only its name, so each linkedScopes stays the empty
 * default.
 */
package com.melrovio.ru.di

/**
 * Being sealed, the set of subclasses is closed, so a when over ScopeInfo can be exhaustive
 * without an else branch.
 */
sealed class ScopeInfo(val name: String, val linkedScopes: List<String> = emptyList()) {

    object Call: ScopeInfo("Call")
    object GroupCalls: ScopeInfo("GroupCalls")
    object Profile: ScopeInfo("Profile")
    object Cabinet: ScopeInfo("Cabinet")
    object Web: ScopeInfo("Web")
    object Catalog: ScopeInfo("Catalog")
    object Feedbacks: ScopeInfo("Feedbacks")
    object Favorite: ScopeInfo("Favorite")
    object Chat: ScopeInfo("Chat")
    object Init: ScopeInfo("Init")
    object DebugMenu: ScopeInfo("DebugMenu")
    object Main: ScopeInfo("Main")
    object PhotoPager: ScopeInfo("PhotoPager")
    object Auth: ScopeInfo("Auth")
    object IncomingCall: ScopeInfo("IncomingCall")
    object UserNotifications: ScopeInfo("UserNotifications")
    object OwnConsultations: ScopeInfo("OwnConsultations")
    object HistoryConsultation: ScopeInfo("HistoryConsultation")
    object UpdateRequired: ScopeInfo("UpdateRequired")
    object RegistrationConsultant: ScopeInfo("RegistrationConsultant")
    object CreateConsultation: ScopeInfo("CreateConsultation")
    object ProfileConsultant: ScopeInfo("ProfileConsultant")

}
