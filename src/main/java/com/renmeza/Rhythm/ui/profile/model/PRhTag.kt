package com.renmeza.Rhythm.ui.profile.model

import java.io.Serializable

/**
 * A profile tag as returned by the tag editor in its "label" result.
 */
data class PRhTag(
    val name: String = ""
) : Serializable
