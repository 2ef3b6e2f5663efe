/*
 * A banner page that shows one of three entries, chosen by GiftAndWishHallType: a super party
 * link, the gift hall, or a wish. Its data comes from LiveWidgetApp.liveWidgetBridge. createView
 * must run first, because UpdateUI does nothing while the binding is null. Each branch switches
 * between the two containers, fills the icon, text and progress, and installs a click on the root
 * that opens WishDialogFragment or routes an action URL. Missing data, or isShow other than 1,
 * leaves the page as it was.
 */
package com.mivotec.chat.livewidget.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import banner.BannerViewHolder
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.LiveWidgetApp
import com.mivotec.chat.livewidget.databinding.LayoutRoomWishViewBinding
import com.mivotec.chat.livewidget.dialog.WishDialogFragment
import com.mivotec.chat.livewidget.model.GiftAndWishHallType
import com.belviria.CommonApp
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.model.GiftHall
import com.model.SuperPartyEntrance
import com.model.WishInfoEntity
import kotlin.math.roundToInt

class ViewRoomWishBannerHolderView : BannerViewHolder<GiftAndWishHallType?> {
    /**
     * Null until createView inflates the layout.
     */
    private var viewBinding: LayoutRoomWishViewBinding? = null
    /**
     * Type 0 opens the wish dialog. Any other type passes url to CommonApp.iBridgeListener, even
     * when url is empty. The values are captured when the listener is set.
     */
    private fun initClickListener(type: Int = 0, url: String = "") {
        viewBinding?.root?.onClick {
            val context = it.context
            if (type == 0) {
                WishDialogFragment.newInstance().showContext(context)
            } else {
                viewBinding?.root?.context?.apply {
                    CommonApp.iBridgeListener?.routeUrl(this, url)
                }
            }
        }
    }

    override fun createView(context: Context): View {
        viewBinding = LayoutRoomWishViewBinding.inflate(LayoutInflater.from(context))
        // Just assigned, so it is non-null here.
        return viewBinding!!.root
    }

    @SuppressLint("SetTextI18n")
    override fun UpdateUI(context: Context, position: Int, type: GiftAndWishHallType?) {
        viewBinding?.apply {
            // A null type, or a type matching no branch, changes nothing.
            if (type == GiftAndWishHallType.SUPER_PARTY) {
                val superParty: SuperPartyEntrance? =
                    LiveWidgetApp.liveWidgetBridge?.superPartyData
                // The entry appears only when isShow is exactly 1.
                if ((null != superParty) && (superParty.isShow == 1)) {
                    clWishRoot.visibility = View.GONE
                    clSuperParty.visibility = View.VISIBLE

                    ImageLoader.displayImage(
                        ivSuperParty,
                        superParty.icon,
                        ivSuperParty
                    )
                    tvSuperParty.text = superParty.name
                    // Type 2 takes the URL-routing path of the click.
                    initClickListener(2, superParty.action ?: "")
                }

            } else if (type == GiftAndWishHallType.GIFT) {
                val giftHallEntity: GiftHall? =
                    LiveWidgetApp.liveWidgetBridge?.giftHallData
                if ((null != giftHallEntity) && (giftHallEntity.isShow == 1)) {
                    clWishRoot.visibility = View.VISIBLE
                    clSuperParty.visibility = View.GONE
                    // 优先显示背景图
                    if (giftHallEntity.background.isNullOrEmpty()) {
                        // With no background URL, the default drawable is used and the icon is
                        // shown. Otherwise the image loads asynchronously, and only a non-null
                        // result replaces the background and hides the icon. INVISIBLE keeps the
                        // icon's space in the layout.
                        clWishRoot.setBackgroundResource(DrawableResources.bg_wish_banner)
                        ivGiftWish.visibility = View.VISIBLE
                    } else {
                        ImageLoader.loadImage(
                            clWishRoot.context,
                            giftHallEntity.background ?: ""
                        ) { drawable ->
                            drawable?.run {
                                clWishRoot.background = this
                                ivGiftWish.visibility = View.INVISIBLE
                            }
                        }
                    }
                    // Type 1 also routes the action URL rather than opening the dialog.
                    initClickListener(1, giftHallEntity.action ?: "")
                    ImageLoader.displayImage(
                        ivGiftWish.context,
                        giftHallEntity.icon,
                        ivGiftWish
                    )
                    tvWish.text = giftHallEntity.name
                    tvProgressWish.text =
                        giftHallEntity.finish.toString() + "/" + giftHallEntity.target
                    // A target of 0 shows a full bar, which avoids dividing by zero. Otherwise
                    // finish 3 of target 8 gives 37.5, and roundToInt rounds that to 38.
                    if (giftHallEntity.target == 0) {
                        progressBarWish.progress = 100
                    } else {
                        progressBarWish.progress =
                            (giftHallEntity.finish / giftHallEntity.target.toFloat() * 100)
                                .roundToInt()
                    }
                }
            } else if (type == GiftAndWishHallType.WISH) {
                val wishInfoEntity: WishInfoEntity? =
                    LiveWidgetApp.liveWidgetBridge?.wishInfoEntity
                if ((null != wishInfoEntity) && (wishInfoEntity.isShow == 1)) {
                    clWishRoot.visibility = View.VISIBLE
                    clSuperParty.visibility = View.GONE
                    // Unlike the gift branch, the wish entry always uses the default background.
                    clWishRoot.setBackgroundResource(DrawableResources.bg_wish_banner)
                    // The defaults give type 0, so a tap opens the wish dialog.
                    initClickListener()
                    // With a null pic, the icon keeps whatever image it showed before.
                    wishInfoEntity.pic?.let {
                        ImageLoader.displayImage(
                            ivGiftWish.context,
                            it,
                            ivGiftWish
                        )
                    }
                    tvWish.text = TranslateResource.getStringResources("wish")
                    tvProgressWish.text =
                        wishInfoEntity.finishNum.toString() + "/" + wishInfoEntity.needNum
                    // Uses the same full-bar rule as the gift branch, with needNum as the divisor.
                    if (wishInfoEntity.needNum == 0) {
                        progressBarWish.progress = 100
                    } else {
                        progressBarWish.progress =
                            (wishInfoEntity.finishNum / wishInfoEntity.needNum.toFloat() * 100)
                                .roundToInt()
                    }
                }
            }
        }
    }
}
