/*
 * Wraps the notify_code string that LoginRequest sends inside its options.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class Options(@SerializedName("notify_code")
                   val notifyCode: String)
