/*
 * Wraps a list of image strings, which has no default value.
 */
package com.model

data class DatingAvatarList(
    val images: List<String>
)
