/*
 * Tab key, display title, and a pick flag where "1" marks the default tab.
 */
package com.renmeza.Rhythm.ui.dynamic

data class DynamicTabInfo(val name: String, val title: String, var pick: String = "0")
