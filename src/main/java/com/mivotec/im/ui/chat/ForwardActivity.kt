/*
 * Shows a paged list of users to pick as the target for forwarding text strings passed in through
 * the intent. onCreate reads those strings, wires pull-to-refresh and load-more to loadData, and
 * loadData fills dataList, which ListAdapter renders. Tapping a row outside multi-select mode
 * shows a loading popup and sends every non-empty string to that user through GiftMessageLoader;
 * the first success closes the screen. The right button, the adapter and the row click handler
 * share isMultiSelect, selectedUserList and page.
 */
package com.mivotec.im.ui.chat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.GiftMessageLoader
import app.resources.ResourceIds
import com.mivotec.im.databinding.ActivityForwardBinding
import com.mivotec.im.databinding.UserListItemBinding
import com.mivotec.im.vo.MessageSendCreateIn
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseActivity
import com.belviria.common.constants.CreateInType
import com.belviria.common.pop.PopLoading
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.toIntFix
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ImageRes
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.LoadMoreRecyclerView
import com.model.GiftList
import com.model.UserInfo
import org.json.JSONObject

class ForwardActivity: BaseActivity() {
    companion object {
        /**
         * Intent extra key, read as a string array list; a missing extra becomes an empty list.
         */
        const val TEXT_CONTENT = "textContent"
    }

    private lateinit var binding: ActivityForwardBinding
    /**
     * Set by the first right-button tap and cleared by pull-to-refresh; while it is true, rows
     * show checkboxes and a tap toggles selection instead of forwarding.
     */
    private var isMultiSelect = false
    private val dataList = mutableListOf<UserInfo>()
    /**
     * Entries are matched by uid string in isSelected and removeSelected, and the list is cleared
     * on refresh.
     */
    private val selectedUserList = mutableListOf<UserInfo>()
    /**
     * One-based page for the next request: load-more raises it first, and a failed or non-ok
     * response on a later page lowers it again.
     */
    private var page = 1
    private lateinit var contentList: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForwardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.leftTextBtn.setOnClickListener { finish() }

        // The first tap only enters multi-select; later taps call forward(). Either way the label
        // is refreshed and the list rebound so checkboxes appear.
        binding.rightTextBtn.setOnClickListener {
            if (!isMultiSelect) {
                isMultiSelect = true
            } else {
                forward()
            }
            rightTextBtnText()
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // With an empty list, forward(user) just hides the popup and returns.
        contentList = intent.getStringArrayListExtra(TEXT_CONTENT) ?: ArrayList()

        binding.refreshLayout.setColorSchemeColors(0xFFFD4C5C.toInt(), 0xFFFFA940.toInt(),
            0xFF00FFFF.toInt(), 0xFF0000FF.toInt()
        )
        // Refresh leaves multi-select, drops selections and asks for page 1, whose response
        // replaces dataList.
        binding.refreshLayout.setOnRefreshListener {
            isMultiSelect = false
            rightTextBtnText()
            selectedUserList.clear()
            page = 1
            loadData()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ListAdapter()
        // Ignored while a refresh is running, so a later page is not appended to a list that the
        // page 1 reply is about to clear.
        binding.recyclerView.setOnLoaMoreListener {
            if (binding.refreshLayout.isRefreshing) {
                return@setOnLoaMoreListener
            }
            ++page
            loadData()
        }

        binding.title.text = TranslateResource.getStringResources("select_a_chat")
        binding.leftTextBtn.text = TranslateResource.getStringResources("cancel")
        binding.rightTextBtn.text = TranslateResource.getStringResources("multi_select")
        binding.textView.text = TranslateResource.getStringResources("recent_chat")

        // Both loadData callbacks hide this popup.
        showPopLoading(TranslateResource.getStringResources(ResourceIds.pop_loading))
        loadData()
    }

    private fun showPopLoading(text: String) {
        PopLoading.setText(text).show(this)
    }

    /**
     * Joins the selected uids and passes them to text().
     */
    private fun forward() {
        val uid = getSelectedUidString()
        text(uid)
    }

    // Does nothing with the selected uids.
    private fun text(uid: String) {

    }

    private fun forward(user: UserInfo) {
        // True when contentList is empty or holds only empty strings; the popup shown by the row
        // click is then hidden with nothing sent.
        if (contentList.none { it.isNotEmpty() }) {
            hidePopLoading()
            return
        }
        // Each non-empty string is sent separately with its own callback, so the first success
        // toasts, hides the popup and finishes the activity.
        for (content in contentList) {
            if (content.isNotEmpty()) {
                val param = hashMapOf<String, String>().also {
                    it["to_uid"] = user.uid.toString()
                    it["content"] = content
                    // The TEXT_FORWARD value marks the message as forwarded text in the request
                    // parameters.
                    it["created_in"] = MessageSendCreateIn.TEXT_FORWARD.value
                }
                GiftMessageLoader.getInstance().loadGiftMessage(
                    this,
                    user.uid.toIntFix(),
                    CreateInType.CHAT_SEND_MESSAGE.value,
                    content,
                    user.nickname,
                    user.avatar,
                    null,
                    param,
                    object : GiftMessageLoader.GiftCallback {
                        override fun onSuccess(giftItem: GiftList.GiftItem) {
                            ToastUtils.showToast(TranslateResource.getStringResources(ResourceIds.forward_success))
                            hidePopLoading()
                            finish()
                        }

                        // The activity stays open, so another chat can be picked.
                        override fun onFailure() {
                            hidePopLoading()
                        }
                    }
                )
            }
        }
    }

    private fun hidePopLoading() {
        PopLoading.hide()
    }

    /**
     * Uids are joined with commas, adding one only when index + 1 differs from the size. For uids
     * 12, 34 and 56 the result is "12,34,56"; with no selection it is empty.
     */
    private fun getSelectedUidString(): String {
        return StringBuilder().apply {
            for ((index, user) in selectedUserList.withIndex()) {
                append(user.uid.toLong())
                if (index + 1 != selectedUserList.size) {
                    append(",")
                }
            }
        }.toString()
    }

    private fun rightTextBtnText() {
        // Shows the confirm label in multi-select mode and the multi-select label otherwise.
        binding.rightTextBtn.text = if (isMultiSelect) {
            TranslateResource.getStringResources("ok")
        } else {
            TranslateResource.getStringResources(ResourceIds.multi_select)
        }
    }

    private fun loadData() {
        val call = RetrofitManager.getService(BaseApiService::class.java)
            ?.getUserInfoJson("transfer_user_list&page=${page}")
        call ?: return
        // The page is captured at request time, so the reply decides on clearing from the page it
        // asked for.
        val requestPage = page
        RetrofitManager.performRequest(
            call,
            object : NetSubscriber<BaseResponse<String>>() {
                override fun onNextEvent(response: BaseResponse<String>) {
                    try {
                        hidePopLoading()
                        // The body is parsed before the status check. A parse error goes to the
                        // catch block, which stops the indicators but leaves page unchanged.
                        val json = JSONObject(response.data as String)
                        if (response.status == "ok") {
                            val jsonData = json.optString("transfer_user_list")
                            val resultArray: List<UserInfo>? =
                                JSONUtil.fromJSONArray(jsonData, UserInfo::class.java)
                            // Page 1 replaces the list and later pages append to it.
                            if (requestPage == 1) {
                                dataList.clear()
                            }
                            var status = LoadMoreRecyclerView.Status.STATUS_NORMAL
                            if (resultArray!!.isNotEmpty()) {
                                dataList.addAll(resultArray)
                            } else {
                                status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
                            }
                            // Paging also ends when the total list is under 10, e.g. a first page
                            // of 7 users. An empty page ends paging too.
                            if (dataList.size < 10) {
                                status = LoadMoreRecyclerView.Status.STATUS_NO_MORE_DATA
                            }
                            binding.recyclerView.setStatus(status)
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        } else if (page > 1) {
                            --page
                        }
                        binding.refreshLayout.isRefreshing = false
                        binding.recyclerView.loadingComplete()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        binding.refreshLayout.isRefreshing = false
                        binding.recyclerView.loadingComplete()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hidePopLoading()
                    // On a network error, page is rolled back in the same way; it never drops
                    // below 1.
                    if (page > 1) {
                        --page
                    }
                    binding.refreshLayout.isRefreshing = false
                    binding.recyclerView.loadingComplete()
                }
            },
            true,
            null,
            Lifecycle.Event.ON_DESTROY
        )
    }

    /**
     * Compares each stored uid with the number's string form, e.g. 42 matches "42".
     */
    private fun isSelected(uid: Int): Boolean {
        var isSelected = false
        for (i in selectedUserList.indices) {
            if (selectedUserList[i].uid == uid.toString()) {
                isSelected = true
                break
            }
        }
        return isSelected
    }

    private fun removeSelected(uid: Int) {
        // Only the first match is removed; the break also stops iteration right after removeAt
        // shifts the indices.
        for (i in selectedUserList.indices) {
            if (selectedUserList[i].uid == uid.toString()) {
                selectedUserList.removeAt(i)
                break
            }
        }
    }

    /**
     * The holder stores itself in the item's tag, so the click listener set once in init reads
     * whatever data onBindViewHolder last assigned.
     */
    inner class ViewHolder(val binding: UserListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        lateinit var data: UserInfo

        init {
            itemView.tag = this
            itemView.setOnClickListener {
                val holder = it.tag as ViewHolder
                val data = holder.data
                // Multi-select toggles both the checkbox and membership in selectedUserList;
                // otherwise the row forwards at once.
                if (isMultiSelect) {
                    if (isSelected(data.uid.toIntFix())) {
                        holder.binding.checkBox.isChecked = false
                        removeSelected(data.uid.toIntFix())
                    } else {
                        holder.binding.checkBox.isChecked = true
                        selectedUserList.add(data)
                    }
                } else {
                    showPopLoading(TranslateResource.getStringResources(ResourceIds.forwarding))
                    forward(data)
                }
            }
        }
    }

    inner class ListAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(UserListItemBinding.inflate(layoutInflater, parent, false))
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = dataList[position]
            holder.data = data
            ImageLoader.displayImage(
                this@ForwardActivity,
                data.avatar,
                holder.binding.avatar,
                168,
                168
            )
            holder.binding.nickname.text = data.nickname
            holder.binding.genderAgeView.setGenderAge(
                data.gender.toString(),
                data.age.toString(),
                1
            )
            // The level is clamped to the last drawable, e.g. level 9 with 5 icons uses index 4.
            holder.binding.liveLevel.setImageResource(
                ImageRes.imageLiveLevelRes[data.liveLevel.toIntFix()
                    .coerceAtMost(ImageRes.imageLiveLevelRes.size - 1)]
            )
            holder.binding.wealthLevel.setImageResource(
                ImageRes.imageWealthRes[data.wealthLevel.toIntFix()
                    .coerceAtMost(ImageRes.imageWealthRes.size - 1)]
            )
            holder.binding.sign.text = data.sign
            // Recomputed from selectedUserList on every bind because recycled holders keep the
            // previous row's checkbox state.
            holder.binding.checkBox.isChecked = isSelected(data.uid.toIntFix())
            // notifyDataSetChanged after the right-button tap rebinds rows so this visibility
            // takes effect.
            holder.binding.checkBox.visibility = if (isMultiSelect) View.VISIBLE else View.GONE
        }
    }
}
