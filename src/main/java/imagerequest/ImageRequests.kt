package imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.ceil
import kotlin.math.sqrt

/**
 * Combines several avatars (a group's members) into one square image, WeChat style: one picture
 * fills it, two to four share a 2x2 grid, five to nine a 3x3 grid. The cells are separated by
 * borderWidth pixels of borderColor; the transform (e.g. CircleCrop) is applied to the result.
 *
 * ImageRequests.with(context).transform(CircleCrop()).size(180).borderWidth(3)
 *     .borderColor(color).load(*urls).into(imageView).start()
 */
class ImageRequests private constructor(private val context: Context) {

    private var transformation: BitmapTransformation? = null
    private var size = 180
    private var borderWidth = 0
    private var borderColor = Color.TRANSPARENT
    private var urls: List<String> = emptyList()
    private var imageView: ImageView? = null
    private var listener: ((Bitmap) -> Unit)? = null

    fun transform(transformation: BitmapTransformation) = apply { this.transformation = transformation }

    fun size(size: Int) = apply { this.size = size }

    fun borderWidth(width: Int) = apply { this.borderWidth = width }

    fun borderColor(color: Int) = apply { this.borderColor = color }

    /** At most nine pictures are combined; later ones are ignored. */
    fun load(vararg urls: String) = apply { this.urls = urls.take(MAX_COUNT) }

    fun into(imageView: ImageView) = apply { this.imageView = imageView }

    /** Told with the combined picture once it is built. */
    fun listener(listener: (Bitmap) -> Unit) = apply { this.listener = listener }

    fun start() {
        val target = imageView ?: return
        if (urls.isEmpty()) return
        val cell = cellSize(urls.size)
        val bitmaps = arrayOfNulls<Bitmap>(urls.size)
        var pending = urls.size
        urls.forEachIndexed { index, url ->
            Glide.with(context).asBitmap().load(url).override(cell, cell).centerCrop()
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmaps[index] = resource
                        if (--pending == 0) show(target, combine(bitmaps))
                    }

                    // A picture that fails leaves its cell in the border color.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (--pending == 0) show(target, combine(bitmaps))
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    private fun show(target: ImageView, combined: Bitmap) {
        val request = Glide.with(context).load(combined)
        (transformation?.let { request.transform(it) } ?: request).into(target)
        listener?.invoke(combined)
    }

    /** Cells per row: 1 for one picture, 2 up to four, 3 up to nine. */
    private fun columns(count: Int): Int = ceil(sqrt(count.toDouble())).toInt().coerceAtLeast(1)

    private fun cellSize(count: Int): Int {
        val columns = columns(count)
        return ((size - borderWidth * (columns + 1)) / columns).coerceAtLeast(1)
    }

    /**
     * Lays the pictures out row by row; a last row that is not full is centred, and the rows as
     * a whole are centred vertically.
     */
    internal fun combine(bitmaps: Array<Bitmap?>): Bitmap {
        val count = bitmaps.size
        val columns = columns(count)
        val rows = ceil(count / columns.toDouble()).toInt()
        val cell = cellSize(count)
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(borderColor)
        val top = (size - rows * cell - (rows - 1) * borderWidth) / 2
        bitmaps.forEachIndexed { index, bitmap ->
            val row = index / columns
            val inRow = if (row == rows - 1) count - row * columns else columns
            val left = (size - inRow * cell - (inRow - 1) * borderWidth) / 2
            val x = left + (index % columns) * (cell + borderWidth)
            val y = top + row * (cell + borderWidth)
            bitmap?.let { canvas.drawBitmap(it, null, Rect(x, y, x + cell, y + cell), null) }
        }
        return result
    }

    companion object {
        private const val MAX_COUNT = 9

        @JvmStatic
        fun with(context: Context): ImageRequests = ImageRequests(context)
    }
}
