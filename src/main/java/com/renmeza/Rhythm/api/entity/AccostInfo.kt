/*
 * Holds whether an accost template exists, the optional template, and system text.
 */
package com.renmeza.Rhythm.api.entity

data class AccostInfo(
    val hasAccostTemplate: Boolean,
    val accostTemplateInfo: AccostTemplateInfo? = null,
    val systemContent: String = ""
)
