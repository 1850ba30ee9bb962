/*
 * Request body that pairs a token with an Options object.
 */
package com.melrovio.data.entity

class LoginRequest(val token: String
                   , val options: Options)
