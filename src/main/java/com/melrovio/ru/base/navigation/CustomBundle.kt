package com.melrovio.ru.base.navigation

/**
 * One navigation argument: the key's name is the bundle key.
 */
class CustomBundle(val key: KeyBundle, val value: Any?)
