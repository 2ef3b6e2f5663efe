/*
 * Runs a settings screen for three kinds of automatic reply (offline, busy, refused), each with an
 * on/off switch and a list of reply texts loaded from the server. onCreate wires the listeners and
 * layout managers, then getDataFromServer starts separate requests for the switch states, the
 * three lists and the tips/rules text. Every list response rebuilds that type's ReplyWordsAdapter
 * and recounts its user-written entries, and those per-type counts cap user-written replies at
 * five. Switch taps save the new state and flip it back on error. Tapping a row marks it as the
 * default on the server, and long-pressing a row opens an edit/delete menu whose requests all end
 * by reloading that type's list.
 */
package com.norravo.avchat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.ToastUtils
import com.belviria.common.base.AppBarActivity
import com.belviria.common.net.Apis
import com.belviria.common.pop.PopLoading
import com.belviria.common.pop.PopMenuView
import com.belviria.common.troll.BaseResponse
import com.belviria.common.troll.NetSubscriber
import com.belviria.common.troll.RetrofitManager
import com.belviria.common.troll.api.BaseApiService
import com.belviria.common.utils.TranslateResource
import com.model.AutoReplyModel
import com.model.RuleAndTipsModel
import com.model.UserSettingModel
import com.norravo.avchat.api.service.AutoReplyConfigApiService
import com.norravo.avchat.databinding.ActivityAutoReplyConfigBinding
import com.norravo.avchat.databinding.ItemAvchatAutoReplyBinding

class AutoReplyConfigActivity : AppBarActivity(), View.OnClickListener {

    /**
     * Each key names one reply type. The same string is sent as the list key, as the
     * create/edit/delete/default type and as the on/off setting key, and it picks the switch, list
     * and counter in every when below.
     */
    companion object {
        const val TYPE_OFFLINE = "auto_reply_offline"
        const val TYPE_BUSY = "auto_reply_busy"
        const val TYPE_REFUSE = "auto_reply_refuse"
    }

    /**
     * Number of entries in the last loaded busy list whose isSys is not "1". showAddDialog refuses
     * to add once this reaches 5. The two fields below do the same for the offline and refuse
     * lists.
     */
    private var isNotSysCountBusy = 0
    private var isNotSysCountOffLine = 0
    private var isNotSysCountRefuse = 0

    private lateinit var binding: ActivityAutoReplyConfigBinding
    /**
     * Each of these is replaced by a new adapter on every list load that returns data, so its
     * tapped selection starts fresh. They are assigned and used only inside the list response
     * handler or the adapter itself.
     */
    private lateinit var adapterOffline: ReplyWordsAdapter
    private lateinit var adapterBusy: ReplyWordsAdapter
    private lateinit var adapterRefuse: ReplyWordsAdapter

    /**
     * Deletes the reply whose id is data, within the type data_key. Only a success code with
     * non-null data shows the toast and reloads the list. That reload also recounts the non-system
     * entries, so the freed slot can be used again.
     */
    private fun deleteContent(data_key: String, data: String) {
        showPopLoading()
        val apiService = RetrofitManager.getService(AutoReplyConfigApiService::class.java)
        apiService?.deleteAutoReply(data_key, data)
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hidePopLoading()
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        hidePopLoading()
                        if (response.code == BaseResponse.CODE_SUCCESS) {
                            if (response.data != null) {
                                ToastUtils.showToast(TranslateResource.getStringResources("delete_success"))
                                getReplyWordsFromServer(data_key)
                            }
                        }
                    }
                }, true, this@AutoReplyConfigActivity, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Starts five independent requests that may complete in any order; each response writes to its
     * own views or fields, so the order does not matter.
     */
    private fun getDataFromServer() {
        getToggleBtnConfigFromServer()
        getReplyWordsFromServer(TYPE_OFFLINE)
        getReplyWordsFromServer(TYPE_BUSY)
        getReplyWordsFromServer(TYPE_REFUSE)
        getTipsAndRules()
    }

    /**
     * Loads the replies of one type and rebinds that type's RecyclerView. The counter is reset
     * before the request, so it reads 0 until a response with data has been counted. A type
     * outside the three constants matches no branch and changes nothing.
     */
    fun getReplyWordsFromServer(data_key: String) {
        // 每次更新都先将该类型的计数置为 0
        when (data_key) {
            TYPE_OFFLINE -> isNotSysCountOffLine = 0
            TYPE_BUSY -> isNotSysCountBusy = 0
            TYPE_REFUSE -> isNotSysCountRefuse = 0
        }
        RetrofitManager.getService(AutoReplyConfigApiService::class.java)
            ?.getAutoReplyList(data_key)
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        // When data is null, the old adapter stays in place and the counter stays
                        // at its reset value of 0.
                        if (response.data != null) {
                            when (data_key) {
                                TYPE_OFFLINE -> {
                                    val list: List<AutoReplyModel.AutoReplyListItem> =
                                        (response.data as AutoReplyModel).list
                                    // Building a new adapter drops any row the user tapped, so
                                    // checks again follow isDefault from the server.
                                    adapterOffline = ReplyWordsAdapter(list, data_key)
                                    binding.rvAutoReplyOffline.adapter = adapterOffline
                                    adapterOffline.notifyDataSetChanged()
                                    // 滚动到用户已选中的{isDefault=1}默认消息
                                    for (i in 0 until (response.data as AutoReplyModel).list.size) {
                                        // Every item with isDefault "1" triggers a scroll, so if
                                        // several are marked, the last one ends up in view.
                                        // Example: isDefault "1" at indexes 1 and 3 scrolls to 1,
                                        // then to 3.
                                        if ((response.data as AutoReplyModel).list[i].isDefault == "1") {
                                            binding.rvAutoReplyOffline.scrollToPosition(i)
                                        }
                                        // 计算非系统消息计数
                                        if ((response.data as AutoReplyModel).list[i].isSys != "1") {
                                            // Counts every non-system item whatever its review
                                            // state, so rejected and pending entries also take one
                                            // of the five slots. Example: three items with isSys
                                            // "1", "0", "0" give a count of 2.
                                            isNotSysCountOffLine++
                                        }
                                    }
                                }
                                // Same steps as the offline branch, applied to the busy list, its
                                // RecyclerView and isNotSysCountBusy.
                                TYPE_BUSY -> {
                                    val list: List<AutoReplyModel.AutoReplyListItem> =
                                        (response.data as AutoReplyModel).list
                                    adapterBusy = ReplyWordsAdapter(list, data_key)
                                    binding.rvAutoReplyBusy.adapter = adapterBusy
                                    adapterBusy.notifyDataSetChanged()
                                    // 滚动到用户已选中的{isDefault=1}默认消息
                                    for (i in 0 until (response.data as AutoReplyModel).list.size) {
                                        if ((response.data as AutoReplyModel).list[i].isDefault == "1") {
                                            binding.rvAutoReplyBusy.scrollToPosition(i)
                                        }
                                        // 计算非系统消息计数
                                        if ((response.data as AutoReplyModel).list[i].isSys != "1") {
                                            isNotSysCountBusy++
                                        }
                                    }
                                }
                                // Same steps as the offline branch, applied to the refuse list,
                                // its RecyclerView and isNotSysCountRefuse.
                                TYPE_REFUSE -> {
                                    val list: List<AutoReplyModel.AutoReplyListItem> =
                                        (response.data as AutoReplyModel).list
                                    adapterRefuse = ReplyWordsAdapter(list, data_key)
                                    binding.rvAutoReplyRefuse.adapter = adapterRefuse
                                    adapterRefuse.notifyDataSetChanged()
                                    // 滚动到用户已选中的{isDefault=1}默认消息
                                    for (i in 0 until (response.data as AutoReplyModel).list.size) {
                                        if ((response.data as AutoReplyModel).list[i].isDefault == "1") {
                                            binding.rvAutoReplyRefuse.scrollToPosition(i)
                                        }
                                        // 计算非系统消息计数
                                        if ((response.data as AutoReplyModel).list[i].isSys != "1") {
                                            isNotSysCountRefuse++
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, true, this@AutoReplyConfigActivity, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Fetches the tips and rules texts in one request. Each view is hidden when its text comes
     * back null or empty. When data itself is null, both views are left untouched.
     */
    private fun getTipsAndRules() {
        showPopLoading()
        RetrofitManager.getService(AutoReplyConfigApiService::class.java)
            ?.getTipsAndRules(Apis.getApiUserInfo("auto_reply_setting_tips", "auto_reply_setting_rules"))
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hidePopLoading()
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        hidePopLoading()
                        if (response.data != null) {
                            val tips = (response.data as RuleAndTipsModel?)?.autoReplySettingTips
                            val rules = (response.data as RuleAndTipsModel?)?.autoReplySettingRules
                            // Each of the two views is handled on its own, so a missing rules text
                            // hides only the rules view.
                            if (!tips.isNullOrEmpty()) binding.autoReplyTips.text = tips
                            else binding.autoReplyTips.visibility = View.GONE
                            if (!rules.isNullOrEmpty()) binding.autoReplyRules.text = rules
                            else binding.autoReplyRules.visibility = View.GONE
                        }
                    }
                }, true, this@AutoReplyConfigActivity, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Sets the three switches from the user setting. A value of 1 means on; any other value or a
     * missing field leaves the switch off. Setting isChecked fires the change listeners from
     * initListener, so each list section is shown or hidden to match.
     */
    private fun getToggleBtnConfigFromServer() {
        showPopLoading()
        RetrofitManager.getService(AutoReplyConfigApiService::class.java)
            ?.getUserSetting("user_setting")
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hidePopLoading()
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        hidePopLoading()
                        if (response.data != null) {
                            binding.autoReplyOfflineBtn.isChecked =
                                (response.data as UserSettingModel?)?.userSetting?.autoReplyOffline == 1
                            binding.autoReplyBusyBtn.isChecked =
                                (response.data as UserSettingModel?)?.userSetting?.autoReplyBusy == 1
                            binding.autoReplyRefuseBtn.isChecked =
                                (response.data as UserSettingModel?)?.userSetting?.autoReplyRefuse == 1
                        }
                    }
                }, true, this@AutoReplyConfigActivity, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * Called by every response and error handler whose request first showed the loading pop.
     */
    fun hidePopLoading() {
        PopLoading.hide()
    }

    /**
     * Each of the three lists gets its own vertical manager, which must be in place before an
     * adapter can lay out items.
     */
    private fun initLayoutManager() {
        binding.rvAutoReplyOffline.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAutoReplyBusy.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAutoReplyRefuse.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * The click listeners drive saving and adding. The check-change listeners only show or hide
     * each type's list section. Those also fire when code sets isChecked, as on load or on
     * restore, not just on user taps.
     */
    private fun initListener() {
        binding.autoReplyOfflineBtn.setOnClickListener(this)
        binding.autoReplyBusyBtn.setOnClickListener(this)
        binding.autoReplyRefuseBtn.setOnClickListener(this)
        binding.tvAddOfflineAutoReply.setOnClickListener(this)
        binding.tvAddChattingAutoReply.setOnClickListener(this)
        binding.tvAddRefuseAutoReply.setOnClickListener(this)

        binding.autoReplyOfflineBtn.setOnCheckedChangeListener { _, isChecked ->
            binding.offlineLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.autoReplyBusyBtn.setOnCheckedChangeListener { _, isChecked ->
            binding.busyLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        binding.autoReplyRefuseBtn.setOnCheckedChangeListener { _, isChecked ->
            binding.refuseLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }

    /**
     * Sends the switch state as key = type and value "1" or "0". Example: turning busy on sends
     * key auto_reply_busy with value 1. Only a thrown error restores the switch; the response code
     * is not read, so any returned response keeps the new state.
     */
    private fun save(value: Boolean, data_key: String) {
        showPopLoading()
        val params = mapOf(
            Pair("key", data_key),
            Pair("value", if (value) "1" else "0")
        )
        RetrofitManager.getService(BaseApiService::class.java)
            ?.settingCreate(params)
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hidePopLoading()
                        restoreSwitch(value, data_key)
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        hidePopLoading()
                    }
                }, true, this@AutoReplyConfigActivity, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * value is the state that failed to save, so the switch goes back to its opposite. The
     * check-change listener then hides or shows the section to match.
     */
    private fun restoreSwitch(value: Boolean, data_key: String) {
        when (data_key) {
            TYPE_OFFLINE -> binding.autoReplyOfflineBtn.isChecked = !value
            TYPE_BUSY -> binding.autoReplyBusyBtn.isChecked = !value
            TYPE_REFUSE -> binding.autoReplyRefuseBtn.isChecked = !value
        }
    }

    /**
     * Opens the input dialog to create a reply of the given type, prefilled with content. It stops
     * with a toast when that type already has 5 or more non-system entries: a count of 4 lets a
     * fifth be added, a count of 5 does not. An empty input or any other button sends nothing. A
     * response with data shows the toast and reloads the list, which recounts.
     */
    private fun showAddDialog(type: String, content: String = "") {
        when (type) {
            TYPE_OFFLINE -> if (isNotSysCountOffLine >= 5) {
                ToastUtils.showToast(TranslateResource.getStringResources("can_not_much_than_5"))
                return
            }
            TYPE_BUSY -> if (isNotSysCountBusy >= 5) {
                ToastUtils.showToast(TranslateResource.getStringResources("can_not_much_than_5"))
                return
            }
            TYPE_REFUSE -> if (isNotSysCountRefuse >= 5) {
                ToastUtils.showToast(TranslateResource.getStringResources("can_not_much_than_5"))
                return
            }
        }
        AutoReplyEditDialog(this)
            .show(content) { result, sInput ->
                if (result == AutoReplyEditDialog.ACTION_POSITIVE_BUTTON_CLICKED && sInput.isNotEmpty()) {
                    showPopLoading()
                    RetrofitManager.getService(AutoReplyConfigApiService::class.java)
                        ?.createAutoReplay(type, sInput)
                        ?.let {
                            RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    hidePopLoading()
                                }

                                override fun onNextEvent(t: Any) {
                                    val response = t as BaseResponse<*>
                                    hidePopLoading()
                                    if (response.data != null) {
                                        ToastUtils.showToast(TranslateResource.getStringResources("save_success"))
                                        getReplyWordsFromServer(type)
                                    }
                                }
                            }, true, this@AutoReplyConfigActivity, Lifecycle.Event.ON_DESTROY)
                        }
                }
            }
    }

    /**
     * Edits an existing reply by its id. Nothing is sent when the input is empty or unchanged.
     * There is no count check here because editing does not change the number of entries. A reload
     * follows only a success code with non-null data.
     */
    private fun showEditDialog(type: String, clickedItem: AutoReplyModel.AutoReplyListItem) {
        AutoReplyEditDialog(this)
            .show(clickedItem.content) { result, sInput ->
                if (result == AutoReplyEditDialog.ACTION_POSITIVE_BUTTON_CLICKED && sInput.isNotEmpty() && sInput != clickedItem.content) {
                    showPopLoading()
                    RetrofitManager.getService(AutoReplyConfigApiService::class.java)
                        ?.editAutoReplay(type, sInput, clickedItem.id)
                        ?.let {
                            RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    hidePopLoading()
                                }

                                override fun onNextEvent(t: Any) {
                                    val response = t as BaseResponse<*>
                                    hidePopLoading()
                                    if (response.code == BaseResponse.CODE_SUCCESS && response.data != null) {
                                        ToastUtils.showToast(TranslateResource.getStringResources("save_success"))
                                        getReplyWordsFromServer(type)
                                    }
                                }
                            }, true, this@AutoReplyConfigActivity, Lifecycle.Event.ON_DESTROY)
                        }
                }
            }
    }

    /**
     * Shows the shared loading pop with the saving text. Because every caller uses this method,
     * the same text also appears while data is loading.
     */
    private fun showPopLoading() {
        PopLoading.setText(TranslateResource.getStringResources("is_saving"))
            .isColours(false)
            .show(this)
    }

    /**
     * Long-press menu for one row. isCheckBoxWordsChecked is the row's checkbox state at the
     * moment of the press, i.e. whether the row is currently shown as the default.
     */
    private fun showSelectDialog(
        type: String,
        clickedItem: AutoReplyModel.AutoReplyListItem,
        isCheckBoxWordsChecked: Boolean
    ) {
        PopMenuView.getInstance()
            .addMenu(TranslateResource.getStringResources("edit")) {
                // Edit is decided in this order. A user entry still under review (state "1")
                // cannot be edited. The current default and any system entry are copied into the
                // add dialog, so a new entry is created and the five-entry limit applies. Only the
                // remaining user entries are edited in place.
                if (clickedItem.isSys != "1" && clickedItem.state == "1") {
                    ToastUtils.showToast(TranslateResource.getStringResources("tip_edit_not_enable"))
                } else if (isCheckBoxWordsChecked) {
                    showAddDialog(type, clickedItem.content)
                } else if (clickedItem.isSys == "1") {
                    showAddDialog(type, clickedItem.content)
                } else {
                    showEditDialog(type, clickedItem)
                }
            }
            .addMenu(TranslateResource.getStringResources("delete")) {
                // Delete is refused for the current default and for system entries; any other
                // entry is deleted by its id.
                if (isCheckBoxWordsChecked) {
                    ToastUtils.showToast(TranslateResource.getStringResources("pls_cancel_check_first"))
                } else if (clickedItem.isSys == "1") {
                    ToastUtils.showToast(TranslateResource.getStringResources("can_not_delete_system_msg"))
                } else {
                    deleteContent(type, clickedItem.id)
                }
            }
            .addMenu(TranslateResource.getStringResources("cancel")) {
                PopMenuView.getInstance().close()
            }
            .show(this)
    }

    /**
     * Marks one reply as the type's default. The adapter has already moved the check before this
     * call. So on a failed code, null data or an error, the list is reloaded to put the check back
     * where the server has it.
     */
    private fun syncAsDefaultToServer(type: String, id: String) {
        RetrofitManager.getService(AutoReplyConfigApiService::class.java)
            ?.setDefaultReply(type, id)
            ?.let {
                RetrofitManager.performRequest(it, object : NetSubscriber<Any>() {

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        if (response.code == BaseResponse.CODE_SUCCESS && response.data != null) {
                            ToastUtils.showToast(TranslateResource.getStringResources("set_success"))
                        } else {
                            ToastUtils.showToast(TranslateResource.getStringResources("setting_failed"))
                            getReplyWordsFromServer(type)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtils.showToast(TranslateResource.getStringResources("setting_failed"))
                        getReplyWordsFromServer(type)
                    }
                }, true, this@AutoReplyConfigActivity, Lifecycle.Event.ON_DESTROY)
            }
    }

    /**
     * The switch has already toggled when this runs, so isChecked is the new state to save.
     * Example: tapping an offline switch that was off calls save(true, TYPE_OFFLINE).
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.autoReplyOfflineBtn -> save(binding.autoReplyOfflineBtn.isChecked, TYPE_OFFLINE)
            R.id.autoReplyBusyBtn -> save(binding.autoReplyBusyBtn.isChecked, TYPE_BUSY)
            R.id.autoReplyRefuseBtn -> save(binding.autoReplyRefuseBtn.isChecked, TYPE_REFUSE)
            R.id.tvAddOfflineAutoReply -> showAddDialog(TYPE_OFFLINE)
            R.id.tvAddChattingAutoReply -> showAddDialog(TYPE_BUSY)
            R.id.tvAddRefuseAutoReply -> showAddDialog(TYPE_REFUSE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoReplyConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(TranslateResource.getStringResources("auto_reply"))

        // Listeners are set before getDataFromServer so that loaded switch states also update
        // section visibility. Layout managers are set before any adapter arrives.
        initListener()
        initLayoutManager()
        getDataFromServer()

        // Labels come from TranslateResource keys. The three content labels share one key, and so
        // do the three add labels.
        binding.tvReplyOffline.text = TranslateResource.getStringResources("auto_reply_offline")
        binding.tvAutoReplyContent.text = TranslateResource.getStringResources("auto_reply_content")
        binding.tvAutoReplyContent2.text = TranslateResource.getStringResources("auto_reply_content")
        binding.tvAutoReplyContent3.text = TranslateResource.getStringResources("auto_reply_content")
        binding.tvAddOfflineAutoReply.text = TranslateResource.getStringResources("auto_reply_add")
        binding.tvAddChattingAutoReply.text = TranslateResource.getStringResources("auto_reply_add")
        binding.tvAddRefuseAutoReply.text = TranslateResource.getStringResources("auto_reply_add")
        binding.tvAutoReplyChatting.text = TranslateResource.getStringResources("auto_reply_chatting")
        binding.tvAutoReplyAfterRefuse.text = TranslateResource.getStringResources("auto_reply_after_refuse")
        binding.tvRule.text = TranslateResource.getStringResources("rule")
    }

    /**
     * Binds one type's replies. Only the ...ClickedPosition field that matches type is ever read
     * or set.
     */
    inner class ReplyWordsAdapter(
        private val dataList: List<AutoReplyModel.AutoReplyListItem>,
        val type: String
    ) : RecyclerView.Adapter<WordsViewHolder>() {

        // 当前选中的位置（用于默认消息单选）
        var offlineClickedPosition: Int = -1
        /**
         * -1 means no row has been tapped yet, so the checks follow isDefault from the server.
         */
        var busyClickedPosition: Int = -1
        var refuseClickedPosition: Int = -1

        /**
         * Each setter redraws every row, so the previously checked row is unchecked as well.
         */
        fun setBusySelect(position: Int) {
            this.busyClickedPosition = position
            notifyDataSetChanged()
        }

        fun setOfflineSelect(position: Int) {
            this.offlineClickedPosition = position
            notifyDataSetChanged()
        }

        fun setRefuseSelect(position: Int) {
            this.refuseClickedPosition = position
            notifyDataSetChanged()
        }

        /**
         * Rows are recycled, so each bind sets the text, checkbox state and listeners again for
         * this row.
         */
        override fun onBindViewHolder(holder: WordsViewHolder, position: Int) {
            holder.itemWordsText.text = dataList[position].content

            // 系统消息和审核通过的消息显示 checkbox，其余显示审核状态
            if (dataList[position].isSys == "1" || dataList[position].state == "2") {
                // Checkbox rows (system entries, or approved ones with state "2") can be chosen as
                // the default. Rejected (state "-1") and pending (state "1") user entries show a
                // status text instead. They get no tap handler below, because it checks the
                // checkbox's visibility.
                holder.binding.checkbox.visibility = View.VISIBLE
                holder.binding.auditState.visibility = View.GONE
            } else {
                if (dataList[position].state == "-1") {
                    holder.binding.checkbox.visibility = View.GONE
                    holder.binding.auditState.visibility = View.VISIBLE
                    holder.binding.auditState.text = TranslateResource.getStringResources("audit_reject")
                } else if (dataList[position].state == "1") {
                    holder.binding.checkbox.visibility = View.GONE
                    holder.binding.auditState.visibility = View.VISIBLE
                    holder.binding.auditState.text = TranslateResource.getStringResources("auditing")
                }
            }

            // Clears any tap handler left from a recycled row, so a row that should not be
            // tappable has none.
            holder.itemView.setOnClickListener(null)
            when (type) {
                TYPE_OFFLINE -> {
                    // Example: with isDefault "1" at index 2 and nothing tapped, only row 2 is
                    // checked. Tapping row 0 sets the position to 0, so on redraw row 0 is checked
                    // and row 2 is not.
                    holder.itemWordsCheckBox.isChecked = if (offlineClickedPosition == -1) {
                        // 默认初始化时根据 isDefault 数据相匹配
                        dataList[position].isDefault == "1"
                    } else {
                        // 仅被点击的位置选中
                        offlineClickedPosition == position
                    }

                    // The offline branch binds a handler for every visible checkbox and relies on
                    // the inner check to skip the row already checked. The busy and refuse
                    // branches bind only for unchecked rows, which leaves a checked row with no
                    // tap handler. A tap on an unchecked row moves the check locally first, then
                    // tells the server.
                    if (holder.itemWordsCheckBox.visibility == View.VISIBLE) {
                        // 默认消息选择点击事件绑定
                        holder.itemView.setOnClickListener {
                            if (!holder.itemWordsCheckBox.isChecked) this.setOfflineSelect(position).also {
                                this@AutoReplyConfigActivity.syncAsDefaultToServer(type, dataList[position].id)
                            }
                        }
                    }
                }

                TYPE_BUSY -> {
                    holder.itemWordsCheckBox.isChecked = if (busyClickedPosition == -1) {
                        // 默认初始化时根据 isDefault 数据相匹配
                        dataList[position].isDefault == "1"
                    } else {
                        // 仅被点击的位置选中
                        busyClickedPosition == position
                    }

                    // Same selection rule as offline, using busyClickedPosition and setBusySelect.
                    if (holder.itemWordsCheckBox.visibility == View.VISIBLE && !holder.itemWordsCheckBox.isChecked) {
                        // 默认消息选择点击事件绑定
                        holder.itemView.setOnClickListener {
                            if (!holder.itemWordsCheckBox.isChecked) this.setBusySelect(position).also {
                                this@AutoReplyConfigActivity.syncAsDefaultToServer(type, dataList[position].id)
                            }
                        }
                    }
                }

                TYPE_REFUSE -> {
                    holder.itemWordsCheckBox.isChecked = if (refuseClickedPosition == -1) {
                        // 默认初始化时根据 isDefault 数据相匹配
                        dataList[position].isDefault == "1"
                    } else {
                        // 仅被点击的位置选中
                        refuseClickedPosition == position
                    }

                    // Same selection rule as offline, using refuseClickedPosition and
                    // setRefuseSelect.
                    if (holder.binding.checkbox.visibility == View.VISIBLE && !holder.binding.checkbox.isChecked) {
                        // 默认消息选择点击事件绑定
                        holder.itemView.setOnClickListener {
                            if (!holder.itemWordsCheckBox.isChecked) this.setRefuseSelect(position).also {
                                this@AutoReplyConfigActivity.syncAsDefaultToServer(type, dataList[position].id)
                            }
                        }
                    }
                }
            }

            // 长按弹出编辑/删除菜单
            holder.itemView.setOnLongClickListener {
                // Uses this bind's position and checkbox state; a selection change redraws all
                // rows through notifyDataSetChanged, which rebinds them. Returning true consumes
                // the long press, so no click is delivered after it.
                showSelectDialog(type, dataList[position], holder.itemWordsCheckBox.isChecked)
                true
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Each row inflates its own item binding, which the holder keeps for later binds.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordsViewHolder {
            return WordsViewHolder(
                ItemAvchatAutoReplyBinding.inflate(
                    layoutInflater, parent, false
                )
            )
        }
    }

    /**
     * Holds the item binding plus shortcuts to its text and checkbox. binding stays public because
     * the adapter also reaches auditState and checkbox through it.
     */
    inner class WordsViewHolder(val binding: ItemAvchatAutoReplyBinding) : RecyclerView.ViewHolder(binding.root) {
        val itemWordsText: TextView = binding.tvContent
        val itemWordsCheckBox: CheckBox = binding.checkbox
    }
}
