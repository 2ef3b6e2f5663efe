/*
 * Shows a bottom-anchored dialog listing the room's administrators, with pull-to-refresh and a
 * per-row button that calls the view model's setAdmin for that user. onViewCreated starts the
 * first load, and initView wires the refresh layout, the list adapter and an observer on the admin
 * list live data. Each emission updates the tab count, marks the list as fully loaded, rebinds
 * every row and stops the spinner. The adapter reads the view model's adminList, so rows reflect
 * that list's contents whenever the observer notifies it.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.databinding.DialogRoomAdminListBinding
import com.mivotec.chat.livewidget.databinding.ItemRoomAdminListBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.base.ActivityList
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.CreateInType
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.LoadMoreRecyclerView
import com.model.UserInfo

class RoomAdminListDialogFragment : BaseBindingDialogFragment<DialogRoomAdminListBinding>() {
    /**
     * Obtained with viewModels(), so this instance belongs to this dialog fragment and survives
     * configuration changes.
     */
    private val viewModel: LiveViewViewModel by viewModels()
    /**
     * Lazy, so the adapter is built on first use in initView and keeps the adminList reference the
     * view model holds at that moment.
     */
    private val myAdapter: AdminListAdapter by lazy {
        AdminListAdapter(viewModel.adminList)
    }

    companion object {
        @JvmStatic
        fun newInstance(): RoomAdminListDialogFragment {
            return RoomAdminListDialogFragment()
        }
    }

    override fun getAnimationStyle() = StyleIds.CommonBottomDialogAnim

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.apply {
            refreshLayout.setColorSchemeColors(
                -0x2b3a4,
                -0x56c0,
                Color.CYAN,
                Color.BLUE
            )
            // The footer status is reset before reloading so the no-more-data footer from the
            // previous load does not linger during the refresh.
            refreshLayout.setOnRefreshListener {
                recyclerView.setStatus(LoadMoreRecyclerView.Status.STATUS_NONE)
                viewModel.getAdminList(viewLifecycleOwner)
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = myAdapter
            // The spinner is shown at once because onViewCreated starts the first load; only the
            // live data observer turns it off again.
            refreshLayout.isRefreshing = true
            recyclerView.setStatus(LoadMoreRecyclerView.Status.STATUS_NONE)
            // The tab shows a count of 0 until the first emission replaces it with the real list
            // size.
            tabAdmin.text = String.format("%s(%s)", TranslateResource.getStringResources("administtrator"), 0)
        }
        // The observer is tied to the fragment's lifecycle; bindingValue is read with a safe call
        // so the update is skipped when it is null.
        viewModel.adminListLiveData.observe(this) {
            bindingValue?.apply {
                tabAdmin.text =
                    String.format("%s(%s)", TranslateResource.getStringResources("administtrator"), viewModel.adminList.size)
                // All admins arrive in one load, so every emission sets the footer to no-more-data
                // rather than offering paging.
                recyclerView.setStatus(LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA)
                myAdapter.notifyDataSetChanged()
                refreshLayout.isRefreshing = false
                recyclerView.loadingComplete()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load passes the fragment as owner, while a pull-to-refresh passes
        // viewLifecycleOwner.
        viewModel.getAdminList(this)
    }

    override fun setDialogHeight(): Int {
        // A fixed 330 dp tall sheet that spans the full screen width.
        return ScreenUtil.dp2px(330)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth()
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun getBackgroundTransparency(): Float{
        return 0.1f
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun touchOutCancel(): Boolean {
        return true
    }

    inner class AdminListAdapter(var adminList: List<UserInfo>) :
        RecyclerView.Adapter<AdminListViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): AdminListViewHolder {
            val v = ItemRoomAdminListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AdminListViewHolder(v)
        }

        override fun onBindViewHolder(holder: AdminListViewHolder, position: Int) {
            val info: UserInfo = adminList[position]
            // The uid is read from the row's tag at click time; nothing happens when there is no
            // top activity or no bridge listener.
            holder.viewBinding.root.setOnClickListener {
                val uid = (it.tag as UserInfo).uid
                ActivityList.topActivity?.let { it1 ->
                    CommonApp.iBridgeListener?.showUserHomePage(it1,uid,"",CreateInType.ROOM.value)
                }
            }
            holder.viewBinding.tvCancelAdmin.text = TranslateResource.getStringResources("cancel_administtrator")
            holder.viewBinding.tvCancelAdmin.setOnClickListener {
                // Sends this row's uid with the current room id, using an empty string when there
                // is no live bridge.
                viewModel.setAdmin(info.uid, CommonApp.liveBridge?.roomId ?: "")
            }
            ImageLoader.displayImage(
                this@RoomAdminListDialogFragment,
                info.avatar,
                holder.viewBinding.ivAvatar,
                168,
                168,
                false
            )
            holder.viewBinding.nickname.text = info.nickname

            // The VIP badge is cleared for a null, empty or "0" level and loaded as an animated
            // WebP otherwise, e.g. "3" loads getVipLevel("3"); clearing matters because holders
            // are recycled.
            if (info.vipData?.level.isNullOrEmpty()) {
                holder.viewBinding.vipLevel.setImageBitmap(null)
            } else {
                if (info.vipData?.level != "0") {
                    ImageLoader.displayAnimatedWebp(
                        this@RoomAdminListDialogFragment, ImageRes.getVipLevel(
                            info.vipData?.level
                        ), holder.viewBinding.vipLevel
                    )
                } else {
                    holder.viewBinding.vipLevel.setImageBitmap(null)
                }
            }

            holder.viewBinding.genderAndAge.setGenderAge(
                info.gender,
                info.age.toString(),
                1
            )

            // The level is capped at the last index, so with 50 icons a level of 72 shows index
            // 49.
            holder.viewBinding.liveLevel.setImageResource(
                ImageRes.imageLiveLevelRes[
                        info.liveLevel.toIntFix().coerceAtMost(
                            ImageRes.imageLiveLevelRes.size - 1
                        )
                ]
            )

            holder.viewBinding.wealthLevel.setImageResource(
                ImageRes.imageWealthRes[
                        info.wealthLevel.toIntFix().coerceAtMost(
                            ImageRes.imageWealthRes.size - 1
                        )
                ]
            )
            // Fans group views are always hidden in this list.
            holder.viewBinding.fansGroupLevel.isVisible =
                false
            holder.viewBinding.fansGroupName.isVisible = false

            // The signature line is hidden when empty, so rows without one take less height.
            holder.viewBinding.tvSign.isVisible = info.sign.isNotEmpty()
            holder.viewBinding.tvSign.text = info.sign
            // Tags are set on every bind so the row click handler reads the user currently shown,
            // not one from a recycled bind.
            holder.viewBinding.root.tag = info
            holder.viewBinding.tvCancelAdmin.tag = info
        }

        override fun getItemCount(): Int {
            return adminList.size
        }

    }

    /**
     * Keeps the item binding so onBindViewHolder can reach each child view directly.
     */
    inner class AdminListViewHolder(viewBinding: ItemRoomAdminListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val viewBinding: ItemRoomAdminListBinding = viewBinding
    }


}
