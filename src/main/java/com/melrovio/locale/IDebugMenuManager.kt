/*
 * Empty marker interface in the locale package; it declares no members.
 */
package com.melrovio.locale

interface IDebugMenuManager {
}
