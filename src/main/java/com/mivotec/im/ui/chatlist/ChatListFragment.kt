package com.mivotec.im.ui.chatlist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.im.databinding.ChatListFragmentBinding
import com.mivotec.im.open.config.IMConfigCenter
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.mivotec.im.vo.DataType
import com.belviria.CommonApp
import com.belviria.common.activity.webview.H5
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.extension.setGone
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.layoutmanager.LinearLayoutManagerSmooth
import com.model.Chat

class ChatListFragment : Fragment() , IChatListFragment {

    private  var userChatPosition:Int=0

    private var isAggregate = false
    private var topInLiveActivity = false

    private val viewModel: ChatListViewModel by viewModels()
    private lateinit var binding : ChatListFragmentBinding
    private var chatListAdapter : ChatListAdapter? = null
    private val conversationList = ArrayList<Chat>()
    override val deleteChatList = mutableMapOf<String,Boolean>()
    private var cancelSort = false  //是否取消置顶
    private var isShowDeleteAndTop = true
    private val chatClickCallBack= fun(data:Chat){
        // Clicks are ignored unless the fragment is at least STARTED, so a tap that lands while
        // the screen is leaving opens nothing.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)){
            activity?.let {
                when(data.chat_type){
                    "user" ->  {
                        if (data.aggregateEntrance) {
                            startActivity(Intent(context, InterestToYouActivity::class.java))
                        } else {
                            ChatActivity.toChat(it, data.uidValue, data.nickname, data.avatar)
                        }
                    }
                    "group" -> {
                        data.club_group_id?.let { groupId ->
                            if (data.club_name != null && !viewModel.handleJumpGroup(data)) {
                                GroupChatActivity.toChat(it, groupId, data.club_name!!)
                            }
                        }
                    }
                    (DataType.OFFICIAL_ANNOUNCEMENT.value) -> {
                        ChatActivity.toOfficialAnnouncement(it, data.uidValue)
                    }
                    "system" -> {
                        startActivity(Intent(it, SystemMessagesActivity::class.java))
                    }
                    "anns" -> {
                        H5.notice()
                    }
                    else -> {
                        val intent = Intent(context, SystemMessagesSubActivity::class.java)
                        intent.putExtra("type", data.chat_type)
                        intent.putExtra("type_name", data.nickname)
                        startActivity(intent)
                    }
                }
            }
        }

    }

    private val chatTopClickCallBack = fun(data:Chat){
        // A non-zero sort means the chat was pinned, so this tap unpins it; the next data delivery
        // then scrolls back to the top once.
        cancelSort = data.sort != 0
        viewModel.sortChat(data)
    }

    private val chatDelClickCallBack = fun(data:Chat){
        viewModel.delChat(data)
    }

    private fun dataObserve(){

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        LiveDataBus.get().with("message_receive", MsgEvent::class.java).observe(viewLifecycleOwner) {
            LoggUtil.logDebug("receiver new message in Conversation List")
            refreshMsg()
        }

        LiveDataBus.get().with("message_change", MsgEvent::class.java).observe(viewLifecycleOwner) {
            LoggUtil.logDebug("refresh Conversation List")
            refreshMsg()
        }

        chatListAdapter?.setMoreSelectClickCallBack{
                isSelected, selectNum ->
            activity?.let {
                CommonApp.iBridgeListener?.onSelectNumChange(it, isSelected, selectNum)
            }
        }

        viewModel.chatLiveData.observe(viewLifecycleOwner){
            handleChatData(it)
            // Only full list updates trigger the online-state sync; chatRefreshLiveData just
            // redraws.
            viewModel.refreshOnlineStateAndSyncChats(binding.chatList, it)
        }

        viewModel.chatRefreshLiveData.observe(viewLifecycleOwner){
            handleChatData(it)
        }

        viewModel.jumpGroupLiveData.observe(viewLifecycleOwner){
            GroupChatActivity.toChat(requireContext(),it.club_group_id?:"",it.club_name?:"")
        }
    }

    private fun handleChatData(chatList:List<Chat>?){
        hideLoading()
        val list = chatList ?: ArrayList()
        // Reapplies the ticks saved by refreshMsg, keyed by uid, so a reload in multi-select mode
        // keeps the user's choices.
        if (deleteChatList.isNotEmpty()) list.forEach { c ->
            if (deleteChatList.containsKey(c.uid)) c.isChoiceCheck = deleteChatList[c.uid]!!
        }
        conversationList.clear()
        conversationList.addAll(list)
        setEmptyUI()
        chatListAdapter?.setChatList(conversationList)

        // The scroll happens only on a non-empty list, and the flag is cleared so later refreshes
        // keep the scroll position.
        if (conversationList.isNotEmpty() && cancelSort) {
            cancelSort = false
            binding.chatList.scrollToPosition(0)
        }
        try {
            // Each match overwrites the last, so the last chat whose uidValue parses above 1000
            // wins; with uids 5, 1200 and 1300 the result is 2. With no match, the previous value
            // stays.
            conversationList.forEach {
                if (it.uidValue.toIntFix() > 1000){
                    userChatPosition = conversationList.indexOf(it)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 隐藏多选按钮
     */
    private fun hideDeleteMsg(){
        chatListAdapter?.showDeleteMsg(false)
        deleteChatList.clear()
    }


    private fun hideLoading(){
        // Clearing the bitmap drops the animated loading image along with the hidden layout.
        binding.conversationLoadingImage.setImageBitmap(null)
        binding.conversationLoadingLayout.setGone()
    }

    /**
     * 刷新消息列表，多选状态下保留选中项
     */
    private fun refreshMsg(){
        // Snapshots each chat's tick before reloading. Both branches reload, but only multi-select
        // mode needs the snapshot.
        if (chatListAdapter?.isShowDeleteMsg == true){
            for (data in conversationList) {
                deleteChatList[data.uid] = data.isChoiceCheck
            }
            viewModel.getChatList()
         }else {
            viewModel.getChatList()
        }

    }
    private fun setEmptyUI(){
        if (conversationList.isEmpty()) {
            binding.includeEmpty.emptyLayout.setVisibility(View.VISIBLE)
        } else {
            binding.includeEmpty.emptyLayout.setVisibility(View.GONE)
        }
    }

    private fun showLoading() {
        binding.conversationLoadingLayout.setVisibility(View.VISIBLE)
        context?.let { ctx ->
            val imgRes =IMConfigCenter.uIProvider.getLoadingPopColoursRes()
            ImageLoader.displayAnimatedWebp(ctx, imgRes, binding.conversationLoadingImage)
        }
    }

    fun clearMoreMsg(){
        // Returns early if multi-select is already shown, so the bridge callbacks are not
        // registered a second time.
        if (chatListAdapter?.isShowDeleteMsg==true)return
        chatListAdapter?.showDeleteMsg(true)
        CommonApp.iBridgeListener?.clearMoreMsg(activity,{
            hideDeleteMsg()
        },{
            // A null selection deletes nothing.
            chatListAdapter?.selected?.let { list ->
                viewModel.delChat(list)
            }
        }, {
            //没有选中项时退出多选
            if (chatListAdapter?.selected.isNullOrEmpty()) hideDeleteMsg()
        }, {
            hideDeleteMsg()
        })
    }

    override fun delChat(data: List<Chat>) {
        viewModel.delChat(data)
    }

    override val chatAdapter: ChatListAdapter get() {
       // Throws if called before onViewCreated has created the adapter.
       return chatListAdapter!!
    }

    override val data: ArrayList<Chat> get() {
        // Gives an empty list rather than null when there is no adapter yet.
        return chatListAdapter?.data?: ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChatListFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onPause() {
        // Leaving the screen exits multi-select and drops all saved ticks.
        hideDeleteMsg()
        CommonApp.iBridgeListener?.showDeleteChat(activity)
        super.onPause()
        viewModel.resetRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded on every resume, not only on the first one.
        refreshMsg()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showLoading()
        // Missing arguments default to not aggregated, delete and pin shown, and not inside a live
        // activity.
        isAggregate = arguments?.getBoolean("isAggregate")?:false
        isShowDeleteAndTop = arguments?.getBoolean("isShowDeleteAndTop")?:true
        topInLiveActivity = arguments?.getBoolean("topInLiveActivity")?:false
        // Set here so it is in place before onResume triggers the first load.
        viewModel.isAggregate = isAggregate
        chatListAdapter = ChatListAdapter(chatClickCallBack,chatTopClickCallBack,chatDelClickCallBack,isShowDeleteAndTop,topInLiveActivity)
        binding.chatList.setLayoutManager(LinearLayoutManagerSmooth(context))
        binding.chatList.setAdapter(chatListAdapter)
        val emptyData = TranslateResource.getStringResources("no_more_message_title")
        binding.includeEmpty.emptyTitle.setText(emptyData)
        binding.conversationLoadingText.setText(TranslateResource.getStringResources("being_load"))
        dataObserve()
    }

    override fun readAllChat() {
        viewModel.readAllChat(isAggregate)
    }

    override fun scrollToTop() {
        binding.chatList.scrollToPosition(0)
    }

    fun scrollToUnread(){
        val layoutManager = binding.chatList.layoutManager as LinearLayoutManager
        // Returns -1 when no item is fully visible.
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        val unreadPosition = viewModel.getUnreadPosition(firstVisibleItemPosition,lastVisibleItemPosition)
        // 滚动到新的位置
        binding.chatList.smoothScrollToPosition(unreadPosition)
    }
}
