/*
 * Shows one theme event entry in detail: its video or photos, author, counts, translation, a voter
 * avatar strip or a review notice, a paged comment list and incoming gift animations. parseIntent
 * reads the video id and asks ThemeEventViewModel for the detail. observeState turns each result
 * into views through setupView, setupClickEvent and either setupVerifyLayout or
 * setupVoteAvatarListLayout. The first successful detail also creates the comment adapter and
 * loads the first comment page. Click handlers show a loading popup and call the view model, and
 * the page actions that come back hide it and open the share sheet or the vote dialog. The comment
 * total is kept in step with other screens through LiveDataBus events, and item changes are
 * exchanged through a shared view model tagged with IDENTITY_TAG.
 */
package com.renmeza.Rhythm.ui.themeevent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.modules.themeevent.comment.ThemeEventCommentAdapter
import com.mivotec.chat.modules.themeevent.comment.ThemeEventCommentDialog
import com.mivotec.im.repository.MessageRepository
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.RootActivity
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.getDp
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.collectWhenCreated
import com.belviria.common.utils.collectWhenStarted
import com.belviria.common.utils.resToColor
import com.belviria.common.utils.safeDisplay
import com.belviria.common.widget.LoadMoreRecyclerView
import com.model.Comment
import com.model.ThemeEventVideoDetailBean
import com.model.ThemeVideoListBean
import com.model.Video
import com.model.VoteDataEntity
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.VideoThemeCommentEvent
import com.renmeza.Rhythm.databinding.ActivityThemeEventDetailBinding
import com.renmeza.Rhythm.ui.mine.editprofile.shareViewModels
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.themeevent.adapter.PRhThemeEventAvatarAdapter
import com.renmeza.Rhythm.ui.themeevent.adapter.PRhThemeEventListAdapter
import java.util.ArrayList

/**
 * Open it through start or startWithRefreshParentIntent in the companion, which put the extras
 * that parseIntent reads.
 */
class PRhThemeEventDetailActivity : RootActivity() {

    /**
     * Local copy of the comment total. The comment list response, the count bus event, the comment
     * adapter's add/remove callback and every detail refresh all overwrite it, so the last of
     * these to arrive wins.
     */
    private var commentCount = 0
    /**
     * Taken from the "videoId" extra, and 0 when the extra is missing. It keys the comment
     * requests and filters the comment count bus events.
     */
    private var videoId: Int = 0
    /**
     * Gift animation view supplied by the bridge listener. It stays null when no listener or view
     * is available, and every use checks for that.
     */
    private var giftEffectView: View? = null

    private lateinit var binding: ActivityThemeEventDetailBinding

    /**
     * Channel for item-change events between theme event screens. Each event carries the sender's
     * IDENTITY_TAG, which is how this screen skips its own events.
     */
    private val shareViewModel: ThemeEventShareViewModel by shareViewModels("ThemeEventShareViewModel")

    /**
     * Only its setPhoto helper is used, to fill the photo area when the entry has pictures.
     */
    private val themeEventListAdapter by lazy {
        PRhThemeEventListAdapter()
    }

    private val viewmodel: ThemeEventViewModel by viewModels()
    /**
     * Created in setupView on the first successful detail, not in onCreate. Observers that run
     * before that either check isInitialized or catch the failed access.
     */
    private lateinit var adapter: ThemeEventCommentAdapter

    /**
     * initView must run before observeState, because the observers write into views and listeners
     * that initView prepares. parseIntent starts the detail request before any collector is
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The white status bar and the DARK icon style set below go together: light icons would
        // not show against white.
        window.statusBarColor = Color.WHITE

        binding = ActivityThemeEventDetailBinding.inflate(layoutInflater)
        setStatusBarIconAndTextStyle(StatusBarIconAndTextStyle.DARK)
        setContentView(binding.root)

        // 初始化数据
        parseIntent(intent = intent)
        // 初始化UI
        initView()
        // 初始化监听器
        observeState()
    }

    /**
     * Attaches every observer of the screen. It is called once from onCreate, so each registration
     * happens once and stays tied to this activity's lifecycle.
     */
    private fun observeState() {
        viewmodel.eventAction.collectWhenStarted { action ->
            when (action) {
                is ThemeEventPageAction.NotifyItemDataChanged -> {
                    // Re-broadcasts the changed item under this screen's tag so other theme event
                    // screens can refresh their copy. The loading popup opened by a click is
                    // closed first.
                    PopLoading.hide()
                    shareViewModel.notifyItemDataChanged(
                        action.themeVideoListBean,
                        IDENTITY_TAG
                    )
                }
                is ThemeEventPageAction.RequestApiFailed -> {
                    PopLoading.hide()
                }
                is ThemeEventPageAction.SendGiftAction -> {
                }
                is ThemeEventPageAction.ShareVideoAction -> {
                    // Only type -1 is handled here, the value the share button in setupClickEvent
                    // passes. The loading popup from that click is hidden before the share sheet
                    // opens.
                    if (action.type == -1) {
                        PopLoading.hide(activity = this)
                        CommonApp.iBridgeListener?.showVideoActivityShare(
                            context = this,
                            videoActivityShareInfo = action.info
                        )
                    }
                }
                is ThemeEventPageAction.VoteVideoAction -> {
                    // Type -1 is the value the vote button passes. The dialog gets the user, video
                    // and vote data carried by the action.
                    if (action.type == -1) {
                        PopLoading.hide()
                        showVoteDialog(
                            action.followUserId,
                            action.videoId,
                            action.voteDataEntity
                        )
                    }
                }
                else -> {}
            }
        }

        // Loading shows the popup and Error hides it with a toast. Success rebuilds the page from
        // the detail, and it can arrive many times, for example after a share event from another
        // screen.
        collectWhenCreated(this, viewmodel.videoDetailUiState) { uiState ->
            when (uiState) {
                is ThemeEventVideoDetailUiState.Error -> {
                    PopLoading.hide()
                    ToastUtils.showToast(TranslateResource.getStringResources("live_network_erro"))
                }
                ThemeEventVideoDetailUiState.Initial -> {

                }
                ThemeEventVideoDetailUiState.Loading -> {
                    PopLoading.show(this)
                }
                is ThemeEventVideoDetailUiState.Success -> {
                    PopLoading.hide()

                    setupView(uiState.detail)

                    setupClickEvent(uiState.detail)

                    // State 0 shows the "under review" notice instead of voter avatars.
                    // setupClickEvent uses the same test to decide whether the voter strip is
                    // clickable.
                    if (uiState.detail.video.state == 0) {
                        setupVerifyLayout(uiState.detail)
                    } else {
                        // Builds the avatar cells, always ending with a "more_avatar" cell. With
                        // 25 votes the list keeps votes 0–18 and adds the more cell, 20 cells in
                        // all. With 5 votes it keeps all 5 and adds the more cell, 6 cells. With
                        // no votes it holds only the more cell.
                        val votes = uiState.detail.votes
                        val voteUserInfoList = ArrayList<ThemeEventVideoDetailBean.VoteUserInfo>()
                        if (votes.isEmpty()) {
                            voteUserInfoList.add(
                                ThemeEventVideoDetailBean.VoteUserInfo(
                                    avatar = "more_avatar"
                                )
                            )
                        } else if (votes.size > 20) {
                            voteUserInfoList.addAll(votes.subList(0,19))
                            voteUserInfoList.add(
                                ThemeEventVideoDetailBean.VoteUserInfo(
                                    avatar = "more_avatar"
                                )
                            )
                        } else {
                            voteUserInfoList.addAll(votes)
                            voteUserInfoList.add(
                                ThemeEventVideoDetailBean.VoteUserInfo(
                                    avatar = "more_avatar"
                                )
                            )
                        }

                        // 兼容懒加载
                        val adapter = binding.rvThemeEventDetailVotes.adapter as? PRhThemeEventAvatarAdapter
                        // The avatar list is rebuilt only when there is no adapter yet, its list
                        // is null, or the cells changed. A refresh that keeps the same cells
                        // leaves the current adapter and its click handler in place.
                        if (adapter != null) {
                            if (adapter.list == null || voteUserInfoList != adapter.list) {
                                setupVoteAvatarListLayout(
                                    videoDetailBean = uiState.detail,
                                    voteUserInfoList = voteUserInfoList
                                )
                            }
                        } else {
                            setupVoteAvatarListLayout(
                                videoDetailBean = uiState.detail,
                                voteUserInfoList = voteUserInfoList
                            )
                        }
                    }
                }
            }
        }

        // Reacts to changes other screens report, by re-requesting this video's detail with the id
        // from the changed item. The result comes back through videoDetailUiState above.
        collectWhenCreated(
            this,
            shareViewModel.shareEventAction.filterNotSelf(identity = IDENTITY_TAG)
        ) {
            when (it) {
                is ThemeEventShareViewModel.ThemeEventShareAction.NotifyItemDataChanged -> {
                    viewmodel.requestThemeEventDetail(
                        videoId = it.themeVideoListBean.id
                    )
                }
                else -> {}
            }
        }

        // Receives each comment page. A null value only ends the refresh and load-more spinners
        // and resets the list status, leaving the shown comments untouched.
        viewmodel.commentLiveData.observe(this) {
            if (it == null) {
                binding.refreshLayout.finishRefresh()
                binding.rcComment.setStatus(LoadMoreRecyclerView.Status.STATUS_NORMAL)
                binding.rcComment.loadingComplete()
                return@observe
            }

            // Page 1 replaces the list, so a pull-to-refresh discards earlier pages. Any later
            // page is appended.
            var status = LoadMoreRecyclerView.Status.STATUS_NORMAL
            // 刷新列表
            if (viewmodel.commentPage == 1) {
                adapter.setData(it.comment_list)
            } else {
                adapter.addData(it.comment_list)
            }

            // 看看是否需要显示缺省页
            if (adapter.data.isEmpty()) {
                // Hides the list entirely when no comments are loaded, and shows it again as soon
                // as any are.
                binding.rcComment.setGone()
            } else {
                binding.rcComment.setVisible()
            }

            // 刷新和loadMore结束
            binding.refreshLayout.finishRefresh()
            // Paging stops on an empty page, or on a first page with fewer than 20 comments. For
            // example, if page 1 returns 12 comments, paging stops. If page 2 returns 12, the
            // status stays normal, and the next load-more asks for page 3; when that comes back
            // empty, paging stops.
            if (it.comment_list.isEmpty()) {
                status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
            } else if (viewmodel.commentPage == 1) {
                if (it.comment_list.size < 20) {
                    status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
                }
            }
            binding.rcComment.setStatus(status)
            binding.rcComment.loadingComplete()
            // The total from the server replaces the local count and is posted on the bus for
            // other screens.
            commentCount = it.comment_count
            setCommentCount(commentCount)
        }

        // Count changes posted by any screen, this one included. Only events for this videoId are
        // applied, and they are applied with isNotifyEvent false, so receiving an event never
        // posts a new one and nothing loops.
        val data = LiveDataBus.get().with(
            "video_comment_count_event",
            VideoThemeCommentEvent::class.java
        )
        data.observe(this) {
            if (it.videoId == videoId) {
                commentCount = it.commentCount
                setCommentCount(commentCount, false)
            }
        }

        val dataComment = LiveDataBus.get().with(
            "video_comment_event",
            Comment::class.java
        )
        dataComment.observe(this) {
            // The bus keeps its last comment, which reaches a detail opened later before its
            // comment list is set up: that one is not this screen's.
            if (!::adapter.isInitialized) return@observe
            // A new comment is shown at the top without reloading the list. The comment count
            // itself is handled through the adapter callback and the count event, not here.
            binding.rcComment.setVisible()
            adapter.data.add(0,it)
            adapter.notifyItemInserted(0)
        }

        val dataCommentDelete = LiveDataBus.get().with(
            "video_comment_event_delete",
            Comment::class.java
        )
        // Removes the first comment whose id matches, then stops. If the adapter is not created
        // yet, the failed lateinit access throws, and the catch absorbs it like any other error.
        dataCommentDelete.observe(this) { bean ->
            try {
                val size = adapter.data.size
                for (i in 0 until size) {
                    if (adapter.data[i].id == bean.id) {
                        adapter.data.removeAt(i)
                        adapter.notifyItemRemoved(i)
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reads the launch extras and starts the detail request at once. A missing id falls back to 0
     * and is still requested.
     */
    private fun parseIntent(intent: Intent) {
        videoId = intent.getIntExtra("videoId", 0)
        viewmodel.requestThemeEventDetail(videoId)

        // Set only by startWithRefreshParentIntent. It tells the screens listening on the shared
        // view model to refresh, tagged as coming from this screen.
        val needRefreshParentPage = intent.getBooleanExtra("needRefreshParentPage", false)
        if (needRefreshParentPage) {
            shareViewModel.notifyParentPageRefresh(
                identity = IDENTITY_TAG
            )
        }
    }

    /**
     * The owner of the entry gets the reward ranking list; anyone else gets the send-gift dialog.
     * Both receive the same four values from the bean.
     */
    private fun sendGiftAction(bean: ThemeVideoListBean) {
        val fragment = if (bean.uid == PreferenceManager.getInstance().userId) {
            PRhThemeEventRewardRankingListDialogFragment.newInstance(
                bean.uid,
                bean.id,
                bean.activityId,
                bean.tipUserCount
            )
        } else {
            PRhThemeEventSendGiftsDialogFragment.newInstance(
                bean.uid,
                bean.id,
                bean.activityId,
                bean.tipUserCount
            )
        }
        // showNow is skipped once the activity state is saved, where a fragment transaction is not
        // allowed. It is also skipped while a fragment with the same class-name tag is still
        // attached, so a double tap opens one dialog.
        if (!supportFragmentManager.isStateSaved &&
            supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName) == null
        ) {
            fragment.showNow(supportFragmentManager, fragment::class.java.simpleName)
        }
    }

    /**
     * Writes the total into both count labels. The header text wraps the count in brackets after
     * the translated "comment_reply" string. With isNotifyEvent true it also posts the count on
     * the bus for this videoId.
     */
    @SuppressLint("SetTextI18n")
    private fun setCommentCount(commentCount: Int, isNotifyEvent: Boolean = true) {
        binding.tvCount.text =
            TranslateResource.getStringResources("comment_reply") + "($commentCount）"
        binding.tvCommentCount.text = commentCount.toString()
        // The bus observer passes false here, so an event received from the bus is never posted
        // again.
        if (!isNotifyEvent) {
            return
        }
        LiveDataBus.get()
            .with(
                "video_comment_count_event",
                VideoThemeCommentEvent::class.java
            )
            .postValue(VideoThemeCommentEvent(videoId, commentCount))
    }

    /**
     * Runs on every successful detail and replaces the earlier listeners. The lambdas therefore
     * always act on the latest bean.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupClickEvent(bean: ThemeEventVideoDetailBean) {
        binding.avatar.onClick {
            PRhHomepageActivity.toHomepage(it.context, bean.video.userinfo.id)
        }

        binding.nickname.onClick {
            PRhHomepageActivity.toHomepage(it.context, bean.video.userinfo.id)
        }

        binding.videoPlayerCover.onClick {
            // The transition name must be set before makeSceneTransitionAnimation, which pairs the
            // cover view with the "cover" name in the video screen.
            binding.videoPlayerCover.transitionName = "cover"
            val video = Video().apply {
                cover_filename = bean.video.videoCover
                filename = bean.video.video
            }
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@PRhThemeEventDetailActivity,
                    binding.videoPlayerCover,
                    "cover"
                ).toBundle()

            // The bean's width and height are converted to Int here before being passed on to the
            // video screen.
            CommonApp.iBridgeListener?.toVideoActivity(
                context = this@PRhThemeEventDetailActivity,
                video = video,
                width = bean.video.width.toInt(),
                height = bean.video.height.toInt(),
                option = options
            )
        }

        binding.more.onClick {
            showMoreDialog(bean.video.userinfo.id.toString(), "theme_event")
        }

        binding.btnFollow.onClick {
            // Does nothing if the author is already followed or is the current user. This matches
            // setupView, which hides the button in both cases.
            if (bean.video.isFav == 1) {
                return@onClick
            }
            if (bean.video.userinfo.id == PreferenceManager.getInstance().userId) {
                return@onClick
            }
            PopLoading.show(activity = it.context)
            viewmodel.requestFollow(bean.video.id, bean.video.userinfo.id)
        }

        // The share sheet is opened later by the ShareVideoAction handler in observeState, which
        // also hides this loading popup.
        binding.tvShareCount.onClick {
            PopLoading.show(activity = it.context)
            viewmodel.requestShareVideoAction(
                type = -1,
                bean = bean.video
            )
            // 分享点击
        }

        binding.tvGiftCount.onClick {
            sendGiftAction(bean.video)
        }

        // No loading popup is shown for likes. The result appears on the next detail success,
        // which redraws the like icon and count.
        binding.tvLikeCount.onClick {
            viewmodel.requestLikeVideoAction(bean.video)
        }

        // Voting is allowed only when isCVote is 0 and the entry is not the current user's own.
        // Otherwise the click does nothing.
        binding.tvVoteCount.onClick {
            if (bean.video.isCVote != 0) {
                return@onClick
            }
            if (bean.video.uid == PreferenceManager.getInstance().userId) {
                return@onClick
            }
            PopLoading.show(activity = it.context)
            viewmodel.requestVoteVideoAction(
                type = -1,
                themeVideoListBean = bean.video
            )
        }

        // A request is made only while no translation exists. Once bean.translateStr is non-empty,
        // the click does nothing.
        binding.tvTranslate.onClick {
            if (bean.translateStr.isEmpty()) {
                viewmodel.transLateVideoContentInDetailPageScene(
                    content = bean.video.content
                )
            }
        }

        binding.tvCommentCount.onClick {
            ThemeEventCommentDialog.showDialog(it.context, bean.video.id, bean.video.uid)
        }

        // Entries under review (state 0) get neither the touch forwarding nor the ranking click on
        // the voter strip.
        if (bean.video.state != 0) {
            // 去除投票layout的touch
            binding.rvThemeEventDetailVotes.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // On finger-up, a click is forwarded to the list's parent view, so a tap on
                    // the avatar grid behaves like a tap on its container.
                    val view = (v.parent as View)
                    view.performClick()
                }
                // Returning false leaves the event to the list itself, so avatar item clicks still
                // work as before.
                false
            }
            // Opens the reward ranking list for this entry, built from the same four values as the
            // other ranking dialogs.
            binding.flThemeEventDetailVotes.onClick {
                val fragment = PRhThemeEventRewardRankingListDialogFragment.newInstance(
                    bean.video.uid,
                    bean.video.id,
                    bean.video.activityId,
                    bean.video.tipUserCount
                )

                if (fragment.dialog?.isShowing != true) {
                    fragment.show(
                        supportFragmentManager,
                        PRhThemeEventRewardRankingListDialogFragment::class.java.simpleName
                    )
                }
            }
        }
    }

    /**
     * When isTranslationAvailable is true, shows the placeholder with the icon on the left, in the
     * accent colour, with 4dp padding. When false, shows the translated text in gray with no
     * padding. In that case the icon is drawn on the right only under right-to-left layout.
     */
    private fun setupTranslateText(textView: TextView, text: String, isTranslationAvailable: Boolean) {
        textView.text = text
        textView.visibility = View.VISIBLE
        textView.setCompoundDrawablesWithIntrinsicBounds(
            if (isTranslationAvailable) R.drawable.ic_translate else 0,
            0,
            if (isTranslationAvailable) {
                0
            } else {
                if (OtherUtils.isRtl) R.drawable.ic_translate else 0
            },
            0
        )

        if (isTranslationAvailable) {
            textView.setTextColor(Color.parseColor("#A8ACFB"))
        } else {
            textView.setTextColor(R.color.gray_9.resToColor())
        }
        textView.compoundDrawablePadding = if (isTranslationAvailable) 4.getDp() else 0
    }

    /**
     * Shown for entries under review in place of the voter avatars. Its bean argument is not read.
     */
    private fun setupVerifyLayout(bean: ThemeEventVideoDetailBean) {
        binding.ivThemeEventDetailBubbleTriangleVerifying.visibility = View.VISIBLE
        binding.tvThemeEventDetailVerifying.text = TranslateResource.getStringResources("wardhtiw_under_review")
    }

    /**
     * Redraws every detail field from the bean. It can run many times, so the one-time setup is
     * guarded by the adapter's isInitialized check.
     */
    private fun setupView(bean: ThemeEventVideoDetailBean) {
        val video = bean.video

        // The first successful detail creates the comment adapter and requests the first comment
        // page. Later refreshes reuse the adapter and do not reload comments.
        if (!this::adapter.isInitialized) {
            adapter =
                ThemeEventCommentAdapter(this,
                    video.uid,
                    videoId,
                    false) {
                        // The adapter reports true when a comment is added and false when one is
                        // removed. The count moves by one and is then posted on the bus.
                        if (it) {
                            commentCount++
                        } else {
                            commentCount--
                        }
                        setCommentCount(commentCount)
                    }
            binding.rcComment.layoutManager = LinearLayoutManager(this)
            binding.rcComment.adapter = adapter
            viewmodel.getCommentList(videoId)
        }

        // Each refresh resets the count to the server's comment_count, dropping any local changes
        // made since the last detail.
        binding.tvCommentCount.text = video.comment_count.toString()
        commentCount = video.comment_count
        setCommentCount(commentCount)

        binding.avatar.safeDisplay(video.userinfo.avatar)
        binding.nickname.text = video.userinfo.nickname
        binding.content.text = video.content

        binding.tvShareCount.text = video.shareCount.toString()
        binding.tvGiftCount.text = video.tipCount.toString()
        binding.tvLikeCount.text = video.likeCount.toString()
        binding.tvVoteCount.text = video.votesCount.toString()

        binding.tvShareCount.typeface = FontsUtil.getDDINExpRegular()
        binding.tvGiftCount.typeface = FontsUtil.getDDINExpRegular()
        binding.tvLikeCount.typeface = FontsUtil.getDDINExpRegular()
        binding.tvVoteCount.typeface = FontsUtil.getDDINExpRegular()

        binding.genderAgeView.setGenderAge(video.userinfo.gender.toString(), video.userinfo.age.toString(), 1)

        binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(video.countryNumber)

        // The label is rewritten only while it is empty or still shows the "translate"
        // placeholder. A translation already shown survives later refreshes.
        if (binding.tvTranslate.text.isEmpty() || TextUtils.equals(
                TranslateResource.getStringResources("translate"),
                binding.tvTranslate.text
            )
        ){
            if (bean.translateStr.isNotEmpty() && bean.translateStr.isNotEmpty()) {
                setupTranslateText(binding.tvTranslate, bean.translateStr, false)
            } else {
                setupTranslateText(binding.tvTranslate, TranslateResource.getStringResources("translate"), true)
            }
        }

        // A non-empty pictures list means a photo post: the video cover and play-state icon are
        // hidden, and the photo area is filled instead.
        val isPhoto = video.pictures.isNotEmpty()
        if (isPhoto) {
            binding.ivVideoState.visibility = View.GONE
            binding.videoPlayerCover.visibility = View.GONE

            binding.photo.visibility = View.VISIBLE
            themeEventListAdapter.setPhoto(binding.photo, video)
        } else {
            binding.photo.visibility = View.GONE

            binding.ivVideoState.visibility = View.VISIBLE
            binding.videoPlayerCover.safeDisplay(video.videoCover)
        }

        // The "popular" badge and its background show only for recommended entries that are
        // videos, never for photo posts.
        if (video.checkResult == "recommended" && !isPhoto) {
            binding.ivBg.visibility = View.VISIBLE
            binding.ivVideoChosen.visibility = View.VISIBLE
            binding.ivVideoChosen.text = TranslateResource.getStringResources("popular")
        } else {
            binding.ivBg.visibility = View.GONE
            binding.ivVideoChosen.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the button's space in the layout. The follow icon is
        // shown only for another user who is not yet followed.
        if (video.userinfo.id == PreferenceManager.getInstance().userId) {
            binding.btnFollow.visibility = View.INVISIBLE
        } else {
            if (video.isFav == 0) {
                binding.btnFollow.visibility = View.VISIBLE
                binding.btnFollow.setImageResource(R.drawable.icon_fan_add)
            } else {
                binding.btnFollow.visibility = View.INVISIBLE
            }
        }

        if (video.isLike == 1) {
            binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_theme_event_like_checked, 0, 0, 0)
        } else {
            binding.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_theme_event_like_unchecked, 0, 0, 0)
        }

        if (video.isCVote == 0) {
            binding.tvVoteCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_theme_event_vote_unchecked, 0, 0, 0)
        } else {
            binding.tvVoteCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_theme_event_vote_checked, 0, 0, 0)
        }
    }

    /**
     * Rebuilds the voter avatar grid with a fresh adapter whose click handler captures this
     * detail. observeState calls it only when the cells changed.
     */
    private fun setupVoteAvatarListLayout(
        videoDetailBean: ThemeEventVideoDetailBean,
        voteUserInfoList: List<ThemeEventVideoDetailBean.VoteUserInfo>
    ) {
        binding.ivThemeEventDetailBubbleTriangleVotes.visibility = View.VISIBLE

        val recyclerView = binding.rvThemeEventDetailVotes
        // Ten columns, so the 20-cell cap set in observeState fills two rows.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 10)

        // Clears earlier decorations so that repeated rebuilds do not stack overlap offsets.
        while (recyclerView.itemDecorationCount > 0) {
            recyclerView.removeItemDecorationAt(0)
        }

        // 利用头像进行重叠显示
        val overlappingImageSize = 43 - (ScreenUtil.screenWidth - 280.getDp()) / 19
        // The overlap grows on narrow screens. For example, with a 1080-pixel width and 280dp at
        // 840 pixels, (1080 − 840) / 19 is about 12, giving an overlap of about 31. That value is
        // passed negated as the second argument.
        recyclerView.addItemDecoration(
            PRhThemeEventAvatarGridItemDecoration(
                6.getDp(),
                -overlappingImageSize,
                false
            )
        )

        // Each avatar cell is 40dp by 40dp.
        val adapter = PRhThemeEventAvatarAdapter(40.getDp(), 40.getDp())
        adapter.list = voteUserInfoList
        // The "more_avatar" cell opens the ranking list. Any other cell opens that voter's
        // homepage using the item's uid.
        adapter.setOnItemClickListener { item, _ ->
            if (item.avatar == "more_avatar") {
                // more 暂定点击是排行榜视图，展开全部
                val fragment =
                    PRhThemeEventRewardRankingListDialogFragment.newInstance(
                        videoDetailBean.video.uid,
                        videoDetailBean.video.id,
                        videoDetailBean.video.activityId,
                        videoDetailBean.video.tipUserCount
                    )

                if (fragment.dialog?.isShowing != true) {
                    fragment.show(
                        supportFragmentManager,
                        PRhThemeEventRewardRankingListDialogFragment::class.java.simpleName
                    )
                }
            } else {
                PRhHomepageActivity.toHomepage(
                    context = recyclerView.context,
                    uid = item.uid
                )
            }
        }

        recyclerView.adapter = adapter
    }

    /**
     * Builds the report link from the author's uid and the createIn value. The only menu entry
     * opens the feedback page with those values in the query.
     */
    private fun showMoreDialog(uid: String, createIn: String) {
        val menu = PopMenuView.getInstance()
        menu.setHasCancelItem(true)
        menu.setLineColor(R.color.gray_f7)

        menu.addMenu(TranslateResource.getStringResources("jubao")) {
            H5.feedback(
                "type=report&report_uid=" + uid + "&report_type=theme_event&created_in=" + createIn + "&sub_type_id=46"
            )
        }

        menu.show(binding.root.context)
    }

    /**
     * Guarded the same way as sendGiftAction: nothing is shown after the state is saved, or while
     * a vote dialog with this tag is still attached.
     */
    private fun showVoteDialog(
        followUserId: Int,
        videoId: Int,
        voteDataEntity: VoteDataEntity
    ) {
        val fragment = PRhThemeEventVideoVoteDialogFragment.newInstance(
            followUserId,
            videoId,
            voteDataEntity
        )
        if (!supportFragmentManager.isStateSaved &&
            supportFragmentManager.findFragmentByTag(PRhThemeEventVideoVoteDialogFragment::class.java.simpleName) == null
        ) {
            fragment.showNow(
                supportFragmentManager,
                PRhThemeEventVideoVoteDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Sets up the title bar, the gift animation view, and the refresh and load-more hooks for the
     * comment list. Called once from onCreate.
     */
    private fun initView() {
        // Pushes the title bar below the status bar. If the current params are not LinearLayout
        // params, new ones are built from the old width and height (0 when absent) with the same
        // top margin.
        binding.includeTitle.root.layoutParams = (binding.includeTitle.root.layoutParams as? LinearLayout.LayoutParams)
            ?.apply {
                topMargin = ScreenUtil.getStatusBarHeight()
            }
            ?: (LinearLayout.LayoutParams::class.java.getDeclaredConstructor(ViewGroup.LayoutParams::class.java)
                .apply {
                    isAccessible = true
                }
                .newInstance(
                    ViewGroup.LayoutParams(
                    binding.includeTitle.root.layoutParams?.width ?: 0,
                    binding.includeTitle.root.layoutParams?.height ?: 0
                ))
                .apply {
                    topMargin = ScreenUtil.getStatusBarHeight()
                })

        binding.includeTitle.backBtn.setOnClickListener {
            finish()
        }

        binding.includeTitle.topBarRightBtnImg.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.icon_help)
            onClick {
                val dialog = PRhThemeEventRecommendRuleDialog.newInstance()
                dialog.show(supportFragmentManager, "ThemeEventRecommendRuleDialog")
            }
        }

        initGiftAnimView()

        binding.rcComment.setEnabledLoadMore(true)
        binding.rcComment.setPreloadOffset(0)
        // Load-more is ignored during a pull-to-refresh, so the page counter is not increased
        // while page 1 is being reloaded.
        binding.rcComment.setOnLoaMoreListener {
            if (binding.refreshLayout.isRefreshing) return@setOnLoaMoreListener
            viewmodel.commentPage++
            viewmodel.getCommentList(videoId)
        }
        binding.refreshLayout.setEnableLoadMore(false)
        // Refresh restarts paging at page 1, and the comment observer then replaces the list.
        binding.refreshLayout.setOnRefreshListener {
            viewmodel.commentPage = 1
            viewmodel.getCommentList(videoId)
        }
    }

    /**
     * Adds the bridge's gift effect view to its container when one exists, and plays effects for
     * gift messages from the message repository.
     */
    private fun initGiftAnimView() {
        giftEffectView = CommonApp.iBridgeListener?.getGiftEffectView(this).apply {
            this ?: return@apply
            binding.giftEffectViewContainer.addView(this)
        }

        // 更新礼物效果状态
        MessageRepository.getInstance().messageAction.observe(this) { actionMessage ->
            actionMessage ?: return@observe
            actionMessage.giftItem ?: return@observe
            val giftItem = actionMessage.giftItem

            // 判断礼物是否支持显示礼物效果
            if (giftItem.video_effect_540p.isNullOrEmpty()
                && giftItem.video_effect_1080p.isNullOrEmpty()
                && giftItem.pag_resource.isNullOrEmpty()) {
                return@observe
            }

            // The container becomes visible for each playable gift, and the completion callback
            // hides it again. Gifts without a 540p, 1080p or PAG resource are skipped above.
            binding.giftEffectViewContainer.visibility = View.VISIBLE
            giftEffectView?.also {
                CommonApp.iBridgeListener?.showGiftEffectView(
                    view = it,
                    gift = giftItem
                ) {
                    binding.giftEffectViewContainer.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Cleans the message repository, empties the container and drops the gift view reference when
     * the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        MessageRepository.getInstance().clean()
        binding.giftEffectViewContainer.removeAllViews()
        giftEffectView = null
    }

    /**
     * Mutes, rather than stops, the gift effect while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        giftEffectView?.also {
            CommonApp.iBridgeListener?.muteGiftEffectView(view = it)
        }
    }

    /**
     * IDENTITY_TAG marks this screen's events on the shared view model and lets it skip them when
     * they come back.
     */
    companion object {
        const val IDENTITY_TAG = "ThemeEventDetailActivity"

        /**
         * Opens the detail for one video without asking other screens to refresh.
         */
        fun start(context: Context, videoId: Int) {
            val intent = Intent(context, PRhThemeEventDetailActivity::class.java)
            intent.putExtra("videoId", videoId)
            context.startActivity(intent)
        }

        /**
         * Opens the detail for one video and also sets the extra that makes parseIntent ask other
         * screens to refresh.
         */
        fun startWithRefreshParentIntent(context: Context, videoId: Int) {
            val intent = Intent(context, PRhThemeEventDetailActivity::class.java)
            intent.putExtra("videoId", videoId)
            intent.putExtra("needRefreshParentPage", true)
            context.startActivity(intent)
        }
    }

}
