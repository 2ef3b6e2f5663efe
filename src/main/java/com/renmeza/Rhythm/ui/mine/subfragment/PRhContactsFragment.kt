/*
 * Base list screen for user contacts. Subclasses load pages of UserInfo, and this class binds each
 * row and handles the row's single action button. initView shows a loading popup and installs the
 * row holder factory. setCount keeps a running total and its label. The show flags, set before
 * rows bind, decide whether the button adds a favourite or, after a confirmation dialog, removes
 * one. A removal posts the uid on the LiveDataBus channel "fav_delete" and then either edits the
 * list in place or reloads page one.
 */
package com.renmeza.Rhythm.ui.mine.subfragment

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.extension.onClick
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.SelectDialog
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.provider.UserApiProvider
import com.belviria.common.utils.FontsUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.OtherUtils
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentContactsBinding
import com.renmeza.Rhythm.databinding.ItemContactListBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity

abstract class PRhContactsFragment : RecyclerViewFragment<UserInfo>() {

    /**
     * Bound in initRecyclerView, and setCount writes to it, so setCount must not run before that
     * binding.
     */
    lateinit var tvCount: TextView
    /**
     * VH reads these flags on every click and bind. On click the add path wins when both favourite
     * flags are set. On bind both branches run, so the unfollow settings are applied last.
     */
    var showFavButton = false
    var showUnFavButton = false
    var showBestFriendsButton = false
    val apiProvider by lazy { UserApiProvider(activity) }
    val messageApiProvider by lazy { MessageApiProvider(activity) }

    override fun initRecyclerView() {
        // layout is force-unwrapped, so this must run only after the fragment's root view exists.
        // The binding attaches to that root instead of inflating a new view.
        val binding = FragmentContactsBinding.bind(layout!!)
        this.fragmentRecyclerView = binding.fragmentRecyclerView
        this.tvCount = binding.tvCount
    }

    override fun initView() {
        super.initView()
        // The loading popup opened here is left for the subclass loader to hide when its request
        // ends.
        PopLoading.setText(TranslateResource.getStringResources("pop_loading")
        ).show(activity)
        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserInfo> {
                val binding = ItemContactListBinding.inflate(
                    LayoutInflater.from(activity),
                    parent, false
                )
                return VH(binding)
            }
        })
    }

    fun showBestFriendButton(show: Boolean) {
        showBestFriendsButton = show
    }

    fun showFavButton(show: Boolean) {
        showFavButton = show
    }

    fun showUnFavButton(show: Boolean) {
        showUnFavButton = show
    }

    /**
     * Running total behind tvCount. requestUnfollowStreamer decrements it locally instead of
     * fetching the total again.
     */
    var count = 0

    @SuppressLint("SetTextI18n")
    fun setCount(text: CharSequence, count: String?) {
        // A null count keeps the stored count.
        count?.let {
            this.count = count.toIntFix()
        }

        // The label is shown exactly as given, so callers must build the number into the text
        // themselves.
        tvCount.text = text
        tvCount.visibility = View.VISIBLE
    }

    private fun confirmUnfollowStreamer(block: () -> Unit) {
        // The caller's block runs only on the positive button. Cancelling or dismissing the
        // cancelable dialog runs nothing.
        SelectDialog.Builder(requireContext()).setMessage(
            TranslateResource.getStringResources(
                "user_unfollow_confirm"
            )
        ).setCancelable(true).setNegativeButtonText(
            TranslateResource.getStringResources("cancel")
        ).setPositiveButtonText(
            TranslateResource.getStringResources("ok")
        ).setPositiveButtonTextColor(R.color.global_color).setListener { which, dialog ->
            if (which == SelectDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                block()
            }
        }.build().show()
    }

    private fun requestUnfollowStreamer(holder: VH) {
        // The uid comes from the row's itemView tag, which setData stores, so the holder must be
        // bound before it is clicked.
        apiProvider.favDelete(mutableMapOf("fuid" to (holder.itemView.tag as UserInfo).uid.toString()), {
            ToastUtils.showToast(TranslateResource.getStringResources("close_account_process_success"))
            // The broadcast is limited to this app's package with the action "unFav", so receivers
            // elsewhere in the app can react.
            activity?.let { it.sendBroadcast(Intent("unFav").setPackage(it.packageName)) }
            LiveDataBus.get()
                .with("fav_delete", Int::class.java)
                .postValue((holder.itemView.tag as UserInfo).uid.toIntFix())
            // Adapter positions above 1 map to data index position - 1 and are removed in place.
            // For example, position 4 drops index 3, and a count of 10 becomes 9 in both the label
            // and the stored value. Positions 0 and 1 reload page 1 instead.
            if (holder.bindingAdapterPosition > 1) {
                adapter?.delItemData(holder.bindingAdapterPosition - 1)
                setCount(
                    TranslateResource.getStringResources(
                        "fav_num"
                    ) + ": " + (count - 1), (count - 1).toString()
                )
                // A full refresh rebinds every remaining row, so each row's stored position
                // matches its new place.
                adapter?.notifyDataSetChanged()
            } else {
                loadDataFromServer(1)
            }
        })
    }

    /**
     * Row holder. Its listeners are set once in init and read the current UserInfo from
     * itemView.tag, so they always act on the data bound last.
     */
    private inner class VH(private val binding: ItemContactListBinding) :
        BaseRecyclerViewHolder<UserInfo>(binding.root) {
        init {
            itemView.onClick {
                // Opens the user's homepage with request code 1 and passes the uid as the "uid"
                // extra.
                startActivityForResult(
                    Intent(context, PRhHomepageActivity::class.java).putExtra(
                        "uid", (itemView.tag as UserInfo).uid
                    ), 1
                )
            }
            binding.ivAddFav.onClick {
                if (showFavButton) {
                    messageApiProvider.addFav(
                        mapOf("fuid" to (itemView.tag as UserInfo).uid.toString()),
                        onResultCallback = {
                            ToastUtils.showToast(
                                TranslateResource.getStringResources(
                                    "close_account_process_success"
                                )
                            )
                            activity?.let { it.sendBroadcast(Intent("fav").setPackage(it.packageName)) }
                            (itemView.tag as UserInfo).apply {
                                // Changes the bound UserInfo in place, then rebinds it so the
                                // button shows the favourited state. It uses the same position > 1
                                // rule as removal, and setData receives position - 1.
                                isFav = "1"
                            }.let { user ->
                                if (bindingAdapterPosition > 1) {
                                    setData(user, bindingAdapterPosition - 1)
                                } else {
                                    loadDataFromServer(1)
                                }
                            }
                        },
                        onCallBackError = {}
                    )
                } else if (showUnFavButton) {// 取消关注的逻辑 添加成功之后删除
                    confirmUnfollowStreamer {
                        // this is the holder, passed so the request can read the row's tag and
                        // position after confirmation.
                        requestUnfollowStreamer(this)
                    }
                }
            }
        }

        override fun setData(itemData: UserInfo, position: Int) {
            // The click handlers in init read this tag back.
            itemView.tag = itemData
            binding.ivAddFav.tag = position
            ImageLoader.displayImage(binding.avatar.context, itemData.avatar, binding.avatar, 168, 168)
            binding.nickname.text = itemData.nickname

            val nice_number = itemData.nice_number
            // When the user has a nice number, it is shown in its own view with the copy icon
            // hidden. Otherwise the plain "ID:" label with the uid is shown.
            if (nice_number.isNullOrEmpty()) {
                binding.tvUserId.visibility = View.VISIBLE
                binding.viewNiceNumber.root.visibility = View.GONE
                binding.tvUserId.text = "ID:${itemData.uid}"
            } else {
                binding.tvUserId.visibility = View.GONE
                binding.viewNiceNumber.root.visibility = View.VISIBLE
                binding.viewNiceNumber.tvNiceNumber.typeface = FontsUtil.dDINExpBold
                binding.viewNiceNumber.tvNiceNumber.text = itemData.nice_number
                binding.viewNiceNumber.ivNiceNumberCopy.visibility = View.GONE
            }

            val flag = OtherUtils.getCountryFlagEmoji(itemData.country_number)
            binding.tvCountryFlag.text = flag
            binding.genderAgeView.setGenderAge(itemData.gender.toString(), itemData.age.toString(), 1)

            if (itemData.gender.toIntFix() == 2) {// 女 显示主播等级
                binding.ivWealthLevel.visibility = View.GONE
                // An icon appears only for a positive level. Higher levels are clamped to the last
                // resource; for example, with 10 images, level 14 uses index 9.
                if (itemData.liveLevel.toIntFix() > 0) {
                    binding.ivLiveLevel.visibility = View.VISIBLE

                    // 计算有效级别
                    val index = itemData.liveLevel.toIntFix().coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)
                    binding.ivLiveLevel.setImageResource(ImageRes.imageLiveLevelRes[index])
                } else {
                    binding.ivLiveLevel.visibility = View.GONE
                }

            } else {// 男 显示财富等级
                if (itemData.wealthLevel.toIntFix() > 0) {
                    binding.ivWealthLevel.visibility = View.VISIBLE
                    // 计算有效级别
                    val index = itemData.wealthLevel.toIntFix().coerceAtMost(ImageRes.imageWealthRes.size - 1)
                    binding.ivWealthLevel.setImageResource(ImageRes.imageWealthRes[index])
                } else {
                    binding.ivWealthLevel.visibility = View.GONE
                }
            }

            binding.stateView.setState(itemData.user_status, binding.avatar, itemData.in_room)

            // In favourite mode, both the icon and the enabled state follow isFav == "1", so the
            // row reflects the in-place update made in the add callback.
            if (showFavButton) {
                binding.ivAddFav.visibility = View.VISIBLE
                binding.ivAddFav.setImageResource(if (itemData.isFav == "1") R.drawable.icon_has_fav_with_bg else R.drawable.icon_fav_with_bg)
                binding.ivAddFav.isEnabled = itemData.isFav != "1"
            }
            // Unfollow mode always leaves the button enabled, and its final icon follows is_follow
            // == 1.
            if (showUnFavButton) {
                binding.ivAddFav.visibility = View.VISIBLE
                binding.ivAddFav.setImageResource(R.drawable.icon_unfav_with_bg)
                binding.ivAddFav.setImageResource(if (itemData.is_follow == 1) R.drawable.icon_has_fav_with_bg else R.drawable.icon_unfav_with_bg)
                binding.ivAddFav.isEnabled = true
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contacts
    }

}
