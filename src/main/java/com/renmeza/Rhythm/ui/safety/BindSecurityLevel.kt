/*
 * Ranks account binding strength: neither, one, or both phone and email.
 */
package com.renmeza.Rhythm.ui.safety

enum class BindSecurityLevel {
    LOW,
    MIDDLE,
    HIGH
}
