package app.message

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.lang.ref.WeakReference
import java.util.concurrent.Executors

/**
 * Builds one group-avatar image from several image urls and shows it in an image view:
 * ImageRequests.with(context).setTransform(..).setSize(..).setGap(..).setGapColor(..)
 * .setUrls(..).setImageView(..).build(). Images that fail to load stay empty cells.
 */
class ImageRequests private constructor(private val context: Context) {

    private var transform = ImageTransform()
    private var size = 180
    private var gap = 0
    private var gapColor = Color.TRANSPARENT
    private var urls: Array<out String> = emptyArray()
    private var imageView: WeakReference<ImageView>? = null

    fun setTransform(transform: ImageTransform) = apply { this.transform = transform }

    /** Side of the result in px. */
    fun setSize(size: Int) = apply { this.size = size }

    fun setGap(gap: Int) = apply { this.gap = gap }

    fun setGapColor(color: Int) = apply { this.gapColor = color }

    fun setUrls(vararg urls: String) = apply { this.urls = urls }

    fun setImageView(imageView: ImageView) = apply { this.imageView = WeakReference(imageView) }

    /** Loads the images off the main thread and sets the combined bitmap on the image view. */
    fun build() {
        val list = urls.take(ImageTransform.MAX_IMAGES)
        val cell = transform.cellSize(size, gap, list.size).coerceAtLeast(1)
        val app = context.applicationContext ?: context
        executor.execute {
            val bitmaps = list.map { url ->
                try {
                    Glide.with(app).asBitmap().load(url).centerCrop().submit(cell, cell).get()
                } catch (e: Exception) {
                    null
                }
            }
            val combined: Bitmap = transform.combine(size, gap, gapColor, bitmaps)
            main.post { imageView?.get()?.setImageBitmap(combined) }
        }
    }

    companion object {
        private val executor = Executors.newFixedThreadPool(2)
        private val main = Handler(Looper.getMainLooper())

        @JvmStatic
        fun with(context: Context) = ImageRequests(context)
    }
}
