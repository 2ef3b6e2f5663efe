/*
 * Carries a single token string, empty when none is supplied.
 */
package com.model

data class TokenModel (
    val token: String = ""
)
