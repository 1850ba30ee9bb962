/*
 * Holds the relative path segments as constants and the base URLs for REST, auth and the chat
 * WebSocket as mutable values, so any code can reassign them at runtime.
 */
package com.melrovio.data.utils

class Urls {
    companion object {
        /**
         * The path segments have no leading slash and end in '/'. The REST base URL ends in '/',
         * but the auth URL does not.
         */
        const val URL_CONSULTATIONS = "consultations/"
        const val URL_CHATS = "chats/"
        const val URL_MANAGER = "manager/"

        var DEFAULT_BASE_URL: String = "https://app.consult-service.example/"
        var DEFAULT_AUTH_URL: String = "https://auth.consult-service.example"
        var BASE_URL_SOCKET_CHAT: String = "wss://app.consult-service.example/chats/wss"

    }
}
