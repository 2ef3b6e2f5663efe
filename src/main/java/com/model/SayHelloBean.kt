/*
 * Greeting record; only id is nullable, and img_url matches the JSON key.
 */
package com.model

data class SayHelloBean(
    val id: String?,
    val state: String,
    val content: String,
    val img_url: String,
)
