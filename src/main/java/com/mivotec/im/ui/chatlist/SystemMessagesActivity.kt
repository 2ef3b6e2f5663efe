package com.mivotec.im.ui.chatlist

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.im.databinding.ActivitySystemMessagesBinding
import com.mivotec.im.databinding.SystemMessagesItemBinding
import com.mivotec.im.ui.chat.ChatActivity
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.BaseActivity
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import org.json.JSONObject

class SystemMessagesActivity : BaseActivity() {
    private lateinit var binding: ActivitySystemMessagesBinding
    private var dataList = mutableListOf<SystemMessagesModel>()

    /**
     * Filled by JSONUtil from the notice_list entries; every field is a string.
     */
    data class SystemMessagesModel(
        var type: String,
        var nickname: String,
        var created_at: String,
        var icon: String,
        var type_name: String,
        var content: String,
        var created_at_text: String,
        var unreads: String
    )

    inner class ListAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount() = dataList.size
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = dataList[position]
            holder.data = data
            ImageLoader.displayImage(
                this@SystemMessagesActivity, data.icon, holder.binding.sdvPic
            )
            holder.binding.title.text = data.type_name
            holder.binding.content.text = data.content
            holder.binding.time.text = data.created_at_text
            // unreads is text, so only exactly "0" hides the badge; any other string, including an
            // empty one, shows it.
            holder.binding.unread.visibility = if(data.unreads=="0") View.GONE else View.VISIBLE
            holder.binding.unread.text = data.unreads
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(SystemMessagesItemBinding.inflate(layoutInflater,parent,false))
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun loadData() {
        // Nothing is requested when the service or the call is unavailable
        RetrofitManager.getService(BaseApiService::class.java)
            ?.getUserInfoJson("notice_list")?.let { call ->
        RetrofitManager.performRequest(call,object :
            NetSubscriber<Any>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onNextEvent(t: Any) {
                val response = t as BaseResponse<*>
                try {
                    // A non-JSON or non-string body throws here, before the clear, so the previous
                    // list stays shown.
                    val obj = JSONObject(response.data as String)
                    // Clearing before adding makes each repeated load replace the list instead of
                    // appending to it.
                    dataList.clear()
                    dataList.addAll(JSONUtil.fromJSONArray(obj.optString("notice_list"), SystemMessagesModel::class.java) as List<SystemMessagesModel>)
                    binding.recyclerView.adapter?.notifyDataSetChanged()
                }catch (e1:Exception){e1.printStackTrace()}
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

        }, true, null, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Loading runs on every gain of window focus, not in onCreate, so the list and unread counts
     * are fetched again after returning from a chat, sub-list or dialog.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if(hasFocus){
            loadData()
        }
    }

    inner class ViewHolder(itemViewBinding: SystemMessagesItemBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        val binding = itemViewBinding
        lateinit var data: SystemMessagesModel
        init {
            // The holder is kept in the tag so the click reads whatever item was last bound to
            // this recycled view, not the one present at creation.
            itemView.tag = this
            itemView.setOnClickListener {
                val item = (it.tag as ViewHolder).data
                // "liaoke" opens a chat with id "0", "anns" opens the notice page, and any other
                // type opens the sub-list filtered by that type.
                when(item.type){
                    "liaoke"->{
                        ChatActivity.toChat(this@SystemMessagesActivity,"0",item.type_name,item.icon)
                    }
                    "anns"->{
                        H5.notice()
                    }
                    else-> {
                        val intent = Intent(
                            this@SystemMessagesActivity,
                            SystemMessagesSubActivity::class.java
                        )
                        intent.putExtra("type", item.type)
                        intent.putExtra("type_name", item.type_name)
                        startActivity(intent)
                    }
                }

            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySystemMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }
        binding.title.setOnClickListener {

            CommonApp.iBridgeListener?.showNoticeActivity(this)
        }
        // Pull-to-refresh is off; refreshing relies on the focus reload.
        binding.refreshLayout.isEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ListAdapter()

    }
}
