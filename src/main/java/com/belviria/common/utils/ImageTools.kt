/*
 * Decodes, rotates, compresses, watermarks, crops and saves Android bitmaps, and renders QR codes
 * and text into bitmaps. A photo path usually goes through getBitmap for a downsampled decode,
 * then readPictureDegree and rotateBitmap, then one of the quality-stepping JPEG writers; the
 * Luban methods are a separate compressor that reports through a callback. Watermarking inflates a
 * layout into a bitmap and loads the source image through ImageLoader. It then draws both onto a
 * canvas at least 240 dp on each side and caches the result as a JPEG. Gallery saving branches on
 * API level: Q and above insert through MediaStore, while older versions write a file under the
 * DCIM path and request a media scan. The object holds only constants, so calls share no state,
 * but compressAndGenImage(Bitmap, ...) recycles the bitmap it is given.
 */
package com.belviria.common.utils

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.drawable.toBitmap

import com.mivotec.common.databinding.ViewWaterMaskBinding
import com.belviria.CommonApp
import com.belviria.common.constants.FileDirs
import com.belviria.common.utils.image.ImageSize
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

import com.google.zxing.common.BitMatrix

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.EnumMap

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.pow

import com.google.zxing.qrcode.QRCodeWriter

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object ImageTools {
    const val MAX_IMAGE_RATIO = 5F
    /**
     * Target frame that getBitmap uses to pick a power-of-two inSampleSize; images smaller in area
     * than 720x1280 are decoded at full size.
     */
    const val TARGET_WIDTH = 720
    const val TARGET_HEIGHT = 1280

    /**
     * Inserts a new MediaStore image row, then streams the bitmap into it as JPEG at quality 90.
     * On Q and above the row goes under the relative path DCIM/, and on older versions the DATA
     * column is set to the public Pictures directory. Exceptions are rethrown to the caller.
     */
    private fun saveSignImage(fileName: String, bitmap: Bitmap, context: Context) {
        try {
            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/")
            } else {
                values.put(
                    MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).path
                )
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
            // A null uri or a null stream makes the method return without writing and without
            // throwing, so saveBitmap still reports success in that case.
            val uri: Uri? =
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            if (uri != null) {
                val os: OutputStream? = context.contentResolver.openOutputStream(uri)
                if (os != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os)
                    os.flush()
                    os.close()
                }
            }
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Decodes imgPath with downsampling, applies the EXIF rotation, and writes a JPEG no larger
     * than maxSize KB when possible through the Bitmap overload below. That overload recycles the
     * bitmap it writes. If decoding returns null, nothing is written.
     */
    @Throws(IOException::class)
    fun compressAndGenImage(
        imgPath: String?,
        outPath: String?,
        maxSize: Int,
        needsDelete: Boolean
    ) {
        val image = getBitmap(imgPath)
        var bitmap = image
        val degree = readPictureDegree(imgPath)
        if (bitmap != null) {
            if (degree != 0) {
                bitmap = rotateBitmap(bitmap, degree)
            }
            compressAndGenImage(bitmap as Bitmap, outPath, maxSize)
        }
        // The source file is deleted whenever needsDelete is set, even when decoding failed and no
        // output was produced.
        if (needsDelete && imgPath != null) {
            val prevFile = File(imgPath)
            if (prevFile.exists()) {
                prevFile.delete()
            }
        }
    }

    fun compressLubanImage(
        imgPath: String?,
        outPath: String?,
        needsDelete: Boolean,
        callback: ((File) -> Unit)
    ) {
        // Compresses asynchronously into the outPath directory. The value 100 is passed to
        // ignoreBy, which is Luban's size threshold below which a file is left uncompressed.
        Luban.with(CommonApp.application).load(imgPath)
            .ignoreBy(100).setTargetDir(outPath).setCompressListener(object : OnCompressListener {
            override fun onStart() {

            }

            // The callback receives Luban's output file before the source is removed, so it must
            // not rely on the original path still existing afterwards.
            override fun onSuccess(index: Int, compressFile: File) {
                callback(compressFile)
                if (needsDelete) {
                    if (imgPath != null) {
                        val prevFile = File(imgPath)
                        if (prevFile.exists()) {
                            prevFile.delete()
                        }
                    }
                }
            }

            // Fallback after a Luban failure: the error is logged, the source is loaded through
            // ImageLoader, and it is written as JPEG quality 90 directly to outPath as a file
            // path. imgPath must not be null here, and the loaded drawable must be a
            // BitmapDrawable. The source is not deleted on this path.
            override fun onError(index: Int, e: Throwable) {
                CrashStatusLogHelper.writerLog(" " + e.localizedMessage, 1)
                ImageLoader.loadImage(CommonApp.application, imgPath!!) {
                    val bitmap = (it as BitmapDrawable).bitmap
                    if (outPath != null) {
                        val file = File(outPath)
                        val fos: FileOutputStream
                        try {
                            fos = FileOutputStream(file)
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                            fos.flush()
                            //关闭流
                            fos.close()

                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // Runs even when the write above threw IOException, so the file passed on
                        // may be empty or missing.
                        callback(file)
                    }
                }

            }


        }).launch()
    }

    /**
     * Luban's get() compresses synchronously on the calling thread and returns the resulting
     * files.
     */
    @Throws(IOException::class)
    fun compressLubanList(imgs: List<String?>?): List<File?> {
        return Luban.with(CommonApp.application).load(imgs)
            .get()
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its own wanted size, lays it out at the
     * origin, and returns its drawing cache. The bitmap stays owned by the view's cache rather
     * than being a separate copy.
     */
    fun convertViewToBitmap(view: View): Bitmap {
        view.isDrawingCacheEnabled = true
        //测量View大小
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        //发送位置和尺寸到View及其所有子View
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        view.buildDrawingCache()
        return view.drawingCache
    }

    /**
     * Returns null when ImageLoader.fine(context) is false. Otherwise it inflates the watermark
     * layout, sets the icon resId and the text "ID:" plus id, and renders the view through
     * convertViewToBitmap.
     */
    @SuppressLint("SetTextI18n")
    fun createWaterMaskBitmap(context: Context?, resId: Int, id: String): Bitmap? {

        var bitMapWaterMarkCondition = ImageLoader.fine(context)
        if (!bitMapWaterMarkCondition) {
            return null
        }

        val ivWatermarkBinding = ViewWaterMaskBinding.inflate(
            LayoutInflater.from(
                context
            )
        )


        ivWatermarkBinding.ivWaterMask.setImageResource(resId)
        ivWatermarkBinding.tvWaterMask.text = ("ID:$id")

        return convertViewToBitmap(ivWatermarkBinding.root)

    }

    /**
     * Centres the watermark using the source's own size. For example, a 1000x800 source and a
     * 200x100 watermark give the offset (400, 350).
     */
    fun createWaterMaskCenter(src: Bitmap, watermark: Bitmap): Bitmap? {

        val mBitmapWidth1 =
            if (src.width < ScreenUtil.dp2px(240)) ScreenUtil.dp2px(240) else src.width
        val mBitmapHeight1 =
            if (src.height < ScreenUtil.dp2px(240)) ScreenUtil.dp2px(240) else src.height
        val mMarkWidth1 = watermark.width
        val mMarkHeight1 = watermark.height


        return createWaterMaskBitmap(
            src, watermark,
            (src.width - watermark.width) / 2,
            (src.height - watermark.height) / 2
        )
    }

    fun createWaterMaskLeftTop(
        src: Bitmap?,
        watermark: Bitmap?,
        paddingLeft: Int,
        paddingTop: Int
    ): Bitmap? {
        // Paddings are in dp and converted to pixels. A null watermark throws at the !! check,
        // while a null src makes the composite return null.
        return createWaterMaskBitmap(
            src, watermark!!, ScreenUtil.dp2px(paddingLeft), ScreenUtil.dp2px(paddingTop)
        )
    }

    fun createWaterMaskRightBottom(
        src: Bitmap,
        watermark: Bitmap,
        paddingRight: Int,
        paddingBottom: Int
    ): Bitmap? {

        val mBitmapWidth =
            if (src.width < ScreenUtil.dp2px(240)) ScreenUtil.dp2px(240) else src.width
        val mBitmapHeight =
            if (src.height < ScreenUtil.dp2px(240)) ScreenUtil.dp2px(240) else src.height
        val xtest = watermark.width
        val xypc = ScreenUtil.dp2px(paddingRight)
        val xyp = watermark.height
        val xpc = ScreenUtil.dp2px(paddingBottom)

        // The offset is measured from the source's bottom-right corner. For example, with src
        // 1000x800, watermark 200x100 and a 16 dp padding of 48 px on a 3x screen, the offset is
        // (752, 652).
        return createWaterMaskBitmap(
            src, watermark,
            src.width - watermark.width - ScreenUtil.dp2px(paddingRight),
            src.height - watermark.height - ScreenUtil.dp2px(paddingBottom)
        )
    }

    fun createWaterMaskRightTop(
        src: Bitmap,
        watermark: Bitmap,
        paddingRight: Int,
        paddingTop: Int
    ): Bitmap? {

        val mBitmapWidth =
            if (src.width < ScreenUtil.dp2px(240)) ScreenUtil.dp2px(240) else src.width
        val mBitmapHeight =
            if (src.height < ScreenUtil.dp2px(240)) ScreenUtil.dp2px(240) else src.height

        // Unlike the other placements, x is taken from the canvas width, which is at least 240 dp.
        // This keeps the watermark at the canvas's right edge even when a narrow source is
        // enlarged. The top offset is just the converted paddingTop.
        return createWaterMaskBitmap(
            src,
            watermark,
            mBitmapWidth - watermark.width - ScreenUtil.dp2px(paddingRight),
            ScreenUtil.dp2px(paddingTop)
        )
    }

    /**
     * Composites the watermark onto a new ARGB_8888 bitmap and leaves both inputs untouched. Each
     * dimension is max(src size, 240 dp), and src is stretched to fill the whole canvas before the
     * watermark is drawn at the given pixel offset.
     */
    private fun createWaterMaskBitmap(
        src: Bitmap?, watermark: Bitmap, paddingLeft: Int, paddingTop: Int
    ): Bitmap? {
        if (src == null) {
            return null
        }
        val width = if (src.width < ScreenUtil.dp2px(240)) ScreenUtil.dp2px(240) else src.width
        val height = if (src.height < ScreenUtil.dp2px(240)) ScreenUtil.dp2px(240) else src.height

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // draw src into
        canvas.drawBitmap(src, null, Rect(0, 0, width, height), null)
        // draw watermark into
        canvas.drawBitmap(watermark, paddingLeft.toFloat(), paddingTop.toFloat(), null)
        // save all clip
        canvas.save()
        canvas.restore()
        return bitmap
    }

    /**
     * Re-encodes the bitmap at falling JPEG quality until the encoded size in whole KB is at most
     * maxSize, then writes the last attempt to outPath. For example, with maxSize 200, attempts at
     * quality 100, 90 and 80 giving 450 KB, 260 KB and 190 KB stop at 80. The quality floor is 0,
     * so an image that is still too large is written at quality 0.
     */
    @Throws(IOException::class)
    fun compressAndGenImage(image: Bitmap, outPath: String?, maxSize: Int) {
        val os = ByteArrayOutputStream()

        var options = 100
        // Store the bitmap into output stream
        image.compress(Bitmap.CompressFormat.JPEG, options, os)
        // Compress by loop
        while (os.toByteArray().size / 1024 > maxSize && options > 0) {
            // Clean up os
            os.reset()
            // interval 10
            options -= 10
            image.compress(Bitmap.CompressFormat.JPEG, options, os)
        }
        // Generate compressed image file
        val fos = FileOutputStream(outPath)
        fos.write(os.toByteArray())
        fos.flush()
        fos.close()

        // The input bitmap is recycled after writing, so callers must not draw or reuse it
        // afterwards.
        if (!image.isRecycled) {
            image.recycle()
            System.gc()
        }
    }

    /**
     * Returns {width, height} from the file header without decoding pixels. A missing file gives
     * {0, 0}, and an undecodable file gives BitmapFactory's -1 values.
     */
    fun decodeBound(file: File): IntArray {
        var `in`: InputStream? = null
        try {
            `in` = FileInputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return intArrayOf(0, 0)
        }
        try {
            return decodeBound(`in`)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            try {
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return intArrayOf(0, 0)
    }

    /**
     * decode the bound of given inputstream stream
     */
    private fun decodeBound(`is`: InputStream?): IntArray {
        // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth
        // and outHeight, which stay -1 when the stream is not a decodable image.
        val outWH = IntArray(2)
        val op = BitmapFactory.Options()
        op.inJustDecodeBounds = true

        BitmapFactory.decodeStream(`is`, null, op)
        outWH[0] = op.outWidth
        outWH[1] = op.outHeight
        return outWH
    }

    /**
     * Leaves the ImageView unchanged when encoding fails and generateQRCode returns null.
     */
    fun displayQRCode(imageView: ImageView, text: String) {
        val bitmap = ImageTools.generateQRCode(text)
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        }
    }

    /**
     * Renders one line of text into a bitmap that is exactly wide and tall enough for it. The
     * typeface from FontsUtil is applied only when one is registered under fontFamily. The text
     * must measure at least one pixel wide, since Bitmap.createBitmap rejects a zero width.
     */
    fun generateBitmap(text: String, textSize: Float, textColor: Int, fontFamily: String): Bitmap {

        val textPaint = TextPaint()
        textPaint.textSize = textSize
        textPaint.color = textColor
        if (FontsUtil.get(fontFamily) != null) {
            textPaint.typeface = FontsUtil.get(fontFamily)
        }

        // The height runs from the font's top line to its bottom line: |top| plus the ceiling of
        // |bottom|, truncated to an integer. For example, top -38.2 and bottom 9.6 give 38.2 + 10
        // = 48.
        val bitmapWidth = ceil(textPaint.measureText(text)).toInt()
        val fontMetrics = textPaint.fontMetrics
        val bitmapHeight =
            (Math.abs(fontMetrics.top) + ceil(Math.abs(fontMetrics.bottom))).toInt()

        // 创建一个指定行高,行宽的bitmap
        val backgroundBitmap = Bitmap.createBitmap(
            bitmapWidth, bitmapHeight,
            Bitmap.Config.ARGB_8888
        );

        // Using |ascent| as the baseline y places the glyphs' ascent at the bitmap's top edge.
        Canvas(backgroundBitmap).drawText(text, 0f, abs(fontMetrics.ascent), textPaint);
        return backgroundBitmap;
    }

    /**
     * Encodes text as a 512x512 UTF-8 QR code at the highest error-correction level H. It returns
     * null when ZXing throws WriterException.
     */
    fun generateQRCode(text: String): Bitmap? {
        val QR_WIDTH = 512
        val QR_HEIGHT = 512
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H

        var encode: BitMatrix? = null
        try {
            encode = QRCodeWriter().encode(
                text,
                BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints
            )
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        if (encode != null) {
            val width = encode.getWidth()
            val height = encode.getHeight()
            val bitmap = Bitmap.createBitmap(
                width,
                height,
                Bitmap.Config.ARGB_8888
            )
            val paint = Paint()
            paint.color = Color.BLACK

            val canvas = Canvas(bitmap)
            // Paints every matrix cell as a single pixel, black when the bit is set and white
            // otherwise, so the bitmap matches the matrix one to one.
            for (codex in 0 until width) {
                for (codey in 0 until height) {
                    if (encode.get(codex, codey)) {
                        paint.color = Color.BLACK
                    } else {
                        paint.color = Color.WHITE
                    }

                    canvas.drawPoint(codex.toFloat(), codey.toFloat(), paint)
                }
            }

            return bitmap
        }
        return null
    }

    /**
     * Decodes in two passes: a bounds-only pass reads the size, then a second pass decodes with a
     * sample size chosen against 720x1280. It returns null when decoding fails or throws.
     */
    fun getBitmap(imgPath: String?): Bitmap? {
        try {
            val opts = BitmapFactory.Options()
            opts.inTempStorage = ByteArray(100 * 1024)
            opts.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imgPath, opts)
            opts.inJustDecodeBounds = false
            val w = opts.outWidth
            val h = opts.outHeight
            var size: Int
            // ws holds the distance of the height from 1280 and hs the distance of the width from
            // 720. The larger distance picks which side sets the ratio.
            val ws = abs((h - TARGET_HEIGHT).toDouble())
            val hs = abs((w - TARGET_WIDTH).toDouble())
            if (w * h >= TARGET_WIDTH * TARGET_HEIGHT) {
                size = if (ws >= hs) {
                    h / TARGET_HEIGHT
                } else {
                    w / TARGET_WIDTH
                }
                if (1 > size) {
                    size = 1
                } else {
                    // Rounds the ratio down to a power of two. For example, a 3000x4000 photo
                    // gives ws 2720 and hs 2280, so the size is 4000/1280 = 3. Since log2(3) is
                    // about 1.58, the floor is 1 and inSampleSize becomes 2.
                    size = 2.0.pow(
                        floor(kotlin.math.ln(size.toDouble()) / kotlin.math.ln(2.0))
                    ).toInt()
                }
                opts.inSampleSize = size
            }
            // RGB_565 uses 2 bytes per pixel instead of 4 and keeps no alpha channel.
            opts.inPreferredConfig = Bitmap.Config.RGB_565
            return BitmapFactory.decodeFile(imgPath, opts)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    //提前定义name
    fun getDCIMFileName(bitName: String): String {
        // Builds an absolute path under the external storage root. Two brand matches put the file
        // in DCIM/Camera and every other device uses DCIM directly. The first brand comparison is
        // case-sensitive, and the second ignores case.
        return if (Build.BRAND == "xiaomi") { // 小米手机
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + bitName
        } else if (Build.BRAND.equals("Huawei", ignoreCase = true)) { // 华为手机
            Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + bitName
        } else {
            Environment.getExternalStorageDirectory().path + "/DCIM/" + bitName
        }
    }

    /**
     * Scales a source size so its short side is at least dstMinWH and its long side at most
     * dstMaxWH, keeping the aspect ratio where both limits allow it. A non-positive source size
     * yields a dstMinWH square.
     */
    fun getThumbnailDisplaySize(
        srcWidth: Float, srcHeight: Float, dstMaxWH: Float, dstMinWH: Float
    ): ImageSize {
        if (srcWidth <= 0 || srcHeight <= 0) {
            return ImageSize(dstMinWH.toInt(), dstMinWH.toInt())
        }
        var srcWidth = srcWidth
        var srcHeight = srcHeight
        var dstMaxWH = dstMaxWH
        var dstMinWH = dstMinWH
        // Swapping makes srcWidth the short side for the checks below, and the second swap
        // restores the original orientation.
        val needSwap = srcHeight < srcWidth
        if (needSwap) {
            val ts = srcHeight
            srcHeight = srcWidth
            srcWidth = ts
        }
        // For example, src 100x1000 with min 150 and max 300: the width is raised to 150 and the
        // height scales to 1500, which is then clamped to 300, giving 150x300.
        if (srcWidth < dstMinWH) {
            srcHeight = (dstMinWH / srcWidth) * srcHeight
            srcWidth = dstMinWH
            if (srcHeight > dstMaxWH) {
                srcHeight = dstMaxWH
            }
        } else if (srcHeight > dstMaxWH) {
            srcWidth = (dstMaxWH / srcHeight) * srcWidth
            srcHeight = dstMaxWH
            if (srcWidth < dstMinWH) {
                srcWidth = dstMinWH
            }
        }
        if (needSwap) {
            val ts = srcHeight
            srcHeight = srcWidth
            srcWidth = ts
        }
        return ImageSize(srcWidth.toInt(), srcHeight.toInt())
    }

    /**
     * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees, and reads flipped or missing
     * tags as 0. An IOException yields 0, but a null path throws from the !! check, which this
     * catch does not handle.
     */
    fun readPictureDegree(path: String?): Int {
        var degree = 0
        try {
            val exifInterface = ExifInterface(path!!)
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            degree = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * Returns a new filtered bitmap rotated about the origin, so the width and height swap for 90
     * or 270. The input bitmap is left unrecycled.
     */
    fun rotateBitmap(bitmap: Bitmap, degress: Int): Bitmap {
        val m = Matrix()
        m.postRotate(degress.toFloat())
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            m,
            true
        )
    }

    /**
     * Saves to the gallery as JPEG. On Q and above it delegates to saveSignImage and returns
     * before the media-scan broadcast. On older versions it writes the file at
     * getDCIMFileName(bitName), registers it through insertImage and then broadcasts a scan.
     */
    fun saveBitmap(bitmap: Bitmap, bitName: String, context: Context): Boolean {
        val fileSaveAddress = getDCIMFileName(bitName)
        // On Q and above this returns false when saveSignImage throws.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            try {
                saveSignImage(
                    bitName, bitmap, context
                )
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            return true
        } else {
            // An existing file at the target path is deleted so the new JPEG replaces it.
            val fileName = File(fileSaveAddress)
            if (fileName.exists()) {
                fileName.delete()
            }
            try {
                val fos = FileOutputStream(fileName)
                val isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                if (isSuccess) {
                    fos.flush()
                    fos.close()
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        val values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, fileName.absolutePath)
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        val uri = context.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            values
                        )
                    } else {
                        MediaStore.Images.Media.insertImage(
                            context.contentResolver,
                            fileName.absolutePath,
                            bitName,
                            null
                        )
                    }
                } else {
                    fos.close()
                    return false
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return false
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
        }
        // This point is reached only on the pre-Q branch after a successful write, asking the
        // media scanner to index the file URI.
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://$fileSaveAddress")
            )
        )
        return true
    }

    /**
     * Writes a JPEG at quality 50 under FileDirs' directory, named by the current time in
     * milliseconds. It returns the path whether or not the write succeeded, since IOException is
     * only printed.
     */
    fun saveBitmapToCache(bitmap: Bitmap): String? {
        val bmpFile = File(FileDirs.getFileDir(), "${System.currentTimeMillis()}.jpg")
        if (bmpFile.exists()) {
            bmpFile.delete()
        }
        var dos: BufferedOutputStream? = null
        try {
            dos = BufferedOutputStream(FileOutputStream(bmpFile))
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, dos)
            dos.flush()
            dos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bmpFile.path
    }

    /**
     * Loads imageUrl, stamps the ID watermark at the top-right with a 16 dp inset, caches it, and
     * reports the cached path. path(null) is delivered only when ImageLoader.fine fails.
     */
    fun saveWaterMaskImg(
        context: Context?,
        imageUrl: Any,
        resId: Int,
        id: String,
        path: (String?) -> Unit
    ) {
        var bitMapWaterMarkCondition = ImageLoader.fine(context)
        if (!bitMapWaterMarkCondition) {
            path(null)
            return
        }
        // With a null context, a null drawable or a failed watermark, the callback is never
        // invoked, so callers must not wait on it unconditionally.
        context?.let {
            ImageLoader.loadImage(it, imageUrl) { drawable ->
                if (drawable != null) {
                    val saveWaterMaskBitamp = drawable.toBitmap()
                    val bitmapWaterMark = createWaterMaskBitmap(
                        context, resId,
                        id
                    )

                    val bitMapWaterMark = if (bitmapWaterMark != null) {
                        createWaterMaskRightTop(saveWaterMaskBitamp, bitmapWaterMark, 16, 16)
                    } else {
                        null
                    }

                    if (bitMapWaterMark != null) {
                        //返回
                        path(saveBitmapToCache(bitMapWaterMark))
                    }
                }
            }
        }

    }

    /**
     * 图像流操作
     *
     * @throws FileNotFoundException
     */
    @Throws(FileNotFoundException::class)
    fun storeImage(bitmap: Bitmap, max_size: Int, outPath: String?) {
        // Rewrites outPath at quality 100, 90, ... down to 0, stopping once the file is at most
        // max_size bytes. The i >= 110 check caps the loop at 11 writes, with the last one at
        // quality 0. Each pass truncates and reopens the file.
        for (i in 100..120) {
            val fileOutputStream = FileOutputStream(outPath)
            bitmap.compress(
                Bitmap.CompressFormat.JPEG,
                100 - 10 * (i - 100),
                fileOutputStream
            )
            fileOutputStream.close()
            if (File(outPath).length() <= max_size || i >= 110) {
                break
            }
        }
    }

    /**
     * Crops the centred square of a landscape bitmap, or the top square of a portrait one, into a
     * circle on a transparent ARGB_8888 bitmap. For example, 400x300 gives r 150, source rect
     * (50,0,350,300) and a 300x300 output. For 300x400, the source rect is (0,0,300,300).
     */
    fun toRoundBitmap(bitmap: Bitmap): Bitmap { //圆形图片宽高
        var width = bitmap.width
        var height = bitmap.height
        val r: Int

        val left: Float
        val top: Float
        val right: Float
        val bottom: Float

        if (width > height) { //长方形
            r = height / 2
            val widthNew = height
            left = ((width - widthNew) / 2).toFloat()
            top = 0f
            right = (width - left)
            bottom = height.toFloat()
            width = height
        } else {
            r = width / 2
            left = 0f
            top = 0f
            right = width.toFloat()
            bottom = width.toFloat()
        }
        val output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val src = Rect(
            left.toInt(), top.toInt(),
            right.toInt(), bottom.toInt()
        )
        val dst = Rect(0, 0, bottom.toInt(), bottom.toInt())
        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        // The opaque circle is drawn first, and SRC_IN then keeps bitmap pixels only where the
        // circle is, leaving the corners transparent.
        canvas.drawCircle(r.toFloat(), r.toFloat(), r.toFloat(), paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, src, dst, paint)
        return output
    }

    /**
     * Writes the bitmap as JPEG at quality 100. The file is created or truncated even when bitmap
     * is null, which leaves it empty.
     */
    @Throws(FileNotFoundException::class)
    fun storeImage(bitmap: Bitmap?, outPath: String?) {
        val fileOutputStream = FileOutputStream(outPath)
        if (bitmap != null) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
        }
        fileOutputStream.close()
    }
}
