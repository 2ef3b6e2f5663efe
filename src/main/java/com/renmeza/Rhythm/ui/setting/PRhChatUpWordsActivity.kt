/*
 * Shows the user's greeting lines ("accost" messages) from the server and lets the user add, edit
 * and delete them, each change sent through RetrofitManager.performRequest. Deletes and edits
 * update the local list only after the server succeeds, while an add refetches the whole list. The
 * activity and its inner adapter share `datas` and `isEdit`, and the adapter reads both on every
 * bind, so any change to either must be followed by a notify call. The add button is hidden while
 * editing or once MAX_WORDS entries exist. Pressing system back sends a package-scoped broadcast
 * after the normal back handling.
 */
package com.renmeza.Rhythm.ui.setting

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.base.BaseActivity
import com.belviria.common.constants.BroadCastAction
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.PressEffectUtil
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityChatUpWordsBinding
import com.renmeza.Rhythm.databinding.ItemEditWordsBinding
import com.renmeza.Rhythm.tools.myview.dialog.PRhChatUpDialog
import com.renmeza.Rhythm.tools.myview.dialog.PRhCommonBottomSheetDialog
import org.json.JSONObject

class PRhChatUpWordsActivity : BaseActivity() {
    private lateinit var binding: ActivityChatUpWordsBinding

    /**
     * Edit mode flag: when true, each row shows its delete and edit controls instead of its audit
     * status, and the add button is hidden.
     */
    private var isEdit = false

    /**
     * Backing list for WordsAdapter; getUserWordsFromServer replaces its contents, while delete
     * and edit change it in place, and only after a successful response.
     */
    internal val datas = ArrayList<PRhAccostMsgBean>()

    private lateinit var adapter: WordsAdapter

    /**
     * Icon for rejected entries; setCompoundDrawables draws nothing without bounds, so onCreate
     * sets them once.
     */
    private lateinit var drawable: Drawable

    /**
     * 添加语句
     */
    private fun add() {
        // The dialog opens empty, and only a positive click with non-empty text sends a create
        // request; on success the list is refetched instead of appended, so the new entry arrives
        // with the server's id and state.
        PRhChatUpDialog(this).show("") { type, content ->
            if (type == PRhChatUpDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                if (content.isNotEmpty()) {
                    // 提交
                    val map = mapOf("accost" to content)
                    // When getService returns null, `call` is null and nothing is sent or shown.
                    val call = RetrofitManager.getService(BaseApiService::class.java)?.createUserAccostMsg(map)
                    if (call != null) {
                        RetrofitManager.performRequest(
                            call,
                            object : NetSubscriber<Any>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                }
                                override fun onNextEvent(t: Any) {
                                    val base = t as BaseResponse<*>

                                    // 重新从服务器获取数据
                                    getUserWordsFromServer()
                                }
                            },
                            true,
                            null,
                            Lifecycle.Event.ON_DESTROY,
                        )
                    }
                }
            }
        }
    }

    /**
     * 删除语句
     */
    private fun delete(position: Int) {
        // Returns early when the index is at or past the end of the list; negative positions are
        // not checked here.
        if (position >= datas.size) return

        val data = datas[position]

        // The server identifies the entry by its id; the list index is used again only after
        // success, to remove the local copy.
        val map = mapOf("id" to data.id)
        val call = RetrofitManager.getService(BaseApiService::class.java)?.delUserAccostMsg(map)
        if (call != null) {
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                    override fun onNextEvent(t: Any) {
                        val base = t as BaseResponse<*>

                        // 删除本地数据
                        datas.removeAt(position)
                        // Dropping below MAX_WORDS lets add reappear unless editing; e.g. deleting
                        // one of 5 entries leaves 4, so add shows when isEdit is false.
                        binding.chatUpWordsAdd.visibility = if (isEdit || datas.size >= MAX_WORDS) View.GONE else View.VISIBLE
                        // Removing the last entry leaves edit mode, shows the empty placeholder,
                        // hides the right button and resets its label to edit.
                        if (datas.isEmpty()) {
                            isEdit = false
                            binding.chatUpWordsEmpty.visibility = View.VISIBLE
                            binding.chatUpWordsList.visibility = View.GONE
                            binding.titleBar.topBarRightBtnTxt.visibility = View.GONE
                            binding.titleBar.topBarRightBtnTxt.text =
                                TranslateResource.getStringResources(if (isEdit) R.string.cancel else R.string.edit)
                            adapter.notifyDataSetChanged()
                        } else {
                            // Later rows shift up, so their bound positions are refreshed; with 4
                            // items left after removing position 1, the range is 1 plus 3 items,
                            // i.e. positions 1 to 3.
                            adapter.notifyItemRemoved(position)
                            adapter.notifyItemRangeChanged(position, adapter.itemCount - position)
                        }
                    }
                },
                true,
                null,
                Lifecycle.Event.ON_DESTROY,
            )
        }
    }

    /**
     * 编辑语句
     */
    private fun edit(position: Int) {
        val data = datas[position]

        // The dialog is prefilled with the current text; empty or unchanged input sends no
        // request.
        PRhChatUpDialog(this).show(data.content) { type, content ->
            if (type == PRhChatUpDialog.ACTION_POSITIVE_BUTTON_CLICKED) {
                if (content.isNotEmpty() && content != data.content) {
                    // 提交
                    val map = mapOf("data_id" to data.id, "content" to content)
                    // The update keys the entry as data_id, whereas delete sends it as id.
                    val call = RetrofitManager.getService(BaseApiService::class.java)?.editUserAccostMsg(map)
                    if (call != null) {
                        RetrofitManager.performRequest(
                            call,
                            object : NetSubscriber<Any>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                }
                                override fun onNextEvent(t: Any) {
                                    val base = t as BaseResponse<*>

                                    // 更改本地数据
                                    data.content = content
                                    // `data` is the same object already held in the list, so its
                                    // content is changed in place and only that row is rebound.
                                    datas[position] = data
                                    adapter.notifyItemChanged(position)
                                }
                            },
                            true,
                            null,
                            Lifecycle.Event.ON_DESTROY,
                        )
                    }
                }
            }
        }
    }

    /**
     * 从服务器获取用户搭讪语
     */
    internal fun getUserWordsFromServer() {
        // The request body is a fixed map; the reply's data field is read as a JSON string holding
        // a "list" array.
        val map = mapOf("accost" to "accost")
        val call = RetrofitManager.getService(BaseApiService::class.java)?.getUserMsgList(map)
        if (call != null) {
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                    override fun onNextEvent(t: Any) {
                        val base: BaseResponse<*> = t as BaseResponse<*>
                        try {
                            // A non-String data, invalid JSON or a null from fromJSONArray
                            // (through !!) all end in the catch below, which only prints the stack
                            // trace and skips the view updates.
                            val data = JSONObject(base.data as String)
                            datas.clear()
                            val list = JSONUtil.fromJSONArray(
                                data.optString("list"),
                                PRhAccostMsgBean::class.java,
                            )!!
                            if (list.isNotEmpty()) {
                                datas.addAll(list)
                            }
                            // Placeholder, list and right-button visibility follow whether any
                            // entries came back.
                            if (datas.isNotEmpty()) {
                                binding.chatUpWordsEmpty.visibility = View.GONE
                                binding.chatUpWordsList.visibility = View.VISIBLE
                                binding.titleBar.topBarRightBtnTxt.visibility = View.VISIBLE
                            } else {
                                binding.chatUpWordsEmpty.visibility = View.VISIBLE
                                binding.chatUpWordsList.visibility = View.GONE
                                binding.titleBar.topBarRightBtnTxt.visibility = View.GONE
                            }

                            // Add stays hidden in edit mode or at the cap; 5 entries hide it, 4
                            // show it when not editing.
                            binding.chatUpWordsAdd.visibility = if (isEdit || datas.size >= MAX_WORDS) View.GONE else View.VISIBLE
                            adapter.notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                },
                true,
                null,
                Lifecycle.Event.ON_DESTROY,
            )
        }
    }

    /**
     * Offers a bottom sheet for the pressed row, whose item ids 0 and 1 select edit and delete;
     * the delete label is given Color.BLACK.
     */
    private fun longClick(position: Int) {
        val builder = PRhCommonBottomSheetDialog.Builder(this@PRhChatUpWordsActivity)
        builder.addItem(0, TranslateResource.getStringResources(R.string.edit))
            .addItem(1, TranslateResource.getStringResources(R.string.delete), Color.BLACK)
            .setOnItemClickListener { item ->
                when (item) {
                    0 -> {
                        // 编辑
                        edit(position)
                    }

                    1 -> {
                        // 删除
                        delete(position)
                    }
                }
            }
            .build().show()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // setPackage limits the broadcast to this app; the title bar's back button calls finish
        // directly and does not send it.
        sendBroadcast(Intent(BroadCastAction.ACTION_REFRESH_COMMENT_WORDS).setPackage(packageName))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatUpWordsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // The title view is looked up by id instead of through the binding.
        val tv_title = findViewById<TextView>(R.id.top_bar_title)
        tv_title.text = TranslateResource.getStringResources("chat_up_words")
        binding.titleBar.backBtn.setOnClickListener(View.OnClickListener { finish() })
        binding.titleBar.topBarRightBtnTxt.text =
            TranslateResource.getStringResources(if (isEdit) R.string.cancel else R.string.edit)
        binding.titleBar.topBarRightBtnImg.visibility = View.GONE
        // Loaded once and given bounds here, then reused by every row showing a rejected entry.
        drawable = resources.getDrawable(R.drawable.cuowu_icon, null)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        binding.chatUpWordsList.layoutManager = LinearLayoutManager(this)
        adapter = WordsAdapter()
        binding.chatUpWordsList.adapter = adapter
        // Unless the request completes synchronously, datas is still empty on the next line, so
        // add is shown until the response callback works out its visibility again.
        getUserWordsFromServer()

        binding.chatUpWordsAdd.visibility = if (isEdit || datas.size >= MAX_WORDS) View.GONE else View.VISIBLE
        // Toggling relabels the button, recomputes add visibility and rebinds every row so it
        // switches between status and edit controls; leaving edit mode also refetches the list.
        binding.titleBar.topBarRightBtnTxt.setOnClickListener {
            isEdit = !isEdit
            binding.titleBar.topBarRightBtnTxt.text =
                TranslateResource.getStringResources(if (isEdit) R.string.cancel else R.string.edit)
            binding.chatUpWordsAdd.visibility = if (isEdit || datas.size >= MAX_WORDS) View.GONE else View.VISIBLE
            if (!isEdit) {
                getUserWordsFromServer()
            }
            adapter.notifyDataSetChanged()
        }
        binding.chatUpWordsAdd.setOnClickListener { add() }
    }

    override fun onDestroy() {
        super.onDestroy()

        PressEffectUtil.addPressEffect(binding.titleBar.topBarRightBtnTxt, binding.chatUpWordsAdd)
    }

    companion object {
        /**
         * Maximum entry count: at this size or above, the add button is hidden.
         */
        private const val MAX_WORDS = 5
    }

    /**
     * Binds `datas` to rows; each bind reads `isEdit` and the entry's state, which is why the
     * activity calls notify methods after changing either.
     */
    private inner class WordsAdapter : RecyclerView.Adapter<WordsViewHolder>() {
        private val inflater: LayoutInflater

        init {
            inflater = LayoutInflater.from(this@PRhChatUpWordsActivity)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordsViewHolder {
            val binding = ItemEditWordsBinding.inflate(inflater, parent, false)
            return WordsViewHolder(binding)
        }

        /**
         * Removes press effects from a recycled holder; onBindViewHolder adds them again when the
         * holder is reused.
         */
        override fun onViewRecycled(holder: WordsViewHolder) {
            super.onViewRecycled(holder)
            PressEffectUtil.removePressEffect(holder.itemEditWordsDelete, holder.itemEditWordsEdit)
        }

        override fun onBindViewHolder(holder: WordsViewHolder, position: Int) {
            val data = datas[position]

            holder.itemEditWordsText.text = data.content
            if (isEdit) {
                holder.itemEditWordsDelete.visibility = View.VISIBLE
                holder.itemEditWordsEdit.visibility = View.VISIBLE
                holder.itemEditWordsStatus.visibility = View.GONE
            } else {
                holder.itemEditWordsDelete.visibility = View.GONE
                holder.itemEditWordsEdit.visibility = View.GONE
                holder.itemEditWordsStatus.visibility = View.VISIBLE
            }
            // state is turned into an Int: 1 shows auditing, 2 shows passed, and any other value,
            // 0 included, shows rejected with the error icon on the left, each with its own text
            // colour.
            when (data.state.toInt()) {
                1 -> {
                    holder.itemEditWordsStatus.text = TranslateResource.getStringResources(R.string.auditing)
                    holder.itemEditWordsStatus.setTextColor(resources.getColor(R.color.mediumTextColor))
                    // Clearing the icon matters because a recycled holder may still carry the one
                    // set for a rejected entry.
                    holder.itemEditWordsStatus.setCompoundDrawables(null, null, null, null)
                }

                2 -> {
                    holder.itemEditWordsStatus.text = TranslateResource.getStringResources(R.string.audit_pass)
                    holder.itemEditWordsStatus.setTextColor(Color.parseColor("#37D5B1"))
                    holder.itemEditWordsStatus.setCompoundDrawables(null, null, null, null)
                }

                else -> {
                    holder.itemEditWordsStatus.text = TranslateResource.getStringResources(R.string.audit_reject)
                    holder.itemEditWordsStatus.setTextColor(Color.parseColor("#FF2C55"))
                    holder.itemEditWordsStatus.setCompoundDrawables(drawable, null, null, null)
                }
            }

            // Each listener keeps the position from bind time; the range notify after a delete
            // rebinds later rows so their stored positions match the list again.
            holder.itemEditWordsDelete.setOnClickListener { delete(position) }
            holder.itemEditWordsEdit.setOnClickListener { edit(position) }
            holder.itemView.setOnLongClickListener {
                longClick(position)
                true
            }

            // Press effects are added on every bind and taken off in onViewRecycled, so each reuse
            // starts from a removed state.
            PressEffectUtil.addPressEffect(holder.itemEditWordsDelete, holder.itemEditWordsEdit)
        }

        override fun getItemCount(): Int {
            return datas.size
        }
    }

    /**
     * Keeps the row's four text views so onBindViewHolder can reach them without holding the
     * binding object.
     */
    private inner class WordsViewHolder(binding: ItemEditWordsBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {
        val itemEditWordsText: TextView
        val itemEditWordsDelete: TextView
        val itemEditWordsEdit: TextView
        val itemEditWordsStatus: TextView

        init {
            // binding变量声明
            this.itemEditWordsText = binding.itemEditWordsText
            this.itemEditWordsDelete = binding.itemEditWordsDelete
            this.itemEditWordsEdit = binding.itemEditWordsEdit
            this.itemEditWordsStatus = binding.itemEditWordsStatus
        }
    }
}
