/*
 * Runs a settings screen for automatic replies in three cases: offline, busy and refuse. Each case
 * has an on/off switch and a list of reply texts loaded from the server. onCreate wires the
 * listeners and layout managers, then starts separate requests for the switch states, the three
 * lists and the tips and rules text. Each response updates only its own views on the UI thread.
 * Taps and long presses on list rows lead to default, add, edit or delete requests, and each
 * success reloads only that type's list, which also recounts the user-written items that limit
 * additions to five.
 */
package com.renmeza.Rhythm.ui.setting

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
import com.belviria.common.utils.resToString
import com.belviria.common.utils.TranslateResource
import com.model.AutoReplyModel
import com.model.AutoReplyModel.AutoReplyListItem
import com.model.RuleAndTipsModel
import com.model.UserSettingModel
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityAutoReplyConfigBinding
import com.renmeza.Rhythm.databinding.ItemAvchatAutoReplyBinding
import com.renmeza.Rhythm.tools.myview.dialog.PRhAutoReplyEditDialog
import com.norravo.avchat.api.service.AutoReplyConfigApiService

/**
 * The same three type strings select the list request, the adapter branch, the counter and the
 * settings key sent by save, so each user action is routed by type rather than by which view
 * raised it.
 */
class PRhAutoReplyConfigActivity : AppBarActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAutoReplyConfigBinding
    /**
     * Each adapter is assigned only inside the list response for its type and is replaced by a new
     * instance on every reload. Nothing in this class reads one before its first response arrives.
     */
    private lateinit var adapterOffline: ReplyWordsAdapter
    private lateinit var adapterBusy: ReplyWordsAdapter
    private lateinit var adapterRefuse: ReplyWordsAdapter
    private var isNotSysCountOffLine = 0      // 非系统消息个数
    /**
     * Like the offline counter, these are reset to 0 and recounted on each load of their own type.
     * showAddDialog reads them to refuse adding a sixth user-written reply.
     */
    private var isNotSysCountBusy = 0
    private var isNotSysCountRefuse = 0

    companion object {
        /**
         * These values go to the server as the reply-list type and also as the settings key in
         * save, so changing one changes both requests.
         */
        const val TYPE_OFFLINE = "auto_reply_offline"
        const val TYPE_BUSY = "auto_reply_busy"
        const val TYPE_REFUSE = "auto_reply_refuse"
    }
    /**
     * Caches the text and checkbox views of one reply row. The binding stays public because
     * onBindViewHolder also toggles the checkbox and the audit-state label through it.
     */
    private inner class WordsViewHolder(val binding: ItemAvchatAutoReplyBinding) : RecyclerView.ViewHolder(binding.root) {
        val itemWordsText: TextView = binding.tvContent
        val itemWordsCheckBox: CheckBox = binding.checkbox
    }
    /**
     * Holds a list of one type. The list is never modified here, so any change reaches the screen
     * only through a reload that builds a new adapter.
     */
    private inner class ReplyWordsAdapter(private val dataList: List<AutoReplyListItem>,val type: String) : RecyclerView.Adapter<WordsViewHolder>() {

        /**
         * Only the field matching this adapter's type is ever read or written. -1 means no tap
         * yet, so the checked row comes from the server's isDefault flag. Any other value
         * overrides that flag for every row.
         */
        var busyClickedPosition = -1
        var offlineClickedPosition = -1
        var refuseClickedPosition = -1

        override fun getItemCount(): Int {
            return dataList.size
        }

        /**
         * Records the tapped row and rebinds every row, so exactly one row shows as checked
         * afterwards. This happens before the server confirms the change.
         */
        fun setBusySelect(position: Int) {
            busyClickedPosition = position
            notifyDataSetChanged()
        }

        fun setOfflineSelect(position: Int) {
            offlineClickedPosition = position
            notifyDataSetChanged()
        }

        fun setRefuseSelect(position: Int) {
            refuseClickedPosition = position
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordsViewHolder {
            val wordsItemLayout = ItemAvchatAutoReplyBinding.inflate(layoutInflater, parent, false)
            return WordsViewHolder(wordsItemLayout)
        }

        /**
         * Decides three things per row: whether the checkbox or an audit label is shown, which row
         * is checked, and whether tapping the row may set a new default.
         */
        override fun onBindViewHolder(holder: WordsViewHolder, position: Int) {
            holder.itemWordsText.text = dataList[position].content

            // Rows with isSys "1" always show a checkbox. User-written rows show one only when
            // state is "2".
            val isCheckAble = dataList[position].isSys == "1"

            // 如果checkBox可以操作
            if (isCheckAble ||
                (
                    dataList[position].state == "2"
                    )
            ) {
                holder.binding.checkbox.visibility = View.VISIBLE
                holder.binding.auditState.visibility = View.GONE
            } else {
                // A user-written row with state "-1" is shown as rejected and one with state "1"
                // as under audit. Neither shows a checkbox, so neither can become the default by
                // tapping.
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

            // Holders are recycled, so the tap listener from a previous row is cleared before the
            // branch below decides whether to attach a new one.
            holder.itemView.setOnClickListener(null)
            when (type) {
                TYPE_BUSY -> {
                    // Example: three busy rows where the server marks row 0 as default. Before any
                    // tap, row 0 is checked. After the user taps row 2, busyClickedPosition is 2,
                    // and the rebind checks only row 2 whatever isDefault says.
                    if (busyClickedPosition == -1) {
                        holder.itemWordsCheckBox.isChecked = (dataList[position].isDefault == "1")
                    } else {
                        holder.itemWordsCheckBox.isChecked = (busyClickedPosition == position)
                    }
                    // Tapping is enabled only on a visible checkbox that is not yet checked.
                    // Tapping the current default, or a row under audit or rejected, therefore
                    // sends nothing.
                    if (holder.binding.checkbox.visibility == View.VISIBLE && !holder.binding.checkbox.isChecked()) {
                        holder.itemView.setOnClickListener {
                            // The checked state is tested again at tap time because the listener
                            // was attached during an earlier bind.
                            if (!holder.itemWordsCheckBox.isChecked) {
                                setBusySelect(position)
                                // The local selection is shown first. If the server call fails,
                                // syncAsDefaultToServer reloads this type, and the new adapter
                                // starts again from the server's isDefault values.
                                syncAsDefaultToServer(type, dataList[position].id)
                            }
                        }
                    } else {
                        holder.itemView.setOnClickListener(null)
                    }
                }
                TYPE_OFFLINE -> {
                    if (offlineClickedPosition == -1) {
                        holder.itemWordsCheckBox.isChecked = (dataList[position].isDefault == "1")
                    } else {
                        holder.itemWordsCheckBox.isChecked = (offlineClickedPosition == position)
                    }
                    // In this branch the listener depends only on visibility. The isChecked test
                    // inside the listener is what stops a tap on the current default from sending
                    // a request again.
                    if (holder.itemWordsCheckBox.visibility == View.VISIBLE) {
                        holder.itemView.setOnClickListener {
                            if (!holder.itemWordsCheckBox.isChecked) {
                                setOfflineSelect(position)
                                syncAsDefaultToServer(type, dataList[position].id)
                            }
                        }
                    } else {
                        holder.itemView.setOnClickListener(null)
                    }
                }
                TYPE_REFUSE -> {
                    if (refuseClickedPosition == -1) {
                        holder.itemWordsCheckBox.isChecked = (dataList[position].isDefault == "1")
                    } else {
                        holder.itemWordsCheckBox.isChecked = (refuseClickedPosition == position)
                    }
                    // Same rule as the busy branch: only a visible, unchecked checkbox makes the
                    // row tappable.
                    if (holder.binding.checkbox.visibility == View.VISIBLE && !holder.binding.checkbox.isChecked()) {
                        holder.itemView.setOnClickListener {
                            if (!holder.itemWordsCheckBox.isChecked) {
                                setRefuseSelect(position)
                                syncAsDefaultToServer(type, dataList[position].id)
                            }
                        }
                    } else {
                        holder.itemView.setOnClickListener(null)
                    }
                }
            }

            // Long press is attached to every row, whatever its audit state. The checked state at
            // the moment of the press decides which menu actions are allowed.
            holder.itemView.setOnLongClickListener {
                showSelectDialog(type,dataList[position],holder.itemWordsCheckBox.isChecked)
                true
            }
        }


    }
    /**
     * Listeners are set before any request, so the checked-change handlers already exist when the
     * server's switch states arrive and can show or hide each section. Layout managers are set
     * before the adapters arrive.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAutoReplyConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(TranslateResource.getStringResources("auto_reply"))
        initListener()
        initLayoutManager()
        getDataFromServer()
    }

    /**
     * 从服务器获取数据设置开关 内容 等
     */
    private fun getDataFromServer() {
        // These five requests run independently. Their responses may arrive in any order, because
        // each one writes only to its own views or its own adapter and counter.
        getToggleBtnConfigFromServer()
        getReplyWordsFromServer(TYPE_OFFLINE)
        getReplyWordsFromServer(TYPE_BUSY)
        getReplyWordsFromServer(TYPE_REFUSE)
        getTipsAndRules()
    }

    /**
     * 获取规则和tips
     */
    private fun getTipsAndRules() {
        // Reuses the same loading popup as the other requests, including its saving text.
        showPopLoading()
        val requestCall = RetrofitManager.getService(AutoReplyConfigApiService::class.java)
            ?.getTipsAndRules(Apis.getApiUserInfo("auto_reply_setting_tips","auto_reply_setting_rules"))
        requestCall?.let { call ->
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        hidePopLoading()
                        if (response.data != null) {
                            // The response data is treated as RuleAndTipsModel. A null or empty
                            // text hides its view instead of leaving it blank.
                            val autoReplyTips = (response.data as RuleAndTipsModel?)?.autoReplySettingTips
                            val autoReplyRules = (response.data as RuleAndTipsModel?)?.autoReplySettingRules
                            if (autoReplyTips!=null&&autoReplyTips.isNotEmpty()) {
                                binding.autoReplyTips.text = autoReplyTips
                            } else {
                                binding.autoReplyTips.visibility = View.GONE
                            }
                            if (autoReplyRules!=null&&autoReplyRules.isNotEmpty()) {
                                binding.autoReplyRules.text = autoReplyRules
                            } else {
                                binding.autoReplyRules.visibility = View.GONE
                            }
                        }
                    }
                },
                callBackOnUiThread = true,
                lifecycleOwner = this,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY
            )
        }
    }

    /**
     * 为各列表设置布局管理器
     */
    private fun initLayoutManager() {
        binding.rvAutoReplyOffline.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAutoReplyBusy.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvAutoReplyRefuse.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
    }

    /**
     * 从服务器获取离线 忙时 拒绝开关的状态
     */
    private fun getToggleBtnConfigFromServer() {
        // The switches start in their layout state and change only when this response sets them.
        showPopLoading()
        val requestCall = RetrofitManager.getService(AutoReplyConfigApiService::class.java)
            ?.getUserSetting("user_setting")
        requestCall?.let { call ->
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hidePopLoading()
                    }

                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        hidePopLoading()
                        if (response.data != null) {
                            // Only a value of exactly 1 turns a switch on. A missing setting or
                            // any other number leaves it off. Setting isChecked here fires the
                            // checked-change listener, which shows or hides that switch's section.
                            binding.autoReplyOfflineBtn.isChecked = (response.data as UserSettingModel?)?.userSetting?.autoReplyOffline== 1
                            binding.autoReplyBusyBtn.isChecked = (response.data as UserSettingModel?)?.userSetting?.autoReplyBusy== 1
                            binding.autoReplyRefuseBtn.isChecked = (response.data as UserSettingModel?)?.userSetting?.autoReplyRefuse== 1
                        }
                    }
                },
                callBackOnUiThread = true,
                lifecycleOwner = this,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY
            )
        }

    }

    /**
     * 从服务器获取内容
     */
    private fun getReplyWordsFromServer(type:String){
        // 只重置本类型的计数, 其他类型的计数不会在此次请求中重新统计
        when (type) {
            // The counter is cleared before the request starts. Until the response arrives it
            // reads 0, so showAddDialog does not block additions during that time.
            TYPE_OFFLINE -> isNotSysCountOffLine = 0
            TYPE_BUSY -> isNotSysCountBusy = 0
            TYPE_REFUSE -> isNotSysCountRefuse = 0
        }
        val requestCall = RetrofitManager.getService(AutoReplyConfigApiService::class.java)
            ?.getAutoReplyList(type)
        requestCall?.let { call ->
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                    }
                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        if (response.data != null) {
                            when (type) {
                                TYPE_OFFLINE -> {
                                    // A new adapter replaces the old one, which also discards any
                                    // tapped selection and brings the checked row back to the
                                    // server's isDefault flag.
                                    adapterOffline = ReplyWordsAdapter((response.data as AutoReplyModel).list,type)
                                    binding.rvAutoReplyOffline.adapter = adapterOffline
                                    adapterOffline.notifyDataSetChanged()

                                    // The loop scrolls to every default row it meets, so the last
                                    // row marked default is the one left in view. In the same pass
                                    // it counts each row whose isSys is not "1".
                                    for(i in 0 until (response.data as AutoReplyModel).list.size){
                                        if((response.data as AutoReplyModel).list[i].isDefault == "1"){
                                            binding.rvAutoReplyOffline.scrollToPosition(i)
                                        }
                                        if ((response.data as AutoReplyModel).list[i].isSys != "1"){
                                            isNotSysCountOffLine++
                                        }
                                    }

                                }
                                TYPE_BUSY -> {
                                    adapterBusy = ReplyWordsAdapter((response.data as AutoReplyModel).list,type)
                                    binding.rvAutoReplyBusy.adapter = adapterBusy
                                    adapterBusy.notifyDataSetChanged()

                                    for(i in 0 until (response.data as AutoReplyModel).list.size){
                                        if((response.data as AutoReplyModel).list[i].isDefault == "1"){
                                            binding.rvAutoReplyBusy.scrollToPosition(i)
                                        }
                                        if ((response.data as AutoReplyModel).list[i].isSys != "1"){
                                            isNotSysCountBusy++
                                        }
                                    }
                                }
                                TYPE_REFUSE -> {
                                    adapterRefuse = ReplyWordsAdapter((response.data as AutoReplyModel).list,type)
                                    binding.rvAutoReplyRefuse.adapter = adapterRefuse
                                    adapterRefuse.notifyDataSetChanged()

                                    for(i in 0 until (response.data as AutoReplyModel).list.size){
                                        if((response.data as AutoReplyModel).list[i].isDefault == "1"){
                                            binding.rvAutoReplyRefuse.scrollToPosition(i)
                                        }
                                        if ((response.data as AutoReplyModel).list[i].isSys != "1"){
                                            isNotSysCountRefuse++
                                        }
                                    }
                                }
                            }
                        }
                    }
                },
                callBackOnUiThread = true,
                lifecycleOwner = this,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY
            )
        }
    }
    /**
     * The three switches have two listeners each. The checked-change listener only toggles the
     * section's visibility and also runs for changes made in code. The click listener runs only
     * for a user tap and is the one that saves.
     */
    private fun initListener() {
        binding.autoReplyOfflineBtn.setOnClickListener(this)
        binding.autoReplyBusyBtn.setOnClickListener(this)
        binding.autoReplyRefuseBtn.setOnClickListener(this)

        binding.tvAddOfflineAutoReply.setOnClickListener(this)
        binding.tvAddChattingAutoReply.setOnClickListener(this)
        binding.tvAddRefuseAutoReply.setOnClickListener(this)

        // Example: the server reports autoReplyOffline = 1, the switch becomes checked, and
        // offlineLayout becomes visible without any save request.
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
     * A switch is already toggled when its click reaches here, so isChecked is the new state the
     * user chose, and that state is what gets saved.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            binding.autoReplyOfflineBtn.id -> {
                save(binding.autoReplyOfflineBtn.isChecked,TYPE_OFFLINE)
            }
            binding.autoReplyBusyBtn.id -> {
                save(binding.autoReplyBusyBtn.isChecked,TYPE_BUSY)
            }
            binding.autoReplyRefuseBtn.id -> {
                save(binding.autoReplyRefuseBtn.isChecked,TYPE_REFUSE)
            }
            // The "chatting" add button maps to the busy type.
            binding.tvAddOfflineAutoReply.id -> {
                showAddDialog(TYPE_OFFLINE)
            }
            binding.tvAddChattingAutoReply.id -> {
                showAddDialog(TYPE_BUSY)
            }
            binding.tvAddRefuseAutoReply.id -> {
                showAddDialog(TYPE_REFUSE)
            }
            else->{}
        }
    }
    /**
     * The popup always shows the saving text, including while data is only being loaded.
     */
    private fun showPopLoading() {
        PopLoading.setText(R.string.is_saving.resToString()).isColours(false).show(this)
    }

    private fun hidePopLoading() {
        PopLoading.hide()
    }

    /**
     * 保存开关状态
     */
    private fun save(value:Boolean,type:String){
        showPopLoading()
        val requestCall = RetrofitManager.getService(BaseApiService::class.java)?.settingCreate(
            mapOf("key" to type,"value" to if (value) "1" else "0"))
        requestCall?.let { call ->
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hidePopLoading()
                        // not saved: the switch and its section go back
                        when (type) {
                            // Setting the switch back in code fires the checked-change listener,
                            // so the section's visibility returns with it. The click listener does
                            // not fire, so no second save is sent.
                            TYPE_OFFLINE -> binding.autoReplyOfflineBtn.isChecked = !value
                            TYPE_BUSY -> binding.autoReplyBusyBtn.isChecked = !value
                            TYPE_REFUSE -> binding.autoReplyRefuseBtn.isChecked = !value
                        }
                    }
                    // Any successful response is accepted without checking its code or data. The
                    // switch keeps the state the user chose.
                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        hidePopLoading()
                    }
                },
                callBackOnUiThread = true,
                lifecycleOwner = this,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY
            )
        }

    }

    /**
     * 将默认回复内容同步至服务器
     */
    private fun syncAsDefaultToServer(type:String,id:String){
        // Runs after the adapter has already checked the new row. No loading popup is shown for
        // this request.
        val requestCall = RetrofitManager.getService(AutoReplyConfigApiService::class.java)?.setDefaultReply(type,id)
        requestCall?.let {
            call ->
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ToastUtils.showToast(TranslateResource.getStringResources("setting_failed"))
                        // The reload rebuilds the adapter from server data, which undoes the
                        // optimistic checkmark set by the tap.
                        getReplyWordsFromServer(type)
                    }
                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        // Success needs both the success code and non-null data. Any other
                        // response counts as a failure and triggers the same reload as a network
                        // error.
                        if (response.code == BaseResponse.CODE_SUCCESS && response.data != null){
                            ToastUtils.showToast(TranslateResource.getStringResources("set_success"))
                        } else{
                            ToastUtils.showToast(TranslateResource.getStringResources("setting_failed"))
                            getReplyWordsFromServer(type)
                        }
                    }

                },
                callBackOnUiThread = true,
                lifecycleOwner = this,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY)
        }
    }
    /**
     * The limit check uses counts from the last completed load of that type. Example: with five
     * user-written busy replies, isNotSysCountBusy is 5 and the dialog is not opened.
     * sourceContent pre-fills the dialog when it is reached from the edit menu.
     */
    private fun showAddDialog(type:String, sourceContent:String = "") {
        when(type){
            TYPE_OFFLINE -> {
                if (isNotSysCountOffLine>= 5){
                    ToastUtils.showToast(TranslateResource.getStringResources(R.string.can_not_much_than_5))
                    return
                }
            }
            TYPE_BUSY -> {
                if (isNotSysCountBusy>= 5){
                    ToastUtils.showToast(TranslateResource.getStringResources(R.string.can_not_much_than_5))
                    return
                }
            }
            TYPE_REFUSE -> {
                if (isNotSysCountRefuse>= 5){
                    ToastUtils.showToast(TranslateResource.getStringResources(R.string.can_not_much_than_5))
                    return
                } }
            else->{}
        }

        val editDialog = PRhAutoReplyEditDialog(this)
        // Only the positive button with non-empty text sends a create request. The pre-filled text
        // may be sent unchanged, which adds a new item rather than changing the source item.
        editDialog.show(sourceContent) { which, text ->

            if (which == PRhAutoReplyEditDialog.ACTION_POSITIVE_BUTTON_CLICKED && text.isNotEmpty()) {
                showPopLoading()

                val requestCall = RetrofitManager.getService(AutoReplyConfigApiService::class.java)
                    ?.createAutoReplay(type,text)
                requestCall?.let { call ->
                    RetrofitManager.performRequest(
                        call,
                        object : NetSubscriber<Any>() {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                hidePopLoading()
                            }

                            override fun onNextEvent(t: Any) {
                                val response = t as BaseResponse<*>
                                hidePopLoading()
                                // Success is judged only by non-null data here, without checking
                                // the code. The reload then recounts items, so the five-item limit
                                // sees the new item.
                                if (response.data != null) {
                                    ToastUtils.showToast(TranslateResource.getStringResources("save_success"))
                                    getReplyWordsFromServer(type)
                                }
                            }
                        },
                        callBackOnUiThread = true,
                        lifecycleOwner = this,
                        lifeCycleEvent = Lifecycle.Event.ON_DESTROY
                    )
                }
            }
        }
    }
    /**
     * isChecked is the row's checkbox state at the moment of the long press, so a row checked by a
     * tap that the server has not yet confirmed is treated as the default.
     */
    private fun showSelectDialog(type: String,dataItem: AutoReplyListItem,isChecked:Boolean){
        PopMenuView.getInstance()
                .addMenu(
                    TranslateResource.getStringResources(R.string.edit)
                ) {
                    // A user-written item in state "1", which the adapter labels as under audit,
                    // cannot be edited at all.
                    if (dataItem.isSys != "1" && dataItem.state == "1") {
                        ToastUtils.showToast(TranslateResource.getStringResources(R.string.tip_edit_not_enable))
                    } else if (isChecked) { // 选中的条目可以再编辑为新的
                        showAddDialog(type, dataItem.content)
                    } else { // 未选中的条目可以修改文字
                        if (dataItem.isSys == "1") {
                            showAddDialog(type, dataItem.content)
                        } else {
                            // Only an unchecked user-written item that is not under audit is
                            // changed in place through an edit request.
                            showEditDialog(type, dataItem)
                        }
                    }
                }
                .addMenu(
                TranslateResource.getStringResources(R.string.delete)
                ) {

                    // The current default must be replaced by tapping another row before it can be
                    // deleted. System items can never be deleted.
                    if (isChecked) {  // 当前条目已选中
                        ToastUtils.showToast(TranslateResource.getStringResources(R.string.pls_cancel_check_first))
                    }
                    else if (dataItem.isSys=="1"){
                        ToastUtils.showToast(TranslateResource.getStringResources(R.string.can_not_delete_system_msg))
                        return@addMenu
                    }
                    else {
                        deleteContent(type,dataItem.id)
                    }
                }
                .addMenu(
                    TranslateResource.getStringResources(R.string.cancel)
                ) {
                    PopMenuView.getInstance().close()
                }
                .show(this@PRhAutoReplyConfigActivity)

    }
    /**
     * 删除对应的条目
     */
    private fun deleteContent(type:String,id:String){
        // After a successful delete, only this type's list is reloaded, which also lowers its
        // user-written count.
        showPopLoading()
        val requestCall = RetrofitManager.getService(AutoReplyConfigApiService::class.java)?.deleteAutoReply(type,id)
        requestCall?.let { call ->
            RetrofitManager.performRequest(
                call,
                object : NetSubscriber<Any>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        hidePopLoading()
                    }
                    override fun onNextEvent(t: Any) {
                        val response = t as BaseResponse<*>
                        hidePopLoading()
                        // A response without the success code or without data is ignored silently,
                        // apart from hiding the popup.
                        if (response.code == BaseResponse.CODE_SUCCESS && response.data != null) {
                            ToastUtils.showToast(TranslateResource.getStringResources("delete_success"))
                            getReplyWordsFromServer(type)
                        }
                    }
                },
                callBackOnUiThread = true,
                lifecycleOwner = this,
                lifeCycleEvent = Lifecycle.Event.ON_DESTROY
            )
        }
    }
    /**
     * The dialog starts with the item's current text. No request is sent if the text is empty or
     * unchanged.
     */
    private fun showEditDialog(type: String,item:AutoReplyListItem) {
        val editDialog = PRhAutoReplyEditDialog(this)
        editDialog.show(item.content) { which, text ->
            if (which == PRhAutoReplyEditDialog.ACTION_POSITIVE_BUTTON_CLICKED && text.isNotEmpty()&& text != item.content) {
                showPopLoading()

                val requestCall = RetrofitManager.getService(AutoReplyConfigApiService::class.java)
                    ?.editAutoReplay(type,text,item.id)
                requestCall?.let { call ->
                    RetrofitManager.performRequest(
                        call,
                        object : NetSubscriber<Any>() {
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                hidePopLoading()
                            }

                            override fun onNextEvent(t: Any) {
                                val response = t as BaseResponse<*>
                                hidePopLoading()
                                // On success, only this type is reloaded. The new adapter then
                                // shows the item's state as returned by the server after the edit.
                                if (response.code == BaseResponse.CODE_SUCCESS && response.data != null) {
                                    ToastUtils.showToast(TranslateResource.getStringResources("save_success"))
                                    getReplyWordsFromServer(type)
                                }
                            }
                        },
                        callBackOnUiThread = true,
                        lifecycleOwner = this,
                        lifeCycleEvent = Lifecycle.Event.ON_DESTROY
                    )
                }
            }
        }
    }

}
