/*
 * Shows a row of five tappable star images and keeps a rating from them. Each star's isSelected
 * flag is the state, and its background drawable mirrors that flag. Taps and setStar both go
 * through handleStar, and getStarLevel reads the rating back by counting the selected stars.
 */
package com.mivotec.im.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.resources.DrawableIds
import com.belviria.common.extension.getDp

class EvaluateView(context: Context, attrs: AttributeSet? = null) :
        LinearLayout(context, attrs) {
    /**
     * Keyed 0 to 4 by the same tag set on each star, so handleStar can go from a tapped view to
     * its position.
     */
    private val starView: SparseArray<ImageView> = SparseArray()
    private val selectedImage = DrawableIds.ic_evaluate_star_selected
    private val unSelectedImage = DrawableIds.ic_evaluate_star_unselected
    private val imageSize = 28.getDp()

    init {
        orientation = HORIZONTAL
        for (i in 0 until 5) {
            val margin = if (i == 0) 0 else 6.getDp()
            addView(buildStar(i, margin))
        }
    }

    private fun buildStar(tag: Int, marginStart: Int): ImageView {
        val star = ImageView(context)
        star.tag = tag
        star.isSelected = false
        val params = LayoutParams(imageSize, imageSize)
        params.marginStart = marginStart
        star.layoutParams = params
        star.setBackgroundResource(unSelectedImage)
        star.setOnClickListener {
            handleStar(it)
        }
        starView.put(tag, star)
        return star
    }

    private fun handleStar(imageView: View) {

        // Example: at level 4, tapping index 1 gives 2 < 4, so indexes 2 and 3 clear and the level
        // becomes 2. At level 3, tapping index 2 fails 3 < 3, so that star toggles off and the
        // level becomes 2.
        val index = imageView.tag as Int
        val selectedCount = getStarLevel()
        if (index + 1 < selectedCount) {
            // tapping below the current level clears the stars above it
            for (i in 0 until 5) {
                if (i > index) {
                    starView[i].isSelected = false
                    starView[i].setBackgroundResource(unSelectedImage)
                }
            }
        } else {
            starView[index].isSelected = !starView[index].isSelected
            if (starView[index].isSelected) {
                starView[index].setBackgroundResource(selectedImage)
            } else {
                starView[index].setBackgroundResource(unSelectedImage)
            }
            if (starView[index].isSelected) {
                for (i in 0 until 5) {
                    if (i < index) {
                        starView[i].isSelected = true
                        starView[i].setBackgroundResource(selectedImage)
                    }
                }
            }

        }

    }

    /**
     * Counts selected stars rather than finding the highest one. This equals the rating because
     * handleStar keeps the selection a contiguous run from index 0.
     */
    fun getStarLevel(): Int {
        var count = 0
        for (i in 0 until 5) {
            if (starView[i].isSelected) {
                count++
            }
        }
        return count
    }

    /**
     * Disabled stars no longer pass clicks to their listeners, which locks the rating in place.
     */
    fun isEnabledEvaluate(isEnabled: Boolean) {
        for (i in 0 until 5) {
            starView[i].isEnabled = isEnabled
        }
    }

    /**
     * Taps stars 0 to statCount-1 in order through handleStar. From level 4, setStar(2) first taps
     * index 0, which clears the stars above it, then selects index 1, giving 2.
     */
    fun setStar(statCount: Int) {
        val size = starView.size()
        for (index in 0 until size) {
            if (index < statCount && !(starView[index].isSelected && index + 1 >= getStarLevel())) {
                handleStar(starView[index])
            }
        }
    }
}
