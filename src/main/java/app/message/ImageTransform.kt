package app.message

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import kotlin.math.min

/**
 * Group-avatar layout: up to nine images in a square, one alone, two to four on a 2-column grid,
 * five to nine on a 3-column grid; a short row goes on top and is centred, as is the whole grid.
 */
class ImageTransform {

    /** Columns of the grid for count images. */
    fun columns(count: Int): Int = when {
        count <= 1 -> 1
        count <= 4 -> 2
        else -> 3
    }

    /** Side of one cell for count images in a square of size with gap between and around cells. */
    fun cellSize(size: Int, gap: Int, count: Int): Int {
        val columns = columns(count)
        return (size - (columns + 1) * gap) / columns
    }

    /** Where each of count images goes in the square. */
    fun cells(size: Int, gap: Int, count: Int): List<Rect> {
        val n = min(count, MAX_IMAGES)
        if (n <= 0) return emptyList()
        val columns = columns(n)
        val rows = (n + columns - 1) / columns
        val cell = cellSize(size, gap, n)
        val top = (size - rows * cell - (rows - 1) * gap) / 2
        val firstRow = if (n % columns == 0) columns else n % columns
        val rects = ArrayList<Rect>(n)
        var index = 0
        for (row in 0 until rows) {
            val inRow = if (row == 0) firstRow else columns
            val rowWidth = inRow * cell + (inRow - 1) * gap
            val left = (size - rowWidth) / 2
            for (col in 0 until inRow) {
                if (index++ >= n) break
                val x = left + col * (cell + gap)
                val y = top + row * (cell + gap)
                rects.add(Rect(x, y, x + cell, y + cell))
            }
        }
        return rects
    }

    /** Draws the images (null ones are left as gap color) into one square bitmap. */
    fun combine(size: Int, gap: Int, gapColor: Int, bitmaps: List<Bitmap?>): Bitmap {
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(gapColor)
        cells(size, gap, bitmaps.size).forEachIndexed { i, rect ->
            bitmaps[i]?.let { canvas.drawBitmap(it, null, rect, null) }
        }
        return result
    }

    companion object {
        const val MAX_IMAGES = 9
    }
}
