package com.melrovio.ru.features.chat.personal.adapter

/**
 * Declares a class with no properties, constructor parameters or supertype.
 */
class ChatPersonalIncomingHolder
