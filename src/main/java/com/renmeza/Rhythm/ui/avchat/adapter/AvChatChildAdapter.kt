/*
 * Binds a two-column grid mixing three row kinds: a banner (type 99), a cover card with a call
 * button (type 0) and a compact profile row with a greet-or-chat button (type 1). Each item's own
 * type picks the layout and its span picks the grid width. Full binds go through the two-argument
 * convert. Partial refreshes carrying a "userStatus" or "callStatus" payload redraw only the state
 * and call button of type 0 cards. The shared callingPositions map is filled by setCallStatus
 * during binding and read by updateFree and updateCallState to choose which rows to refresh.
 * updateCallState suspends, so it must be called from a coroutine.
 */
package com.renmeza.Rhythm.ui.avchat.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Size
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import androidx.core.util.forEach
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.getDp
import com.belviria.common.utils.getLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.model.DatingListBannerBean
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.api.entity.AvChatItemBean
import com.renmeza.Rhythm.api.entity.AvChatUserBean
import com.renmeza.Rhythm.databinding.ItemAvchatBannerBinding
import com.renmeza.Rhythm.databinding.ItemAvchatChildBinding
import com.renmeza.Rhythm.databinding.ItemAvchatChildMaleBinding
import com.renmeza.Rhythm.liveLevelIcon
import com.renmeza.Rhythm.tools.util.AccostHelper
import com.renmeza.Rhythm.ui.avchat.widget.AvChatCallWindow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * nearbyPage decides whether a user's city is shown on both card kinds; the adapter also takes
 * part in the library's load-more handling.
 */
class AvChatChildAdapter(private val nearbyPage: Boolean) :
    BaseDelegateMultiAdapter<AvChatItemBean, BaseViewHolder>(), LoadMoreModule {

    /**
     * Created on first use, so the adapter's context is read only when a greeting is actually
     * sent, not at construction.
     */
    private val accostHelper by lazy {
        AccostHelper(context.getLifecycleOwner())
    }

    /**
     * true-正在使用免费卡
     * false-没有使用免费卡
     */
    private val callingPositions = SparseBooleanArray()

    init {
        // The span comes straight from each item, so a banner can fill the whole row while user
        // cards share it.
        setGridSpanSizeLookup { _, _, position ->
            data[position].span
        }
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<AvChatItemBean>() {
            override fun getItemType(data: List<AvChatItemBean>, position: Int): Int {
                return data[position].type
            }

        })
        // These type ids must stay in step with the branches in both convert methods: 99 banner, 0
        // cover card, 1 compact row.
        getMultiTypeDelegate()?.addItemType(99, R.layout.item_avchat_banner)
            ?.addItemType(0, R.layout.item_avchat_child)
            ?.addItemType(1, R.layout.item_avchat_child_male)

        // Taps on these child views are delivered through the adapter's child click listener
        // rather than handled here.
        addChildClickViewIds(R.id.kg, R.id.a_5)
    }

    /**
     * Two columns share the screen width minus 40dp of spacing, and the height is 11/8 of the
     * width; for example 1080px wide at density 3 gives (1080 - 120) / 2 = 480 by 660. NONE is
     * used because it is read only from binding on the UI thread.
     */
    private val ivSize by lazy(LazyThreadSafetyMode.NONE) {
        val width = (ScreenUtil.getScreenWidth() - 40.getDp()) / 2
        Size(width, width * 11 / 8)
    }

    private fun displayCover(iv: ImageView, url: String?) {
        // The URL is stored as the tag so a late callback for a recycled view can be recognised
        // and dropped at the tag check below.
        iv.tag = url
        Glide.with(iv.context)
            .asBitmap()
            .load(ImageLoader.getOSSUrl(url, ivSize.width, ivSize.height, ""))
            .placeholder(CommonApp.uiProvider?.defaultLoadImg ?: R.drawable.shape_image_default)
            .override(ivSize.width, ivSize.height)
            .dontAnimate()
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadStarted(placeholder: Drawable?) {
                    iv.setImageDrawable(placeholder)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    if (iv.tag != url) return

                    // Scales the bitmap's height to the cell width. A 960x1440 image becomes
                    // 480x720, which is at least 660, so it is scaled and then cropped from the
                    // top to 480x660. A 1080x720 image gives 320, below 660, so it is shown
                    // unscaled on a black background.
                    val targetHeight = (resource.height * (ivSize.width / resource.width.toFloat()))
                    if (targetHeight < ivSize.height) {
                        iv.setImageBitmap(resource)
                        iv.setBackgroundColor(Color.BLACK)
                    } else {
                        val scaledBitmap =
                            Bitmap.createScaledBitmap(resource, ivSize.width, targetHeight.toInt(), true)
                        val croppedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, ivSize.width, ivSize.height)
                        iv.setImageBitmap(croppedBitmap)
                        iv.setBackgroundColor(Color.TRANSPARENT)
                        // The intermediate is recycled only when it is neither Glide's own
                        // resource nor the displayed crop, since either call may hand back its
                        // input when the sizes already match.
                        if (scaledBitmap !== resource && scaledBitmap !== croppedBitmap) scaledBitmap.recycle()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * 未打招呼时先打招呼，否则进入聊天页
     */
    private fun doChat(holder: ItemAvchatChildMaleBinding,item: AvChatUserBean){
        // While is_accost is 0 a greeting is sent, and its callback marks the bean as greeted and
        // swaps the icon; because the bean itself changes, later rebinds keep the chat icon.
        if (item.is_accost == 0) {
            accostHelper.sayHello(item.gender,"${item.uid}", item.nickname, item.avatar,"") {
                item.is_accost=1
                setAccostUI(holder, item)
            }
        } else {
            val context = holder.root.context
            ChatActivity.toChat(context, "${item.uid}",item.nickname, item.avatar)
        }
    }

    private fun setAccostUI(holder: ItemAvchatChildMaleBinding, item: AvChatUserBean) {

        // Every bind installs a new click listener, so each tap works with the holder and item
        // from the most recent bind.
        if (item.is_accost==0) {
            ImageLoader.displayAnimatedWebp(
                holder.ivAccost.context,
                R.drawable.ic_avchat_say_hello,
                holder.ivAccost
            )
        } else {
            ImageLoader.displayAnimatedWebp(
                holder.ivAccost.context,
                R.drawable.ic_avchat_chat_to,
                holder.ivAccost
            )
        }
        holder.ivAccost.onClick {
            doChat(holder,item)
        }
    }

    private fun setBanner(holder: ItemAvchatBannerBinding, list: List<DatingListBannerBean.Data>) {
        // The click callback's index is cast to Int and used to pick the matching banner's action
        // URL from the same list.
        holder.bannerLayout.setData(list.map { it.imgUrl }) {
            CommonApp.iBridgeListener?.routeUrl(holder.bannerLayout.context, list[it as Int].actionUrl)
        }
    }

    private fun setCallStatus(holder: ItemAvchatChildBinding, item: AvChatUserBean, position: Int) {
        // The icon is chosen by precedence: message icon if girlToBoy, then the animated call,
        // then busy, then free, then the default animated phone. Busy means user_status 4 or 5,
        // which also disables the button.
        val free = item.is_free == 1
        val isCalling = AvChatCallWindow.getCallUser("${item.uid}") != null
        val busy = item.user_status == 4 || item.user_status == 5
        holder.ivPhone.isEnabled = !busy
        // Keeps callingPositions in step with what this row now shows, so later bulk refreshes
        // target the right rows.
        if (isCalling) {
            callingPositions.put(position, item.is_free == 1)
        } else {
            callingPositions.delete(position)
        }
        // The chat-count badge appears only for users with past chats who are not free, tilted 4
        // degrees and mirrored in right-to-left layouts.
        if (item.history_chat_times > 0 && !free) {
            holder.groupNumber.visibility = View.VISIBLE
            holder.tvNumber.text = item.history_chat_times.toString()
            holder.ivNumber.drawable.isAutoMirrored = true
            holder.tvNumber.typeface = FontsUtil.DDINExpBold
            holder.tvNumber.rotation = if (OtherUtils.isRtl()) (4f) else (-4f)
        } else {
            holder.groupNumber.visibility = View.GONE
        }
        if (item.girlToBoy == true) {
            holder.ivPhone.setImageResource(R.drawable.icon_avchat_msg)
            holder.ivPhone.setPaddingRelative(
                holder.ivPhone.paddingStart,
                holder.ivPhone.paddingTop,
                6.getDp(),
                6.getDp()
            )
        } else if (isCalling) {
            // The same drawable is used as the placeholder, so the button never goes blank while
            // the call animation loads; the padding below differs between the free and paid
            // versions.
            Glide.with(context)
                .load(if (free) R.drawable.anim_avchat_call_free else R.drawable.anim_avchat_call)
                .placeholder(if (free) R.drawable.anim_avchat_call_free else R.drawable.anim_avchat_call)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(holder.ivPhone)
            holder.ivPhone.setPaddingRelative(
                holder.ivPhone.paddingStart,
                holder.ivPhone.paddingTop,
                if (free) 2.getDp() else 7.getDp(),
                if (free) 6.getDp() else 7.getDp()
            )
        } else if (busy) {
            holder.ivPhone.setImageResource(R.drawable.icon_avchat_phone_busy)
            holder.ivPhone.setPaddingRelative(
                holder.ivPhone.paddingStart,
                holder.ivPhone.paddingTop,
                6.getDp(),
                6.getDp()
            )
        } else if (free) {
            holder.ivPhone.setImageResource(R.drawable.icon_avchat_phone_free)
            holder.ivPhone.setPaddingRelative(
                holder.ivPhone.paddingStart,
                holder.ivPhone.paddingTop,
                2.getDp(),
                6.getDp()
            )
        } else if (!free) {
            ImageLoader.displayAnimatedWebp(
                context,
                R.drawable.icon_avchat_phone_water,
                holder.ivPhone
            )
            holder.ivPhone.setPaddingRelative(
                holder.ivPhone.paddingStart,
                holder.ivPhone.paddingTop,
                0,
                0
            )
        }
    }

    private fun setDefaultItem(
        holder: ItemAvchatChildBinding,
        item: AvChatUserBean,
        position: Int
    ) {
        holder.tvName.text = item.nickname
        displayCover(holder.ivCover, item.dating_cover)
        holder.tvCountry.text = OtherUtils.getCountryFlagEmoji(item.country_number)
        holder.tvAge.setGenderAge("${item.gender}", "${item.age}", 1)
        holder.ivLiveLevel.liveLevelIcon(item.live_level)
        // The city is shown only on the nearby page and only when it is not empty.
        if (!item.geo_city.isNullOrEmpty() && nearbyPage) {
            holder.tvLocation.text = item.geo_city
            holder.tvLocation.visibility = View.VISIBLE
        } else {
            holder.tvLocation.visibility = View.GONE
        }
        holder.stateLayout.setState(item)

        setCallStatus(holder, item, position)

        // A null tag list is replaced by an empty one, so the row still gets an adapter and shows
        // no tags.
        holder.tagHonor.adapter = AvChatHonorTagAdapter(item.honor_tags ?: arrayListOf())
    }

    private fun setMaleItem(holder: ItemAvchatChildMaleBinding, item: AvChatUserBean) {
        holder.tvChannel.visibility = View.GONE
        // The frame is loaded only when the user has one; otherwise the frame views keep whatever
        // they already showed.
        item.avatar_frame?.let {
            OtherUtils.loadAvatarFrame(it, holder.ivAvatarFrame, holder.pvAvatarFrame)
        }
        Glide.with(context)
            .load(ImageLoader.getOSSUrl(item.avatar, 168, 168, ""))
            .placeholder(CommonApp.uiProvider?.defaultLoadImg ?: R.drawable.shape_image_default)
            .into(holder.ivAvatar)
        holder.tvName.text = item.nickname
        // This row takes its flag from show_country, while the cover card uses country_number.
        holder.tvCountry.text = OtherUtils.getCountryFlagEmoji(item.show_country)
        holder.tvAge.setGenderAge("${item.gender}", "${item.age}", 1)
        holder.ivNew.visibility = if (item.is_new_usr == 1) View.VISIBLE else View.GONE
        if (!item.geo_city.isNullOrEmpty() && nearbyPage) {
            holder.tvLocation.text = item.geo_city
            holder.tvLocation.visibility = View.VISIBLE
        } else {
            holder.tvLocation.visibility = View.GONE
        }
        holder.stateView.setState(
            item.user_status,
            holder.ivAvatar,
            item.roomid,
            item.room_server
        )
        setAccostUI(holder, item)
    }

    fun updateFree() {
        // Runs only if at least one tracked call uses a free card.
        if (callingPositions.indexOfValue(true) >= 0) {
            data.forEach {
                // Every user row loses one free card; a missing count counts as 1, so it drops to
                // 0. For example, 2 becomes 1 with is_free 1, and 1 becomes 0 with is_free 0.
                // Banner rows have no list, so they are skipped.
                it.list?.free_cards = (it.list?.free_cards ?: 1) - 1
                it.list?.is_free = if ((it.list?.free_cards ?: 0) > 0) 1 else 0
            }
            // Every row is refreshed through the "callStatus" payload, which redraws only the call
            // button on cover cards.
            notifyItemRangeChanged(0, data.size, "callStatus")
        }
    }

    suspend fun updateCallState() {
        // With no rows there are no positions to map calls onto.
        if (data.isEmpty()) return

        // The calling list is read on the Default dispatcher, and the function resumes on the
        // caller's dispatcher afterwards.
        val callingList = withContext(Dispatchers.Default) {
            AvChatCallWindow.getCallingUserList()
        }
        // The positions are rebuilt when the list is missing or its size differs from what is
        // tracked, matching each call's id against a row's uid; ids with no matching row are
        // ignored.
        if (callingList == null || callingPositions.size() != callingList.size) {
            AvChatCallWindow.getCallingUserList()?.forEach { temp ->
                val position = data.indexOfFirst { item ->
                    item.list?.uid == temp.id
                }
                if (position > -1) {
                    callingPositions.put(position, data[position].list?.is_free == 1)
                }
            }
        }
        // Rows are notified before the map is cleared, so rows that just left a call get rebound
        // and show their idle icon.
        callingPositions.forEach { key, value ->
            notifyItemChanged(key, "callStatus")
        }
        if (AvChatCallWindow.getCallingUserList().isNullOrEmpty()) {
            callingPositions.clear()
        }
    }

    /**
     * A banner row needs a banner and user rows need a list; the layout position is passed so that
     * setCallStatus can key callingPositions by it.
     */
    override fun convert(holder: BaseViewHolder, item: AvChatItemBean) {
        when (holder.itemViewType) {
            99 -> {
                setBanner(ItemAvchatBannerBinding.bind(holder.itemView), item.banner!!)
            }

            1 -> {
                setMaleItem(ItemAvchatChildMaleBinding.bind(holder.itemView), item.list!!)
            }

            0 -> {
                setDefaultItem(ItemAvchatChildBinding.bind(holder.itemView), item.list!!, holder.layoutPosition)
            }
        }
    }

    /**
     * Only the first payload is used. Compact and banner rows ignore payload updates, and an
     * unknown payload changes nothing.
     */
    override fun convert(holder: BaseViewHolder, item: AvChatItemBean, payloads: List<Any>) {
        when (holder.itemViewType) {
            0 -> {
                val layout = ItemAvchatChildBinding.bind(holder.itemView)
                when (payloads.firstOrNull()) {
                    "userStatus" -> {
                        layout.stateLayout.setState(item.list!!)
                        setCallStatus(layout, item.list!!, holder.layoutPosition)
                    }

                    "callStatus" -> {
                        setCallStatus(layout, item.list!!, holder.layoutPosition)
                    }
                }
            }

            else -> {}
        }
    }
}
