/*
 * Wraps the AndroidX photo-picker contracts and a camera capture so a Fragment or FragmentActivity
 * can register three launchers and later start a single pick, a multiple pick or a camera shot
 * through them. The two nested contracts keep the standard picker intent when an activity resolves
 * it. Otherwise they fall back, in order, to a system fallback picker, a GMS picker and finally
 * ACTION_OPEN_DOCUMENT. Each register method must run before its matching launch method, since
 * launching through a null launcher does nothing. Results go to ImagePickUtils for the same
 * lifecycle owner, and unregisterLauncher releases all three launchers.
 */
package com.belviria.common.utils.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickMultipleVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.extension.isFinishingOrRemoving
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.Log

class PicSelectorLauncher {

    /**
     * Single-item contract whose createIntent always returns an intent that can be launched, even
     * on devices without the platform photo picker.
     */
    class MyPickVisualMedia : PickVisualMedia() {
        @SuppressLint("QueryPermissionsNeeded")
        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            // The intent built by the parent class is kept only when resolveActivity finds a
            // handler for it, because launching an intent with no target would fail.
            val intent = super.createIntent(context, input)
            return if (intent.resolveActivity(context.packageManager) != null) {
                intent
            } else {
                reBuildIntent(context, input)
            }
        }

        // 系统相册不可用时依次尝试：系统备用选择器 -> GMS选择器 -> 文档选择
        private fun reBuildIntent(context: Context, input: PickVisualMediaRequest): Intent {
            // Each builder returns null when its picker is absent. buildOpenDocument never returns
            // null, so it ends the chain and the method always yields an intent.
            var rebuildIntent = buildSystemFallbackPicker(context, input)
            if (rebuildIntent == null) {
                rebuildIntent = buildGmsPicker(context, input)
                if (rebuildIntent == null) {
                    rebuildIntent = buildOpenDocument(input)
                }
            }

            return rebuildIntent
        }

        private fun buildOpenDocument(
            input: PickVisualMediaRequest
        ): Intent {
            val openDocument = Intent(Intent.ACTION_OPEN_DOCUMENT).apply { type = getVisualMimeType(input.mediaType) }
            if (openDocument.type == null) {
                openDocument.type = "*/*"
                var items =
                    arrayOf("image/*", "video/*")
                openDocument.putExtra(Intent.EXTRA_MIME_TYPES, items)
            }
            return openDocument
        }

        private fun buildGmsPicker(context: Context, input: PickVisualMediaRequest): Intent? {
            // The availability check and getGmsPicker each resolve the action separately, so the
            // elvis return covers the second lookup coming back null.
            val gmsPicker = if (isGmsPickerAvailable(context)) {
                (getGmsPicker(context) ?: return null).activityInfo
            } else {
                return null
            }
            val gmsIntent = Intent(GMS_ACTION_PICK_IMAGES).apply {
                // setClassName makes the intent explicit, aimed at the exact system activity that
                // was resolved.
                setClassName(gmsPicker.applicationInfo.packageName, gmsPicker.name)
                type = getVisualMimeType(input.mediaType)
            }
            return gmsIntent
        }

        private fun buildSystemFallbackPicker(context: Context, input: PickVisualMediaRequest): Intent? {
            val fallbackPicker = if (isSystemFallbackPickerAvailable(context)) {
                (getSystemFallbackPicker(context) ?: return null).activityInfo
            } else {
                return null
            }

            // Same shape as the GMS intent, but it uses the AndroidX fallback action and is pinned
            // to the activity that getSystemFallbackPicker resolved.
            return Intent("androidx.activity.result.contract.action.PICK_IMAGES").apply {
                setClassName(fallbackPicker.applicationInfo.packageName, fallbackPicker.name)
                type = getVisualMimeType(input.mediaType)
            }
        }

        companion object {
            val GMS_ACTION_PICK_IMAGES = "com.google.android.gms.provider.action.PICK_IMAGES"

            /**
             * MATCH_SYSTEM_ONLY keeps only activities from system apps, and MATCH_DEFAULT_ONLY
             * keeps only those accepting CATEGORY_DEFAULT. A third-party app declaring the action
             * is therefore never picked.
             */
            fun getGmsPicker(context: Context): ResolveInfo? {
                return context.packageManager.resolveActivity(
                    Intent(GMS_ACTION_PICK_IMAGES),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                )
            }

            fun getSystemFallbackPicker(context: Context): ResolveInfo? {
                return context.packageManager.resolveActivity(
                    Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                )
            }

            fun getVisualMimeType(input: PickVisualMedia.VisualMediaType): String? {
                return when (input) {
                    is PickVisualMedia.ImageOnly -> "image/*"
                    is PickVisualMedia.VideoOnly -> "video/*"
                    is PickVisualMedia.SingleMimeType -> input.mimeType
                    is PickVisualMedia.ImageAndVideo -> null
                }
            }

            fun isGmsPickerAvailable(context: Context): Boolean {
                return getGmsPicker(context) != null
            }

            fun isSystemFallbackPickerAvailable(context: Context): Boolean {
                return getSystemFallbackPicker(context) != null
            }

            /**
             * True on API 33 and above, or on API 30 to 32 when the R SDK extension is at least
             * version 2.
             */
            fun isSystemPickerAvailable(): Boolean {
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2)
            }
        }
    }

    /**
     * Multi-item contract with the same fallback chain. Each fallback also carries the item limit
     * and, for documents, allows multiple selection.
     */
    class MyPickMultipleVisualMedia : PickMultipleVisualMedia {
        /**
         * Kept on this class so the fallback builders can pass it as their max-items extra.
         */
        val maxItems: Int

        /**
         * Build a new [ActivityResultContract] for multiple photos and/or videos.
         * @param maxItems maximum photos and/or videos user can pick.
         */
        @JvmOverloads
        constructor(maxItems: Int = getMaxItems()) : super(maxItems) {
            this.maxItems = maxItems
        }


        override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
            val intent = super.createIntent(context, input)
            return if (intent.resolveActivity(context.packageManager) != null) {
                intent
            } else {
                reBuildIntent(context, input)
            }
        }

        // 系统相册不可用时依次尝试：系统备用选择器 -> GMS选择器 -> 文档选择
        private fun reBuildIntent(context: Context, input: PickVisualMediaRequest): Intent {
            var rebuildIntent = buildSystemFallbackPicker(context, input)
            if (rebuildIntent == null) {
                // This GMS intent carries only the item limit, not a MIME type, so the media-type
                // filter is not applied on this path.
                rebuildIntent = buildGmsPicker(context)
                if (rebuildIntent == null) {
                    rebuildIntent = buildOpenDocument(input)
                }
            }

            return rebuildIntent
        }

        private fun buildOpenDocument(
            input: PickVisualMediaRequest
        ): Intent {
            val docIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = MyPickVisualMedia.getVisualMimeType(input.mediaType)
            }
            // EXTRA_ALLOW_MULTIPLE lets the document UI return several URIs instead of one.
            docIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            if (docIntent.type == null) {
                docIntent.type = "*/*"
                docIntent.putExtra(
                    Intent.EXTRA_MIME_TYPES, arrayOf(
                        "image/*",
                        "video/*"
                    )
                )
            }
            return docIntent
        }

        private fun buildGmsPicker(context: Context): Intent? {
            val gmsPicker: ActivityInfo = if (MyPickVisualMedia.isGmsPickerAvailable(context)) {
              (MyPickVisualMedia.getGmsPicker(context) ?: return null).activityInfo
            } else {
                return null
            }
            return Intent(MyPickVisualMedia.GMS_ACTION_PICK_IMAGES).apply {
                setClassName(gmsPicker.applicationInfo.packageName, gmsPicker.name)
                // The limit is sent under the GMS-specific extra key, not the AndroidX key used
                // for the fallback picker.
                putExtra(MyPickMultipleVisualMedia.GMS_EXTRA_PICK_IMAGES_MAX, maxItems)
            }

        }

        private fun buildSystemFallbackPicker(context: Context, input: PickVisualMediaRequest): Intent? {
            val fallbackPicker = if (MyPickVisualMedia.isSystemFallbackPickerAvailable(context)) {
                (MyPickVisualMedia.getSystemFallbackPicker(context) ?: return null).activityInfo
            } else {
                return null
            }

            return Intent("androidx.activity.result.contract.action.PICK_IMAGES").apply {
                setClassName(fallbackPicker.applicationInfo.packageName, fallbackPicker.name)
                type = MyPickVisualMedia.getVisualMimeType(input.mediaType)
                // The fallback picker receives both the MIME filter and the item limit under the
                // AndroidX extra key.
                putExtra("androidx.activity.result.contract.extra.PICK_IMAGES_MAX", maxItems)
            }
        }

        companion object {
            const val GMS_EXTRA_PICK_IMAGES_MAX = "com.google.android.gms.provider.extra.PICK_IMAGES_MAX"

            /**
             * Used only as the constructor default. It returns the platform pick limit when the
             * system picker exists, and Int.MAX_VALUE (no cap) otherwise.
             * registerMultiSelectMediaLauncher passes its own count, 9 by default.
             */
            fun getMaxItems(): Int {
                return if (MyPickVisualMedia.isSystemPickerAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2) {
                    MediaStore.getPickImagesMaxLimit()
                } else Int.MAX_VALUE
            }
        }
    }

    //打开多选
    var multiSelectLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    //打开单选
    var singleSelectLauncher: ActivityResultLauncher<PickVisualMediaRequest>? = null

    //打开相机
    var cameraLauncher: ActivityResultLauncher<Intent>? = null


    /**
     * 注册扫描媒体库的ActivityResultLauncher，多选
     */
    fun registerMultiSelectMediaLauncher(
        maxCount: Int = 9, lifecycleOwner: LifecycleOwner?
    ) {
        // A null owner, or one that is finishing or being removed, returns without registering.
        // The field then keeps its earlier value, which is null if it was never set.
        lifecycleOwner ?: return
        if (lifecycleOwner.isFinishingOrRemoving()) return
        // registerForActivityResult is called on the concrete Fragment or FragmentActivity. Any
        // other LifecycleOwner registers nothing and leaves the launcher unset.
        if (lifecycleOwner is Fragment) {
            multiSelectLauncher = lifecycleOwner.registerForActivityResult(
                MyPickMultipleVisualMedia(maxCount)
            ) {
                // The URI list, which may be empty after a cancel, goes to the ImagePickUtils
                // instance for this same owner.
                ImagePickUtils.getInstance(lifecycleOwner).multiSelectCallback(it)
            }
        } else if (lifecycleOwner is FragmentActivity) {
            multiSelectLauncher = lifecycleOwner.registerForActivityResult(
                MyPickMultipleVisualMedia(maxCount)
            ) {
                ImagePickUtils.getInstance(lifecycleOwner).multiSelectCallback(it)
            }
        }
    }

    /**
     *
     * 注册媒体库扫描的ActivityResultLauncher，单选
     */
    fun registerSingleSelectMediaLauncher(
        lifecycleOwner: LifecycleOwner?
    ) {
        lifecycleOwner ?: return
        if (lifecycleOwner.isFinishingOrRemoving()) return
        if (lifecycleOwner is Fragment) {
            singleSelectLauncher = lifecycleOwner.registerForActivityResult(
                MyPickVisualMedia()
            ) {
                // The single picker returns null when the user backs out, so the callback runs
                // only when a URI was chosen.
                it?.run {
                    ImagePickUtils.getInstance(lifecycleOwner).singleSelectCallback(it)
                }
            }
        } else if (lifecycleOwner is FragmentActivity) {
            singleSelectLauncher = lifecycleOwner.registerForActivityResult(
                MyPickVisualMedia()
            ) {
                it?.run {
                    ImagePickUtils.getInstance(lifecycleOwner).singleSelectCallback(it)
                }
            }
        }
    }

    /**
     * 注册相机
     */
    fun registerCameraLauncher(lifecycleOwner: LifecycleOwner?) {
        lifecycleOwner ?: return
        if (lifecycleOwner.isFinishingOrRemoving()) return
        if (lifecycleOwner is Fragment) {
            cameraLauncher = lifecycleOwner.registerForActivityResult(StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.run {
                        Log.e("ada", "take picture result:" + this.getStringExtra("imagePath"))
                    }
                    ImagePickUtils.getInstance(lifecycleOwner).cameraImageCompleted()
                }
            }
        } else if (lifecycleOwner is FragmentActivity) {
            cameraLauncher = lifecycleOwner.registerForActivityResult(StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.run {
                        Log.e("ada", "take picture result:" + this.getStringExtra("imagePath"))
                    }
                    ImagePickUtils.getInstance(lifecycleOwner).cameraImageCompleted()
                }
            }
        }
    }

    fun cameraLaunch(context: Context, photoURI: Uri) {
        // Does nothing if registerCameraLauncher has not set the launcher.
        try {
            cameraLauncher?.launch(takePicture(context, photoURI))
        } catch (e: Exception) {
            CrashStatusLogHelper.writerLog(e.message.toString())
        }
    }

    fun multipleSelectLaunch(type: PickVisualMedia.VisualMediaType) {
        // Any exception thrown while launching is written to the crash status log instead of
        // propagating. A null message is logged as the text "null".
        try {
            multiSelectLauncher?.launch(
                PickVisualMediaRequest(
                    type
                )
            )
        } catch (e: Exception) {
            CrashStatusLogHelper.writerLog(e.message.toString())
        }
    }

    //注销所有已注册的launcher
    fun unregisterLauncher() {
        // The fields are not cleared afterwards, so the matching register method must run again
        // before the next launch.
        cameraLauncher?.unregister()
        multiSelectLauncher?.unregister()
        singleSelectLauncher?.unregister()
    }

    fun singleSelectLaunch(type: PickVisualMedia.VisualMediaType) {
        // Works like multipleSelectLaunch: it is a no-op without a registered launcher, and launch
        // exceptions are logged, not thrown.
        try {
            singleSelectLauncher?.launch(
                PickVisualMediaRequest(
                    type
                )
            )
        } catch (e: Exception) {
            CrashStatusLogHelper.writerLog(e.message.toString())
        }
    }

    private fun takePicture(context: Context, photoURI: Uri): Intent {
        // EXTRA_OUTPUT is added only when some camera activity resolves the capture action.
        // Otherwise a bare capture intent is returned.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).also {
            takePictureIntent ->
            if (takePictureIntent.resolveActivity(context.packageManager) != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
        }
    }
}
