/*
 * Base list fragment for UserInfo rows in which subclasses set isView, and each row is bound into
 * an ItemSeenMeBinding. initRecyclerView binds the layout and hands its RecyclerView to the base
 * class; initView then shows a loading popup and registers the VH factory. setData stores each
 * row's user in the item view's tag, and both click handlers read it back from there. A row click
 * opens the user's homepage when allowed. The chat icon either plays a floating animation over the
 * row or opens a chat.
 */
package com.renmeza.Rhythm.ui.mine.subfragment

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
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentViewListBinding
import com.renmeza.Rhythm.databinding.ItemSeenMeBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity

abstract class PRhViewListFragment : RecyclerViewFragment<UserInfo>() {
    /**
     * Starts true; with isView and the paid positions it decides whether a row click opens the
     * homepage.
     */
    private var isVip = true
    /**
     * Set by subclasses; when true, row clicks open the homepage whatever isVip or payment say.
     */
    abstract var isView: Boolean
    /**
     * Built on first access from whatever activity the fragment has at that moment.
     */
    val apiProvider by lazy {
        UserApiProvider(activity)
    }
    /**
     * Set in initRecyclerView; showFavAnimation reads favAnim from it.
     */
    private lateinit var binding: FragmentViewListBinding
    override fun getLayoutId(): Int = R.layout.fragment_view_list

    /**
     * Adapter positions recorded as paid, looked up by checkIfPayed.
     */
    private var hasPayedPositionSet: HashSet<Int> = HashSet()

    /**
     * True only when the clicked position is in the set; an empty set returns false at once.
     */
    private fun checkIfPayed(clickPosition: Int): Boolean {
        if (hasPayedPositionSet.size == 0) return false
        return hasPayedPositionSet.contains(clickPosition)
    }

    /**
     * Passes the user's uid as the "uid" extra; when no condition holds the click does nothing,
     * and with no activity nothing starts.
     */
    private fun handleItemClickEvent(position: Int, user: UserInfo) {
            //会员直接跳转，或者之前已经支付就不需要再去校验是否支付，直接跳转
            if (isVip || isView||checkIfPayed(position)) {
                val intent = Intent(activity, PRhHomepageActivity::class.java)
                intent.putExtra("uid", user.uid)
                activity?.startActivity(intent)
            }

    }

    /**
     * Listeners are set once per holder, so they read the current user from itemView.tag instead
     * of capturing it; setData must have run before a click.
     */
    private inner class VH(private val binding: ItemSeenMeBinding) : BaseRecyclerViewHolder<UserInfo>(binding.root) {
        init {
            itemView.onClick {
                val position = adapterPosition
                val user: UserInfo = it.tag as UserInfo
                handleItemClickEvent(position, user)
            }
            binding.ivChat.onClick {
                val user = itemView.tag as UserInfo
                //点击accost
                if ("0" == user.is_accost_city) {
                    showFavAnimation(binding.ivChat!!)
                } else {
                    //点击聊天
                    ChatActivity.toChat(activity ?: return@onClick, "" + user.uid, user.nickname, user.avatar)
                }
            }
        }

        /**
         * Hides name, levels, gender/age and chat, and swaps in the blurred avatar and see-detail
         * text; resetViewToNormal is its exact reverse.
         */
        private fun resetViewToMask(binding: ItemSeenMeBinding) {
            binding.let {
                it.tvName!!.visibility = View.GONE
                it.tvSeeDetail!!.visibility = View.VISIBLE
                it.ivChat!!.visibility = View.GONE
                it.civAvatar!!.visibility = View.GONE
                it.civAvatarBlur!!.visibility = View.VISIBLE
                it.sdvWealthLevel!!.visibility = View.GONE
                it.sdvLiveLevel!!.visibility = View.GONE
                it.genderAgeView!!.visibility = View.GONE
            }
        }

        private fun resetViewToNormal(binding: ItemSeenMeBinding) {
            binding.let {
                it.tvName!!.visibility = View.VISIBLE
                it.tvSeeDetail!!.visibility = View.GONE
                it.ivChat!!.visibility = View.VISIBLE
                it.civAvatar!!.visibility = View.VISIBLE
                it.civAvatarBlur!!.visibility = View.GONE
                it.sdvWealthLevel!!.visibility = View.VISIBLE
                it.sdvLiveLevel!!.visibility = View.VISIBLE
                it.genderAgeView!!.visibility = View.VISIBLE
            }
        }

        override fun setData(itemData: UserInfo, position: Int) {
            itemView.tag = itemData
            binding.tvTime.text=itemData.view_at_text
            // Holders are reused, so every view is made visible again before binding; the gender
            // check below then hides the live level where needed.
            resetViewToNormal(binding)
            binding.let {
                ImageLoader.displayImage(this@PRhViewListFragment, itemData.avatar, binding.civAvatar, 168, 168)
                it.stateView.setState(itemData.user_status, it.civAvatar!!, itemData.in_room)

                it.tvName.text = itemData.nickname
                it.genderAgeView.setGenderAge(itemData.gender.toString(), itemData.age.toString(), 1)

                // the live level is only shown for gender 2
                if (itemData.gender.toIntFix() == 2) {
                    it.sdvLiveLevel.visibility = View.VISIBLE
                    // The level is clamped to the last drawable; with 10 drawables, level 12 uses
                    // index 9.
                    it.sdvLiveLevel.setImageResource(ImageRes.imageLiveLevelRes[itemData.liveLevel.toIntFix().coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)])
                } else {
                    it.sdvLiveLevel.visibility = View.GONE
                }
                it.sdvWealthLevel.setImageResource(ImageRes.imageWealthRes[itemData.wealthLevel.toIntFix().coerceAtMost(ImageRes.imageWealthRes.size - 1)])

                it.ivChat.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        if (itemData.is_accost_city == "0") R.drawable.icon_visitor_has_accost else R.drawable.icon_visitor_chat,
                        null
                    )
                )
            }
        }
    }

    /**
     * The chat icon stays hidden after the animation until setData makes it visible again on
     * rebind; favAnim itself hides when the animation ends.
     */
    private fun showFavAnimation(ivChat: ImageView) {
        ivChat.visibility = View.GONE
        // Clearing the earlier translation first makes the location read below the untranslated
        // one, so offsets from earlier taps don't add up.
        binding.favAnim.translationY = 0F
        val ivChatXY = intArrayOf(0, 0)
        ivChat.getLocationInWindow(ivChatXY)
        binding.favAnim.x = ivChatXY[0].toFloat()
        val favAnimXY = intArrayOf(0, 0)
        binding.favAnim.getLocationInWindow(favAnimXY)
        // Vertical distance in window pixels; an icon at y 620 and favAnim at y 200 give a
        // translationY of 420.
        val offsetY = ivChatXY[1] - favAnimXY[1]
        binding.favAnim.translationY = offsetY.toFloat()
        binding.favAnim.visibility = View.VISIBLE
        val anim = AnimationUtils.loadAnimation(activity, R.anim.z)
        binding.favAnim.animation = anim
        binding.favAnim.animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.favAnim.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.favAnim.animation.start()
    }

    override fun initRecyclerView() {
        // Does not call super; layout must already be inflated here, and the binding's
        // RecyclerView becomes the base class's list.
        binding = FragmentViewListBinding.bind(layout!!)
        fragmentRecyclerView = binding.fragmentRecyclerView
    }

    override fun initView() {
        super.initView()
        // The loading popup shown here stays up until something hides it.
        PopLoading.setText(TranslateResource.getStringResources("pop_loading")).isColours(true).show(activity)
        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserInfo> {
                return VH(ItemSeenMeBinding.inflate(LayoutInflater.from(activity), parent, false))
            }
        })
    }

    open fun setVip(vip:Int) {
        this.isVip = true
    }
}
