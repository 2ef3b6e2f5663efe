/*
 * Binds each Dynamic into a video list item whose views all sit in the nested videoItemView
 * binding, using one of two layouts chosen adapter-wide by spontaneousMomentsDetail. With the flag
 * set, the item shows the moments menu. It is fed from userinfo, season and the vote, tip and
 * share counts, and offers vote, gift, share, video like, follow and a comment dialog. Otherwise
 * it shows the dynamic menu, fed from created_by_user, preloads the first entry of video_list and
 * renders the topic tag. Taps that change data are reported to OnItemOperateListener with the
 * position and item, while navigation taps open screens or dialogs directly. The adapter never
 * changes an item's counts or flags itself, so a changed item only shows its new state after it is
 * bound again.
 */
package com.renmeza.Rhythm.ui.dynamic.video

import android.annotation.SuppressLint
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.preload.PreloadManager

import com.mivotec.chat.modules.themeevent.comment.ThemeEventCommentDialog
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.extension.setGone
import com.belviria.common.extension.setVisible
import com.belviria.common.pop.PopMenuView
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.Dynamic
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemVideoBinding
import com.renmeza.Rhythm.ui.dynamic.comment.PRhDynamicCommentDialog
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.Rhythm.ui.profile.PRhVideoGiveGiftListDialogFragment
import com.renmeza.Rhythm.ui.profile.PRhVideoSendGiftsDialogFragment
import com.renmeza.Rhythm.ui.topic.PRhTopicDetailActivity
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingRecycleAdapter
import com.renmeza.im.base.adapter.viewbinding.PRhBaseViewBindingViewHolder
import com.renmeza.im.base.extension.clickEvent

/**
 * operateItemListener may be null. Every call through it is null-safe, so taps then only do their
 * local work: animations, dialogs and navigation.
 */
class PRhVideoAdapter(private var operateItemListener: OnItemOperateListener? = null) :
    PRhBaseViewBindingRecycleAdapter<Dynamic, ItemVideoBinding>() {
    /**
     * Read by convert to pick the branch, by setFavView to pick the follow rule and by getVideoUrl
     * to pick the url source. Views that are already bound do not change when it is flipped; they
     * must be bound again.
     */
    var spontaneousMomentsDetail = false

    @SuppressLint("SetTextI18n")
    override fun convert(viewHolder: PRhBaseViewBindingViewHolder<ItemVideoBinding>, item: Dynamic, position: Int) {
        val binding = viewHolder.binding.videoItemView.binding
        val drawableLogo = R.drawable.webp_dynamic_rotating_bg
        // Both branches set all four container visibilities, so a reused view holder always shows
        // only the menu and content pair for the current mode.
        if (spontaneousMomentsDetail) {
            binding.clDynamicMenu.visibility = View.GONE
            binding.clDynamicContent.visibility = View.GONE
            binding.clSpontaneousMomentsMenu.visibility = View.VISIBLE
            binding.clSpontaneousMomentsContent.visibility = View.VISIBLE
            binding.tvVote.typeface = FontsUtil.DDINExpRegular
            binding.tvGift.typeface = FontsUtil.DDINExpRegular
            binding.tvShare.typeface = FontsUtil.DDINExpRegular
            binding.tvGift.text = item.tip_count.toString()
            binding.tvShare.text = item.share_count.toString()
            binding.tvActivityContent.text = item.content
            binding.tvActivityContent.onClick {
                CommonApp.iBridgeListener?.routeUrl(it.context, item.url)
            }
            // Cleared before the season check because view holders are reused. Without this, an
            // item with no season or no attrs would keep the previous item's name and click
            // target.
            binding.tvActivityName.text = ""
            binding.tvActivityName.setOnClickListener(null)
            item.season?.let {
                if (it.attrs != null) {
                    // The name is shown only when season has attrs. A tap routes to season.url, or
                    // to an empty url when that is null.
                    binding.tvActivityName.text = "#${item.season?.attrs?.main_header}"
                    binding.tvActivityName.onClick { view ->
                        CommonApp.iBridgeListener?.routeUrl(
                            view.context,
                            item.season?.url ?: ""
                        )
                    }
                }
            }
            setVote(viewHolder, item)
            binding.ivVote.onClick {
                // A vote tap is ignored once is_c_vote is nonzero or when the item belongs to the
                // current user, so there is no way to take a vote back from here.
                if (item.is_c_vote == 0 && item.uid != PreferenceManager.getInstance().userId) {//能不能投票还要判断下是不是自己
                    operateItemListener?.voteRequest(position, item)
                }
            }
            setVideoLike(viewHolder, item)
            binding.ivVideLike.onClick {
                // The click animation plays only when is_like is 0. onLike below is reported in
                // both cases, so the listener decides whether a tap likes or unlikes.
                if (item.is_like == 0) {
                    //如果是已经点赞了,就只是显示点赞的图片情况即可,不需要播放动画
                    ImageLoader.loadAnimatedWebp(
                        binding.ivVideLike.context,
                        R.drawable.ic_video_like_click_webp
                    ) { anim ->
                        anim?.let {
                            binding.ivVideLike.setImageDrawable(it) //播放动画的时候需要再设置一下
                            it.setLoopCount(1)
                            it.start()
                        }
                    }
                }
                operateItemListener?.onLike(position, item)
            }
            // The gift button opens the send dialog on someone else's item and the received-gifts
            // list on the current user's own item. It does this only when assertValidRequest
            // accepts the activity found from the view's context.
            binding.ivGift.onClick {
                val appCompatActivity = OtherUtils.getAppCompatActivity(it.context)
                if (OtherUtils.assertValidRequest(appCompatActivity)) {
                    appCompatActivity?.let { activity ->
                        if (item.uid != PreferenceManager.getInstance().userId) {
                            val sendGiftsDialogFragment = PRhVideoSendGiftsDialogFragment.newInstance(item)
                            if (sendGiftsDialogFragment.dialog == null || sendGiftsDialogFragment.dialog?.isShowing != true) {
                                sendGiftsDialogFragment.show(
                                    activity.supportFragmentManager, "videoSendGiftsDialogFragment"
                                )
                            }
                        } else {
                            val videoGiveGiftListDialogFragment =
                                PRhVideoGiveGiftListDialogFragment.newInstance(item)
                            if (videoGiveGiftListDialogFragment.dialog == null || videoGiveGiftListDialogFragment.dialog?.isShowing != true) {
                                videoGiveGiftListDialogFragment.show(
                                    activity.supportFragmentManager, "videoSendGiftsDialogFragment"
                                )
                            }
                        }
                    }
                }
            }
            binding.ivShare.onClick {
                operateItemListener?.videoShare(position, item)
            }
            // Avatars, the follow button and the avatar click are bound only when userinfo is
            // present. Otherwise they are cleared.
            if (item.userinfo == null) {
                binding.avatar.setImageDrawable(null)
                binding.ivRotatingAvatar.setImageDrawable(null)
                binding.tvFav.setGone()
                binding.tvFav.setOnClickListener(null)
                binding.avatar.setOnClickListener(null)
            }
            item.userinfo?.let {
                ImageLoader.displayImage(
                    binding.avatar.context,
                    it.avatar,
                    binding.avatar, 168, 168
                )
                ImageLoader.displayImage(
                    binding.avatar.context,
                    it.avatar,
                    binding.ivRotatingAvatar, 168, 168
                )
                // The follow state is set here only when userinfo exists; without it the button
                // stays gone from the block above.
                setFavView(viewHolder, item)
                binding.tvFav.onClick {
                    operateItemListener?.onFav(position, item)
                }
                // Opens the author's homepage, passing item.uid as the "uid" extra.
                binding.avatar.onClick {
                    val intent = Intent(binding.root.context, PRhHomepageActivity::class.java)
                    intent.putExtra("uid", item.uid)
                    binding.root.context.startActivity(intent)
                }
            }
            viewHolder.binding.videoItemView.binding.ivVideoPlayerCover.setGone() //先隐藏封面图
            // Puts the rotating animation 42dp above the bottom in this mode. Reassigning
            // layoutParams is what makes the view lay out again with the new margin.
            val layoutParams = binding.ivRotatingAnim.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = ScreenUtil.dp2px(42)
            binding.ivRotatingAnim.layoutParams = layoutParams
            ImageLoader.displayAnimatedWebp(
                binding.ivRotatingAnim.context,
                drawableLogo,
                binding.ivRotatingAnim
            )
            playRotatingAnim(binding.ivRotatingAvatar)
            // The more button is hidden on the current user's own items. showMoreDialog repeats
            // the same check.
            binding.ivMomentMore.setVisible(PreferenceManager.getInstance().userId != item.uid)
            binding.ivMomentMore.onClick {
                showMoreDialog(item, "video-moment")
            }
            setMomentComment(item.comment_count.toString(), viewHolder)
            binding.ivMomentComment.onClick {
                ThemeEventCommentDialog.showDialog(it.context, item.id, item.uid)
            }
        } else {
            binding.clDynamicMenu.visibility = View.VISIBLE
            binding.clDynamicContent.visibility = View.VISIBLE
            binding.clSpontaneousMomentsMenu.visibility = View.GONE
            binding.clSpontaneousMomentsContent.visibility = View.GONE
            viewHolder.binding.videoItemView.binding.ivVideoPlayerCover.setGone() //先隐藏封面图
            // The listener is notified first. The comment screen then opens only if a context is
            // available, with the whole item passed as JSON and the dark flag set.
            binding.ivComment.clickEvent {
                operateItemListener?.onClickComment()
                context?.let { context ->
                    val intent = Intent(context, PRhDynamicCommentDialog::class.java)
                    intent.putExtra("isDark", true)
                    intent.putExtra("dynamic", JSONUtil.toJSON(item))
                    context.startActivity(intent)
                }

            }
            binding.tvFav.clickEvent {
                operateItemListener?.onFav(position, item)
            }
            // setLikeAnimation reads like_at before onLike reports the tap, so it sees the item's
            // state from before this tap.
            binding.ivLike.clickEvent {
                setLikeAnimation(item, binding.ivLike)
                operateItemListener?.onLike(position, item)
            }
            val user = item.created_by_user
            user?.let {
                ImageLoader.displayImage(context!!, user.avatar, binding.avatar, 168, 168)
                ImageLoader.displayImage(
                    context!!,
                    user.avatar,
                    binding.ivRotatingAvatar, 168, 168
                )
                binding.tvNickName.text = user.nickname
                binding.genderAndAgeView.setGenderAndAge(
                    user.gender.toString(), user.age
                )
                binding.stateView.setStateOnlyIng(user.user_status)
                binding.avatar.clickEvent {
                    // For these user_status values, a non-empty in_room opens watchLive with
                    // room_server, or an empty server when that is null. Every other case,
                    // including an empty in_room, opens the homepage.
                    when (user.user_status) {
                        3, 6, 7, 8, 9, 10 -> { //在房间内时进入直播间
                            if (user.in_room.isNotEmpty()) {
                                CommonApp.liveBridge?.watchLive(
                                    context!!, user.in_room, user.room_server ?: ""
                                )
                            } else {//点击跳转到个人主页
                                PRhHomepageActivity.toHomepage(
                                    context, user.uid.toIntFix()
                                )
                            }
                        }
                        else -> {
                            PRhHomepageActivity.toHomepage(
                                context, user.uid.toIntFix()
                            )
                        }
                    }
                }
            }
            viewHolder.binding.videoItemView.binding.ivVideoPlayerCover.setGone() //先隐藏封面图
            // Clears the previous item's cover so a reused holder does not show a stale frame
            // before the new cover finishes loading.
            binding.ivVideoPlayerCover.setImageBitmap(null)
            val list = item.video_list
            // Only the first entry of video_list is used, both for preloading by position and for
            // the cover, matching what getVideoUrl returns in this mode.
            if (list != null && list.isNotEmpty()) {
                val video = list.first()
                val videoUrl = OtherUtils.getFileDomainUrl(video.url)
                val preloadManager = PreloadManager.getInstance(binding.root.context)
                preloadManager.preload(videoUrl, position)
                ImageLoader.displayImage(
                    context!!, video.cover, binding.ivVideoPlayerCover
                )
            }
            if (item.content.isEmpty()) {
                // INVISIBLE rather than GONE keeps the text's space in the layout when content is
                // empty.
                binding.tvContent.visibility = View.INVISIBLE
            } else {
                binding.tvContent.text = item.content
                binding.tvContent.visibility = View.VISIBLE
            }
            // A null created_by_user leaves the flag empty.
            binding.tvCountryFlag.text = item.created_by_user?.let { OtherUtils.getCountryFlagEmoji(it.country_number) } ?: ""
            // Started again on every bind. startAnimation replaces any rotation the reused view
            // was already running.
            playRotatingAnim(binding.ivRotatingAvatar)
            ImageLoader.displayAnimatedWebp(
                context!!, drawableLogo,
                binding.ivRotatingAnim
            )
            setFavView(viewHolder, item)
            setLikeView(viewHolder, item)
            setCommonView(viewHolder, item)
            binding.ivVideoMore.setVisible(PreferenceManager.getInstance().userId != item.uid)
            binding.ivVideoMore.onClick {
                showMoreDialog(item, "video")
            }
            // Sets or hides the topic tag for every bind, so no topic from a previous item
            // remains.
            setTopic(item, binding.tvTags)

        }
    }


    override fun getViewBinding(parent: ViewGroup): ItemVideoBinding {
        return ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    /**
     * 播放旋转动画。
     *
     * @param targetView 要添加旋转动画的目标视图。
     */
    private fun playRotatingAnim(targetView: View) {
        // Rotates from 0 to 360 degrees around the view's own center (0.5 of its width and
        // height). With the 5000 ms duration below, that is one turn every five seconds, or 72
        // degrees per second.
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // fillAfter keeps the last transform applied, and the linear interpolator gives a constant
        // speed, so the infinite repeats join without a visible jump or easing.
        rotateAnimation.fillAfter = true
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 5000
        targetView.startAnimation(rotateAnimation)
    }

    /**
     * Plays the one-shot like animation only when like_at is 0 or less, meaning the item is not
     * yet liked. Unliking shows no animation here.
     */
    private fun setLikeAnimation(dynamic: Dynamic, targetView: ImageView) {
        //点赞动画
        if (dynamic.like_at <= 0) {
            ImageLoader.loadAnimatedWebp(
                targetView.context, R.drawable.ic_dynamic_like_click_webp
            ) { anim ->
                anim?.let {
                    targetView.setImageDrawable(it) //播放动画的时候需要再设置一下
                    it.setLoopCount(1)
                    it.start()
                }
            }
        }
    }

    private fun setMomentComment(count: String, viewHolder: PRhBaseViewBindingViewHolder<ItemVideoBinding>) {
        viewHolder.binding.videoItemView.binding.tvMomentComment.text = count
    }

    private fun setTopic(dynamic: Dynamic, tvTag: TextView) {
        val dynamicTopic = dynamic.dynamic_topic
        dynamicTopic?.let {
            // The single topic is wrapped in a list so the loop below can build one clickable span
            // per entry.
            val list = arrayListOf(it)
            tvTag.typeface = FontsUtil.DDINExpBold
            val builder = SpannableStringBuilder()
            list.forEachIndexed { index, value ->
                val spannableString = SpannableString(list[index].name)
                //设置span
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        PRhTopicDetailActivity.start(tvTag.context, list[index])
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(tvTag.context, R.color.white)
                        ds.isUnderlineText = false // 去掉下划线
                    }
                }, 0, list[index].name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.append(spannableString)
                // Entries are separated by a tab. With the one-element list built above, no tab is
                // ever appended.
                if (index != list.lastIndex) {
                    builder.append("\t")
                }
            }
            tvTag.visibility = View.VISIBLE
            // Without LinkMovementMethod, the ClickableSpan would never receive taps on the
            // TextView.
            tvTag.movementMethod = LinkMovementMethod.getInstance()
            tvTag.text = builder
        } ?: also {
            tvTag.text = ""
            tvTag.visibility = View.GONE
        }
    }

    private fun setVote(viewHolder: PRhBaseViewBindingViewHolder<ItemVideoBinding>, dynamic: Dynamic) {
        val binding = viewHolder.binding.videoItemView.binding
        binding.tvVote.text = dynamic.votes_count.toString()
        if (dynamic.is_c_vote == 0) {
            binding.ivVote.setImageResource(R.drawable.ic_video_unvote)
        } else {
            binding.ivVote.setImageResource(R.drawable.ic_video_vote)
        }
    }

    private fun showMoreDialog(dynamic: Dynamic, createIn: String) {
        val uid = dynamic.uid.toString()
        // Returns without a menu on the current user's own dynamic, even if called directly.
        if (PreferenceManager.getInstance().userId == uid.toIntFix()) {
            return
        }
        val popMenuView = PopMenuView.getInstance()
        popMenuView.setHasCancelItem(true)
        popMenuView.setLineColor(R.color.gray_f7)
        // The report entry opens H5 feedback with the author's uid, report_type=dynamic and
        // createIn, which is "video" or "video-moment" depending on the calling branch.
        popMenuView.addMenu(TranslateResource.getStringResources("jubao")) { view ->
            H5.feedback("type=report&report_uid=${uid}&report_type=dynamic&created_in=${createIn}")
        }
        popMenuView.show(context)
    }

    /**
     * In moments mode it returns the item's video field. Otherwise it returns the url of the first
     * video_list entry, which must be non-empty because first() throws on an empty list. The url
     * is returned as stored, without the getFileDomainUrl call used for preloading.
     */
    fun getVideoUrl(position: Int): String {
        val dynamic = data[position]
        return if (spontaneousMomentsDetail) {
            return dynamic.video
        } else {
            dynamic.video_list.first().url
        }
    }

    /**
     * 设置动态评论数
     */
    fun setCommonView(viewHolder: PRhBaseViewBindingViewHolder<ItemVideoBinding>, item: Dynamic) {
        viewHolder.binding.videoItemView.binding.tvComment.text = item.comment_count.toString()
    }

    /**
     * 设置是否已关注
     */
    fun setFavView(viewHolder: PRhBaseViewBindingViewHolder<ItemVideoBinding>, item: Dynamic) {
        val binding = viewHolder.binding.videoItemView.binding
        if (spontaneousMomentsDetail) {
            // Moments mode reads is_fav as an Int, while dynamic mode reads created_by_user.isFav
            // as a String. In both, the button shows unless the author is already followed or is
            // the current user. For example, isFav "0" from another user shows it, and a null
            // created_by_user also counts as not followed.
            if (item.is_fav != 1 && item.uid != PreferenceManager.getInstance().userId) {
                binding.tvFav.setVisible()
            } else {
                binding.tvFav.setGone()
            }
        } else {
            val user = item.created_by_user
            if (user?.isFav != "1" && item.uid != PreferenceManager.getInstance().userId) {
                binding.tvFav.setVisible()
            } else {
                binding.tvFav.setGone()
            }
        }
    }

    /**
     * 是否已喜欢
     */
    fun setLikeView(viewHolder: PRhBaseViewBindingViewHolder<ItemVideoBinding>, item: Dynamic) {
        val binding = viewHolder.binding.videoItemView.binding
        binding.tvLike.text = item.like_count.toString()
        // Uses the same like_at threshold as setLikeAnimation, so the animation and the resting
        // icon agree on what counts as liked.
        if (item.like_at > 0) {
            binding.ivLike.setImageResource(R.mipmap.w)
        } else {
            binding.ivLike.setImageResource(R.mipmap.x)
        }
    }

    /**
     * 作品点赞
     */
    fun setVideoLike(viewHolder: PRhBaseViewBindingViewHolder<ItemVideoBinding>, dynamic: Dynamic) {
        val binding = viewHolder.binding.videoItemView.binding
        binding.tvVideoLike.text = dynamic.like_count.toString()
        // is_like above 0 shows the liked icon. setVideoLike is used only by the moments branch,
        // while setLikeView serves the dynamic branch.
        if (dynamic.is_like > 0) {
            binding.ivVideLike.setImageResource(R.drawable.ic_like)
        } else {
            binding.ivVideLike.setImageResource(R.drawable.ic_unlike)
        }
    }

    /**
     * These callbacks report taps only. Each data callback gets the adapter position and the item
     * as it was bound, and onClickComment carries neither because the adapter opens the comment
     * screen itself.
     */
    interface OnItemOperateListener {

        /**
         * 点赞
         */
        fun onLike(position: Int, dynamic: Dynamic)

        /**
         * 关注
         */
        fun onFav(position: Int, dynamic: Dynamic)

        /**
         * 查看评论
         */
        fun onClickComment()

        /**
         * 视频分享
         */
        fun videoShare(position: Int, dynamic: Dynamic)

        /**
         * 参与投票
         */
        fun voteRequest(position: Int, dynamic: Dynamic)
    }
}
