/*
 * Pairs a Setting with a close flag that defaults to zero.
 */
package com.bytedance.labcv.demo.ui.fragment.effect

data class BeautyParams(val setting: Setting, val close: Int = 0) {
}
