/*
 * Feeds a RecyclerView with feed posts held in dynamicData, plus an optional header row of ad
 * banners and joinable topics. setBanner stores the header model. buildBanner then inserts an
 * empty placeholder Dynamic at position 0 and records it in bannerIndex, so getItemViewType
 * returns 0 only for that slot and every other slot is bound by DynamicViewHolder. Each
 * DynamicViewHolder attaches its click handlers and two LiveDataBus observers once in init, and
 * setData repaints the views for whatever post is bound, choosing a video, photo-grid or text-only
 * layout. Deletion, blacklisting, likes and topic-strip clicks are reported outward through
 * OnItemOperateListener rather than handled here.
 */
package com.renmeza.Rhythm.ui.dynamic.adapter

import com.bigkoo.convenientbanner.ConvenientBanner
import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.constants.CreateInType
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.TranslateUtil
import com.belviria.common.utils.ad.ADHelper
import com.belviria.common.utils.getDp
import com.belviria.common.utils.getLifecycleOwner
import com.belviria.common.utils.spannable.ImageGlideSpan
import com.belviria.common.utils.toIntFix
import com.draggable.library.ImagePreviewUtils
import com.model.Dynamic
import com.model.DynamicInfo
import com.model.Photo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemDynamicSquareTypeByBannerBinding
import com.renmeza.Rhythm.databinding.ItemDynamicSquareTypeByContentBinding
import com.renmeza.Rhythm.model.event.DynamicCommentEvent
import com.renmeza.Rhythm.tools.util.AccostHelper
import com.renmeza.Rhythm.ui.dynamic.comment.PRhDynamicCommentDialog
import com.renmeza.Rhythm.ui.dynamic.detail.PRhDynamicDetailActivity
import com.renmeza.Rhythm.ui.dynamic.square.HeaderMultiItem
import com.renmeza.Rhythm.ui.dynamic.video.detail.PRhVideoDetailActivity
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.im.base.adapter.PRhBaseViewHolder
import com.renmeza.im.base.extension.clickEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * The activity is used to start screens, show popups and scope the LiveDataBus observers. The
 * listener may be null, in which case every callback routed through it is skipped by the safe
 * calls.
 */
class PRhDynamicAdapter(
    var activity: AppCompatActivity,
    private var onItemOperateListener: OnItemOperateListener? = null
) :
    RecyclerView.Adapter<PRhBaseViewHolder>() {

    /**
     * Callbacks the adapter raises instead of acting itself. Delete and like carry the adapter
     * position at click time, onBlackCreate carries the desired new blacklist state (true means
     * add), and the last one fires when the banner's joinable-topic list asks for more.
     */
    interface OnItemOperateListener {
        fun onDynamicDelete(position: Int, dynamic: Dynamic)
        fun onBlackCreate(dynamic: Dynamic, isBlack: Boolean)
        fun onCommentLike(position: Int, dynamic: Dynamic)
        fun onMoreJoinedItemClickListener()
    }

    /**
     * Backing list for every row, including the placeholder Dynamic that buildBanner puts at index
     * 0. getItemCount and onBindViewHolder index straight into it, so every change must be
     * followed by the matching notify call, as addData, remove and changeBlackListUserUI do.
     */
    val dynamicData: ArrayList<Dynamic> by lazy {
        ArrayList(20)
    }

    /**
     * Created on the first greeting and tied to the activity's lifecycle owner. It is shared by
     * all DynamicViewHolder instances, since they are inner classes of this adapter.
     */
    private val accostHelper: AccostHelper by lazy {
        AccostHelper(activity.getLifecycleOwner())
    }

    /**
     * 廣告的索引
     */
    var bannerIndex = -1
    /**
     * Header model saved by setBanner. It stays null until then, and buildBanner inserts no banner
     * row while it is null.
     */
    private var headerData: HeaderMultiItem? = null
    /**
     * Stored here and pushed into the banner's topic adapter on every banner bind, so a new value
     * shows the next time the banner row is bound.
     */
    private var bannerHorizontalPadding = 0

    fun setBannerHorizontalPadding(padding: Int) {
        bannerHorizontalPadding = padding
    }

    fun setOnItemOperateListener(listener: OnItemOperateListener) {
        onItemOperateListener = listener
    }

    /**
     * Binds the header row: a carousel of ad images and a horizontal list of joinable topics, each
     * hidden when its list is empty. The click lambda comes from onCreateViewHolder and is
     * forwarded to the topic list adapter.
     */
    class BannerViewHolder(
        var binding: ItemDynamicSquareTypeByBannerBinding,
        val onMoreJoinedItemClick: () -> Unit
    ) : PRhBaseViewHolder(binding.root) {

        // 更多可參與項目list adapter
        private val moreTopicListAdapter by lazy {
            // Built once per holder on first use, so the click callback is attached a single time
            // even though setData runs on every bind.
            DynamicSubTopicItemAdapter().also { adapter ->
                adapter.setOnMoreJoinedItemClickListener(onMoreJoinedItemClick)
            }
        }

        fun setHorizontalPadding(padding: Int) {
            this.moreTopicListAdapter.setHorizontalPadding(padding)
        }

        /**
         * 根據廣告數據來設置廣告Banner是否顯示
         **/
        private fun setAdBannerData(adBannerList: List<DynamicInfo.AdBanner>) {
            // This block sets visibility only; the carousel is still configured below even for an
            // empty list.
            binding.cvBannerContainer.apply {
                if (adBannerList.isEmpty()) {
                    setGone()
                } else {
                    setVisible()
                }
            }
            // Image URLs and action links are built in the same order, so entry i of each list
            // comes from the same AdBanner.
            val bannerList = mutableListOf<String>()
            adBannerList.forEach { bannerList.add(it.img_url) }
            val link = adBannerList.map { it.action_url }
            // Each carousel page is 80% of the screen width and 102dp tall. The unchecked cast
            // types the carousel by the URL strings it is fed.
            @Suppress("UNCHECKED_CAST")
            ADHelper.bannerViewConfigNew(
                binding.banner as ConvenientBanner<String>,
                binding.root.context,
                link,
                bannerList,
                false,
                4,
                (ScreenUtil.screenWidth * 0.8).toInt(),
                ScreenUtil.dp2px(102)
            )
        }

        /**
         * 根據更多可參與的話題List來設置可參與話題List是否顯示
         **/
        private fun setMoreTopicListData(moreTopicList: List<DynamicTopicInfoWrapper>) {
            if (moreTopicList.isEmpty()) {
                binding.apply {
                    rvMoreTopicList.setGone()
                }
            } else {
                binding.apply {
                    rvMoreTopicList.setVisible()
                }
            }
            // The layout manager and adapter are reassigned on every bind. The adapter is the same
            // lazily built instance each time, so only its contents change.
            binding.rvMoreTopicList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = moreTopicListAdapter
            }
            // The backing list is replaced in full and the whole list redrawn, so topics from an
            // earlier bind never remain.
            moreTopicListAdapter.apply {
                data.clear()
                data.addAll(moreTopicList)
                notifyDataSetChanged()
            }
        }

        /**
         *  依照傳遞進來的model來設置banner item View
         **/
        fun setData(headerMultiItem: HeaderMultiItem) {
            // Topics are applied before ads. The two are independent, and each one hides its own
            // view when its list is empty.
            val moreTopicList = headerMultiItem.moreTopicList
            val adBannerList = headerMultiItem.adBannerList
            setMoreTopicListData(moreTopicList)
            setAdBannerData(adBannerList)
        }
    }

    /**
     * Only the slot equal to bannerIndex is type 0 (banner). While bannerIndex is -1, its value
     * before buildBanner, every row is a post. After buildBanner, position 0 gives 0 and position
     * 1 gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (bannerIndex == position) 0 else 1
    }

    /**
     * An inner class, so it can reach the adapter's listener, accostHelper and formatTimeAgo.
     * Listeners and observers are attached once in init and read the mutable dynamic field, so
     * they act on whichever post setData bound last.
     */
    inner class DynamicViewHolder(
        var activity: AppCompatActivity,
        var parent: RecyclerView,
        var binding: ItemDynamicSquareTypeByContentBinding
    ) : PRhBaseViewHolder(binding.root) {

        /**
         * Set by setData. Click handlers use it directly, while the LiveDataBus observers first
         * check isInitialized, because an event can arrive before the first bind.
         */
        lateinit var dynamic: Dynamic

        /**
         * Bound to the activity and created only when the overflow menu is first tapped.
         */
        private val apiProvider: IndexDynamicApiProvider by lazy {
            IndexDynamicApiProvider(activity)
        }
        /**
         * Height-to-width factor of 4/3, used when a post gives no usable size. For example, a
         * 300px-wide single photo or video then gets 400px of height.
         */
        private val defaultProportion = 4 * 1.0f / 3

        // 判断是否有视频
        private var hasVideo: Boolean = false

        // 照片父布局宽度
        private var photoParentViewWidth = (ScreenUtil.screenWidth - ScreenUtil.dp2px(72)).toFloat()

        /**
         * Ratio of the screen width minus 40dp to the scaled 320 reference width. addImage passes
         * scale times 2 through dp2pxByScale for every photo margin, so the spacing grows with the
         * screen.
         */
        private var scale = 0f

        init {
            scale = (ScreenUtil.screenWidth - ScreenUtil.dp2px(40)).toFloat() / ScreenUtil.dp2pxByScale(320f)
            binding.ivAvatar.clickEvent {
                // Posts without an author ignore the tap.
                if (dynamic.created_by_user == null) return@clickEvent
                // For the listed status values, the author is tried in a live room first. The safe
                // call means nothing opens if CommonApp.liveBridge is null. An empty in_room falls
                // back to the profile, as every other status does.
                when (dynamic.created_by_user.user_status) {
                    3, 6, 7, 8, 9, 10 -> {
                        if (dynamic.created_by_user.in_room.isNotEmpty()) {
                            CommonApp.liveBridge?.watchLive(
                                activity,
                                dynamic.created_by_user.in_room,
                                dynamic.created_by_user.room_server ?: ""
                            )
                        } else {
                            val intent = Intent(activity, PRhHomepageActivity::class.java)
                            intent.putExtra("uid", dynamic.created_by_user.uid)
                            activity.startActivity(intent)
                        }
                    }

                    else -> {
                        val intent = Intent(activity, PRhHomepageActivity::class.java)
                        intent.putExtra("uid", dynamic.created_by_user.uid)
                        activity.startActivity(intent)
                    }
                }
            }
            // 跳转个人页
            binding.tvNickname.clickEvent {
                if (dynamic.created_by_user == null) return@clickEvent
                val intent = Intent(activity, PRhHomepageActivity::class.java)
                intent.putExtra("uid", dynamic.created_by_user?.uid)
                activity.startActivity(intent)
            }
            binding.tvContent.setOnLongClickListener {
                showLongClickDialog(binding.tvContent.text.toString())
                true
            }

            // 更多操作
            binding.ivMenu.clickEvent {
                // The author's blacklist state is fetched before the menu is built, so the toggle
                // shows the right label. A failed request builds the menu as not blacklisted,
                // while a reply without an is_black key shows no menu at all.
                val params: MutableMap<String, String> = mutableMapOf()
                params["infos"] = "is_black"
                params["uid"] = dynamic.created_by_user.uid.toString()
                apiProvider.getUserInfoByInfos(params, {
                    val result = JSONObject(it)
                    if (result.has("is_black")) clickMenu(result.optInt("is_black") == 1)
                }, {
                    clickMenu(false)
                })
            }
            // 视频封面
            binding.ivVideoPlayerCover.clickEvent {
                // The whole post is serialized to JSON and passed as an extra, so the video screen
                // receives the post itself rather than only its id.
                val intent = Intent(activity, PRhVideoDetailActivity::class.java)
                intent.putExtra("isDetail", true)
                intent.putExtra("dynamic", JSONUtil.toJson(dynamic))
                activity.startActivity(intent)
            }

            binding.tvContent.setOnLongClickListener {
                // 这里什么都不做
                true
            }

            // 点赞
            binding.tvLikeCount.clickEvent {
                // layoutPosition is read at click time, so the listener gets the row's current
                // position even after rows were inserted above it.
                onItemOperateListener?.onCommentLike(layoutPosition, dynamic)
            }
            // 评论
            binding.tvCommentCount.clickEvent {
                // The comment screen is started with the post as JSON. The comment count shown on
                // this row changes only through the dynamic_comment_count_event observer below.
                val intent = Intent(activity, PRhDynamicCommentDialog::class.java)
                intent.putExtra("dynamic", JSONUtil.toJSON(dynamic))
                activity.startActivity(intent)
            }
            // 同步点赞状态和点赞数
            LiveDataBus.get().with("commentLike", Dynamic::class.java).observe(activity) {
                if (checkContinue(it?.id)) return@observe
                dynamic.like_at = it.like_at
                dynamic.like_count = it.like_count
                parent.adapter?.notifyItemChanged(layoutPosition)
            }
            // 打招呼/聊天
            binding.tvAccost.clickEvent {
                doChat()
            }
            // 翻译
            binding.tvTranslate.clickEvent {
                translate()
            }
            // The label is set once at creation, not on each bind, since it does not depend on the
            // post.
            binding.tvTranslate.text = TranslateResource.getStringResources("translate")
            // 转发分享按钮点击事件
            binding.tvShareCount.clickEvent {
                requestShareAction()
            }

            // 点击整个item查看动态详情
            binding.root.clickEvent {
                // Only the post id is passed to the detail screen.
                val context = it.context
                val intent = Intent(it.context, PRhDynamicDetailActivity::class.java)
                intent.putExtra("id", dynamic.id)
                context.startActivity(intent)
            }
            // 更新评论数量
            LiveDataBus.get().with("dynamic_comment_count_event", DynamicCommentEvent::class.java)
                .observe(activity) { commentEvent ->
                    if (commentEvent != null && this::dynamic.isInitialized) {
                        // Ids are compared because every holder observes the same channel. The
                        // isInitialized check above covers events that arrive before the first
                        // bind.
                        if (dynamic.id == commentEvent.dynamicId) {
                            dynamic.comment_count = commentEvent.commentCount
                            parent.adapter?.notifyItemChanged(layoutPosition)
                        }
                    }
                }
        }

        /**
         * Repaints every view for the given post. Each branch sets both the visible and the gone
         * states, because holders are recycled and may still show the previous post's layout.
         * Video takes precedence over photos when both lists are filled. The position argument is
         * not read.
         */
        fun setData(dynamic: Dynamic, position: Int) {
            this.dynamic = dynamic
            hasVideo = dynamic.video_list.isNotEmpty()
            // Each tag click opens the tapped user's homepage, looking the user up by the tag's
            // index in this post's notice list.
            dynamic.notice_user_list?.let { list ->
                binding.tagFlowLayoutNoticeUsername.adapter = UserNameTagAdapter(list, this)
                binding.tagFlowLayoutNoticeUsername.setOnTagClickListener { view, position, parent ->
                    PRhHomepageActivity.toHomepage(binding.tagFlowLayoutNoticeUsername.context, list[position].uid.toIntFix())
                    true
                }
            }
            // Avatar, name, gender, age and state are applied only when created_by_user is
            // non-null.
            dynamic.created_by_user?.let {
                binding.ivAvatar.apply {
                    ImageLoader.displayImage(context, it.avatar, this, 168, 168)
                }
                binding.tvNickname.text = it.nickname
                binding.genderAgeView.setGenderAndAge(it.gender.toString(), it.age)
                binding.stateView.setState(it.user_status)
            }
            // The greet/chat button is hidden on the viewer's own posts. The author uid is
            // compared to the stored user id as strings.
            if (dynamic.created_by_user.uid == PreferenceManager.getInstance().userId.toString()) binding.tvAccost.setGone() else binding.tvAccost.setVisible()
            // created_at is in seconds. Multiplying by 1000 gives the milliseconds that
            // formatTimeAgo compares against System.currentTimeMillis.
            binding.tvTime.text = formatTimeAgo(dynamic.created_at * 1000)
            // After the count is set, the start drawable below switches on like_at, and any
            // positive value counts as liked.
            binding.tvLikeCount.text = dynamic.like_count.toString()
            // 有没有点过赞??
            binding.tvLikeCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (dynamic.like_at > 0) R.mipmap.h else R.mipmap.i,
                0,
                0,
                0
            )
            binding.tvCommentCount.text = dynamic.comment_count.toString()
            // 展示用户国家地区emoji
            binding.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(dynamic.created_by_user.country_number)
            // 设置文本内容
            setContentUI()
            // 设置“聊天“。“已聊“UI
            setAccostUI()
            // 重置VIPlevel状态
            setVipLevel()
            // 视频media
            if (!dynamic.video_list.isNullOrEmpty()) {
                // 设置视频UI
                setVideoUI()
            } else {
                // 照片media
                if (!dynamic.photo_list.isNullOrEmpty()) {
                    // 设置照片UI
                    setPhotoUI()
                } else {
                    // 设置没有照片和视频的UI
                    binding.gridLayoutPhoto.setGone()
                    binding.videoLayout.setGone()
                }
            }
            // 设置话题标签
            setTopic()
            //  动态转发数
            binding.tvShareCount.text = dynamic.share_count.toString()
        }

        /**
         * 设置话题标签
         */
        private fun setTopic() {
            // dynamic_topic holds a single topic, not a list.
            val itemArr = dynamic.dynamic_topic
            // Clears and hides the strip, so a recycled view does not keep the previous post's
            // tag.
            if (itemArr == null) {
                binding.tvTags.text = ""
                binding.tvTags.visibility = View.GONE
                return
            }
            // Wrapped in a one-element list, so the tab separator below is never appended. The
            // icon is chosen from the topic's category name.
            val arr = arrayListOf(itemArr)
            binding.tvTags.typeface = FontsUtil.getDDINExpRegular()
            val str = SpannableStringBuilder()
            arr.forEachIndexed { index, item ->
                str.append(createSpannableString(item.name, itemArr.category.name, item))
                if (index != arr.lastIndex) {
                    str.append("\t\t")
                }
            }
            binding.tvTags.apply {
                visibility = View.VISIBLE
                // LinkMovementMethod is what lets the clickable span inside the TextView respond
                // to taps.
                movementMethod = LinkMovementMethod.getInstance()
                text = str
            }
        }

        /**
         * Builds the tag text. With a category name, two leading spaces are added: the first is
         * replaced by a 12dp image span built from that name, the second stays as a gap, and only
         * the topic name is clickable. For a five-letter name the text is seven characters long,
         * the image sits on index 0 and the click span covers indices 2 to 7. With an empty
         * category, the click span covers the whole name.
         */
        private fun createSpannableString(s: String, type: String, topic: Dynamic.TopicInfo): SpannableString {
            var str: SpannableString
            if (type.isNotEmpty()) {
                val span = ImageGlideSpan(binding.root, type, 12.getDp(), 12.getDp())
                str = SpannableString("  $s")
                str.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setClickableSpan(str, 2, str.length, topic)
            } else {
                str = SpannableString(s)
                setClickableSpan(str, 0, s.length, topic)
            }
            return str
        }

        /**
         * SPAN_EXCLUSIVE_EXCLUSIVE keeps the click range fixed to start..end. The span gets this
         * holder and the topic.
         */
        private fun setClickableSpan(string: SpannableString, start: Int, end: Int, topic: Dynamic.TopicInfo) {
            val topicSpan = TopicClickableSpan(this, topic)
            string.setSpan(topicSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * The result is handled by TranslateResultCallback with this holder. setContentUI later
         * shows a non-blank translateResult in place of the translate button.
         */
        private fun translate() {
            TranslateUtil.translateText(
                binding.tvTranslateResult.context,
                dynamic.content,
                CreateInType.DYNAMIC.value,
                TranslateResultCallback(this)
            )
        }

        /**
         * Builds the overflow popup. Any popup already open from getInstance is closed first.
         * Authors see only delete. Other viewers see report plus a blacklist toggle whose label
         * and callback value both follow isBlack: when isBlack is true, the remove label is shown
         * and false is sent to onBlackCreate.
         */
        private fun clickMenu(isBlack: Boolean) {
            val builder = PopMenuView.getInstance()
            builder.close()
            val createdByUser = dynamic.created_by_user ?: return
            if (PreferenceManager.getInstance()
                    .getUserId().toString() == createdByUser.uid
            ) {
                builder.setHasCancelItem(true)
                builder.setLineColor(R.color.gray_f7)
                builder.addMenu(TranslateResource.getStringResources("delete")) {
                    onItemOperateListener?.onDynamicDelete(layoutPosition, dynamic)
                }
            } else {
                builder.setHasCancelItem(true)
                builder.setLineColor(R.color.gray_f7)
                builder.addMenu(TranslateResource.getStringResources("jubao")) {
                    H5.feedback("type=report&report_uid=${createdByUser.uid}&report_type=dynamic&sub_type_id=46")
                }
                builder.addMenu(
                    if (isBlack) TranslateResource.getStringResources("blacklist_delete") else TranslateResource.getStringResources("blacklist_add")
                ) {
                    onItemOperateListener?.onBlackCreate(dynamic, !isBlack)
                }
            }
            builder.show(activity)
        }

        /**
         * 长按内容弹出复制菜单
         */
        private fun showLongClickDialog(content: String) {
            // Styles and fills the menu. The copy entry writes the post text to the clipboard and
            // confirms with a toast; the cancel entry does nothing.
            val menu = PopMenuView.getInstance().setBgColor(R.color.main_bg_color)
                .setLineColor(R.color.windowBackgroundDark).setTextColor(R.color.white)
            menu.close()
            menu.addMenu(TranslateResource.getStringResources("chat_copy")) { v1 ->
                val clipboard = v1.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = content
                ToastUtils.showToast(TranslateResource.getStringResources("copy_success"))
            }.addMenu(TranslateResource.getStringResources("cancel")) { }
        }

        /**
         * Lays out photos in a 6-row GridLayout, where each tile spans 2 rows and 2 columns. A
         * single photo takes the whole grid, sized from its aspect ratio; several photos become
         * square tiles, three per row. Old children are removed first, because holders are
         * recycled.
         */
        private fun setPhotoUI() {
            binding.gridLayoutPhoto.setVisible()
            binding.videoLayout.setGone()
            // 每次刷新时清空布局
            binding.gridLayoutPhoto.removeAllViews()
            val photoLayoutParams = binding.gridLayoutPhoto.layoutParams as ConstraintLayout.LayoutParams
            val photoList = dynamic.photo_list
            when (photoList.size) {
                0 -> {
                    photoLayoutParams.height = 0
                }

                1 -> {
                    // 根据图片的比例确定宽高
                    photoLayoutParams.height = ScreenUtil.dp2px(200)
                    // The width leaves 90dp on each side. Without sizes, the height is width times
                    // 4/3, so a 600px width gives 800px.
                    val width = ScreenUtil.screenWidth - ScreenUtil.dp2px(90 * 2)
                    binding.gridLayoutPhoto.rowCount = 6
                    // 如果width和height都不存在的时候按照原有的
                    if (dynamic.width <= 0 || dynamic.height <= 0) {
                        var height = width * 1.0f * defaultProportion
                        photoLayoutParams.height = height.toInt()
                        val rowSpec = GridLayout.spec(0, 6)
                        val columnSpec = GridLayout.spec(0, 6)
                        addImage(0, photoList, rowSpec, columnSpec, width, height.toInt(), binding.gridLayoutPhoto)
                    } else {
                        // 根据比例对宽度进行处理
                        val fWidth = width * 1.0f
                        // The photo's own size is preferred over the post's, field by field, and
                        // the ratio maps to a height factor through computeImageScale. For
                        // example, 1500x1000 has ratio 1.5, which gives factor 0.75, so a 600px
                        // width becomes 450px tall.
                        val height = (fWidth * computeImageScale(
                            photoList[0].width?.toIntOrNull() ?: dynamic.width,
                            photoList[0].height?.toIntOrNull() ?: dynamic.height
                        )).toInt()
                        photoLayoutParams.height = height
                        val rowSpec = GridLayout.spec(0, 6)
                        val columnSpec = GridLayout.spec(0, 6)
                        addImage(0, photoList, rowSpec, columnSpec, width, height, binding.gridLayoutPhoto)
                    }
                    binding.gridLayoutPhoto.layoutParams = photoLayoutParams
                }

                else -> {
                    // 计算每个照片的宽度，宽度和长度一样
                    var itemDynamicPhotoRowCount: Int
                    // 理论上表时最高有九张照片（除以3向上取整)）
                    // 照片的商品，一行有3三照片视为一组
                    itemDynamicPhotoRowCount = if (photoList.size % 3 > 0) {
                        photoList.size / 3 + 1
                    } else {
                        photoList.size / 3
                    }
                    // 两张图片
                    val itemDynamicPhotoSize = if (photoList.size == 2) {
                        (photoParentViewWidth - ScreenUtil.dp2px(8 / 2)) / 2
                    } else {
                        // 一行三张 计算方式相同
                        (photoParentViewWidth - ScreenUtil.dp2px(8 * 3 / 2)) / 3
                    }
                    // 计算总图片的高度
                    // 图片间隔默认4dp
                    val totalHeight = itemDynamicPhotoSize * itemDynamicPhotoRowCount
                    // Rows are the photo count divided by 3 and rounded up, so 5 photos make 2
                    // rows. Gaps add 4dp above, between and below the rows, which is rows + 1 gaps
                    // in all.
                    val gapHeight = ScreenUtil.dp2px(4) * (itemDynamicPhotoRowCount + 1)
                    // Example on a 1080px screen where 72dp is 216px, 12dp is 36px and 4dp is
                    // 12px: tiles are (864 - 36) / 3 = 276px, so 5 photos give 552 + 36 = 588px.
                    photoLayoutParams.height = (totalHeight + gapHeight).roundToInt()
                    // Every layout uses 6 grid rows. Each tile spans 2 of them, so three rows of
                    // tiles fill the grid.
                    binding.gridLayoutPhoto.rowCount = 6
                    // The index picks the block: 0-2 start at row 0, 3-5 at row 2 and 6-8 at row
                    // 4, with column (index mod 3) times 2. Photos past index 8 match no branch
                    // and are not added, so at most nine are shown.
                    photoList.forEachIndexed { index, photo ->
                        when {
                            index < 3 -> {
                                val rowSpec = GridLayout.spec(0, 2)
                                val columnSpec = GridLayout.spec((index * 2), 2)
                                addImage(
                                    index, photoList, rowSpec, columnSpec,
                                    itemDynamicPhotoSize.roundToInt(), itemDynamicPhotoSize.roundToInt(), binding.gridLayoutPhoto
                                )
                            }

                            index < 6 -> {
                                val rowSpec = GridLayout.spec(2, 2)
                                val columnSpec = GridLayout.spec(((index - 3) * 2), 2)
                                addImage(
                                    index, photoList, rowSpec, columnSpec,
                                    itemDynamicPhotoSize.roundToInt(), itemDynamicPhotoSize.roundToInt(), binding.gridLayoutPhoto
                                )
                            }

                            index < 9 -> {
                                val rowSpec = GridLayout.spec(4, 2)
                                val columnSpec = GridLayout.spec(((index - 6) * 2), 2)
                                addImage(
                                    index, photoList, rowSpec, columnSpec,
                                    itemDynamicPhotoSize.roundToInt(), itemDynamicPhotoSize.roundToInt(), binding.gridLayoutPhoto
                                )
                            }
                        }
                    }
                }
            }
            // Reapplies the modified params so the new height takes effect.
            binding.gridLayoutPhoto.layoutParams = photoLayoutParams
        }

        /**
         * 添加照片到GridLayout
         * 子View使用GridLayout.LayoutParams设置行列、宽高与外边距
         */
        private fun addImage(
            position: Int,
            images: ArrayList<Photo>,
            rowSpec: GridLayout.Spec,
            columnSpec: GridLayout.Spec,
            width: Int,
            height: Int,
            itemDynamicPhoto: GridLayout
        ) {
            // Whatever view the pool hands back has its image and transition name cleared and gets
            // the placeholder background. New GridLayout params are made only if it has none, so
            // the specs and sizes set below always overwrite any earlier values.
            val imageView = PRhImageViewPool.getImageView(activity).apply {
                setImageDrawable(null)
                setBackgroundResource(R.drawable.ic_placeholder)
                transitionName = null
                if (layoutParams == null) {
                    layoutParams = GridLayout.LayoutParams(rowSpec, columnSpec)
                }
            }
            val imgParams = imageView.layoutParams as GridLayout.LayoutParams
            imgParams.apply {
                this.rowSpec = rowSpec
                this.columnSpec = columnSpec
                this.width = width
                this.height = height
                // All four margins are equal, each dp2pxByScale(scale times 2).
                setMargins(
                    ScreenUtil.dp2pxByScale(scale * 2), ScreenUtil.dp2pxByScale(scale * 2),
                    ScreenUtil.dp2pxByScale(scale * 2), ScreenUtil.dp2pxByScale(2 * scale)
                )
            }
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            imageView.isFocusable = true
            imageView.isClickable = true
            // The index is captured, so the preview opens on the tapped photo.
            imageView.clickEvent {
                jumpToPreviewImage(images, itemDynamicPhoto, position)
            }
            // A single photo also resizes the grid to its height plus 2dp, but only when both
            // sizes are positive. parentParams is the same params object setPhotoUI holds, so this
            // height replaces the one set there. A single photo loads big_filename sized to the
            // grid; multiple photos load medium_filename sized to the tile.
            if (images.size == 1) {
                val parentParams = itemDynamicPhoto.layoutParams
                if (width > 0 && height > 0) {
                    imgParams.width = width
                    imgParams.height = height
                    parentParams.height = ScreenUtil.dp2px(2) + height
                    itemDynamicPhoto.layoutParams = parentParams
                }
                imageView.setRound(ScreenUtil.dp2px(4f).toFloat())
                ImageLoader.displayImage(
                    activity,
                    images[0].big_filename ?: "",
                    imageView,
                    parentParams.width,
                    parentParams.height
                )
            } else {
                imageView.setRound(ScreenUtil.dp2px(4f).toFloat())
                ImageLoader.displayImage(
                    activity,
                    images[position].medium_filename ?: "",
                    imageView,
                    imgParams.width,
                    imgParams.height
                )
            }
            // Added after its params are filled, so the grid places it by its row and column spec.
            itemDynamicPhoto.addView(imageView)
        }

        /**
         * The cover is sized like a single photo: the width leaves 90dp per side, and the height
         * is the width times computeImageScale of the post size, or 4/3 when either size is zero.
         */
        private fun setVideoUI() {
            binding.gridLayoutPhoto.setGone()
            binding.videoLayout.setVisible()
            val videoLayoutParams = binding.videoLayout.layoutParams as ConstraintLayout.LayoutParams
            // 视频宽度与单张图片的宽度一致
            var imageWidth = ScreenUtil.screenWidth - ScreenUtil.dp2px(90 * 2)
            var imageHeight = imageWidth * 1.0f

            // 视频封面
            binding.ivVideoPlayerCover.setVisible()
            binding.ivVideoState.setVisible()
            binding.ivVideoPlayerCover.setRound(ScreenUtil.dp2px(4f).toFloat())
            // 根据视频的宽高计算比例
            imageHeight *= (if (dynamic.width != 0 && dynamic.height != 0) {
                computeImageScale(dynamic.width, dynamic.height)
            } else {
                defaultProportion
            })
            videoLayoutParams.width = imageWidth
            videoLayoutParams.height = imageHeight.roundToInt()
            ImageLoader.displayImage(
                activity,
                dynamic.video_list[0].cover,
                binding.ivVideoPlayerCover,
                videoLayoutParams.width,
                videoLayoutParams.height
            )
            binding.videoLayout.layoutParams = videoLayoutParams
        }

        /**
         * 设置动态内容文本和视图
         * */
        private fun setContentUI() {
            // Empty content hides the text, the translate button and the result together.
            // Otherwise, a non-blank translateResult replaces the translate button with the stored
            // translation.
            if (dynamic.content.isEmpty()) {
                binding.tvContent.setGone()
                binding.tvTranslate.setGone()
                binding.tvTranslateResult.setGone()
            } else {
                // 文本内容
                binding.tvContent.text = dynamic.content
                binding.tvContent.setVisible()
                // 未翻译
                if (dynamic.translateResult.isNullOrBlank()) {
                    binding.tvTranslateResult.setGone()
                    binding.tvTranslate.setVisible()
                } else {
                    // 翻译后的结果
                    binding.tvTranslateResult.setVisible()
                    binding.tvTranslate.setGone()
                    binding.tvTranslateResult.text = dynamic.translateResult
                }
            }
        }

        /**
         * 设置VIP状态和等级view是否显示
         * */
        private fun setVipLevel() {
            // Hidden up front, so a recycled view stays hidden when the author has no vipData. A
            // blank level or a level of 0 also stays hidden.
            binding.vipLevel.setGone()
            dynamic.created_by_user.vipData?.let { vipData ->
                val level = vipData.level
                if (level.isNullOrBlank() || level == "0") {
                    binding.vipLevel.setGone()
                } else {
                    binding.vipLevel.setVisible()
                    ImageLoader.displayAnimatedWebp(binding.vipLevel.context, ImageRes.getVipLevel(level), binding.vipLevel)
                }
            }
        }

        /**
         * 设置按钮"聊天" "已聊"
         * */
        private fun setAccostUI() {
            // An is_accost of 0 shows the unselected state with the say_hello label. Any other
            // value shows go_to_say in the selected state.
            if (dynamic.created_by_user.is_accost == 0) {
                binding.tvAccost.apply {
                    isSelected = false
                    setText(TranslateResource.getStringResources("say_hello"))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.j,
                        0,
                        0,
                        0
                    )
                }
            } else {
                binding.tvAccost.apply {
                    isSelected = true
                    setText(TranslateResource.getStringResources("go_to_say"))
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.f,
                        0,
                        0,
                        0
                    )
                }
            }
        }

        /**
         * 设置动态“聊天“，”已聊“按钮逻辑
         * 未打招呼时先打招呼，否则进入聊天
         * */
        private fun doChat() {
            // Greets first when is_accost is 0. In the callback given to sayHello, the local flag
            // is set to 1 and the button is repainted, so the next tap opens chat. Otherwise the
            // tap goes straight to chat.
            val user = dynamic.created_by_user ?: return
            if (user.is_accost == 0) {
                accostHelper.sayHello(
                    user.gender.toIntFix(),
                    user.uid.toString(),
                    user.nickname,
                    user.avatar,
                    ""
                ) {
                    // 标记为已打招呼并刷新UI
                    user.is_accost = 1
                    setAccostUI()
                }
            } else {
                ChatActivity.toChat(binding.root.context, user.uid.toString(), user.nickname, user.avatar)
            }
        }

        /**
         * 非当前动态时不处理事件
         **/
        private fun checkContinue(currentDynamicId: Int?): Boolean {
            // Returns true to skip the event: for a null id, before any post is bound, or when the
            // id belongs to another post.
            if (currentDynamicId == null || !this::dynamic.isInitialized) return true
            return dynamic.id != currentDynamicId
        }

        /**
         * 跳转预览照片
         */
        private fun jumpToPreviewImage(
            images: ArrayList<Photo>,
            itemDynamicPhoto: GridLayout,
            position: Int
        ) {
            // 收集所有图片的URL
            val urls = ArrayList<String>()
            // Full filename URLs are collected, skipping photos without one. Every child of the
            // grid is passed alongside, cast to ImageView, matching what addImage adds.
            images.forEach { photo ->
                photo.filename?.let { url ->
                    urls.add(url)
                }
            }

            // 获取所有照片的ImageView
            val imageViews = ArrayList<ImageView>()
            itemDynamicPhoto.children.forEach { view ->
                imageViews.add(view as ImageView)
            }

            // 跳转到预览
            ImagePreviewUtils.getPreview().previewMulti(
                activity,
                imageViews,
                urls,
                position
            )
        }

        /**
         * 计算图片的缩放比例
         * @param width 图片宽度
         * @param height 图片高度
         */
        private fun computeImageScale(width: Int, height: Int): Float {
            // Maps the width/height ratio to a height/width factor. A ratio of 16:9 or wider gives
            // 0.5625; from 4:3 up to 16:9 gives 0.75; above 3:4 and below 4:3 gives 1.0; from 3:4
            // down to just above 9:16 gives 4/3; 9:16 or taller gives 16/9. For example, 1000x1200
            // has ratio 0.833, which gives 1.0. Only a NaN ratio, as from 0/0, misses every range
            // and reaches 1.5.
            var scaleRatio: Float
            val orientationScale = width * 1.0f / (height * 1.0f)
            //处理宽高比
            scaleRatio = if (1.7777778f <= orientationScale) {
                0.5625f
            } else if (1.3333334f <= orientationScale
                && orientationScale < 1.7777778f
            ) {
                0.75f
            } else if (1.0f < orientationScale
                && orientationScale < 1.3333334f
                || 0.75f < orientationScale
                && orientationScale <= 1.0f
            ) {
                1.0f
            } else if (0.75f >= orientationScale && orientationScale > 0.5625f) {
                1.3333334f
            } else if (0.5625f >= orientationScale) {
                1.7777778f
            } else {
                1.5f
            }
            return scaleRatio
        }

        /**
         * 请求分享功能
         */
        private fun requestShareAction() {
            // Shows a loading popup, requests share data for this post id, and hides the popup on
            // both outcomes. On success the response goes to CommonApp.iBridgeListener, and
            // nothing more happens if that is null.
            val dynamicId = dynamic.id.toString()
            val params = hashMapOf(
                "dynamic_id" to dynamicId
            )
            PopLoading.show(binding.root.context)
            IndexDynamicApiProvider(null).dynamicShare(
                params,
                {
                    PopLoading.hide()
                    CommonApp.iBridgeListener?.showDynamicShare(binding.root.context, it)
                },
                {
                    PopLoading.hide()
                }
            )
        }
    }

    /**
     * 设置banner数据
     * */
    fun setBanner(headerMultiItem: HeaderMultiItem) {
        // Copies the two lists into a new HeaderMultiItem. This neither inserts nor refreshes a
        // row, so buildBanner must run afterwards for the banner to appear.
        val moreTopicList = headerMultiItem.moreTopicList
        val adBannerList = headerMultiItem.adBannerList
        headerData = HeaderMultiItem(moreTopicList, adBannerList)
    }

    /**
     * 追加数据
     */
    fun addData(data: List<Dynamic>) {
        // Appends after the current last row and notifies only that range. For example, with 21
        // rows, adding 10 reports inserts at positions 21 to 30.
        val positionStart = dynamicData.size
        dynamicData.addAll(data)
        notifyItemRangeInserted(positionStart, data.size)
    }

    /**
     * list构建banner数据
     * 在头部插入一个item
     **/
    fun buildBanner() {
        // Needs setBanner first. The empty Dynamic keeps positions aligned with dynamicData, and
        // onBindViewHolder never reads it, because getItemViewType routes position 0 to
        // BannerViewHolder.
        if (headerData == null) return // 如果没有banner数据，直接return
        bannerIndex = 0
        dynamicData.add(0, Dynamic())
        notifyItemInserted(0)
    }

    /**
     * 移除某个具体的项
     */
    fun remove(position: Int) {
        // Removes by adapter position, which counts the banner placeholder when present, so
        // callers pass the same position the listener reported.
        dynamicData.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * 黑名单增加则移除此用户的动态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeBlackListUserUI(uid: String) {
        // Removes every post whose author uid matches, using the iterator so removal during the
        // loop is allowed. The whole list is then redrawn once, only if something was removed.
        var needNotify = false
        val iterator = dynamicData.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.created_by_user?.uid == uid) {
                iterator.remove()
                needNotify = true
            }
        }
        if (needNotify) notifyDataSetChanged()
    }

    private fun formatTimeAgo(timestamp: Long): String {
        // Non-positive timestamps, such as a created_at of 0 times 1000, show no time.
        if (timestamp <= 0) {
            return ""
        }
        val currentTimeMillis = System.currentTimeMillis()
        // Elapsed seconds pick the format. Under an hour shows minutes, at least 1, so 30 seconds
        // shows 1 minute. Under a day shows hours, so 7200 gives 2. Under 30 days shows days.
        // Under 365 days shows MM-dd, and older shows yyyy-MM-dd. A future timestamp gives a
        // negative difference and lands in the minutes branch as 1.
        val diff = (currentTimeMillis - timestamp) / 1000 // 转换为秒
        return when {
            diff < 3600 -> {
                // 1小时内，显示分钟前
                val minutes = diff / 60
                TranslateResource.getStringResources("mins_ago", minutes.coerceAtLeast(1))
            }

            diff < 86400 -> {
                // 24小时内，显示小时前
                val hours = diff / 3600
                // Exactly one hour picks the singular key; every other count uses the plural key.
                TranslateResource.getStringResources(
                    if (hours == 1L) "one_hour_ago" else "hours_ago",
                    hours
                )
            }

            diff < 2592000 -> {
                // 30天内，显示天前
                val days = diff / 86400
                // Exactly one day picks the singular key, as with hours above.
                TranslateResource.getStringResources(
                    if (days == 1L) "one_day_ago" else "days_ago",
                    days
                )
            }

            // 月-日
            diff > 2592000 && diff < 31536000 -> {
                val formatter = SimpleDateFormat("MM-dd", Locale.getDefault())
                formatter.format(Date(timestamp))
            }

            // 显示具体日期
            else -> {
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                formatter.format(Date(timestamp))
            }
        }
    }

    override fun getItemCount(): Int {
        return dynamicData.size
    }

    /**
     * Banner rows use headerData, skipped if null, and reapply the padding on every bind. Post
     * rows read their own index in dynamicData.
     */
    override fun onBindViewHolder(holder: PRhBaseViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                // 绑定广告的数据
                headerData?.let { holder.setData(it) }
                holder.setHorizontalPadding(bannerHorizontalPadding)
            }

            is DynamicViewHolder -> {
                // 绑定动态的数据
                val dynamic = dynamicData[position]
                holder.setData(dynamic, position)
            }
        }
    }

    /**
     * viewType 0 builds the banner holder with a lambda that forwards topic clicks to the
     * listener. Any other type builds a post holder, with parent cast to RecyclerView because the
     * holder refreshes rows through parent.adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PRhBaseViewHolder {
        return when (viewType) {
            0 -> {
                val bannerBinding: ItemDynamicSquareTypeByBannerBinding =
                    ItemDynamicSquareTypeByBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                BannerViewHolder(bannerBinding) {
                    // 更多可参与话题的点击回调
                    onItemOperateListener?.onMoreJoinedItemClickListener()
                }
            }

            else -> {
                val dynamicBinding: ItemDynamicSquareTypeByContentBinding =
                    ItemDynamicSquareTypeByContentBinding.inflate(
                        LayoutInflater.from(parent.context), parent as RecyclerView, false
                    )
                DynamicViewHolder(activity, parent, dynamicBinding)
            }
        }
    }

}
