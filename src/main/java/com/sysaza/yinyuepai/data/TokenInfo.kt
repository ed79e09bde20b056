/*
 * Immutable data class wrapping one token string, compared by value.
 */
package com.sysaza.yinyuepai.data

data class TokenInfo(
    val token: String
)
