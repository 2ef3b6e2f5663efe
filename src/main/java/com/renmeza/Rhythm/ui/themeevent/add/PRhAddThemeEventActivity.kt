/*
 * Runs a screen for joining a theme event with text plus either photos or one video. initData
 * reads the event id from the intent, gives the view model an API provider and requests the event
 * config. The config observer then fills in the input hint and topic tag, or closes the screen
 * when the config is null. Picked photos go straight into the grid adapter, while a picked video
 * path goes to the view model, and its result brings back the cover. After every text or media
 * change the commit button is re-checked against media_limit and isSelectVideo, and the commit
 * result decides whether to open the detail page, close or show a hint.
 */
package com.renmeza.Rhythm.ui.themeevent.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.belviria.common.base.BaseBindingActivity
import com.belviria.common.extension.onClick
import com.belviria.common.pop.AlertDialog
import com.belviria.common.pop.PopMenuView
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.luck.picture.lib.entity.LocalMedia
import com.model.Video
import com.model.VideoActivityConfigInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityThemeEventAddBinding
import com.renmeza.Rhythm.ui.player.video.PRhDefaultVideoPlayerActivity
import com.renmeza.Rhythm.ui.themeevent.PRhThemeEventDetailActivity
import kotlinx.coroutines.launch

class PRhAddThemeEventActivity : BaseBindingActivity<ActivityThemeEventAddBinding>() {

    companion object {
        /**
         * Starts this screen; initData closes it at once when the "activityId" extra is missing,
         * so callers must pass it here.
         */
        fun jump(context: Context, activityId: String) {
            context.startActivity(Intent(context, PRhAddThemeEventActivity::class.java).apply {
                putExtra("activityId", activityId)
            })
        }
    }
    private val viewModel by viewModels<PRhAddThemeEventViewModel>()
    /**
     * Filled from the intent in initData and sent with every commit.
     */
    private var activityId: String = ""
    /**
     * Set in setActivityUI once the config loads; while it is null the rule button does nothing
     * and the photo picker falls back to one picture.
     */
    private var activityConfigInfo: VideoActivityConfigInfo? = null
    /**
     * Built on the first tap of the rule button and reused afterwards, so it keeps the config it
     * was first built with.
     */
    private var themeEventRuleDialog: PRhThemeEventRuleDialog? = null

    // 是否选择了视频
    private var isSelectVideo = true
    /**
     * Assigned in initView; any code that touches it before initView runs throws.
     */
    private lateinit var adapter: AddThemeEventAdapter
    private val imagePickUtils by lazy { ImagePickUtils() }

    private fun dataObserve() {
        // Collected in lifecycleScope, so collection stops when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.uiEvent.collect {
                registerUiEvent(it)
            }
        }
        viewModel.videoUploadLiveData.observe(this) {
            // handleSelectPic posts null to drop an earlier video result, so null is skipped here.
            if (it == null) return@observe
            if (it.success) {
                uploadVideoCompleted(it)
            } else if (it.finish) {
                finish()
            }
        }
        viewModel.commitResultLiveData.observe(this) {
            // Code 1 is success, -1 shows the text-limit hint and -2 the video hint; any other
            // code is ignored.
            when (it.code) {
                1 -> {
                    // The detail page opens only when a positive video id came back; the screen
                    // closes in either case.
                    if (it.videoId > 0) {
                        PRhThemeEventDetailActivity.startWithRefreshParentIntent(this@PRhAddThemeEventActivity, it.videoId)
                    }
                    finish()
                }
                -1 -> {
                    binding.tvLimitHint.visibility = View.VISIBLE
                }
                -2 -> {
                    binding.tvVideoHint.visibility = View.VISIBLE
                }
            }
        }
        viewModel.videoActivityConfigInfoLiveData.observe(this) {
            // Without a config the screen cannot tell which media are allowed, so it closes.
            if(it == null) {
                finish()
                return@observe
            }
            setActivityUI(it)
        }
    }

    /**
     * Puts the picked photos in the grid with nulls dropped, hides the video area and clears the
     * video result, which switches the screen to photo mode; an empty or null pick changes
     * nothing.
     */
    private fun handleSelectPic(selectPath: List<LocalMedia?>?) {
        if (selectPath.isNullOrEmpty()) return
        var list = selectPath.filterNotNull()
        adapter.setList(list)
        setCommitEnabled()
        binding. rlVideo.visibility = View.GONE
        binding. playIcon.visibility = View.GONE
        viewModel.videoUploadLiveData.value = null
        isSelectVideo = false
    }

    /**
     * 播放视频
     */
    private fun playVideo(activity: Activity, coverView: ImageView, coverFilename: String?, filename: String?) {
        // This must match the "cover" name passed to makeSceneTransitionAnimation so the player
        // can animate the shared cover.
        coverView.transitionName = "cover"
        val video = Video()
        // Nothing is launched unless both the cover and the video url are present.
        if (coverFilename == null || filename == null) return
        // 视频封面
        video.cover_filename = coverFilename
        // 视频url
        video.filename = filename
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, coverView, "cover")
        activity.startActivity(Intent(activity, PRhDefaultVideoPlayerActivity::class.java)
            .putExtra("video", video)
            .putExtra("showLikeLayout", false), optionsCompat.toBundle())
    }

    private fun selectPhotos() {
        // picture_length caps both the picker and the adapter: a config with picture_length 3
        // allows three pictures, and a missing config allows one.
        val pictureLength = activityConfigInfo?.picture_length ?: 1
        adapter.maxCount = pictureLength
        imagePickUtils.with(this)
            .showCapture(true)
            .compress(true)
            .type(1)
            .isEditCrop(true, -1f, -1f)
            .isCrop(false, -1f, -1f)
            .maxSelect(pictureLength)
            .isSelectNumberStyle(true)
            .selectedList(adapter.data)
            .selectMaxTipMsg(TranslateResource.getStringResources("publish_news_pic_info", activityConfigInfo?.picture_length ?: 1))
            .selectLocalMedia { selectPath ->
                handleSelectPic(selectPath)
            }
    }

    private fun selectVideo() {
        // Picks a single video with no capture or compression; getFrameAtTime reports back through
        // videoUploadLiveData, and uploadVideoCompleted shows the cover.
        imagePickUtils.with(this)
            .showCapture(false)
            .compress(false)
            .type(2)
            .isEditCrop(false, -1f, -1f)
            .isCrop(false, -1f, -1f)
            .maxSelect(1)
            .isSelectNumberStyle(false)
            .singleSelect { path ->
                if (path.isNullOrEmpty()) return@singleSelect
                // Set only for a non-empty path, so a cancelled pick keeps the current mode.
                isSelectVideo = true
                viewModel.getFrameAtTime(path)
            }
    }

    private fun setActivityUI(activityConfigInfo: VideoActivityConfigInfo) {
        this.activityConfigInfo = activityConfigInfo
        // 设置输入框提示
        binding.content.hint = TranslateResource.getStringResources(activityConfigInfo.input_placeholder)
        val tag = activityConfigInfo.tag
        // The topic label is shown only when the config has a non-empty tag.
        if (tag.isNullOrEmpty()) {
            binding.tvTopic.visibility = View.GONE
        } else {
            binding.tvTopic.text = activityConfigInfo.tag
            binding.tvTopic.visibility = View.VISIBLE
        }
    }

    private fun setCommitEnabled() {
        // Uses the same values as showAddDialog, where 0 picks a video and 1 picks photos; any
        // other value, a null config included, lets isSelectVideo decide. Text alone always
        // enables commit. For example, with media_limit 2, photo mode, empty text and two photos,
        // the button is enabled.
        when (viewModel.videoActivityConfigInfoLiveData.value?.media_limit) {
            0 -> {
                binding.tvCommit.isEnabled = binding.content.text.isNotEmpty() || viewModel.currentVideoInfo != null
            }
            1 -> {
                binding.tvCommit.isEnabled = binding.content.text.isNotEmpty() || adapter.data.isNotEmpty()
            }
            else -> {
                if (isSelectVideo) {
                    binding.tvCommit.isEnabled = binding.content.text.isNotEmpty() || viewModel.currentVideoInfo != null
                } else {
                    binding.tvCommit.isEnabled = binding.content.text.isNotEmpty() || adapter.data.isNotEmpty()
                }
            }
        }
    }

    private fun setListener() {
        setExtraButton(R.drawable.ic_theme_event_add_rule) {
            // The rule button does nothing until the config has loaded.
            val info = activityConfigInfo ?: return@setExtraButton
            themeEventRuleDialog ?: run {
                themeEventRuleDialog = PRhThemeEventRuleDialog.newInstance(info)
            }
            themeEventRuleDialog?.showContext(this)
        }
        binding.rlVideo.onClick {
            // Tapping the video area plays the video only in video mode.
            if (isSelectVideo) {
                playVideo(this@PRhAddThemeEventActivity, binding.ivVideoCover, viewModel.currentVideoInfo?.videoCoverFilename, viewModel.currentVideoInfo?.videoUrl)
            }
        }
        binding.ivVideoDelete.onClick {
            // Clears both the view model's video and the shown cover, then re-checks whether
            // commit is allowed.
            viewModel.currentVideoInfo = null
            binding.ivVideoCover.setImageDrawable(null)
            binding.rlVideo.visibility = View.GONE
            setCommitEnabled()
        }
        binding.tvCommit.onClick {
            // The text is trimmed, and isSelectVideo tells the view model which media to send.
            viewModel.commit(activityId, adapter.getImageItems(), binding.content.text.toString().trim(), isSelectVideo)
        }
        binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the untrimmed length.
                binding.tvNumber.text = "" + binding.content.length()
                setCommitEnabled()
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }

    private fun showAddDialog() {
        // Opened through the adapter's add callback; the picker is chosen by media_limit only when
        // the user confirms.
        AlertDialog.Builder(this)
            .setMessage(TranslateResource.getStringResources("activitie_take_note"))
            .setListener { buttonCode, _ ->
                if (buttonCode == AlertDialog.ACTION_BUTTON_CLICKED) {
                    when (viewModel.videoActivityConfigInfoLiveData.value?.media_limit) {
                        0 -> {
                            isSelectVideo = true
                            selectVideo()
                        }
                        1 -> {
                            isSelectVideo = false
                            selectPhotos()
                        }
                        else -> {
                            // For any other media_limit value the user picks between photos and
                            // video.
                            showSelectDialog()
                        }
                    }
                }
            }
            .build()
            .show()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSelectDialog() {
        // Before offering the choice, drops any chosen photos and sets the grid cap to 1;
        // selectPhotos raises the cap again to picture_length.
        adapter.maxCount = 1
        adapter.data.clear()
        adapter.notifyDataSetChanged()
        // 弹窗选择(添加图片 添加视频)
        PopMenuView.getInstance()
            .addMenu(TranslateResource.getStringResources("add_picture")) { _ ->
                selectPhotos()
            }
            .addMenu(TranslateResource.getStringResources("add_video")) { _ ->
                selectVideo()
            }
            .setLineColor(R.color.gray_f7)
            .setHasCancelItem(true)
            .show(this)
    }

    private fun uploadVideoCompleted(videoFirstFrameInfo: PRhAddThemeEventViewModel.VideoFirstFrameInfo) {
        binding.rlVideo.visibility = View.VISIBLE
        binding.playIcon.visibility = View.VISIBLE
        // The old cover is cleared first so it does not show while the new one loads.
        binding.ivVideoCover.setImageDrawable(null)
        ImageLoader.displayImage(
            this,
            videoFirstFrameInfo.videoCoverFilename,
            binding.ivVideoCover,
            ScreenUtil.dp2px(170),
            ScreenUtil.dp2px(240),
            false
        )
        setCommitEnabled()
    }

    override fun initData() {
        val id = intent.getStringExtra("activityId")
        if (id == null) {
            finish()
            return
        }
        activityId = id
        // The provider must be set before getVideoActivityConfig, which needs it for the request.
        viewModel.initProvider(IndexDynamicApiProvider(getLifecycleOwner(this)))
        viewModel.getVideoActivityConfig(activityId)
    }

    override fun initView() {
        binding.content.typeface = FontsUtil.dDINExpRegular
        binding.tvLimitHint.text = TranslateResource.getStringResources("activity_join_text_tips")
        binding.tvLimitHint.typeface = FontsUtil.dDINExpRegular
        binding.tvVideoHint.text = TranslateResource.getStringResources("activity_join_video_tips")
        binding.tvVideoHint.typeface = FontsUtil.dDINExpRegular

        binding.tvUploadHint.text = TranslateResource.getStringResources("activity_uploading_instructions")
        binding.tvUploadHint.typeface = FontsUtil.dDINExpRegular

        binding.tvCommit.text = TranslateResource.getStringResources("up_publish")
        // The first callback opens the add dialog and the second re-checks the commit state.
        adapter = AddThemeEventAdapter({
            showAddDialog()
        }, {
            setCommitEnabled()
        })
        // Shows the photos in three columns.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        // Listeners and observers are wired only after the adapter is assigned, because both use
        // it.
        setListener()
        dataObserve()
    }
}
