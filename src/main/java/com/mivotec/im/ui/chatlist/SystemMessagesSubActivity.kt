/*
 * Shows a paged list of server notices of one type, with pull-to-refresh, load-more and a
 * clear-all button. onCreate reads the type from the intent and wires both the refresh and
 * load-more listeners to loadData, which requests the current page and either replaces (page 1) or
 * appends to dataList before setting the list's load status. The page counter and dataList are
 * shared by the listeners and the network callbacks. ListAdapter binds each notice into a row, and
 * ViewHolder sends taps on the row or avatar to other screens.
 */
package com.mivotec.im.ui.chatlist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.mivotec.im.databinding.ActivitySystemMessagesSubBinding
import com.mivotec.im.databinding.ItemNoticeListBinding
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseActivity
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.LoadMoreRecyclerView
import org.json.JSONObject

class SystemMessagesSubActivity : BaseActivity()
{

	private lateinit var binding: ActivitySystemMessagesSubBinding
	/**
	 * Backing list for ListAdapter: replaced on page 1, appended on later pages, emptied by
	 * clear().
	 */
	private val dataList = ArrayList<SystemMessagesSubModel>()
	/**
	 * Sent as the type in both the clear and list requests; the value "like" also changes how rows
	 * are drawn.
	 */
	private var type = ""

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		binding = ActivitySystemMessagesSubBinding.inflate(layoutInflater)
		setContentView(binding.root)

		// 返回按钮
		binding.backBtn.setOnClickListener { onBackPressed() }

		type = intent.getStringExtra("type") ?: ""
		binding.title.text = intent.getStringExtra("type_name") ?: ""
		// 清除全部
		binding.rightBtn.setOnClickListener { clear() }

		// 刷新控件
		binding.refreshLayout.setColorSchemeColors(-0x2b3a4, -0x56c0, -0xff0001, -0xffff01)
		binding.refreshLayout.setOnRefreshListener {
			// Resetting to page 1 makes loadData's response replace the list instead of appending
			// to it.
			page = 1
			loadData()
		}
		// 列表
		binding.recyclerView.layoutManager = LinearLayoutManager(this)
		binding.recyclerView.adapter = ListAdapter()
		binding.recyclerView.setOnLoaMoreListener {
			// Load-more is ignored during a pull refresh, so the page counter does not move while
			// page 1 is loading.
			if (binding.refreshLayout.isRefreshing)
			{
				return@setOnLoaMoreListener
			}
			// Advanced before the request; onError steps it back if the request fails.
			page++
			loadData()
		}
		// 加载数据
		loadData()
	}

	// 清除全部
	private fun clear()
	{
		val params: MutableMap<String, String> = mutableMapOf()
		params["type"] = type
		val service = RetrofitManager.getService(BaseApiService::class.java)
		// If no service is returned, nothing is sent and the list stays as it is.
		service?.noticeClear(params)?.let {
			RetrofitManager.performRequest(
				it,
				object : NetSubscriber<BaseResponse<String>>()
				{
					override fun onNextEvent(t: BaseResponse<String>)
					{
						// The local list is emptied only after the server reports success; on
						// error the rows remain.
						dataList.clear()
						binding.recyclerView.adapter?.notifyDataSetChanged()
						ToastUtils.showToast(TranslateResource.getStringResources(ResourceIds.toast_clean_finish))
					}

					override fun onError(e: Throwable)
					{
						super.onError(e)
					}
				},
				true,
				this@SystemMessagesSubActivity,
				Lifecycle.Event.ON_DESTROY
			)
		}
	}

	// 当前页数
	private var page = 1

	// 获取列表数据
	private fun loadData()
	{
		var service = RetrofitManager.getService(BaseApiService::class.java)
		// Captured so a stale response can be dropped: if page 2 is in flight and a refresh sets
		// page to 1, the page-2 response sees 2 != 1 and returns without touching the list.
		val requestPage = page
		service?.getUserInfoJson("notice_msg_list&type=$type&page=$page")?.let {
			RetrofitManager.performRequest(it, object : NetSubscriber<BaseResponse<String>>()
			{
				override fun onNextEvent(t: BaseResponse<String>)
				{
					if (requestPage != page)
					{
						return
					}
					try
					{
						val jsb = JSONObject(t.data)
						var status = LoadMoreRecyclerView.Status.STATUS_NORMAL
						val dataList: List<SystemMessagesSubModel>? =
							JSONUtil.fromJSONArray(jsb.optString("notice_msg_list"), SystemMessagesSubModel::class.java)
						if (!dataList.isNullOrEmpty())
						{
							if (page == 1)
							{
								// A first page with fewer than 20 items stops further load-more;
								// later pages are not size-checked and stop only when a request
								// comes back empty.
								if (dataList.size < 20)
								{
									status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
								}
								this@SystemMessagesSubActivity.dataList.clear()
								// The list is cleared and notified before addAll so page 1 fully
								// replaces the old rows.
								binding.recyclerView.adapter?.notifyDataSetChanged()
							}
							this@SystemMessagesSubActivity.dataList.addAll(dataList)
							binding.recyclerView.adapter?.notifyDataSetChanged()
						}
						else
						{
							// An empty or missing list means no more data; on page 1 the old rows
							// are removed, on later pages they are kept.
							status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
							if (page == 1)
							{
								this@SystemMessagesSubActivity.dataList.clear()
								binding.recyclerView.adapter?.notifyDataSetChanged()
							}
						}
						binding.recyclerView.setStatus(status)
						binding.refreshLayout.isRefreshing = false
						binding.recyclerView.loadingComplete()
					}
					catch (e: Exception)
					{
						// A parse failure only stops the spinners; the list and the load status
						// stay unchanged.
						e.printStackTrace()
						binding.refreshLayout.isRefreshing = false
						binding.recyclerView.loadingComplete()
					}
				}

				override fun onError(e: Throwable)
				{
					super.onError(e)
					// Undo the load-more increment so the next attempt asks for the same page;
					// page 1 is never lowered.
					if (page > 1)
					{
						page--
					}
					binding.refreshLayout.isRefreshing = false
					binding.recyclerView.loadingComplete()
				}
			}, true, null, Lifecycle.Event.ON_DESTROY)
		}
	}

	// 列表数据
	@Keep
	data class SystemMessagesSubModel(
		var recieve_at: String,
		var created_at_text: String,
		var uid: String,
		var avatar: String,
		var nickname: String,
		var data: DataModel,
		var target_data: TargetDataModel
	)
	{

		@Keep
		data class DataModel(
			var nickname: String,
			var title: String,
			var message: String?,
			var action : String,
			var type_id : String,
			var type : String
		)

		@Keep
		data class TargetDataModel(
			var picture: String,
			var content: String
		)
	}

	// 列表适配器
	inner class ListAdapter : RecyclerView.Adapter<ViewHolder>()
	{

		override fun getItemCount(): Int
		{
			return dataList.size
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
		{
			return ViewHolder(ItemNoticeListBinding.inflate(layoutInflater, parent, false))
		}

		override fun onBindViewHolder(holder: ViewHolder, position: Int)
		{
			val model = dataList[position]
			holder.data = model
			// The red dot shows only when recieve_at is exactly "0".
			holder.binding.sdvRedPoint.visibility = if ("0" == model.recieve_at) View.VISIBLE else View.GONE
			ImageLoader.displayImage(this@SystemMessagesSubActivity, model.avatar, holder.binding.sdvAvatar, 168, 168)
			holder.binding.tvNickname.text = model.nickname
			holder.binding.tvTitle.text = model.data.title
			holder.binding.tvTime.text = model.created_at_text

			// 文本内容
			if (model.data.message != null)
			{
				// A null or empty message hides the line; otherwise it is rendered as compact
				// HTML.
				if (model.data.message?.isEmpty() ?: false)
				{
					holder.binding.tvMessage.visibility = View.GONE
				}
				else
				{
					holder.binding.tvMessage.text = HtmlCompat.fromHtml(
						model.data.message ?: "",
						HtmlCompat.FROM_HTML_MODE_COMPACT
					)
					holder.binding.tvMessage.visibility = View.VISIBLE
				}
			}
			else
			{
				holder.binding.tvMessage.visibility = View.GONE
			}
			// For the "like" type the message is always hidden and the like icon shown instead,
			// overriding the check above.
			if(type == "like"){
				holder.binding.tvMessage.visibility = View.GONE
				holder.binding.sdvLike.visibility = View.VISIBLE
			}else{
				holder.binding.sdvLike.visibility = View.GONE
			}

			// 右侧内容
			if (model.target_data.content.isEmpty())
			{
				holder.binding.tvContent.visibility = View.GONE
				holder.binding.flRightPictureContent.visibility = View.GONE
			}
			else
			{
				holder.binding.flRightPictureContent.visibility = View.VISIBLE
				holder.binding.tvContent.visibility = View.VISIBLE
				holder.binding.tvContent.text = model.target_data.content
			}

			// 图片内容
			if (model.target_data.picture.isEmpty())
			{
				// With no picture, the frame keeps whatever visibility the content check gave it.
				holder.binding.sdvPicture.visibility = View.GONE
			}
			else
			{
				holder.binding.flRightPictureContent.visibility = View.VISIBLE
				holder.binding.tvContent.visibility = View.GONE
				holder.binding.sdvPicture.visibility = View.VISIBLE
				ImageLoader.displayImage(
					this@SystemMessagesSubActivity,
					model.target_data.picture,
					holder.binding.sdvPicture,
					168,
					168
				)
			}
		}

	}

	inner class ViewHolder(val binding: ItemNoticeListBinding) : RecyclerView.ViewHolder(binding.root)
	{

		/**
		 * Filled in onBindViewHolder; the click listeners read it through the view tag, so it
		 * reflects the row currently bound.
		 */
		lateinit var data: SystemMessagesSubModel

		init
		{
			// The tag lets the row listener get back to this holder and its current data.
			itemView.tag = this

			itemView.setOnClickListener { view ->
				val model = (view.tag as ViewHolder).data
				// Only these two actions navigate, both using type_id as the target; any other
				// action makes the tap do nothing.
				if("dynamic/view" == model.data.action){
					CommonApp.iBridgeListener?.toDynamicDetail(this@SystemMessagesSubActivity, model.data.type_id)
				}else if("coin/text" == model.data.action){
					ChatActivity.toChat(this@SystemMessagesSubActivity, model.data.type_id)
				}
			}

			// 点击头像跳到用户主页
			binding.sdvAvatar.tag = this
			binding.sdvAvatar.setOnClickListener { view ->
				if (view != null && view.tag != null)
				{
					val holderData = (view.tag as ViewHolder).data
					// An empty uid or "0" opens no profile.
					if (holderData.uid.isNotEmpty() && holderData.uid != "0")
					{
						CommonApp.iBridgeListener?.showUserHomePage(this@SystemMessagesSubActivity, holderData.uid, "", "")
					}
				}
			}
		}
	}

}
