/*
 * Shows a paged list of users, one row per UserInfo, on top of RecyclerViewFragment, with
 * subclasses supplying the server loading and the isView flag. initRecyclerView binds the layout
 * and hands its RecyclerView to the base class, and initView then shows a loading popup and
 * registers VH as the row factory. Each VH stores its UserInfo in the row's tag during setData,
 * and the click handlers read it back from there. A row click opens the user's homepage only when
 * isVip, isView() or a paid position allows it, and the chat icon opens a chat unless
 * is_accost_city is "0".
 */
package com.renmeza.Rhythm.ui.contacts.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.extension.onClick
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.pop.PopLoading
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.DateFormatUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentViewListBinding
import com.renmeza.Rhythm.databinding.ItemSeenMeBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import java.util.Date

abstract class PRhViewListFragment : RecyclerViewFragment<UserInfo>() {
    private lateinit var binding: FragmentViewListBinding
    /**
     * Starts true and is one of the three gates checked in handleItemClickEvent.
     */
    private var isVip = true

    /**
     * Holds adapter positions that checkIfPayed treats as paid.
     */
    private var hasPayedPositionSet: HashSet<Int> = hashSetOf()
    /**
     * Created on first access, using the activity the fragment holds at that moment.
     */
    val apiProvider: UserApiProvider by lazy {
        UserApiProvider(activity)
    }

    override fun getLayoutId(): Int = R.layout.fragment_view_list

    override fun initRecyclerView() {
        // layout!! throws if the base class has not inflated the layout yet, and
        // fragmentRecyclerView must be set here because the base class works on that view.
        binding = FragmentViewListBinding.bind(layout!!)
        fragmentRecyclerView = binding.fragmentRecyclerView
    }

    override fun initView() {
        super.initView()
        // The subclass hides this popup in both its success and failure callbacks, so it stays up
        // until the first response arrives.
        PopLoading.setText(TranslateResource.getStringResources(R.string.pop_loading))
            .isColours(true).show(activity)
        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BaseRecyclerViewHolder<UserInfo> {
                return VH(
                    ItemSeenMeBinding.inflate(
                        LayoutInflater.from(activity),
                        parent,
                        false
                    )
                )
            }

        })
    }

    abstract fun setView(isView: Boolean)
    abstract fun isView(): Boolean
    fun setVip(vip: Int) {
        isVip = true
    }

    private inner class VH(private val binding: ItemSeenMeBinding) :
        BaseRecyclerViewHolder<UserInfo>(binding.root) {
        init {
            // setData puts the row's UserInfo in the tag, so the click gets the item currently
            // bound, and adapterPosition is the key for the paid-position check.
            itemView.onClick {
                handleItemClickEvent(adapterPosition, it.tag as UserInfo)
            }
            binding.ivChat.onClick {
                val userInfo = itemView.tag as UserInfo
                //主动搭讪不可私聊
                if ("0" != userInfo.is_accost_city) {
                    activity?.let { it1 ->
                        ChatActivity.toChat(
                            it1,
                            userInfo.uid.toString(),
                            userInfo.nickname,
                            userInfo.avatar
                        )
                    }
                }
            }
        }

        /**
         * Treats view_at as seconds and multiplies by 1000 to get the milliseconds Date expects,
         * so "60" becomes 60000 ms; a non-numeric string makes toLong throw, and nothing here
         * catches it.
         */
        private fun formatTime(viewAt: String?): String {
            if (viewAt != null) {
                return DateFormatUtil.formatMMddHHmmLocale(Date(viewAt.toLong() * 1000))
            }
            // A null view_at leaves the time text empty.
            return ""
        }

        private fun resetViewToMask(binding: ItemSeenMeBinding) {
            binding.tvName.visibility = View.GONE
            binding.tvSeeDetail.visibility = View.VISIBLE
            binding.ivChat.visibility = View.GONE
            binding.civAvatar.visibility = View.GONE
            binding.civAvatarBlur.visibility = View.VISIBLE
            binding.sdvWealthLevel.visibility = View.GONE
            binding.sdvLiveLevel.visibility = View.GONE
            binding.genderAgeView.visibility = View.GONE
        }

        /**
         * Rows are recycled, so this restores the identity views a previous item may have changed;
         * it leaves ivChat's visibility as it is.
         */
        private fun resetViewToNormal(binding: ItemSeenMeBinding) {
            binding.tvSeeDetail.visibility = View.GONE
            binding.tvName.visibility = View.VISIBLE
            binding.civAvatar.visibility = View.VISIBLE
            binding.civAvatarBlur.visibility = View.GONE
            binding.sdvWealthLevel.visibility = View.VISIBLE
            binding.sdvLiveLevel.visibility = View.VISIBLE
            binding.genderAgeView.visibility = View.VISIBLE
        }

        //是否展示靓号
        @SuppressLint("SetTextI18n")
        fun idOrNiceNumber(userInfo: UserInfo) {
            // Both null and "" fall back to the plain "id:" text with the uid.
            if (userInfo.nice_number.isNullOrEmpty()) {
                binding.tvUserId.visibility = View.VISIBLE
                binding.viewNiceNumber.root.visibility = View.GONE
                binding.tvUserId.text = "id:${userInfo.uid}"
            } else {
                binding.tvUserId.visibility = View.GONE
                binding.viewNiceNumber.root.visibility = View.VISIBLE
                // niceIdLevel 2 or more gets the ssr background and the mask image, and anything
                // lower gets the sr background; the mask is hidden in that branch so a recycled
                // row does not keep it.
                if (userInfo.niceIdLevel > 1) {
                    binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_ssr)
                    binding.viewNiceNumber.ivNiceNumberMask.visibility = View.VISIBLE
                    ImageLoader.displayImage(
                        binding.viewNiceNumber.ivNiceNumberMask.context,
                        R.drawable.ic_nice_number_mask,
                        binding.viewNiceNumber.ivNiceNumberMask
                    )
                } else {
                    binding.viewNiceNumber.ivNiceNumberMask.visibility = View.GONE
                    binding.viewNiceNumber.tvNiceNumber.setBackgroundResource(R.drawable.bg_nice_number_sr)
                }
                binding.viewNiceNumber.tvNiceNumber.text = "ID ${userInfo.nice_number}"
                // The copy icon is hidden for every nice-number row in this list.
                binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.GONE
            }
        }

        @SuppressLint("SetTextI18n")
        override fun setData(itemData: UserInfo, position: Int) {
            // The click listeners set up in init read the item back from this tag.
            itemView.tag = itemData
            binding.tvTime.text = itemData.view_at_text
            binding.tvTime.text = formatTime(itemData.view_at)

            // This runs before any field is bound so that visibility left over from a recycled row
            // is cleared first.
            resetViewToNormal(binding)
            // Requests the avatar at 168 by 168 pixels.
            ImageLoader.displayImage(
                this@PRhViewListFragment,
                itemData.avatar,
                binding.civAvatar,
                168,
                168
            )
            binding.stateView.setState(
                itemData.user_status,
                binding.civAvatar,
                itemData.in_room
            )
            binding.tvName.text = itemData.nickname
            binding.genderAgeView.setGenderAge(
                itemData.gender.toString(),
                itemData.age.toString(),
                1
            )
            idOrNiceNumber(itemData)
            binding.apply {
                sdvLiveLevel.visibility = View.VISIBLE
                // coerceAtMost caps the index at the last entry, so with 10 images a level of 25
                // uses index 9.
                sdvLiveLevel.setImageResource(
                    ImageRes.imageLiveLevelRes[itemData.liveLevel.toIntFix()
                        .coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)]
                )
                sdvWealthLevel.setImageResource(
                    ImageRes.imageWealthRes[itemData.wealthLevel.toIntFix()
                        .coerceAtMost(ImageRes.imageWealthRes.size - 1)]
                )
                // The icon follows the same rule as the chat click: "0" shows the accosted icon,
                // and tapping it then does nothing.
                ivChat.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        if ("0" == itemData.is_accost_city) R.drawable.icon_visitor_has_accost else R.drawable.icon_visitor_chat,
                        null
                    )
                )
            }
        }

    }

    /**
     * Returns false at once when no position is recorded; otherwise it checks whether the clicked
     * position is in the set.
     */
    private fun checkIfPayed(clickPosition: Int): Boolean {
        if (hasPayedPositionSet.size == 0) {
            return false
        }
        return hasPayedPositionSet.contains(clickPosition)
    }

    private fun handleItemClickEvent(position: Int, urInfo: UserInfo) {
        // The homepage opens if any one of the three checks passes, and the uid is passed under
        // the "uid" extra.
        if (isVip || isView() || checkIfPayed(position)) {
            val intent = Intent(activity, PRhHomepageActivity::class.java)
            intent.putExtra("uid", urInfo.uid)
            activity?.startActivity(intent)
        }
    }

    private fun showFavAnimation(ivChat: ImageView) {
        ivChat.visibility = View.GONE
        binding.favAnim.translationY = 0f
        val location = IntArray(2)
        ivChat.getLocationInWindow(location)
        binding.favAnim.x = location[0].toFloat()
        val location2 = IntArray(2)
        binding.favAnim.getLocationInWindow(location2)
        val y = location[1] - location2[1]
        binding.favAnim.translationY = y.toFloat()
        binding.favAnim.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(activity, R.anim.z)
        binding.favAnim.animation = animation
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.favAnim.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        animation.start()
    }

}
