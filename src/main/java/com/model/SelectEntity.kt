/*
 * Immutable record of an id, a name and an integer res, compared and hashed field by field as a
 * data class.
 */
package com.model

data class SelectEntity (
    val id: Int,
    val name: String,
    val res: Int
)
