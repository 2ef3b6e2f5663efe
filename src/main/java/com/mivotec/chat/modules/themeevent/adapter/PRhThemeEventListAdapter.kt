/*
 * Binds theme-event posts (ThemeVideoListBean) into list rows with load-more support. Each row
 * shows author info, text, translation state, media, badges, and like, vote, gift, share and
 * comment counters. Click handling is wired once per holder in bindViewClickListener, where each
 * clickable view looks up the current row's item and forwards it to the matching optional callback
 * on clickBuilder. convert redraws every row from its item and hands media to DynamicSourceView
 * through setShowPhotoOrVideoUI, whose tap callback clicks the row root so the tap reaches
 * itemClickListener.
 */
package com.mivotec.chat.modules.themeevent.adapter

import com.mivotec.chat.livewidget.adapter.fragmentReference
import com.mivotec.chat.livewidget.adapter.getFragmentReference
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.dp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.displayWithContext
import com.belviria.common.utils.displayWithFragment
import com.belviria.common.utils.resToColor
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.ThemeVideoListBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemThemeVideoEventBinding
import com.renmeza.Rhythm.ui.dynamic.widget.DynamicSourceView

/**
 * showFromDetail defaults to false, is fixed at construction, and only changes the arguments given
 * to DynamicSourceView.
 */
class PRhThemeEventListAdapter(private val showFromDetail: Boolean = false) :
    BaseQuickAdapter<ThemeVideoListBean, BaseViewHolder>(R.layout.item_theme_video_event),
    LoadMoreModule{
    /**
     * Read at click time, not at bind time, so it can be set or replaced after rows exist; while
     * it is null, every click is ignored.
     */
    var clickBuilder:OnClickListenerBuilder? = null
    /**
     * Computed once at construction as the screen width less ScreenUtil.dp2px(32); for example, a
     * 1080 px screen where dp2px(32) returns 96 gives 984 px. Every row uses it as the media max
     * width, so later screen changes are not picked up.
     */
    private var imageViewWidth:Int = ScreenUtil.screenWidth - ScreenUtil.dp2px(32)
    /**
     * Plain holder of optional callbacks; each receives the clicked view and the row's item, and
     * any callback left null makes that control do nothing.
     */
    class OnClickListenerBuilder {
        var commentClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 添加点击事件监听器
        var likeClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 添加点击事件监听器
        var translateClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 添加点击事件监听器
        var itemClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 添加点击事件监听器
        var voteClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 添加点击事件监听器
        var giftClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 礼物点击的回调
        var shareClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 分享点击的回调
        var moreIconClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 添加点击事件监听器
        var followClickListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 点击关注
        var titleAvatarListener: ((view: View, item: ThemeVideoListBean) -> Unit)? = null // 头像
    }


    /**
     * The base adapter calls this when it creates a holder, so each listener is attached once and
     * reused when the holder is rebound to other items.
     */
    override fun bindViewClickListener(viewHolder: BaseViewHolder, viewType: Int) {
        // 在 bindViewClickListener 方法中为 root view 设置点击事件监听器
        viewHolder.itemView.onClick {
            clickBuilder?.itemClickListener?.apply {
                // The position is read at click time, so the item matches whatever the holder
                // currently shows rather than the item it first bound.
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        // This view and the next both route to titleAvatarListener, so the same callback must
        // handle clicks from either one.
        viewHolder.getView<View>(R.id.ei).onClick {
            clickBuilder?.titleAvatarListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        viewHolder.getView<View>(R.id.avw).onClick {
            clickBuilder?.titleAvatarListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }

        viewHolder.getView<View>(R.id.au8).onClick {
            clickBuilder?.moreIconClickListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        viewHolder.getView<View>(R.id.hx).onClick {
            clickBuilder?.followClickListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        viewHolder.getView<View>(R.id.bzw).onClick {
            clickBuilder?.shareClickListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        viewHolder.getView<View>(R.id.bte).onClick {
            clickBuilder?.giftClickListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        viewHolder.getView<View>(R.id.bve).onClick {
            clickBuilder?.likeClickListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        viewHolder.getView<View>(R.id.aqn).onClick {
            clickBuilder?.voteClickListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        viewHolder.getView<View>(R.id.c2a).onClick {
            clickBuilder?.translateClickListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
        viewHolder.getView<View>(R.id.br7).onClick {
            clickBuilder?.commentClickListener?.apply {
                val item = data[viewHolder.layoutPosition]
                this.invoke(it, item)
            }
        }
    }

    /**
     * Public so other code can render one item's media with this adapter's width and mode; the
     * optional listener is passed straight through to DynamicSourceView.
     */
    fun setShowPhotoOrVideoUI(
        dynamicSourceView: DynamicSourceView,
        item: ThemeVideoListBean,
        listener:(()->Unit)? = null
    ) {
        val videoUrl = item.video.ifEmpty {
            ""
        }

        val videoCover = item.videoCover.ifEmpty {
            ""
        }


        val clickFrom = if(showFromDetail) "themeActivityDetail" else "themeActivityList"
        dynamicSourceView.setImageMaxWidth(imageViewWidth)
        dynamicSourceView.setShowPhotoOrVideoUI(
            clickFrom,
            showFromDetail,
            item,
            videoUrl,
            videoCover,
            item.photo_list.map {
                it.filename?:""
            },
            item.photo_list.map {
                it.big_filename?:""
            },
            item.width,
            item.height,
            0f,
            listener
        )
    }

    /**
     * Rows are recycled, so each branch below sets visibility, text, drawables and colour
     * explicitly to clear whatever the previous item left behind.
     */
    override fun convert(holder: BaseViewHolder, item: ThemeVideoListBean) {
        // Binds to the view the base adapter already inflated from item_theme_video_event; nothing
        // is inflated here.
        val bind = ItemThemeVideoEventBinding.bind(holder.itemView)
        var fragment:Fragment? = null
        // The avatar is loaded only when a fragment reference exists and its fragment is still
        // alive; otherwise this call leaves the avatar view untouched.
        if (getFragmentReference() != null) {
            fragment = getFragmentReference()!!.get()
            if(fragment!=null){
                bind.avatar.displayWithFragment(item.userinfo.avatar,fragment)
            }
        }
        bind.nickname.text = item.userinfo.nickname
        bind.tvCountryFlag.text = OtherUtils.getCountryFlagEmoji(item.userinfo.countryNumber)
        bind.genderAgeView.setGenderAge(item.userinfo.gender.toString(),item.userinfo.age.toString(),1)
        val dynamicSourceView = bind.dynamicSourceView
        bind.content.text = item.content
        bind.tvShareCount.text = item.shareCount.toString()
        bind.tvGiftCount.text = item.tipCount.toString()
        bind.tvLikeCount.text = item.likeCount.toString()
        bind.tvVoteCount.text = item.votesCount.toString()
        bind.tvShareCount.typeface = FontsUtil.dDINExpRegular
        bind.tvGiftCount.typeface = FontsUtil.dDINExpRegular
        bind.tvLikeCount.typeface = FontsUtil.dDINExpRegular
        bind.tvVoteCount.typeface = FontsUtil.dDINExpRegular
        // With a stored translation, the label shows it as plain gray text with no icon and no
        // padding. Without one, it shows the localized "translate" prompt with an icon, the accent
        // colour and 4 dp of icon padding.
        if(item.translateStr.isNotEmpty()){
            bind.tvTranslate.text = item.translateStr
            bind.tvTranslate.visibility = View.VISIBLE
            bind.tvTranslate.text = item.translateStr
            bind.tvTranslate.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            bind.tvTranslate.setTextColor(R.color.gray_9.resToColor())
            bind.tvTranslate.compoundDrawablePadding = 0
        }else{
            bind.tvTranslate.visibility = View.VISIBLE
            bind.tvTranslate.text = TranslateResource.getStringResources("translate")
            // In right-to-left layouts the icon goes on the right so it stays at the start of the
            // text.
            if(OtherUtils.isRtl()){
                bind.tvTranslate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_translate,0)
            }else{
                bind.tvTranslate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_translate,0,0,0)
            }
            bind.tvTranslate.setTextColor(Color.parseColor("#A8ACFB")) 
            bind.tvTranslate.compoundDrawablePadding = 4.dp
        }

        // 设置各种参数的显示的相关UI

        setShowPhotoOrVideoUI(dynamicSourceView, item) {
            // Tapping the media simulates a tap on the row root, which the root listener from
            // bindViewClickListener forwards to itemClickListener.
            bind.root.performClick()
        }
        // Only the exact value "recommended" shows the background and the localized "popular"
        // badge; any other value, including an empty one, hides both.
        if(item.checkResult == "recommended"){
            bind.ivBg.visibility = View.VISIBLE
            bind.ivVideoChosen.visibility = View.VISIBLE
            bind.ivVideoChosen.text = TranslateResource.getStringResources("popular")
        }else{
            bind.ivBg.visibility = View.GONE
            bind.ivVideoChosen.visibility = View.GONE
        }
        // The follow button is gone on the user's own posts. For other posts it shows the add icon
        // when isFav() is 0 and becomes INVISIBLE otherwise, keeping its space so the header
        // layout does not shift.
        if(item.userinfo.id == PreferenceManager.getInstance().getUserId()){
            bind.btnFollow.visibility = View.GONE
        }else{
            if(item.isFav == 0){
                bind.btnFollow.visibility = View.VISIBLE
                bind.btnFollow.setImageResource(R.drawable.icon_fan_add)
            }else{
                bind.btnFollow.visibility = View.INVISIBLE
            }
        }
        // Only 1 counts as liked; 0 or any other value shows the unchecked icon.
        if(item.isLike== 1){
            bind.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(com.norravo.avchat.R.drawable.icon_theme_event_like_checked,0,0,0)
        }else{
            bind.tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(com.norravo.avchat.R.drawable.icon_theme_event_like_unchecked,0,0,0)
        }
        // Type 2 events show the item's own ticketImg, loaded as an image. Other types show a
        // fixed vote icon, unchecked when isCVote() is 0 and checked for any other value.
        if(item.activityType == 2){
            bind.ivVoteCount.displayWithContext(item.ticketImg)
        }else{
            if(item.isCVote == 0){
                bind.ivVoteCount.setImageResource(com.norravo.avchat.R.drawable.icon_theme_event_vote_unchecked)
            }else{
                bind.ivVoteCount.setImageResource(com.norravo.avchat.R.drawable.icon_theme_event_vote_checked)
            }
        }
        // Set on every bind, so a recycled row never keeps the previous item's comment count.
        bind.tvCommentCount.text = item.comment_count.toString()
    }

    /**
     * Delegates unchanged to the base implementation.
     */
    override fun addLoadMoreModule(
        adapter: BaseQuickAdapter<*, *>
    ): BaseLoadMoreModule {
        return super.addLoadMoreModule(adapter)
    }

    /**
     * Always returns true, whatever the adapter is attached to.
     */
    fun contextIsFragment(): Boolean {
        return true
    }


}
