/*
 * Wraps the PictureSelector library in a chainable builder that lets an activity pick or capture
 * images and videos, crop them with UCrop or trim videos with VideoEditFun, compress them with
 * Luban, and get the results back as file paths. The setters write into one internal
 * ImagePickBean, `with` supplies the activity, and a `select` or `singleSelect` overload stores
 * the caller's lambdas and then starts the picker. `select` copies the bean into `pickConfig`,
 * which `selectorUIStyle` and `buildOptions` read later. When the picker returns, each item's best
 * path goes to `singleResult`, then the whole path list goes to `resultPaths`, then the raw media
 * list goes to `resultLocalMedia`.
 */
package com.belviria.common.utils

import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.res.ColorRes2
import app.res.DrawableIds
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.DateUtils
import com.luck.picture.lib.utils.FileDirMap
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectLimitType
import com.luck.picture.lib.engine.CropEngine
import com.belviria.common.ToastUtils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.belviria.CommonApp
import com.belviria.common.net.uploadlog.CrashStatusLogHelper
import com.belviria.common.utils.image.GlideEngine
import com.luck.picture.lib.entity.LocalMedia
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.quavato.videoedit.OnFunCallback
import com.quavato.videoedit.OnPicCallback
import com.quavato.videoedit.VideoEditFun
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

import java.io.File
import java.lang.ref.WeakReference

class ImagePickUtils {

    companion object {

        /**
         * Adapts UCrop's image-loading interface to the app's GlideEngine, so the crop screen
         * loads pictures the same way the picker does; `select` attaches a new instance to every
         * UCrop it starts.
         */
        class CropImageEngine : UCropImageEngine {
            override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
                GlideEngine.createGlideEngine()
                    .loadImage(context, url, imageView)
            }

            /**
             * UCrop calls this overload when it needs a decoded Bitmap bounded by maxWidth and
             * maxHeight; the request and the listener go straight to GlideEngine, which delivers
             * the bitmap through `call`.
             */
            override fun loadImage(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?
            ) {
                GlideEngine.createGlideEngine()
                    .loadImage(context, url, maxWidth, maxHeight, call)
            }
        }

        /**
         * A null file path is dropped without posting to the UI thread. The activity is held
         * weakly, so VideoEditFun keeping this callback does not keep the activity alive.
         */
        private class CropPicCallback internal constructor(context: FragmentActivity) :
            OnPicCallback {
            private val context = WeakReference(context)

            override fun onResult(filePath: String?, tag: String) {
                if (null != filePath) {
                    context.get()?.runOnUiThread {
                    }
                }
            }
        }

        private class CropFunCallback() : OnFunCallback {

            override fun onResult(code: Int, msg: String, imgFile: String, thrExif: String) {
            }
        }

        const val IMAGE = 1

        const val VIDEO = 2

        const val ALL = 0

        const val REQUEST_CODE_CHOOSE = 23

        const val TAG = "ImagePickFragment"
    }

    /**
     * Held weakly so a picker that is still open does not keep a finished activity in memory;
     * `select` does nothing at all while this is null or cleared, so `with` must be called first.
     */
    private var activity: WeakReference<FragmentActivity>? = null

    private var isSingle = false

    /**
     * Set only inside `select`, from the bean passed to it; `selectorUIStyle` dereferences it with
     * `!!` and `buildOptions` reads it for the circle and free-style flags.
     */
    private var pickConfig: ImagePickBean? = null

    /**
     * Compression hook that PictureSelector calls with the chosen sources; Luban skips files under
     * its ignoreBy size of 100 and reports each source with its result through `call`.
     */
    private val compressFileEngine = CompressFileEngine { context, source, call ->
        Luban.with(context).load(source).ignoreBy(100)
            .setRenameListener { filePath ->
                // keep the original extension, fall back to .jpg
                var indexOf = filePath.lastIndexOf(".")
                // Takes the suffix from the last dot, e.g. "/x/photo.png" keeps ".png", while a
                // path with no dot gets ".jpg"; the new name is then a generated "CMP_" file name
                // plus that suffix.
                var postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File?) {
                    // Hands the compressed file's absolute path back to the picker, which then
                    // fills the media item's compressPath that the result listeners prefer.
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    // On failure the source is reported with a null path, so that item has no
                    // compressPath and the result listeners fall back to cutPath or realPath.
                    call?.onCallback(source, null)
                }
            }).launch()
    }

    /**
     * The builder methods change only this bean; a bean passed straight to `select(ImagePickBean)`
     * or `singleSelect(ImagePickBean)` is used instead, and these builder settings are then
     * ignored.
     */
    private val imagePickBean = ImagePickBean()

    /**
     * Replaces any previously held activity and returns this instance so calls can be chained.
     */
    fun with(activity: FragmentActivity): ImagePickUtils {
        this.activity = WeakReference(activity)
        return this
    }

    /**
     * Turns on the crop engine for both the camera and the gallery path; the aspect ratio is
     * written to fields that `isEditCrop` also writes, so the last of the two calls decides the
     * ratio.
     */
    fun isCrop(
        isCrop: Boolean, aspectRatioX: Float = 1f, aspectRatioY: Float = 1f
    ): ImagePickUtils {
        imagePickBean.isCrop = isCrop
        imagePickBean.aspectRatioX = aspectRatioX
        imagePickBean.aspectRatioY = aspectRatioY
        return this
    }

    /**
     * Sets the flag that adds the edit-button intercept in the gallery path, which the camera path
     * does not read; it overwrites the same aspect-ratio fields as `isCrop`.
     */
    fun isEditCrop(
        isCrop: Boolean, aspectRatioX: Float = 1f, aspectRatioY: Float = 1f
    ): ImagePickUtils {
        imagePickBean.isEditCrop = isCrop
        imagePickBean.aspectRatioX = aspectRatioX
        imagePickBean.aspectRatioY = aspectRatioY
        return this
    }

    fun compress(isCompress: Boolean): ImagePickUtils {
        imagePickBean.isCompress = isCompress
        return this
    }

    /**
     * Only values above 1 are stored, so `maxSelect(1)` or `maxSelect(0)` leaves the previous
     * limit; `singleSelect(result)` sets maxLength to 1 directly instead.
     */
    fun maxSelect(max: Int): ImagePickUtils {
        if (max > 1) imagePickBean.maxLength = max
        return this
    }

    /**
     * Writes chooseMode as well, so this call and `type` overwrite each other and the one called
     * last wins.
     */
    fun isJumpCapture(isJumpCapture: Boolean, chooseMode: Int): ImagePickUtils {
        this.imagePickBean.isJumpCapture = isJumpCapture;
        this.imagePickBean.chooseMode = chooseMode
        return this
    }

    /**
     * Passed to the gallery builder as already-selected data; the camera path does not read it.
     */
    fun selectedList(selectedList: List<LocalMedia> = ArrayList()): ImagePickUtils {
        imagePickBean.selectedList = selectedList
        return this
    }

    fun showCapture(isShow: Boolean): ImagePickUtils {
        imagePickBean.isShowCapture = isShow
        return this
    }

    fun isSelectNumberStyle(isSelectNumberStyle: Boolean = false): ImagePickUtils {
        imagePickBean.isSelectNumberStyle = isSelectNumberStyle
        return this
    }

    fun selectMaxTipMsg(tipMsg: String): ImagePickUtils {
        imagePickBean.selectMaxTipMsg = tipMsg
        return this
    }

    fun type(chooseMode: Int): ImagePickUtils {
        imagePickBean.chooseMode = chooseMode
        return this
    }

    /**
     * `buildOptions` hides the crop frame and grid when this is true and shows both when it is
     * false.
     */
    fun setCircleDimmedLayer(isCircle: Boolean = false): ImagePickUtils {
        imagePickBean.isCircleDimmedLayer = isCircle
        return this
    }

    /**
     * Stored in the bean and read from `pickConfig` by `buildOptions`.
     */
    fun setFreeStyleCropEnabled(enabled: Boolean = true): ImagePickUtils {
        imagePickBean.isFreeStyleCrop = enabled
        return this
    }

    /**
     * Builds the UCrop settings shared by every image crop, taking the ratio from the caller and
     * the circle and free-style flags from `pickConfig`; when `pickConfig` is null, free-style
     * cropping defaults to on and the frame and grid are shown.
     */
    private fun buildOptions(aspectRatioX: Float = 1f, aspectRatioY: Float = 1f): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        // The circle layer and the rectangular frame and grid are set as opposites, so exactly one
        // of the two looks is active.
        if (pickConfig?.isCircleDimmedLayer == true) {
            options.setCircleDimmedLayer(true)
            options.setShowCropFrame(false)
            options.setShowCropGrid(false)
        } else {
            options.setShowCropFrame(true)
            options.setShowCropGrid(true)
            options.setCircleDimmedLayer(false)
        }

        options.setFreeStyleCropEnabled(pickConfig?.isFreeStyleCrop ?: true)
        options.withAspectRatio(aspectRatioX, aspectRatioY)
        options.setCropOutputPathDir(getSandboxPath())//自定义输出路径
        options.isCropDragSmoothToCenter(false)
        options.isCropScaleToScreen(true)
        // GIF and WebP items are listed as types to skip, and together with the two flags below
        // they are neither forbidden nor dropped from multi-item cropping.
        options.setSkipCropMimeType(
            PictureMimeType.ofGIF(), PictureMimeType.ofWEBP()
        )
        options.isForbidCropGifWebp(false)
        options.isForbidSkipMultipleCrop(false)
        options.setMaxScaleMultiplier(100f)
        options.isDarkStatusBarBlack(true)
        options.isUseCustomLoaderBitmap(true)
        options.setToolbarTitle(TranslateResource.getStringResources("prompt_reduction"))
        options.setToolbarCropDrawable(DrawableIds.ucrop_ic_done_common)
        // Colors are set only while the activity is still alive, because ContextCompat.getColor
        // needs a Context; with no activity, UCrop keeps its own colors and the bottom toolbar
        // flag stays unset.
        activity?.get()?.let {
            activity->
            val colorResource =
                activity.let { ContextCompat.getColor(it, ColorRes2.ps_color_black) }
            options.setStatusBarColor(colorResource)
            options.setToolbarColor(
                activity.let {
                    ContextCompat.getColor(
                        it, ColorRes2.ps_color_33
                    )
                })
            options.setToolbarWidgetColor(
                activity.let {
                    ContextCompat.getColor(
                        it,
                        ColorRes2.ps_color_white
                    )
                })
            options.setRootViewBackgroundColor(activity.let {
                ContextCompat.getColor(
                    it,
                    ColorRes2.ps_color_black
                )
            })
            options.isBottomToolbar(true)
        }
        return options
    }

    /**
     * Returns the "Sandbox" folder inside the app's external files directory, creating it and any
     * missing parents first; the `!!` throws if Android reports no external files directory.
     */
    private fun getSandboxPath(): String {
        var externalFilesDir = CommonApp.application.getExternalFilesDir("")
        var dir = File(externalFilesDir!!.absolutePath, "Sandbox")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // The trailing separator makes the result a directory prefix, e.g. ".../files/Sandbox/",
        // which is the form passed to UCrop as the crop output directory.
        var file = dir.absolutePath + File.separator
        return file
    }

    /**
     * Builds the picker's look, with light title and bottom bars on the list and dark bars on the
     * preview, using the colors and icons from the app resources.
     */
    private fun selectorUIStyle(context: Context): PictureSelectorStyle {

        val cropping = PictureSelectorStyle()

        // The style setters were called by their shrunk names (g0, F, ...); they are the
        // PictureSelector v3 setters below, matched by value: a white list page with a dark preview.
        val selectMainStyle = cropping.selectMainStyle
        val style = cropping.titleBarStyle
        val bottomNavBarStyle = cropping.bottomBarStyle
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setPreviewSelectNumberStyle(false);
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(context, ColorRes2.ps_color_white))
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, ColorRes2.ps_color_f7));
        selectMainStyle.setCompleteSelectRelativeTop(true)
        // Needs `pickConfig` to be set already, which `select` does before it builds the gallery
        // picker.
        selectMainStyle.setSelectNumberStyle(pickConfig!!.isSelectNumberStyle)

        style.setTitleBackgroundColor(ContextCompat.getColor(context, ColorRes2.ps_color_white))
        style.setTitleTextColor(ContextCompat.getColor(context, ColorRes2.ps_color_black))
        style.setTitleLeftBackResource(DrawableIds.ps_ic_black_back)
        style.setTitleDrawableRightResource(DrawableIds.ps_ic_arrow_balck)
        style.setDisplayTitleBarLine(true)
        style.setPreviewTitleBackgroundColor(ContextCompat.getColor(context, ColorRes2.ps_color_33))
        style.setTitleBarLineColor(ContextCompat.getColor(context, ColorRes2.ps_color_white))
        style.setPreviewTitleLeftBackResource(DrawableIds.ps_ic_back)
        // 底部导航栏
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(ContextCompat.getColor(context, ColorRes2.ps_color_33));
        bottomNavBarStyle.setBottomNarBarBackgroundColor(ContextCompat.getColor(context, ColorRes2.ps_color_white));
        bottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(context, ColorRes2.ps_color_9b));
        bottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(context, ColorRes2.ps_color_5259f7))
        bottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(context, ColorRes2.ps_color_white));
        selectMainStyle.setAdapterImageEditorResources(DrawableIds.icon_editor_white);
        // The three styles were fetched from this same object, and setting them back keeps the
        // result correct whether the getters returned live or copied instances.
        cropping.setSelectMainStyle(selectMainStyle);
        cropping.setTitleBarStyle(style)
        cropping.setBottomBarStyle(bottomNavBarStyle)
        return cropping
    }

    /**
     * Clears `singleResult` so no per-item callback fires, then delivers the full path list;
     * `resultLocalMedia` is not reset, so one set earlier still fires after the list.
     */
    fun select(result: (List<String>) -> Unit) {
        singleResult = {}
        resultPaths = result
        select(imagePickBean)
    }

    /**
     * Chooses between the camera and the gallery from `isJumpCapture`, attaches crop, edit and
     * compress hooks according to the bean's flags, and delivers results through the shared
     * lambdas; any exception is logged and swallowed, so no callback fires for that attempt.
     */
    fun select(imagePickBean: ImagePickBean) {
        // Initializes the VideoEditFun singleton with the application only when it has no context
        // yet, so repeated `select` calls reuse the first initialization.
        if (VideoEditFun.getInstance().getContext() == null) {
            VideoEditFun.getInstance().init(CommonApp.application)
        }
        activity?.get()?.let {
            activity->
            try {
                // Stored before any style or crop options are built, because those read the flags
                // from `pickConfig` rather than from the parameter.
                pickConfig = imagePickBean
                // The camera path sets only the crop and compress hooks; the gallery-only settings
                // such as the limits, the selected list, the UI style and the edit intercept apply
                // in the else branch.
                if (imagePickBean.isJumpCapture) {
                    var cropListener = PictureSelector.create(activity)
                        .openCamera(imagePickBean.chooseMode);
                    if (imagePickBean.isCrop) {
                        // Called by PictureSelector with the host fragment, the items to crop and
                        // the request code; it routes a single video to VideoEditFun and anything
                        // else to UCrop.
                        cropListener.setCropEngine(CropEngine { fragment, _, dataSource, requestCode ->
                            var cropDataSource = ArrayList<String>()
                            // Only a list of exactly one item whose mime type is a video goes to
                            // the video cropper; a video inside a multi-item list falls through to
                            // the UCrop branch.
                            if (dataSource.size == 1 && PictureMimeType.isHasVideo(dataSource[0].mimeType)) {
                                var localMedia = dataSource[0]
                                cropDataSource.add(localMedia.availablePath)
                                var path = localMedia.availablePath
                                var cropUri = if (PictureMimeType.isHasHttp(path) || PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(
                                    File(path)
                                )
                                if (cropUri != null) {

                                    // VideoEditFun is a shared instance, so the callbacks
                                    // registered next replace whatever the previous crop
                                    // registered.
                                    VideoEditFun.getInstance().cropVideo(
                                        fragment,
                                        cropUri,
                                        false,
                                        30 * 1000L,
                                        5 * 1000L
                                    );
                                    // The callbacks are registered after the crop call, and both
                                    // are new instances each time.
                                    VideoEditFun.getInstance().setOnPicCallback(
                                        CropPicCallback(activity)
                                    );
                                    VideoEditFun.getInstance()
                                        .setOnFunCallback(CropFunCallback());

                                }
                            } else {
                                var localMedia: LocalMedia
                                var cropPath: Uri? = null
                                var cropUri: Uri? = null
                                // Every item's path is collected for UCrop's multi-crop list, but
                                // only the first item sets the source and destination URIs, e.g.
                                // with three items the crop screen opens on item 0 and holds all
                                // three paths.
                                for (i in dataSource.indices) {
                                    localMedia = dataSource[i]
                                    cropDataSource.add(localMedia.availablePath)
                                    // The destination is a new "CROP_" name with ".jpg" placed in
                                    // the directory that FileDirMap returns for this activity.
                                    if (cropPath == null) {
                                        var path = localMedia.availablePath
                                        cropPath = if (PictureMimeType.isHasHttp(path) || PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(
                                            File(path)
                                        )
                                        val cropFileName = DateUtils.getCreateFileName("CROP_") + ".jpg"
                                        val cropDir = File(
                                            FileDirMap.getFileDirPath(
                                                activity, 1
                                            )
                                        )
                                        cropUri = Uri.fromFile(
                                            File(
                                                cropDir.absolutePath, cropFileName
                                            )
                                        )
                                    }
                                }
                                // With an empty list the loop never runs, both URIs stay null and
                                // no crop screen is started.
                                if (cropPath != null && cropUri != null) {
                                    val dataCropOptions = buildOptions(
                                        imagePickBean.aspectRatioX, imagePickBean.aspectRatioY
                                    );
                                    // The path list lets UCrop offer the other selected items
                                    // after the first one.
                                    val uCrop = UCrop.of(cropPath, cropUri, cropDataSource);
                                    uCrop.withOptions(dataCropOptions);
                                    uCrop.setImageEngine(CropImageEngine());
                                    // Starting the crop from the picker's fragment with its
                                    // request code sends the result back to that fragment, which
                                    // fills cutPath for the result listener.
                                    uCrop.start(fragment.requireActivity(), fragment, requestCode);
                                }
                            }

                        })
                    }
                    // The same engine instance serves both paths; without this flag compressPath
                    // stays empty and results fall back to the crop or original path.
                    if (imagePickBean.isCompress) {
                        cropListener.setCompressEngine(compressFileEngine)
                    }
                    // Invoked once when the capture flow finishes; a null result still calls
                    // `resultPaths` with an empty list and `resultLocalMedia` with null.
                    cropListener.forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            var pathList = ArrayList<String>();
                            result?.run {
                                result.forEach { localMedia ->
                                    if (localMedia != null) {
                                        // Each item contributes one path, chosen by priority:
                                        // compressPath first, then cutPath, then realPath, e.g. a
                                        // cropped and compressed photo reports its compressed
                                        // file, not its crop.
                                        if (!localMedia.compressPath
                                                .isNullOrEmpty()
                                        ) {
                                            singleResult(localMedia.compressPath)
                                            pathList.add(
                                                localMedia.compressPath
                                            )
                                        } else if (!localMedia.cutPath
                                                .isNullOrEmpty()
                                        ) {
                                            singleResult(localMedia.cutPath)
                                            pathList.add(
                                                localMedia.cutPath
                                            )
                                        } else {
                                            singleResult(localMedia.realPath);
                                            pathList.add(
                                                localMedia.realPath
                                            )
                                        }
                                    }
                                }
                            }
                            // `singleResult` has already run once per item by now, and the path
                            // list is delivered before the raw media list.
                            resultPaths(pathList)
                            resultLocalMedia(result)
                        }

                        override fun onCancel() {
                        }

                    })
                } else {
                    try {
                        // Builds the gallery with the bean's media type, camera tile, count limit,
                        // selected items and the style from `selectorUIStyle`, with Glide as the
                        // image loader and a video limit of 5.
                        var pictureSelectorBuild = PictureSelector.create(activity)
                            .openGallery(imagePickBean.chooseMode)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isDisplayCamera(imagePickBean.isShowCapture)
                            .setMaxSelectNum(imagePickBean.maxLength).setSelectLimitTipsListener { _, _, _, limitType ->
                                // The bean's tip, when given, replaces the picker's own one at the count limit.
                                if (limitType == SelectLimitType.SELECT_MAX_SELECT_LIMIT && imagePickBean.selectMaxTipMsg.isNotEmpty()) {
                                    ToastUtils.showToast(imagePickBean.selectMaxTipMsg)
                                    // Returning true marks the limit event as handled, so only
                                    // this toast appears; returning false leaves the picker to
                                    // show its own tip.
                                    true
                                } else false
                            }.setSelectorUIStyle(selectorUIStyle(activity))
                            .setMaxVideoSelectNum(5)
                            // 51200 KB; the old minimumCompressSize(300) has no v3 form, so Luban's
                            // ignoreBy(100) in compressFileEngine decides which files are left as they are.
                            .setFilterMaxFileSize(51200L)
                            .setSelectedData(imagePickBean.selectedList)
                        // The same crop routing as the camera path: a single video goes to
                        // VideoEditFun, and other lists go to UCrop on the first item with all
                        // paths attached.
                        if (imagePickBean.isCrop) {
                            pictureSelectorBuild.setCropEngine(CropEngine { fragment, _, dataSource, requestCode ->
                                var cropDataSource = ArrayList<String>()
                                if (dataSource.size == 1 && PictureMimeType.isHasVideo(dataSource[0].mimeType)) {
                                    var localMedia = dataSource[0]
                                    cropDataSource.add(localMedia.availablePath)
                                    var path = localMedia.availablePath
                                    var cropUri = if (PictureMimeType.isHasHttp(
                                            path
                                        ) || PictureMimeType.isContent(
                                            path
                                        )
                                    )
                                        Uri.parse(
                                            path
                                        ) else Uri.fromFile(
                                        File(path)
                                    )
                                    if (cropUri != null) {

                                        VideoEditFun.getInstance().cropVideo(
                                            fragment,
                                            cropUri,
                                            false,
                                            30 * 1000L,
                                            5 * 1000L
                                        )
                                        VideoEditFun.getInstance()
                                            .setOnPicCallback(
                                                CropPicCallback(activity)
                                            )
                                        VideoEditFun.getInstance()
                                            .setOnFunCallback(CropFunCallback())

                                    }
                                } else {
                                    var localMedia: LocalMedia
                                    var cropPath: Uri? = null
                                    var cropUri: Uri? = null
                                    for (i in dataSource.indices) {
                                        localMedia = dataSource[i]
                                        cropDataSource.add(localMedia.availablePath)
                                        if (cropPath == null) {
                                            var path = localMedia.availablePath
                                            cropPath = if (PictureMimeType.isHasHttp(
                                                    path
                                                ) || PictureMimeType.isContent(
                                                    path
                                                )
                                            )
                                                Uri.parse(
                                                    path
                                                ) else Uri.fromFile(
                                                File(path)
                                            )
                                            val cropFileName = DateUtils.getCreateFileName("CROP_") + ".jpg"
                                            // When FileDirMap returns no directory, cropUri stays
                                            // null and the check further down skips the crop for
                                            // this request.
                                            if (FileDirMap.getFileDirPath(
                                                    activity, 1
                                                ) != null
                                            ) {
                                                val cropDir = File(
                                                    FileDirMap.getFileDirPath(
                                                        activity, 1
                                                    )
                                                )
                                                cropUri = Uri.fromFile(
                                                    File(
                                                        cropDir.absolutePath,
                                                        cropFileName
                                                    )
                                                )
                                            }
                                        }
                                    }
                                    // Cropping starts only when the first item gave both a source
                                    // and a destination URI.
                                    if (cropPath != null && cropUri != null) {
                                        val dataCropOptions = buildOptions(
                                            imagePickBean.aspectRatioX, imagePickBean.aspectRatioY
                                        );
                                        val uCrop = UCrop.of(cropPath, cropUri, cropDataSource);
                                        uCrop.withOptions(dataCropOptions);
                                        uCrop.setImageEngine(CropImageEngine());
                                        uCrop.start(
                                            fragment.requireActivity(),
                                            fragment,
                                            requestCode
                                        );
                                    }
                                }
                            })
                        }

                        // Handles the preview's edit button for one item at a time: videos go to
                        // VideoEditFun, images go to UCrop's edit screen, and other mime types are
                        // left with no action.
                        if (imagePickBean.isEditCrop) {
                            pictureSelectorBuild.setEditMediaInterceptListener { fragment, currentLocalMedia, requestCode ->
                                var cropDataSource = ArrayList<String>();
                                var localMedia = currentLocalMedia;
                                cropDataSource.add(localMedia.availablePath);
                                var path = localMedia.availablePath;
                                var cropUri =
                                    if (PictureMimeType.isHasHttp(path) || PictureMimeType.isContent(
                                            path
                                        )
                                    )
                                        Uri.parse(
                                            path
                                        ) else Uri.fromFile(
                                        File(path)
                                    )
                                // The output URI is built before the mime type is checked, so a
                                // video edit also creates a crop name it never uses.
                                val cropFileName = DateUtils.getCreateFileName("CROP_") + ".jpg"
                                val cropDir = File(
                                    FileDirMap.getFileDirPath(
                                        activity, 1
                                    )
                                )
                                var cropUri1: Uri? = Uri.fromFile(
                                    File(
                                        cropDir.absolutePath, cropFileName
                                    )
                                );

                                // Video takes the same trimming call and callback registration as
                                // in the crop engine.
                                if (PictureMimeType.isHasVideo(localMedia.mimeType)) {

                                    if (cropUri != null) {

                                        VideoEditFun.getInstance().cropVideo(
                                            fragment,
                                            cropUri,
                                            false,
                                            30 * 1000L,
                                            5 * 1000L
                                        )
                                        VideoEditFun.getInstance()
                                            .setOnPicCallback(CropPicCallback(activity))
                                        VideoEditFun.getInstance()
                                            .setOnFunCallback(CropFunCallback())
                                    }
                                } else if (PictureMimeType.isHasImage(localMedia.mimeType)) {

                                    // `startEdit` replaces `start` here, opening UCrop in its edit
                                    // mode for this single item with the bean's aspect ratio.
                                    if (cropUri != null && cropUri1 != null) {
                                        val dataCropOptions = buildOptions(
                                            imagePickBean.aspectRatioX, imagePickBean.aspectRatioY
                                        );
                                        val uCrop = UCrop.of(cropUri, cropUri1, cropDataSource);
                                        uCrop.withOptions(dataCropOptions);
                                        uCrop.setImageEngine(CropImageEngine());
                                        uCrop.startEdit(
                                            fragment.requireActivity(),
                                            fragment,
                                            requestCode
                                        );
                                    }
                                }
                            }
                        }
                        if (imagePickBean.isCompress) {
                            pictureSelectorBuild.setCompressEngine(compressFileEngine)
                        }
                        pictureSelectorBuild.forResult(object : OnResultCallbackListener<LocalMedia> {
                            // Same path priority and callback order as the camera listener:
                            // compressPath, then cutPath, then realPath per item, then the list,
                            // then the raw media.
                            override fun onResult(result: ArrayList<LocalMedia>?) {
                                var pathList = ArrayList<String>()
                                result?.run {
                                    result.forEach { localMedia ->
                                        if (localMedia != null) {
                                            if (!localMedia.compressPath
                                                    .isNullOrEmpty()
                                            ) {
                                                singleResult(localMedia.compressPath)
                                                pathList.add(
                                                    localMedia.compressPath
                                                )
                                            } else if (!localMedia.cutPath
                                                    .isNullOrEmpty()
                                            ) {
                                                singleResult(localMedia.cutPath)
                                                pathList.add(
                                                    localMedia.cutPath
                                                )
                                            } else {
                                                singleResult(localMedia.realPath);
                                                pathList.add(
                                                    localMedia.realPath
                                                )
                                            }
                                        }
                                    }
                                }
                                resultPaths(pathList)
                                resultLocalMedia(result)
                            }

                            // The lambda set through `onCancel(callback)` is invoked when the
                            // gallery is closed without a choice; the camera listener's onCancel
                            // does not invoke it.
                            override fun onCancel() {
                                this@ImagePickUtils.onCancel.invoke()
                            }
                        })
                    } catch (e: Exception) {
                        // Failures while building or launching the gallery are logged with their
                        // stack trace and not rethrown, so the caller gets no callback.
                        CrashStatusLogHelper.writerLog("pictureSelector \n ${e.stackTraceToString()}", 0)
                    }

                }

            } catch (e: Exception) {
                // Catches anything the outer block throws, including the camera path, and logs it
                // under a separate label from the gallery's catch.
                CrashStatusLogHelper.writerLog("funcation select \n ${e.stackTraceToString()}", 0)
            }
        }
    }

    /**
     * Delivers only the raw LocalMedia list: `singleResult` is cleared, while a `resultPaths` set
     * earlier still receives the path list first.
     */
    fun selectLocalMedia(resultLocalMedia: (ArrayList<LocalMedia>?) -> Unit) {
        singleResult = {}
        this.resultLocalMedia = resultLocalMedia
        select(imagePickBean)
    }

    /**
     * Marks the instance as single-selection and runs the normal `select` flow with the given
     * bean; the limit comes from that bean, not from here.
     */
    fun singleSelect(imagePickBean: ImagePickBean) {
        isSingle = true
        select(imagePickBean)
    }

    /**
     * Clears the list callbacks so only `result` fires, with one call per returned item, and
     * forces the internal bean's limit to 1 before starting.
     */
    fun singleSelect(result: (String) -> Unit) {
        resultPaths = {}
        resultLocalMedia = {}
        singleResult = result
        // Written directly because `maxSelect` ignores values of 1 or less.
        imagePickBean.maxLength = 1
        singleSelect(imagePickBean)

    }

    /**
     * Receives the picker's raw result list, which can be null; it defaults to a no-op so every
     * callback can be called without null checks.
     */
    var resultLocalMedia: ((ArrayList<LocalMedia>?) -> Unit) = {}

    /**
     * Gets all chosen paths in one call after `singleResult` has run for each item; with a null
     * result it gets an empty list.
     */
    var resultPaths: ((List<String>) -> Unit) = {}

    /**
     * Called once per returned item with that item's chosen path, before `resultPaths`.
     */
    var singleResult: (String) -> Unit = {}

    var onCancel: () -> Unit = {}

    /**
     * 取消
     */
    fun onCancel(callback: () -> Unit):ImagePickUtils{
        // Returns this instance so the cancel handler can sit in the same chain as the other
        // setters.
        this.onCancel = callback
        return this
    }

}
