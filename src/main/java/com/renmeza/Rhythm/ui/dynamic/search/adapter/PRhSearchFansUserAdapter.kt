/*
 * Shows users found in a search or fan list as rows, and lets each row open that user's profile or
 * follow or unfollow them. onCreateViewHolder inflates a row, and convert passes each UserInfo to
 * MyViewHolder.setData. setData stores the user in itemView.tag, so the click handlers, set up
 * once in init, act on whichever user is bound at click time. The public flags showFavButton and
 * showUnFavButton choose the button mode in both setData and the click handler. A follow marks the
 * bound user as followed and redraws the row; an unfollow, once confirmed in a dialog, posts the
 * uid on the "fav_delete" bus and removes the row.
 */
package com.renmeza.Rhythm.ui.dynamic.search.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.belviria.common.ToastUtils
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.extension.onClick
import com.belviria.common.pop.SelectDialog
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ItemContactListBinding
import com.renmeza.Rhythm.tools.myview.ListUserStateView
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity
import com.renmeza.im.base.adapter.PRhAbstractRecycleAdapter
import com.renmeza.im.base.adapter.PRhBaseViewHolder
import kotlin.ranges.coerceAtMost

/**
 * An Activity is needed, not just a Context: it starts the profile screen for a result, hosts the
 * confirm dialog and is cast to LifecycleOwner so requests are bound to ON_DESTROY; when the cast
 * fails, null is passed instead.
 */
class PRhSearchFansUserAdapter(val activity: Activity) :
    PRhAbstractRecycleAdapter<UserInfo, PRhSearchFansUserAdapter.MyViewHolder>() {
    inner class MyViewHolder(private val binding: ItemContactListBinding) :
        PRhBaseViewHolder(binding.root) {
        var tag: String

        init {
            tag = activity.packageName
            // The user is read from itemView.tag on each click rather than captured here, because
            // the holder is reused for other positions; setData must have run first. The profile
            // screen gets the uid under "uid" with request code 1.
            itemView.onClick {
                //打开用户主页
                activity.startActivityForResult(
                    Intent(activity, PRhHomepageActivity::class.java)
                        .putExtra("uid", (itemView.tag as UserInfo).uid),
                    1
                )
            }
            binding.ivAddFav.onClick {
                //添加或取消关注
                val fuid = (itemView.tag as UserInfo).uid.toString()
                // The uid, as a string, is the only parameter for both the follow and the unfollow
                // request.
                val params = mapOf("fuid" to fuid)
                // The mode is read when the button is clicked, and the follow branch is checked
                // first, so with both flags set a click follows.
                if (showFavButton) {
                    RetrofitManager.performRequest(
                        RetrofitManager.getService(
                            BaseApiService::class.java
                        )!!.addFav(params), object : NetSubscriber<BaseResponse<String>>() {
                            override fun onNextEvent(t: BaseResponse<String>) {
                                ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
                                // setPackage limits the "fav" broadcast to receivers in this app.
                                activity.sendBroadcast(
                                    Intent("fav").setPackage(activity.packageName)
                                )
                                // The tagged UserInfo object itself is changed, so the list slot
                                // gets the same object back; isFav "1" makes setData draw the
                                // followed icon and disable the button.
                                val newUserInfo =
                                    (itemView.tag as UserInfo).also { user ->
                                        user.isFav = "1"
                                    }
                                // The position is read when the response arrives, not when the
                                // click happened.
                                data[bindingAdapterPosition] = newUserInfo
                                notifyItemChanged(bindingAdapterPosition)
                            }

                            // Errors go only to the base handling, and the row is left as it was.
                            override fun onError(errorMsg: Throwable) {
                                super.onError(errorMsg)
                            }
                        }, true, activity as? LifecycleOwner, Lifecycle.Event.ON_DESTROY)
                } else if (showUnFavButton) {
                    // The unfollow request is sent only after the positive button of the confirm
                    // dialog is tapped.
                    confirmUnfollowStreamer {
                        RetrofitManager.performRequest(
                            RetrofitManager.getService(
                                BaseApiService::class.java
                            )!!.favDelete(params), object : NetSubscriber<BaseResponse<String>>() {
                                override fun onNextEvent(t: BaseResponse<String>) {
                                    ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
                                    activity.sendBroadcast(
                                        Intent("unFav").setPackage(activity.packageName)
                                    )
                                    // The uid is converted with toIntFix and posted as an Int on
                                    // the "fav_delete" channel, so observers elsewhere can drop
                                    // this user.
                                    LiveDataBus.get()
                                        .with("fav_delete", Int::class.java)
                                        .postValue((itemView.tag as UserInfo).uid.toIntFix())
                                    removeItem(bindingAdapterPosition)
                                }

                                override fun onError(errorMsg: Throwable) {
                                    super.onError(errorMsg)
                                }
                            }, true, activity as? LifecycleOwner, Lifecycle.Event.ON_DESTROY)
                    }
                }
            }
        }

        /**
         * The position is kept on the button's tag, but the click handlers use
         * bindingAdapterPosition instead.
         */
        fun setData(itemData: UserInfo, position: Int) {
            itemView.tag = itemData
            binding.ivAddFav.tag = position
            // 加载头像
            ImageLoader.displayImage(
                binding.avatar.context,
                itemData.avatar,
                binding.avatar,
                168,
                168
            )
            // 用户名
            binding.nickname.text = itemData.nickname
            // 用户ID或靓号
            idOrNiceNumber(binding, itemData)
            // 国家标识
            binding.tvCountryFlag.text =
                OtherUtils.getCountryFlagEmoji(itemData.country_number)
            // 性别
            binding.genderAgeView.setGenderAge(
                itemData.gender.toString(),
                itemData.age.toString(),
                1
            )
            // Gender 2 shows the live level and hides the wealth icon; any other gender shows the
            // wealth level. A level of 0 or less hides its icon. A level past the table is clamped
            // to the last entry: level 50 with a 30-entry table uses index 29.
            if (itemData.gender.toIntFix() == 2) {
                binding.ivWealthLevel.visibility = View.GONE
                if (itemData.liveLevel.toIntFix() > 0) {
                    binding.ivLiveLevel.visibility = View.VISIBLE
                    binding.ivLiveLevel.setImageResource(
                        ImageRes.imageLiveLevelRes[(itemData.liveLevel.toIntFix())
                            .coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)]
                    )
                } else {
                    binding.ivLiveLevel.visibility = View.GONE
                }
            } else {
                if (itemData.wealthLevel.toIntFix() > 0) {
                    binding.ivWealthLevel.visibility = View.VISIBLE
                    binding.ivWealthLevel.setImageResource(
                        ImageRes.imageWealthRes[(itemData.wealthLevel.toIntFix())
                            .coerceAtMost(ImageRes.imageWealthRes.size - 1)]
                    )
                } else {
                    binding.ivWealthLevel.visibility = View.GONE
                }
            }
            // 房间状态
            binding.stateView.setState(
                itemData.user_status,
                binding.avatar,
                itemData.in_room
            )
            // In follow mode a user with isFav "1" gets the followed icon and a disabled button,
            // so they can't be followed twice; any other value shows the add icon.
            if (showFavButton) {
                binding.ivAddFav.visibility = View.VISIBLE
                binding.ivAddFav.setImageResource(
                    if (itemData.isFav == "1")
                        R.drawable.icon_has_fav_with_bg
                    else
                        R.drawable.icon_fav_with_bg
                )
                binding.ivAddFav.isEnabled = !(itemData.isFav == "1")
            }
            // In unfollow mode the button stays enabled; is_follow 1 shows the followed icon, and
            // any other value shows the unfollow icon. Since this runs after the follow block, its
            // look wins if both flags are set.
            if (showUnFavButton) {
                binding.ivAddFav.visibility = View.VISIBLE
                binding.ivAddFav.setImageResource(
                    if (itemData.is_follow == 1)
                        R.drawable.icon_has_fav_with_bg
                    else
                        R.drawable.icon_unfav_with_bg
                )
                binding.ivAddFav.isEnabled = true
            }
        }
    }

    override fun convert(
        viewHolder: PRhSearchFansUserAdapter.MyViewHolder,
        item: UserInfo, position: Int
    ) {
        viewHolder.setData(item, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PRhSearchFansUserAdapter.MyViewHolder {
        val binding = ItemContactListBinding.inflate(LayoutInflater.from(parent.context), null, false)
        return MyViewHolder(binding)
    }

    /**
     * Both flags are read on every bind and every click, so rows already on screen keep their old
     * button until they are bound again.
     */
    var showFavButton = false
    var showUnFavButton = false
    /**
     * The dialog can be cancelled, and only the positive button runs block; cancel, back or
     * tapping outside does nothing.
     */
    private fun confirmUnfollowStreamer(block: () -> Unit) {
        SelectDialog.Builder(activity)
            .apply {
                val translateResource = TranslateResource
                setMessage(translateResource.getStringResources("user_unfollow_confirm"))
                    .setCancelable(true)
                    .setNegativeButtonText(translateResource.getStringResources("cancel"))
                    .setPositiveButtonText(translateResource.getStringResources("ok"))
                    .setPositiveButtonTextColor(R.color.global_color)
                    .setListener { which, _ ->
                        when (which) {
                            SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED -> block()
                            else -> {}
                        }
                    }
            }
            .build()
            .show()
    }
    @SuppressLint("SetTextI18n")
    fun idOrNiceNumber(binding: ItemContactListBinding,userInfo:UserInfo){
        // A null or empty nice_number shows the plain "id:<uid>" text; otherwise the nice-number
        // view is shown, so "888" reads "ID 888".
        if (userInfo.nice_number.isNullOrEmpty()) {
            binding.tvUserId.visibility = View.VISIBLE
            binding.viewNiceNumber.root.visibility = View.GONE
            binding.tvUserId.text = "id:${userInfo.uid}"
        } else {
            binding.tvUserId.visibility = View.GONE
            binding.viewNiceNumber.root.visibility = View.VISIBLE
            // A niceIdLevel of 2 or more gets the ssr background and the mask image; level 1 or
            // lower gets the sr background, with the mask hidden.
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
            // The copy icon is hidden in every row of this list.
            binding.viewNiceNumber.ivNiceNumberCopy.visibility=View.GONE
        }
    }
}
