/*
 * Builds ColorStateList tints from application colors and caches single-color, stateless lists by
 * color int, so repeated requests return the same instance; both accent properties go through that
 * cache.
 */
package com.belviria.common.utils

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.res.ColorRes2
import com.belviria.CommonApp

object ColorTintUtil {

	private val context = CommonApp.getApplication()
	private val tintCache = HashMap<Int, ColorStateList>()

	val colorAccentPinkTint: ColorStateList
		get() = tintCache[accentColorPink] ?: getColorTintFromColor(accentColorPink)

	val colorAccentTint: ColorStateList
		get() = tintCache[accentColor] ?: getColorTintFromColor(accentColor)

	private val accentColor = ContextCompat.getColor(context, ColorRes2.colorAccent)

	private val accentColorPink = ContextCompat.getColor(context, ColorRes2.colorAccentPink)

	fun getColorTint(
		states: Array<IntArray>,
		colors: IntArray
	): ColorStateList {
		// Only single-color lists without state selectors are cached
		return if (states.size == 1 && states[0].isEmpty() && colors.size == 1) {
			// For example, getColorTintFromColor(c) passes one empty state set and one color, so
			// the first call stores a list under c and later calls return that object.
			tintCache[colors[0]] ?: ColorStateList(states, colors).also { tintCache[colors[0]] = it }
		} else {
			ColorStateList(states, colors)
		}
	}

	fun getColorTintFromColor(color: Int): ColorStateList {
		return getColorTint(arrayOf(intArrayOf()), intArrayOf(color))
	}

	/**
	 * Returns a resolved color int, not a ColorStateList.
	 */
	fun getColorTintFromResId(colorResId: Int): Int {
		return ContextCompat.getColor(context, colorResId)
	}

}
