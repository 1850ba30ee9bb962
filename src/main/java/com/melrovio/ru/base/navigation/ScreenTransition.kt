/*
 * Pairs a target screen id with optional arguments; null means none.
 */
package com.melrovio.ru.base.navigation

import android.os.Bundle

class ScreenTransition(val screenId: Int, val bundle: Bundle? = null)
