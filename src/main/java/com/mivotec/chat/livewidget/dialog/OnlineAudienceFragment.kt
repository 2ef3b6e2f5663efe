/*
 * Shows a paged list of a live room's online users inside a parent dialog, together with a
 * three-slot contribution-rank header. Pages come from LiveViewViewModel.roomUserList and are
 * merged into OnlineAudienceAdapter by setData, while the bridge's roomUserListLiveData can
 * replace page one. Row clicks invite a user to a seat, add them as a favourite or open their user
 * card. The favourite set lives on the adapter and is shared between setData, the favourite
 * handler and onDestroyView. Every async callback checks _binding first, because results can
 * arrive after the view is destroyed.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.OnlineAudienceAdapter
import com.mivotec.chat.livewidget.databinding.FragmentOnlineListBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.activity.webview.H5
import com.belviria.common.config.SystemSkinHelper
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.FansRankBean
import com.model.RoomUserListBean
import com.model.SeatListDataItem

/**
 * A simple [Fragment] subclass.
 * Use the [OnlineAudienceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OnlineAudienceFragment : Fragment() {
	
	/**
	 * Set in onCreateView and cleared in onDestroyView; callbacks test it before touching views.
	 */
	private var _binding: FragmentOnlineListBinding? = null
	
	private val viewModel: LiveViewViewModel by viewModels()
	
	/**
	 * Created once per fragment instance, so it outlives view recreation; onDestroyView therefore
	 * empties its favUserList.
	 */
	private val onlineAdapter by lazy {
		OnlineAudienceAdapter()
	}
	
	/**
	 * Both must be set before the view is created: initView copies showSend into the adapter once,
	 * and a non-null item makes invitations target its seat instead of seat 0.
	 */
	var seatListDataItem: SeatListDataItem? = null
	var showSend: Boolean = false
	
	// This property is only valid between onCreateView and
	// onDestroyView.
	private val binding get() = _binding!!
	
	/**
	 * 1-based page of the next request. Load-more raises it before the call, and a failed call
	 * lowers it again.
	 */
	var page = 1
	
	val PAGESIZE = 20
	
	val list = mutableListOf<RoomUserListBean.Data.SubData.User>()
	
	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		_binding = FragmentOnlineListBinding.inflate(inflater, container, false)
		val root: View = binding.root
		
		initView()
		return root
	}
	
	/**
	 * On success setData renders the page and re-enables paging. Nothing is requested once the
	 * view is gone.
	 */
	private fun loadUserList() {
		if (_binding != null) {
			viewModel.roomUserList(PAGESIZE, page, viewLifecycleOwner, {
				setData(it.data as RoomUserListBean.Data.SubData?)
			}) {
				// Rolls back a failed load-more. For example, page 3 fails, page returns to 2, and
				// the next load-more asks for page 3 again.
				if (page > 1) page--
				binding.refreshLayout.setEnableLoadMore(true)
				binding.refreshLayout.finishRefresh(false)
				binding.refreshLayout.finishLoadMore(false)
			}
		}
	}
	
	@SuppressLint("SetTextI18n")
	fun initView() {
		binding.tvNoData.text = TranslateResource.getStringResources("no_more_data")
		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		binding.recyclerView.adapter = onlineAdapter
		// Load-more stays disabled until the page-one response arrives, so it cannot run alongside
		// a reset.
		binding.refreshLayout.setOnRefreshListener {
			page = 1
			binding.refreshLayout.setEnableLoadMore(false)
			loadUserList()
		}
		binding.refreshLayout.setOnLoadMoreListener {
			page++
			loadUserList()
		}
		onlineAdapter.showSend = showSend
		onlineAdapter.setOnItemChildClickListener { _, view, position ->
			val item = onlineAdapter.getItem(position)
			val vid = view.id
			// After a successful invite the list reloads from page one, unless a refresh is
			// already running.
			if (vid == ViewIds.invitationButton) {
				if (seatListDataItem == null) {
					viewModel.inviteTalk(item.uid, 0, {
						if (_binding != null && !binding.refreshLayout.isRefreshing) {
							page = 1
							binding.refreshLayout.setEnableLoadMore(false)
							loadUserList()
						}
					}, null)
				} else {
					seatListDataItem?.let {
						viewModel.inviteTalk(item.uid, it.seat, {
							if (_binding != null && !binding.refreshLayout.isRefreshing) {
								page = 1
								binding.refreshLayout.setEnableLoadMore(false)
								loadUserList()
							}
						}, null)
					}
				}
			} else if (vid == ViewIds.iv_fav) {
				// On success the star view is hidden and the uid is stored in favUserList. A
				// package-limited "fav" broadcast carrying the uid goes out only when the uid
				// equals the bridge's roomId.
				viewModel.addFav(item.uid, {
					if (_binding != null) {
						view.visibility = View.GONE
						val liveBridge = CommonApp.liveBridge
						
						
						if (item.uid == liveBridge?.roomId) {
							context?.let {
								val intent = Intent("fav")
								intent.putExtra("uid", item.uid)
								intent.setPackage(it.packageName)
								it.sendBroadcast(intent)
							}
						}
						
						onlineAdapter.favUserList.add(item.uid)
						ToastUtils.showToast(
							TranslateResource.getStringResources(
									"close_account_process_success"
							)
						)
					}
				}, owner = viewLifecycleOwner)
			} else if (vid == ViewIds.iv_avatar) {
				// The user card opens only while the host activity is not finishing.
				val activity = context as AppCompatActivity
				if (!activity.isFinishing) {
					CommonApp.liveBridge?.showUserCard(context as AppCompatActivity, item.uid)
				}
			}
		}
		// Initial load. Paging stays off until the first response.
		page = 1
		binding.refreshLayout.setEnableLoadMore(false)
		loadUserList()
		// Pushed user lists replace the data only when page is 1 and the list is scrolled to the
		// top, so a user who has paged or scrolled down is not reset.
		CommonApp.liveBridge?.roomUserListLiveData
				?.observe(viewLifecycleOwner) {
					if (page == 1 && !binding.recyclerView.canScrollVertically(-1)) {
						page = 1
						binding.refreshLayout.setEnableLoadMore(false)
						setData(it)
					}
				}
		// 贡献榜
		val roomId = CommonApp.liveBridge?.roomId ?: ""
		// The number of rank entries picks how many frames are filled. For example, 2 entries fill
		// frames 1 and 2, and frame 3 gets the empty seat frame. Entries past index 2 are ignored.
		// A null or empty list, or a failed call, resets all three slots.
		viewModel.fansRank(roomId, owner = viewLifecycleOwner,
							onNext = {
								val data = it.data as FansRankBean?
								val list = data?.list
								if (list != null && list.isNotEmpty()) {
									// 1. 根据列表元素数量，一次性设置对应的边框背景
									when {
										list.size > 2 -> {
											// 如果有3个或更多，设置所有三个边框
											binding.ivContributionFrame1.setImageResource(DrawableResources.bg_contribution_frame_1)
											binding.ivContributionFrame2.setImageResource(DrawableResources.bg_contribution_frame_2)
											binding.ivContributionFrame3.setImageResource(DrawableResources.bg_contribution_frame_3)
										}
										
										list.size > 1 -> {
											// 如果有2个，设置前两个边框，第3个设置为空占位
											binding.ivContributionFrame1.setImageResource(DrawableResources.bg_contribution_frame_1)
											binding.ivContributionFrame2.setImageResource(DrawableResources.bg_contribution_frame_2)
											binding.ivContributionFrame3.setImageResource(DrawableResources.bg_contribution_seat_frame_3)
										}
										
										list.size > 0 -> {
											// 如果有1个，设置第1个边框，其他两个设置为空占位
											binding.ivContributionFrame1.setImageResource(DrawableResources.bg_contribution_frame_1)
											binding.ivContributionFrame2.setImageResource(DrawableResources.bg_contribution_seat_frame_2)
											binding.ivContributionFrame3.setImageResource(DrawableResources.bg_contribution_seat_frame_3)
										}
									}
									
									// 2. 遍历列表，为对应位置的头像 ImageView 加载图片
									// 这样不管有多少个用户，都只加载实际存在的头像
									list.forEachIndexed { index, u ->
										when (index) {
											// The fragment itself is passed as the loader's
											// lifecycle context.
											0 -> ImageLoader.displayImage(this, u.avatar, binding.ivContributionAvatar1)
											1 -> ImageLoader.displayImage(this, u.avatar, binding.ivContributionAvatar2)
											2 -> ImageLoader.displayImage(this, u.avatar, binding.ivContributionAvatar3)
										}
									}
									
								} else {
									// list 为 null 或为空，将所有边框和头像都设置为空占位
									// 1. 设置空边框背景
									binding.ivContributionFrame1.setImageResource(DrawableResources.bg_contribution_seat_frame_1)
									binding.ivContributionFrame2.setImageResource(DrawableResources.bg_contribution_seat_frame_2)
									binding.ivContributionFrame3.setImageResource(DrawableResources.bg_contribution_seat_frame_3)
									
									// 2. 清除头像显示，使其变为空白底框
									binding.ivContributionAvatar1.setImageBitmap(null) // 清除位置 1 头像
									binding.ivContributionAvatar2.setImageBitmap(null) // 清除位置 2 头像
									binding.ivContributionAvatar3.setImageBitmap(null) // 清除位置 3 头像
									
								}
							}, onCallBackError = { // 处理接口调用失败的情况
			
				// 设置空边框背景
				binding.ivContributionFrame1.setImageResource(DrawableResources.bg_contribution_seat_frame_1)
				binding.ivContributionFrame2.setImageResource(DrawableResources.bg_contribution_seat_frame_2)
				binding.ivContributionFrame3.setImageResource(DrawableResources.bg_contribution_seat_frame_3)
				
				// 清除头像显示，使其变为空白底框
				binding.ivContributionAvatar1.setImageBitmap(null) // 清除位置 1 头像
				binding.ivContributionAvatar2.setImageBitmap(null) // 清除位置 2 头像
				binding.ivContributionAvatar3.setImageBitmap(null) // 清除位置 3 头像
				
			})
		binding.tvContribution.text = TranslateResource.getStringResources("contribution_rank")
		// 监听从房间系统皮肤
		binding.clContribution.onClick {
			// Opens the rank page only if the skin config has a ranks entry named
			// "room_contribute_rank"; otherwise the click does nothing. The parent dialog is
			// dismissed only when it is an AudienceListDialogFragment. The link gets room_id and
			// isFullScreen=0 appended and opens at 60% of the screen height.
			SystemSkinHelper.systemSkinModeLiveData.value.let {
				it?.let {
					it.pages.ranks?.list?.let {
						if (!it.isNullOrEmpty()) {
							
							// 查找 name 为 "room_contribute_rank" 的 SystemSkinModel.TopBar
							val liveRankBanner = it.firstOrNull { banner ->
								banner.name == "room_contribute_rank"
							}
							
							liveRankBanner?.let { banner ->
								(parentFragment as? AudienceListDialogFragment)?.dismissAllowingStateLoss()
								banner.action?.let { action ->
									H5.urlDialog(action.params.link, "&room_id=${CommonApp.liveBridge?.roomId}&isFullScreen=0", (ScreenUtil.screenHeight * 0.6).toInt())
								}
							
							}
							
						}
						
					}
				}
			}
		}
	}
	
	/**
	 * The adapter survives this call, so its favourite set is emptied here to avoid carrying stale
	 * entries into the next view.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		onlineAdapter.favUserList.clear()
		_binding = null
	}
	
	/**
	 * Changes the passed list in place. It drops the host's own entry (uid equal to roomId), adds
	 * uids whose isFav is "1" to favUserList without duplicates, then replaces the adapter data on
	 * page 1 or appends on later pages.
	 */
	fun setData(subData: RoomUserListBean.Data.SubData?) {
		if (_binding != null) {
			subData?.let { data ->
				if (!data.list.isNullOrEmpty()) {
					binding.clNoData.visibility = View.GONE
					data.list!!.find { it.uid == CommonApp.liveBridge?.roomId }?.let {
						data.list!!.remove(it)
					}
					data.list!!.filter { it.isFav == "1" }.forEach {
						if (!onlineAdapter.favUserList.contains(it.uid)) {
							onlineAdapter.favUserList.add(it.uid)
						}
					}
				} else {
					// An empty later page just means there are no more users, so the empty view
					// appears only for page 1.
					if (page == 1) {
						binding.clNoData.visibility = View.VISIBLE
					} else {
						binding.clNoData.visibility = View.GONE
					}
				}
				if (page == 1) {
					onlineAdapter.setList(data.list)
				} else {
					// Only users not already shown are appended. For example, with A and B
					// displayed and page 2 returning B and C, B is removed and only C is added.
					data.list?.let {
						// 去掉已在列表中的用户
						val mutableList =
								it.distinctBy { u -> u.uid }.filter { t ->
									onlineAdapter.data.any { i ->
										i.uid == t.uid
									}
								}
						it.removeAll(mutableList.toSet())
						onlineAdapter.addData(it)
					}
				}
			}
			// Runs even when subData is null, so the refresh and load-more indicators always stop
			// and paging is re-enabled.
			binding.refreshLayout.setEnableLoadMore(true)
			binding.refreshLayout.finishRefresh()
			binding.refreshLayout.finishLoadMore()
		}
	}
	
	/**
	 * Takes no arguments; callers set seatListDataItem and showSend on the returned instance.
	 */
	companion object {
		/**
		 * Use this factory method to create a new instance of
		 * this fragment.
		 *
		 * @return A new instance of fragment OnlineAudienceFragment.
		 */
		@JvmStatic
		fun newInstance() = OnlineAudienceFragment()
	}
}
