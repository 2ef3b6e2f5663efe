/*
 * Pairs a non-null user id with an avatar string, both required.
 */
package com.model

data class IndexMicUser(val id : String, val avatar : String)
