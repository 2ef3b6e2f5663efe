/*
 * Binds a mixed live-room list into a RecyclerView, choosing among four row layouts: a default
 * live-room card, a party-room card, a banner carousel and a row of task tiles. getItemViewType
 * maps each position to a layout type, onCreateViewHolder inflates the matching layout, and
 * convert sends the holder to the binder for that type. The mutable fields type, banners and
 * liveTopTaskList are shared state read during binding, so they must be set before rows are bound
 * or refreshed. Both room cards use the same honor-tag rule, which falls back to the city-rank
 * badge drawn by setHotFlagViewStatus.
 */
package com.renmeza.Rhythm.ui.live.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.ActivityList
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.ad.ADHelper
import com.belviria.common.utils.getDp
import com.bigkoo.convenientbanner.ConvenientBanner
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.DatingListBannerBean
import com.model.LiveList2Model
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.LiveTaskList
import com.renmeza.Rhythm.databinding.ItemLiveDefaultBinding
import com.renmeza.Rhythm.databinding.ItemLivePartyBinding
import com.renmeza.Rhythm.databinding.ItemLiveTaskBinding
import com.renmeza.Rhythm.tools.util.PRhCommonUtil
import com.renmeza.Rhythm.ui.live.item.PRhItemLiveFragment
import com.renmeza.Rhythm.ui.live.widget.RandomPartyDialog
import com.renmeza.im.base.adapter.PRhAbstractRecycleAdapter

/**
 * Banner and task rows ignore the bound item's own fields and read the adapter-level banners and
 * liveTopTaskList lists instead.
 */
class PRhLiveAdapter : PRhAbstractRecycleAdapter<LiveList2Model.LiveList2Bean, BaseViewHolder>() {

    /**
     * 默认列表
     */
    private fun setDefaultItemData(holder: BaseViewHolder, item: LiveList2Model.LiveList2Bean) {
        val binding = ItemLiveDefaultBinding.bind(holder.itemView)
        with(binding) {
            // The game cover is cleared when the URL is null or empty, because holders are
            // recycled and would otherwise keep the previous room's image.
            if (item.gam_cover.orEmpty().isNotEmpty()) {
                ImageLoader.displayImage(root, item.gam_cover, ivGameCover, false)
            } else {
                ivGameCover.setImageDrawable(null)
            }

            // An honor tag with an image takes precedence over the city-rank badge, so exactly one
            // of the two can be visible for a row.
            val honorTag = item.honor_tag
            if (honorTag != null && honorTag.img != null) {
                hotFlag.visibility = View.GONE
                ivHonorTag.visibility = View.VISIBLE
                // Existing ConstraintLayout params are reused so the constraints from XML survive;
                // the fallback only carries over width and height.
                val layoutParams = ivHonorTag.layoutParams as? ConstraintLayout.LayoutParams
                    ?: ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams(
                            ivHonorTag.layoutParams?.width ?: 0,
                            ivHonorTag.layoutParams?.height ?: 0
                        )
                    )
                // The tag's width and height are divided by 3 before dp conversion, so a tag
                // reported as 120 by 48 is laid out as dp2px(40) by dp2px(16).
                layoutParams.width = ScreenUtil.dp2px(item.honor_tag.width / 3)
                layoutParams.height = ScreenUtil.dp2px(item.honor_tag.height / 3)
                ivHonorTag.layoutParams = layoutParams
                ImageLoader.displayImage(root, item.honor_tag.img, ivHonorTag)
            } else {
                ivHonorTag.visibility = View.GONE
                // Without an honor tag image, setHotFlagViewStatus alone decides whether hotFlag
                // is shown.
                setHotFlagViewStatus(item.city_rank, hotFlag, tvRankNum, tvRegion)
            }

            setDefaultItemOtherData(binding, holder.layoutPosition, item)
        }
    }

    /**
     * The cover loads asynchronously, so ivCover is tagged with the bound item and the callback
     * applies the drawable only while the tag still equals that item. If the holder was rebound
     * meanwhile, the callback asks for the row at the captured layoutPosition to be rebound
     * instead of drawing a stale image.
     */
    private fun setDefaultItemOtherData(
        binding: ItemLiveDefaultBinding,
        layoutPosition: Int,
        roomInfo: LiveList2Model.LiveList2Bean) {
        // The tag comparison in the callback uses ==, so the bean's equals decides whether a
        // finished load still belongs to this holder.
        binding.ivCover.tag = roomInfo
        // Clearing first keeps the previous room's cover from showing while the new image loads.
        binding.ivCover.setImageBitmap(null)
        // Requests a 360 by 360 image; a null room_cover is passed as an empty string.
        ImageLoader.loadImageWithCache(
            binding.root,
            roomInfo.room_cover ?: "", 360, 360, null, false
        ) { drawable ->
            if (binding.ivCover.tag == roomInfo) {
                binding.ivCover.setImageDrawable(drawable)
            } else {
                "position:${layoutPosition}我是不同的数据"
                // layoutPosition is the value captured when this bind ran, not the holder's
                // current position, so the refresh targets the row that started the load.
                if (layoutPosition != RecyclerView.NO_POSITION) {
                    // 忽略 notifyItemChanged 抛出的异常
                    runCatching {
                        "position:${layoutPosition}重新刷新item"
                        notifyItemChanged(layoutPosition)
                    }
                }
            }
        }

        // 显示直播类型标签
        roomInfo.room_tag?.takeIf { it.isNotBlank() }?.let {
            // A null or blank room_tag hides the label in the run branch, so a recycled holder
            // never keeps an old tag.
            binding.tvLiveType.text = roomInfo.room_tag
            binding.tvLiveType.visibility = View.VISIBLE
        } ?: run {
            binding.tvLiveType.visibility = View.GONE
        }

        binding.nickname.paint.isFakeBoldText = true
        binding.nickname.text = roomInfo.title
        binding.onlineCount.paint.isFakeBoldText = true
        binding.onlineCount.text = roomInfo.view_count

        // The flag text is an emoji derived from country_number.
        binding.countryFlag.text = OtherUtils.getCountryFlagEmoji(roomInfo.country_number)

        // 处理PK标签显示
        if (roomInfo.is_pk == 1) {
            binding.ivPk.visibility = View.VISIBLE
            binding.ivPk.setImageResource(
                if (roomInfo.pk_type == 3) R.drawable.ic_live_pk_team else R.drawable.ic_live_pk
            )
        } else {
            binding.ivPk.visibility = View.GONE
        }

        // 处理语音房显示麦上用户
        if (roomInfo.room_type == "party") {
            // Mic users are listed only for room_type "party"; a new MicUserAdapter is attached on
            // every bind.
            binding.micRecyclerView.visibility = View.VISIBLE
            binding.micRecyclerView.setHasFixedSize(true)
            binding.micRecyclerView.adapter = MicUserAdapter(roomInfo.talk_user)
        } else {
            binding.micRecyclerView.visibility = View.GONE
        }

        binding.ivLiveHouse.visibility = if (roomInfo.has_live_house) View.VISIBLE else View.GONE

        binding.ivLocation.text = roomInfo.city
        // The location label appears only on the "live_hot" and "party_hot" tabs and only when
        // city is non-empty.
        binding.ivLocation.visibility = if ((type == "live_hot" || type == "party_hot") && !roomInfo.city.isNullOrEmpty()) View.VISIBLE else View.GONE
        // 动态调整位置标签的bottomMargin
        val bottomMarginDp: Int? = if (binding.micRecyclerView.visibility == View.GONE
            && binding.ivLiveHouse.visibility == View.GONE) 0 else 4
        val locationParams = binding.ivLocation.layoutParams as? ViewGroup.MarginLayoutParams
            ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams(
                    binding.ivLocation.layoutParams?.width ?: 0,
                    binding.ivLocation.layoutParams?.height ?: 0
                )
            )
        // The non-null assertion cannot fail because both branches above produce an Int.
        locationParams.bottomMargin = bottomMarginDp!!.getDp()
        binding.ivLocation.layoutParams = locationParams
    }

    /**
     * Hides the badge when there is no rank data or the tab is "fav" or "fresh". Otherwise
     * img_serial picks the background and minimum height: 1 to 3 get a soft shadow and 21 dp, 4 to
     * 7 and any unlisted value get no shadow and 18 dp, and -1 hides the badge.
     */
    private fun setHotFlagViewStatus(bean: LiveList2Model.CityRankBean?, hotFlag: ConstraintLayout, tvRankNum: TextView, tvRegion: TextView) {
        if (bean == null) {
            hotFlag.visibility = View.GONE
            return
        }
        if (type == "fav" || type == "fresh") {
            hotFlag.visibility = View.GONE
            return
        }
        hotFlag.visibility = View.VISIBLE
        tvRegion.text = bean.city_name
        // e.g. rank 5 is shown as "No.5".
        tvRankNum.text = "No.${bean.rank}"
        tvRankNum.typeface = FontsUtil.DDINExpBold
        when (bean.img_serial) {
            1 -> {
                var color = "#1f000000"
                // A 3 px blur with a 1 px downward offset in a mostly transparent black.
                tvRegion.setShadowLayer(3f, 0f, 1f, Color.parseColor(color))
                tvRankNum.setShadowLayer(3f, 0f, 1f, Color.parseColor(color))
                hotFlag.setBackgroundResource(R.drawable.ic_no1)
                hotFlag.minHeight = 21.getDp()
            }

            2 -> {
                var color = "#1f000000"
                tvRegion.setShadowLayer(3f, 0f, 1f, Color.parseColor(color))
                tvRankNum.setShadowLayer(3f, 0f, 1f, Color.parseColor(color))
                hotFlag.setBackgroundResource(R.drawable.ic_no2)
                hotFlag.minHeight = 21.getDp()
            }

            3 -> {
                var color = "#1f000000"
                tvRegion.setShadowLayer(3f, 0f, 1f, Color.parseColor(color))
                tvRankNum.setShadowLayer(3f, 0f, 1f, Color.parseColor(color))
                hotFlag.setBackgroundResource(R.drawable.ic_no3)
                hotFlag.minHeight = 21.getDp()
            }

            4 -> {
                var color = "#1f000000"
                // A zero-radius shadow layer clears any shadow a recycled view still carries from
                // a serial 1 to 3 badge.
                tvRegion.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                tvRankNum.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                hotFlag.setBackgroundResource(R.drawable.ic_no4)
                hotFlag.minHeight = 18.getDp()
            }

            5 -> {
                var color = "#1f000000"
                tvRegion.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                tvRankNum.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                hotFlag.setBackgroundResource(R.drawable.ic_no11)
                hotFlag.minHeight = 18.getDp()
            }

            6 -> {
                var color = "#1f000000"
                tvRegion.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                tvRankNum.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                hotFlag.setBackgroundResource(R.drawable.ic_no21)
                hotFlag.minHeight = 18.getDp()
            }

            7 -> {
                var color = "#1f000000"
                tvRegion.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                tvRankNum.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                hotFlag.setBackgroundResource(R.drawable.ic_no31)
                hotFlag.minHeight = 18.getDp()
            }

            -1 -> {
                // The badge is hidden here even though it was made visible and its text was filled
                // just above.
                hotFlag.visibility = View.GONE
            }

            else -> {
                // Any serial other than -1 to 7 falls back to the ic_no51 background.
                var color = "#1f000000"
                tvRegion.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                tvRankNum.setShadowLayer(0f, 0f, 0f, Color.parseColor(color))
                hotFlag.setBackgroundResource(R.drawable.ic_no51)
                hotFlag.minHeight = 18.getDp()
            }
        }
    }

    /**
     * Unlike the default card, the cover tag here is the URL string, so a late result is simply
     * dropped with no row refresh. With a null room_cover the tag is "" and never equals null, so
     * no drawable is applied and the cover stays cleared.
     */
    private fun setPartyData(holder: BaseViewHolder, item: LiveList2Model.LiveList2Bean) {

        val binding = ItemLivePartyBinding.bind(holder.itemView)
        with(binding) {
            tvTitle.text = item.title
            tvNumber.text = item.view_count
            tvNumber.typeface = FontsUtil.DDINExpBold

            ivCover.setImageBitmap(null)
            ivCover.tag = item.room_cover ?: ""
            ImageLoader.loadImageWithCache(
                binding.root,
                item.room_cover ?: "",
                360, 360, null, false
            ) { drawable ->
                if (binding.ivCover.tag == item.room_cover) {
                    binding.ivCover.setImageDrawable(drawable)
                }
            }

            // A null bg_img clears the game cover through the elvis branch.
            item.bg_img?.also {
                ImageLoader.displayImage(binding.root, it, binding.ivGameCover)
            } ?: binding.ivGameCover.setImageDrawable(null)

            tvLocation.text = item.city
            // Unlike the default card, the location here depends only on city being non-empty, not
            // on the tab.
            tvLocation.visibility = if (item.city.isNullOrEmpty()) View.GONE else View.VISIBLE

            // 显示直播类型标签
            tvType.visibility = if (item.room_tag.isNullOrBlank()) View.GONE else View.VISIBLE
            // The text and gradient are set only when the label is visible, so a hidden label
            // keeps whatever background it had before.
            if (tvType.visibility == View.VISIBLE) {
                binding.tvType.text = item.room_tag
                // 设置渐变背景，颜色无效时使用默认渐变色
                binding.tvType.background = GradientDrawable().apply {
                    // Corners are rounded to 9 dp.
                    cornerRadius = 9f.getDp().toFloat()
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    // If either color string fails to parse, the exception is caught and the fixed
                    // two-color fallback gradient is used.
                    colors = runCatching {
                        intArrayOf(
                            Color.parseColor(item.displayColor.start),
                            Color.parseColor(item.displayColor.end)
                        )
                    }.getOrElse {
                        intArrayOf(
                            Color.parseColor("#FF6B6B"),
                            Color.parseColor("#FF36D1")
                        )
                    }
                }
            }


            // 设置麦上用户列表
            micRecyclerView.setHasFixedSize(true)
            // The party card always shows the mic list, regardless of room_type.
            micRecyclerView.adapter = MicUserAdapter(item.talk_user)

            // Same honor-tag over city-rank precedence as the default card.
            val honorTag = item.honor_tag
            if (honorTag != null && honorTag.img != null) {
                hotFlag.visibility = View.GONE
                ivHonorTag.visibility = View.VISIBLE
                val layoutParams = ivHonorTag.layoutParams as? ConstraintLayout.LayoutParams
                    ?: ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams(
                            ivHonorTag.layoutParams?.width ?: 0,
                            ivHonorTag.layoutParams?.height ?: 0
                        )
                    )
                layoutParams.width = ScreenUtil.dp2px(item.honor_tag.width / 3)
                layoutParams.height = ScreenUtil.dp2px(item.honor_tag.height / 3)
                ivHonorTag.layoutParams = layoutParams
                ImageLoader.displayImage(root, item.honor_tag.img, ivHonorTag)
            } else {
                ivHonorTag.visibility = View.GONE
                setHotFlagViewStatus(item.city_rank, hotFlag, tvRankNum, tvRegion)
            }

            // 根据is_pk字段控制 iv_pk 显示隐藏
            if (item.is_pk == 1) {
                // Unlike the default card, the PK icon here is not switched by pk_type.
                ivPk.visibility = View.VISIBLE
            } else {
                ivPk.visibility = View.GONE
            }
        }
    }

    private fun showBanner(holder: BaseViewHolder) {
        // With no banners, the method returns without touching the carousel, so it keeps whatever
        // it showed before.
        val list = banners
                ?.takeIf { it.isNotEmpty() } ?: return
        val images = ArrayList<String>()
        list.forEach {
            // The third component of each banner entry is passed through PRhCommonUtil.getIv,
            // keeping images in the same order as list.
            val iv = it.component3()
            images.add(PRhCommonUtil.getIv(iv))
        }
        val convenientBanner = holder.getView<ConvenientBanner<String>>(R.id.f5)
        // The carousel is 80% of the screen width and 90 dp high, e.g. 864 px wide on a 1080 px
        // screen.
        ADHelper.bannerViewConfig(
            convenientBanner,
            holder.itemView.context,
            list,
            images,
            false,
            0,
            (ScreenUtil.getScreenWidth() * 0.8).toInt(),
            ScreenUtil.dp2px(90)
        )
    }

    /**
     * Tiles are matched by task name and unknown names are ignored. Tiles are only ever made
     * visible here, so tiles with no task keep the visibility set in the layout.
     */
    private fun showTask(holder: BaseViewHolder) {
        val binding = ItemLiveTaskBinding.bind(holder.itemView)
        // 有3个任务时使用较窄的宽高比
        val ration = if (liveTopTaskList?.size == 3) "104:60" else "160:60"
        liveTopTaskList?.forEach { liveTaskList ->
            val icon = if (liveTopTaskList?.size == 3) liveTaskList.icon.orEmpty() else liveTaskList.iconBig.orEmpty()
            when(liveTaskList.name) {
                "join_call" -> {
                    binding.tvTitle1.text = liveTaskList.title
                    ImageLoader.displayImage(binding.root.context, icon, binding.ivBg1)
                    binding.viewlayout1.visibility = View.VISIBLE
                    val layoutParams1 = binding.viewlayout1.layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams(
                                binding.viewlayout1.layoutParams?.width ?: 0,
                                binding.viewlayout1.layoutParams?.height ?: 0
                            )
                        )
                    layoutParams1.dimensionRatio = ration
                    binding.viewlayout1.layoutParams = layoutParams1
                    // This tile opens the random party dialog; the other two tiles open their link
                    // in H5, with an empty string when link is null.
                    binding.viewlayout1.onClick {
                        showTaskRandomParty()
                    }
                }
                "global_task" -> {
                    binding.tvTitle2.text = liveTaskList.title
                    ImageLoader.displayImage(binding.root.context, icon, binding.ivBg2)
                    binding.viewlayout2.visibility = View.VISIBLE
                    val layoutParams2 = binding.viewlayout2.layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams(
                                binding.viewlayout2.layoutParams?.width ?: 0,
                                binding.viewlayout2.layoutParams?.height ?: 0
                            )
                        )
                    layoutParams2.dimensionRatio = ration
                    binding.viewlayout2.layoutParams = layoutParams2
                    binding.viewlayout2.onClick {
                        H5.url(liveTaskList.link.orEmpty())
                    }
                }
                "full_turntable" -> {
                    binding.tvTitle3.text = liveTaskList.title
                    ImageLoader.displayImage(binding.root.context, icon, binding.ivBg3)
                    binding.viewlayout3.visibility = View.VISIBLE
                    val layoutParams3 = binding.viewlayout3.layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams(
                                binding.viewlayout3.layoutParams?.width ?: 0,
                                binding.viewlayout3.layoutParams?.height ?: 0
                            )
                        )
                    layoutParams3.dimensionRatio = ration
                    binding.viewlayout3.layoutParams = layoutParams3
                    binding.viewlayout3.onClick {
                        H5.url(liveTaskList.link.orEmpty())
                    }
                }
            }
        }
    }

    /**
     * Does nothing if there is no top activity or if getAppCompatActivity or its fragment manager
     * yields null.
     */
    private fun showTaskRandomParty() {
        ActivityList.getTopActivity()?.let {
            OtherUtils.getAppCompatActivity(it)?.supportFragmentManager?.let { fragmentManager ->
                RandomPartyDialog.showRandomParty(fragmentManager)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // On the "party_hot" tab every non-banner item, including task rows, is reported as
        // TYPE_PARTY; e.g. a TYPE_LIVE item there binds as a party card.
        return if (type == "party_hot"
            && data[position].itemType != PRhItemLiveFragment.TYPE_BANNER) PRhItemLiveFragment.TYPE_PARTY else data[position].itemType
    }

    override fun convert(
        viewHolder: BaseViewHolder,
        item: LiveList2Model.LiveList2Bean,
        position: Int
    ) {
        // Types other than these four get the default layout in onCreateViewHolder but are left
        // unbound here.
        when (viewHolder.itemViewType) {
            PRhItemLiveFragment.TYPE_LIVE -> {
                setDefaultItemData(viewHolder, item)
            }

            PRhItemLiveFragment.TYPE_PARTY -> {
                setPartyData(viewHolder, item)
            }

            PRhItemLiveFragment.TYPE_BANNER -> {
                showBanner(viewHolder)
            }

            PRhItemLiveFragment.TYPE_TASK -> {
                showTask(viewHolder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only the two room-card layouts get injectListener; banner and task rows have no
        // adapter-level listeners attached.
        return when (viewType) {
            PRhItemLiveFragment.TYPE_PARTY -> { // 派对房布局
                BaseViewHolder(parent.getItemView(R.layout.item_live_party)).apply {
                    injectListener(this)
                }
            }

            PRhItemLiveFragment.TYPE_BANNER -> { // Banner布局
                BaseViewHolder(parent.getItemView(R.layout.item_live_banner))
            }

            PRhItemLiveFragment.TYPE_TASK -> { // 任务布局
                BaseViewHolder(parent.getItemView(R.layout.item_live_task))
            }

            else -> { // 默认房间布局
                BaseViewHolder(parent.getItemView(R.layout.item_live_default)).apply {
                    injectListener(this)
                }
            }
        }
    }

    /**
     * Tab key compared against "live_hot", "party_hot", "fav" and "fresh" during binding and in
     * getItemViewType.
     */
    var type = ""
    /**
     * Read by every banner row; null or empty leaves the carousel untouched.
     */
    var banners:List<DatingListBannerBean.Data>? = null
    /**
     * Read by every task row; its size picks the tile ratio and icon.
     */
    var liveTopTaskList:List<LiveTaskList>? = null
}
