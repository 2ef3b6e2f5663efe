/*
 * Runs a screen for composing a post from text, up to nine photos or one video, an optional topic
 * and a list of people to remind. initView sets up the adapters and the result launcher, applies
 * any topic from the intent, requests topic tags, and then restores a saved draft from
 * preferences. If there is no draft and the screen was opened for video, it opens the video picker
 * instead. Every change to the text, the photo list or the video calls enableCommitButton, which
 * switches the publish button on or off. Pressing back can save the current state as a JSON draft,
 * while publishing hands the data to the view model and closes the screen once
 * commitResultLiveData emits.
 */
package com.renmeza.Rhythm.ui.dynamic.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.PopMenuView
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImagePickUtils
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toLoneFix
import com.belviria.common.widget.itemDecoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.model.Dynamic
import com.model.Dynamic.TopicInfo
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.DynamicPostCacheInfo
import com.renmeza.Rhythm.databinding.ActivityDynamicAddBinding
import com.renmeza.Rhythm.ui.dynamic.adapter.AddDynamicTopicTagAdapter
import com.renmeza.Rhythm.ui.dynamic.adapter.RemindAvatarAdapter
import com.renmeza.Rhythm.ui.player.video.PRhDefaultVideoPlayerActivity
import com.renmeza.im.base.extension.clickEvent
import com.renmeza.im.base.mvvm.PRhBaseMVVMActivity
import java.io.Serializable

class PRhAddDynamicActivity : PRhBaseMVVMActivity<ActivityDynamicAddBinding, PRhAddDynamicViewModel>() {
    /**
     * Assigned in initView before enableCommitButton and loadCache first run; both read
     * adapter.data, so calling either earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: PRhAddDynamicAdapter    //图片列表adapter
    private var remindDynamicAdapter: RemindAvatarAdapter? = null   //要提醒的人列表
    /**
     * Set to "video" either from a "type" extra or from the isVideo extra, and only read in
     * loadCache to open the video picker when there is no draft.
     */
    private var type: String? = null  // type 为 video 时打开本地视频
    private var tagAdapter: AddDynamicTopicTagAdapter? = null
    /**
     * Currently selected topic, coming from the intent, the draft or a tag click; it is sent to
     * commit and saved in the draft, and null means the suggestion list is shown.
     */
    private var topicTagInfo: TopicInfo? = null
    //防止重复初始化
    private val imagePickUtils: ImagePickUtils by lazy { ImagePickUtils() }

    /**
     * 获取要提醒的人信息
     */
    private var intentActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    companion object {
        /**
         * A non-null topicInfo is read back in initView and preselected, and it then takes
         * precedence over any topic stored in a draft.
         */
        fun jump(context: Context, isVideo: Boolean = false, topicInfo: TopicInfo? = null) {
            val intent = Intent(context, PRhAddDynamicActivity::class.java)
            intent.putExtra("isVideo", isVideo)
            intent.putExtra("topicInfo", topicInfo)
            context.startActivity(intent)
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        viewModel.initProvider(IndexDynamicApiProvider(this))
    }

    /**
     * 缓存动态内容
     */
    private fun cacheDynamic(cache: String) {
        // The same key is read by loadCache, where an empty string means there is no draft. This
        // method always finishes the activity, so saving and leaving happen together.
        PreferenceManager.getInstance().putString("dynamicAddContent", cache)
        finish()
    }

    /**
     *检查能否能点击上传按钮
     */
    private fun enableCommitButton() {
        // 没有数据或者没有text就禁用点击
        if (binding.etContent.text.isNullOrEmpty() && (adapter.data.isEmpty() && viewModel.currentVideoInfo == null)) {
            if (!binding.titleBar.rightBtn.isEnabled) {
                return
            }
            binding.titleBar.rightBtn.isEnabled = false
            binding.titleBar.tvRight.setTextColor(
                ContextCompat.getColor(context, R.color.black9)
            )
        } else {
            if (binding.titleBar.rightBtn.isEnabled) {
                return
            }
            binding.titleBar.rightBtn.isEnabled = true
            binding.titleBar.tvRight.setTextColor(
                ContextCompat.getColor(context, R.color.blue_5259F7)
            )
        }
    }

    /**
     * 跳转到提醒的人列表
     */
    private fun jumpNeedRemindPeopleActivity() {
        val intent = Intent(this, NeedRemindPeopleActivity::class.java)
        // Passes the current selection so the next screen can start from it; the as? cast yields
        // null if the list is not Serializable.
        intent.putExtra("remindUserInfoList", viewModel.remindUserInfoList as? Serializable?)
        intentActivityResultLauncher!!.launch(intent)
    }

    /**
     * 播放视频
     */
    private fun jumpToPlayVideo() {
        // Must match the name passed to makeSceneTransitionAnimation so the cover animates as a
        // shared element into the player.
        binding.ivVideoCover.transitionName = "cover"

        // 使用AndroidX兼容的方式获取过渡动画选项
        val bundle =
            ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.ivVideoCover, "cover")
                .toBundle()

        val intent = Intent(this, PRhDefaultVideoPlayerActivity::class.java).apply {
            putExtra("videoCoverUrl", viewModel.currentVideoInfo?.videoCoverFilename)
            putExtra("video", viewModel.currentVideoInfo?.videoUrl)
        }
        startActivity(intent, bundle)
    }

    /**
     * 选择照片
     */
    private fun jumpToSelectPhoto() {
        // Opens the photo picker with up to nine picks, preselecting the current list. A non-empty
        // result replaces the whole list rather than appending to it, and an empty or null result
        // leaves the list unchanged.
        imagePickUtils.with(this)
            .showCapture(true)
            .compress(true)
            .type(1)
            .isEditCrop(true, -1F, -1F)
            .isCrop(false, -1F, -1F)
            .maxSelect(9)
            .isSelectNumberStyle(true)
            .selectedList(adapter.data)
            .selectLocalMedia {
                if (!it.isNullOrEmpty()) {
                    adapter.removeAll()
                    adapter.addAllData(it as MutableList<LocalMedia>)
                    enableCommitButton()
                }
            }
    }

    /**
     * 选择视频
     */
    private fun jumpToSelectVideo() {
        // Allows a single video pick. A non-empty result goes to getVideoFirstFrame, and the
        // screen only shows the video when videoUploadLiveData delivers a successful value, which
        // dataObserve handles.
        imagePickUtils.with(this).showCapture(false)
            .compress(false)
            .isCrop(true, -1F, -1F)
            .type(2)
            .maxSelect(1).singleSelect {
                if (!it.isNullOrEmpty()) {
                    viewModel.getVideoFirstFrame(it)
                }
            }
    }

    /**
     * 加载缓存的动态内容
     */
    private fun loadCache() {
        val cache = PreferenceManager.getInstance().getString("dynamicAddContent")
        // Any saved draft suppresses the automatic video picker, even when the screen was launched
        // for video.
        if (cache.isEmpty()) {
            if (type == "video") {
                jumpToSelectVideo()
            }
            return
        }
        try {
            // A draft that parses to null is ignored. Any exception is caught below and printed,
            // leaving whatever was already restored in place.
            val model = JSONUtil.fromJSON(cache, DynamicPostCacheInfo::class.java) ?: return
            // A topic from the intent wins over the draft's topic.
            if (topicTagInfo == null) {
                setSelectTopicTag(model.topicInfo)  // 设置选中的话题
            }
            binding.etContent.setText(model.content)
            // Moves the cursor to the end of the restored text.
            binding.etContent.setSelection(binding.etContent.length())
            // A video draft is rebuilt as a successful VideoFirstFrameInfo with an empty cover
            // path. The length string is converted with toLoneFix, falling back to 0, and the URLs
            // come from the draft.
            if (!(model.cover_filename.isNullOrEmpty())) {
                PRhAddDynamicViewModel.VideoFirstFrameInfo(
                    length = model.length?.toLoneFix() ?: 0L,
                    videoCoverPath = "",
                    success = true,
                    errorMessage = ""
                ).let {
                    viewModel.currentVideoInfo = it
                    viewModel.currentVideoInfo?.videoCoverFilename = model.cover_filename ?: ""
                    viewModel.currentVideoInfo?.videoUrl = model.filename ?: ""
                    // currentVideoInfo is the same object as it, so the filename fields set just
                    // above are already on the value the observer reads to display the cover.
                    viewModel.videoUploadLiveData.value = it
                }
            }
            // onBackPressed stores photos only when there is no video, so a draft written by this
            // screen never carries both.
            if (!model.photos.isNullOrEmpty()) {
                adapter.addAllData(model.photos ?: ArrayList())
                enableCommitButton()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 显示选择相册的底部弹框
     */
    private fun showMenuDialog() {
        PopMenuView.getInstance().addMenu(TranslateResource.getStringResources("add_picture")) {
            // 选择照片
            jumpToSelectPhoto()
        }.addMenu(TranslateResource.getStringResources("add_video")) {
            jumpToSelectVideo()
        }.setLineColor(R.color.gray_f7).setHasCancelItem(true).show(this)
    }

    /**
     * 设置选中的话题
     */
    private fun setSelectTopicTag(topicInfo: TopicInfo?) {
        // Stored before the UI update so that commit and the draft see the same topic. A null
        // topic shows the suggestion text and the tag list, while a chosen topic shows its name
        // and a delete icon.
        this.topicTagInfo = topicInfo
        // null 的时候展示出全部
        if (topicInfo == null) {
            binding.ivTopicTagDelete.setVisible(false)  // 隐藏删除图标
            binding.tvTopicTag.text = TranslateResource.getStringResources("topic_suggest")
            binding.tagTopic.setVisible()    // 展示话题列表
        } else {
            binding.ivTopicTagDelete.setVisible(true)   // 展示删除图标
            binding.tvTopicTag.text = TranslateResource.getStringResources(topicInfo.name)
            binding.tagTopic.setVisible(false)          // 隐藏话题列表
        }
    }

    override fun dataObserve() {
        super.dataObserve()

        // Any emitted value, whatever its content, closes the screen.
        viewModel.commitResultLiveData.observe(this) {
            finish()
        }

        // 视频上传成功发出的通知
        viewModel.videoUploadLiveData.observe(this) {
            // On success the video panel is shown and the photo list is cleared, because a post
            // holds either photos or one video. On failure the screen closes only if finish is
            // set; otherwise nothing changes.
            if (it.success) {
                // 成功
                // 展示成功页面
                binding.rlVideo.setVisible()
                adapter.removeAll()
                // 显示视频的封面
                ImageLoader.displayImage(
                    this,
                    it.videoCoverFilename,
                    binding.ivVideoCover,
                    ScreenUtil.dp2px(170),
                    ScreenUtil.dp2px(240),
                    false
                )
                enableCommitButton()
            } else if (it.finish) {
                finish()
            }
        }

        viewModel.topicListLiveData.observe(this) {
            // Hides the tag row when the list is null or empty; a new adapter is built on every
            // emission.
            binding.llTag.setVisible(!it.isNullOrEmpty())
            tagAdapter = AddDynamicTopicTagAdapter(it!!)
            binding.tagTopic.adapter = tagAdapter
        }
    }

    override fun initListener() {
        super.initListener()
        // Only photos, text and topic are passed here; the video and the remind list are held on
        // the view model as currentVideoInfo and remindUserInfoList.
        binding.titleBar.rightBtn.clickEvent {
            // 发布动态
            viewModel.commit(adapter.data, binding.etContent.text.toString(), topicTagInfo)
        }
        binding.titleBar.backBtn.clickEvent {
            // Routes the title-bar back button through the same draft prompt as the system back
            // press.
            onBackPressed()
        }

        // 视频删除按钮点击事件
        binding.ivVideoDelete.onClick {
            // Clearing this makes enableCommitButton and onBackPressed treat the post as having no
            // video.
            viewModel.currentVideoInfo = null
            // 清除封面图片和背景
            binding.ivVideoCover.setImageDrawable(null)
            // 隐藏 RelativeLayout
            binding.rlVideo.setGone()
            enableCommitButton()
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // The counter shows the character count, and every edit re-evaluates the publish
                // button.
                binding.tvContentCount.text = "${binding.etContent.length()}"
                enableCommitButton()
            }
        })
        // 视频点击事件
        binding.rlVideo.clickEvent {
            jumpToPlayVideo()
        }

        binding.ivTopicTagDelete.onClick {
            setSelectTopicTag(null)
        }

        // 话题点击
        binding.tagTopic.setOnTagClickListener { view, position, parent ->
            setSelectTopicTag(tagAdapter?.getItem(position) as TopicInfo?)
            return@setOnTagClickListener true
        }
    }

    override fun onBackPressed() {
        try {
            // hasCache tracks only text. A topic alone does not trigger the prompt: with no text,
            // video or photos, the draft is cleared and the screen closes even if a topic is set.
            var model = DynamicPostCacheInfo("")
            var hasCache = false
            val content = binding.etContent.text.toString()
            if (content.isNotEmpty()) {
                // 有内容
                model.content = content
                hasCache = true
            }
            // 缓存话题
            model.topicInfo = topicTagInfo
            // The video takes priority, so photos are saved only when there is no video.
            if (viewModel.currentVideoInfo != null) {
                // 有视频
                model.cover_filename = viewModel.currentVideoInfo?.videoCoverFilename ?: ""
                model.filename = viewModel.currentVideoInfo?.videoUrl ?: ""
                // The length is stored as a string; loadCache converts it back with toLoneFix.
                model.length = viewModel.currentVideoInfo?.length?.toString() ?: ""
            } else if (adapter.data.isNotEmpty()) {
                // 有图片
                model.photos = adapter.data
            } else if (!hasCache) {
                // Overwrites any older draft with an empty string and finishes without asking.
                cacheDynamic("")
                return
            }
            val builder = SelectDialog.Builder(this)
            builder.setMessage(TranslateResource.getStringResources("prompt_keep_edit"))
                .setNegativeButtonText(TranslateResource.getStringResources("prompt_no"))
                .setPositiveButtonText(TranslateResource.getStringResources("prompt_yes"))
                .setListener { index, dialog ->
                    when (index) {
                        // Yes saves the draft as JSON, and any other button clears it. Both paths
                        // finish through cacheDynamic.
                        SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED -> {
                            // 是
                            cacheDynamic(JSONUtil.toJson(model))
                        }
                        else -> {
                            // 否
                            cacheDynamic("")
                        }
                    }
                }.build().show()
        } catch (e: Exception) {
            // If building the draft or dialog fails, the screen falls back to the default back
            // behaviour without saving.
            e.printStackTrace()
            super.onBackPressed()
        }
    }

    override fun initView() {
        super.initView()
        // as? gives null when the extra is missing or of another type.
        topicTagInfo = intent.getSerializableExtra("topicInfo") as? Dynamic.TopicInfo?
        binding.etContent.hint =
            TranslateResource.getStringResources("say_something_record")
        // Pushes the content below the status bar.
        binding.root.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = ScreenUtil.getStatusBarHeight()
        }

        // An explicit "type" extra wins over the isVideo flag.
        type = intent.getStringExtra("type") ?: if (intent.getBooleanExtra("isVideo", false)) "video" else null
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The add cell opens the photo/video menu, and a deletion re-checks the publish button.
        adapter = PRhAddDynamicAdapter(listenerAdd = {
            showMenuDialog()
        }, listenerDelete = {
            enableCommitButton()
        })
        binding.recyclerView.adapter = adapter
        binding.titleBar.tvTitle.text =
            TranslateResource.getStringResources("publish_news")
        binding.titleBar.tvRight.setVisible()

        binding.titleBar.tvRight.paint.isFakeBoldText = true   // 加粗
        binding.titleBar.tvRight.text =
            TranslateResource.getStringResources("up_publish")
        // With nothing entered yet, this disables the button unless it is already disabled.
        enableCommitButton()
        binding.tvRemind.text = TranslateResource.getStringResources("prompt_interactive_watch")
        binding.ryRemind.layoutManager = GridLayoutManager(this, 5)
        binding.ryRemind.addItemDecoration(
            GridSpacingItemDecoration(
                ScreenUtil.dp2px(4), ScreenUtil.dp2px(4), false
            )
        )
        remindDynamicAdapter = RemindAvatarAdapter()
        binding.ryRemind.adapter = remindDynamicAdapter
        binding.llVisibleSet.setOnClickListener {
            jumpNeedRemindPeopleActivity()
        }
        remindDynamicAdapter?.setOnItemClickListener { _, _, _ ->
            jumpNeedRemindPeopleActivity()
        }

        // Only RESULT_OK is handled. The list is replaced from "selectList", a null intent keeps
        // the previous list, and the adapter is updated only when the resulting list is non-null.
        intentActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // 处理携带回来的数据
                    result.data?.let {
                        viewModel.remindUserInfoList =
                            it.getSerializableExtra("selectList") as MutableList<UserInfo>?
                    }
                    if (viewModel.remindUserInfoList != null) {
                        remindDynamicAdapter!!.setList(viewModel.remindUserInfoList)
                    }
                }
            }
        // The intent topic is applied before loadCache so that its topicTagInfo null check keeps
        // the intent topic. loadCache runs last because it needs the adapter and the views set up
        // above.
        setSelectTopicTag(topicTagInfo)
        viewModel.getTopicTagsData()
        loadCache()
    }
}
