/*
 * Binds a list of users to rows showing an avatar, a VIP level badge and a wealth level icon.
 * setData replaces the whole list and redraws every row. Each row's tag holds the user's uid. A
 * tap uses that uid to open the user's home page through CommonApp.iBridgeListener, passing
 * AVChatManager.roomId and the DATING type. The adapter's context is used for inflating rows,
 * loading images and opening pages, and setContext can replace it.
 */
package com.norravo.avchat.widget

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.belviria.CommonApp
import com.belviria.common.constants.CreateInType
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.model.UserInfo
import com.norravo.avchat.AVChatManager
import com.norravo.avchat.R

class DatingUserListAdapter(private var context: Context) : RecyclerView.Adapter<DatingUserListAdapter.UserViewHolder>() {


    private val userInfoList = mutableListOf<UserInfo>()
    /**
     * A null or empty level returns without changing visibility, so a recycled row keeps its
     * previous state. "0" hides the badge, and any other value loads an animated WebP and shows
     * it.
     */
    private fun showVipLevel(
        iv_vip_level: ImageView,
        vipLevel: String?
    ) {
        if (vipLevel == null || vipLevel.isEmpty()) {
            return
        }
        if ("0".equals(vipLevel, ignoreCase = true)) {
            iv_vip_level.visibility = View.GONE
            return
        }
        ImageLoader.displayAnimatedWebp(
            iv_vip_level.context,
            ImageRes.getVipLevel(vipLevel),
            iv_vip_level
        )
        iv_vip_level.visibility = View.VISIBLE
    }

    private fun showWealthLevel(
        ivWealthLevel: ImageView,
        wealthLevel: String?
    ) {
        if (wealthLevel == null || wealthLevel.isEmpty()) {
            return
        }
        if ("0".equals(wealthLevel, ignoreCase = true)) {
            ivWealthLevel.visibility = View.GONE
            return
        }
        // The level is parsed as an Int and capped at the last index. With 10 entries, for
        // example, "15" maps to index 9.
        val imageWealthRes = ImageRes.imageWealthRes
        ivWealthLevel.setImageResource(
            imageWealthRes[(wealthLevel.toInt()
                .coerceAtMost(imageWealthRes.size - 1))]
        )
        ivWealthLevel.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        return userInfoList.size

    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show up here.
     */
    fun setData(users: List<UserInfo>) {
        userInfoList.clear()
        userInfoList.addAll(users)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = userInfoList[position]
        // The uid stored here is read back as a String by the click listener.
        holder.itemView.tag = item.uid
        ImageLoader.displayImage(context, item.avatar, holder.ivAvatar, 168, 168, false)
        // When vipData is null, showVipLevel is skipped, so the badge keeps whatever state the
        // recycled row had.
        item.vipData?.let {
            showVipLevel(holder.ivVipLevel, it.level)
        }
        showWealthLevel(holder.ivWealthLevel, item.wealthLevel)
    }


    /**
     * A new context only affects rows created, bound or clicked afterwards. The click handler
     * casts it to Activity.
     */
    fun setContext(context: Context) {
        this.context = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching to RecyclerView.
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.look_at_me_list_item, parent, false)
        return UserViewHolder(inflate)
    }

    inner class UserViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val ivAvatar = itemView.findViewById<ImageFilterView>(R.id.userHeader)
        val ivVipLevel = itemView.findViewById<ImageView>(R.id.vipLevel)
        val ivWealthLevel = itemView.findViewById<ImageView>(R.id.wealthLevel)
        init {
            // One listener is set per holder when it is created. It reads the tag at click time,
            // so it always follows the item bound last. Being an inner class lets it use the
            // adapter's current context.
            itemView.onClick { // 查看用户资料
                CommonApp.iBridgeListener?.showUserHomePage(
                    context as Activity,
                    itemView.tag as String,
                    AVChatManager.roomId.toString(), CreateInType.DATING.value
                )
            }
        }
    }
}
