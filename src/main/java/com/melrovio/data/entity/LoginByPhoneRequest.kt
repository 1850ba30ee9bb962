/*
 * Request body carrying a phone string and the is_terms_and_conditions_accepted flag.
 */
package com.melrovio.data.entity

import com.google.gson.annotations.SerializedName

class LoginByPhoneRequest(val phone: String
                          , @SerializedName("is_terms_and_conditions_accepted")
                          val isTermsAndConditionsAccepted: Boolean
)
