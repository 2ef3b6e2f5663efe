/*
 * Holds a nullable name and value plus an optional default string.
 */
package com.bytedance.labcv.demo.ui.fragment.effect

data class SettingItem(val name: String?, val value: Int?, val default: String? = "") {
}
