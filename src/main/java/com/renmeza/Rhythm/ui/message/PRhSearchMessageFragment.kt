/*
 * Runs a keyword search over the user's IM conversations and shows two preview sections, contacts
 * and chat records, each capped at three rows with a "view all" link. The keyword comes from the
 * fragment arguments; onViewCreated searches contacts, filtering by the peer's nickname or group
 * name, and only its success callback starts searchConversations, which filters by the message's
 * data.text. Both passes parse each latest message into ReceiveData, gather one-to-one peer uids
 * into a "|"-joined string and fetch online states before filling their adapter. The click
 * handlers pass the full contactsList or chatList to a detail fragment added to R.id.po.
 */
package com.renmeza.Rhythm.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.agent.callback.IMResultCallback
import com.mivotec.im.open.rong.message.type.BaseSearchableWordMessage
import com.mivotec.im.repository.ChatListRepository
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.belviria.common.ToastUtils
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.model.ReceiveData
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.FragmentSearchMessageBinding
import com.renmeza.Rhythm.ui.message.adapter.PRhSearchChatRecordAdapter
import com.renmeza.Rhythm.ui.message.adapter.PRhSearchContactsAdapter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.SearchConversationResult
import org.json.JSONObject
import java.util.Locale

/**
 * 搜索联系人与聊天记录
 */
class PRhSearchMessageFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the asynchronous search
     * callbacks test it for null before touching views, because the binding getter throws once it
     * is cleared.
     */
    private var _binding: FragmentSearchMessageBinding? = null
    private val binding get() = _binding!!
    /**
     * Both adapters are created on first use and kept for the fragment's lifetime, so the keyword
     * and list they hold survive a view rebuild.
     */
    private val contactsAdapter by lazy { PRhSearchContactsAdapter() }
    private val chatRecordAdapter by lazy { PRhSearchChatRecordAdapter() }

    /**
     * Full filtered results for each section; the adapters may show only the first three, while
     * the "view all" handlers pass the whole list on, and the chat pass reads contactsList to
     * decide on the "no results" toast and the divider.
     */
    private var contactsList = mutableListOf<ReceiveData>()
    private var chatList = mutableListOf<ReceiveData>()

    /**
     * 搜索关键词
     */
    private var keyword: String? = null

    /**
     * Factory that stores the keyword under the "keyword" argument key, which onViewCreated reads
     * back; if the fragment is built without it, no search runs.
     */
    companion object {

        @JvmStatic
        fun newInstance(keyword: String) =
            PRhSearchMessageFragment().apply {
                arguments = Bundle().apply {
                    putString("keyword", keyword)
                }
            }
    }

    /**
     * Binds the views and wires adapters and listeners before onViewCreated starts the search, so
     * results always land in adapters that are already attached; the listeners read keyword only
     * when clicked, after it has been set.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchMessageBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        initView()
        return root
    }

    /**
     * Dropping the binding here is what the null checks in the search callbacks guard against when
     * a result arrives after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * If the argument is missing or null, keyword stays null and the whole search block is
     * skipped, leaving both sections in their layout state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            keyword = it.getString("keyword")
        }
        keyword?.apply {
            // The adapters receive the same keyword used for filtering, so both pass and display
            // agree on the search term.
            contactsAdapter.keyword = this
            chatRecordAdapter.keyword = this

            // Contacts are found by IMHelper.searchContacts; if it reports an error the empty
            // onError runs and the chat record search is never started.
            IMHelper.searchContacts(object : IMResultCallback<List<Conversation>>() {
                override fun onSuccess(result: List<Conversation>?) {
                    // Cleared before refilling so a repeated search does not append to earlier
                    // results.
                    contactsList.clear()
                    // stringBuffer builds the uid query for the online-state lookup, and list
                    // tracks uids already appended so each peer appears once in that query.
                    val stringBuffer = StringBuffer()
                    val list = mutableListOf<String>()
                    result?.forEach { conversion ->
                        var content: String? = null
                        // Only latest messages of type BaseSearchableWordMessage carry the JSON
                        // content parsed below; conversations with any other latest message are
                        // skipped.
                        if (conversion.latestMessage is BaseSearchableWordMessage) {
                            content =
                                (conversion.latestMessage as BaseSearchableWordMessage).content
                        }

                        content?.apply {
                            val receiveData =
                                JSONUtil.fromJSON(this, ReceiveData::class.java)
                            receiveData?.apply {
                                val from = receiveData.from
                                val to = receiveData.to
                                if (from != null && to != null) {
                                    // Group conversations match on the group's club_name and are
                                    // marked offline without being added to the uid query, since
                                    // online state is looked up per user.
                                    if (conversion.conversationType == Conversation.ConversationType.GROUP) {
                                        // Matching is a case-insensitive substring test using the
                                        // root locale, e.g. keyword "ann" matches the name
                                        // "Joanna".
                                        if (to.club_name.orEmpty().lowercase(Locale.ROOT)
                                                .contains(keyword!!.lowercase(Locale.ROOT))
                                        ) {
                                            receiveData.is_online = 0
                                            contactsList.add(receiveData)
                                        }
                                    } else {
                                        // When the current user sent the latest message the peer
                                        // is the recipient, otherwise the sender; the peer's
                                        // nickname is what gets matched.
                                        if (from.uid == PreferenceManager.getInstance()
                                                .getUserId().toString()
                                        ) {
                                            if (to.nickname.orEmpty().lowercase(Locale.ROOT)
                                                    .contains(keyword!!.lowercase(Locale.ROOT))
                                            ) {
                                                to.uid?.apply {
                                                    // Only uids whose integer value is above 10000 join
                                                    // the online query; the dedup via list affects just
                                                    // the query, and every matching conversation is
                                                    // still added to contactsList, even one whose uid
                                                    // does not enter the query.
                                                    if (!list.contains(this) && this.toInt() > 10000) {
                                                        list.add(this)
                                                        stringBuffer.append(this)
                                                        stringBuffer.append("|")
                                                    }
                                                    contactsList.add(receiveData)
                                                }
                                            }
                                        } else {
                                            if (from.nickname.orEmpty().lowercase(Locale.ROOT)
                                                    .contains(keyword!!.lowercase(Locale.ROOT))
                                            ) {
                                                from.uid?.apply {
                                                    if (!list.contains(this) && this.toInt() > 10000) {
                                                        list.add(this)
                                                        stringBuffer.append(this)
                                                        stringBuffer.append("|")
                                                    }
                                                    contactsList.add(receiveData)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The view may be gone by the time the search returns; in that case only the
                    // list is kept and the chat search still runs below.
                    if (_binding != null) {
                        // An empty result hides the contacts header, list, "view all" link and the
                        // divider between the two sections.
                        if (contactsList.isEmpty()) {
                            binding.tvContacts.isVisible = false
                            binding.rvContacts.isVisible = false
                            binding.tvContactsMore.isVisible = false
                            binding.vLine.isVisible = false
                        } else {
                            // A length above 1 means at least one uid was appended; e.g. uids
                            // 10021 and 10035 give "10021|10035|", and dropping the final
                            // character sends "10021|10035".
                            if (stringBuffer.length > 1) {
                                val str = stringBuffer.substring(0, stringBuffer.length - 1)
                                ChatListRepository.getInstance().refreshOnlineState(
                                    str
                                ) {
                                    // Each one-to-one entry takes the is_online of the status
                                    // whose uid matches its peer, chosen by the same sender test
                                    // as the filter; a peer missing from the response is set to 0,
                                    // and entries with a club_group_id are left unchanged.
                                    contactsList.forEach { receiveData ->
                                        val from = receiveData.from
                                        val to = receiveData.to
                                        if (from != null && to != null && to.club_group_id.isNullOrEmpty()) {
                                            val findOnlineStatusBean =
                                                it.find {
                                                    if (from.uid == PreferenceManager.getInstance()
                                                            .getUserId().toString()
                                                    ) {
                                                        it.uid == to.uid
                                                    } else {
                                                        it.uid == from.uid
                                                    }
                                                }
                                            findOnlineStatusBean?.apply {
                                                receiveData.is_online = this.is_online
                                            } ?: kotlin.run {
                                                receiveData.is_online = 0
                                            }
                                        }
                                    }
                                    // This callback runs later than the outer check, so the
                                    // binding is tested again before the section is shown.
                                    if (_binding == null) return@refreshOnlineState
                                    binding.tvContacts.isVisible = true
                                    binding.rvContacts.isVisible = true
                                    // With more than three matches only the first three are shown
                                    // and the "view all" link appears; e.g. five matches show
                                    // three rows plus the link.
                                    if (contactsList.size > 3) {
                                        binding.tvContactsMore.isVisible = true
                                        val childList = contactsList.subList(0, 3)
                                        contactsAdapter.setList(childList)
                                    } else {
                                        binding.tvContactsMore.isVisible = false
                                        contactsAdapter.setList(contactsList)
                                    }
                                }
                            } else {
                                // When no uid qualified for the online query the list is shown at
                                // once with the is_online values already set.
                                binding.tvContacts.isVisible = true
                                binding.rvContacts.isVisible = true
                                if (contactsList.size > 3) {
                                    binding.tvContactsMore.isVisible = true
                                    val childList = contactsList.subList(0, 3)
                                    contactsAdapter.setList(childList)
                                } else {
                                    binding.tvContactsMore.isVisible = false
                                    contactsAdapter.setList(contactsList)
                                }
                            }
                        }
                    }
                    // The chat record search starts only after contacts are filtered, because its
                    // "no results" toast and divider visibility depend on contactsList.
                    searchConversations(keyword!!)
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                }

            })
        }
    }

    /**
     * Sets translated section titles and the click handling for both lists and both "view all"
     * links; it needs a live binding, so it runs only from onCreateView.
     */
    private fun initView() {
        binding.tvContacts.text =
            TranslateResource.getStringResources("contact")
        binding.tvContactsMore.text =
            TranslateResource.getStringResources("view_all")

        binding.tvChatRecord.text =
            TranslateResource.getStringResources("chat_record")
        binding.tvChatRecordMore.text =
            TranslateResource.getStringResources("view_all")

        binding.rvContacts.layoutManager = LinearLayoutManager(context)
        binding.rvContacts.adapter = contactsAdapter
        // A row opens a one-to-one chat with the peer, chosen by whether the current user is the
        // sender, or a group chat when the entry has a club_group_id, passing club_name or "" as
        // the title.
        contactsAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = contactsAdapter.getItem(i)
            val from = item.from
            val to = item.to
            if (from != null && to != null) {
                if (to.club_group_id.isNullOrEmpty()) {
                    activity?.apply {
                        if (from.uid == PreferenceManager.getInstance().getUserId().toString()) {
                            to.uid?.let {
                                ChatActivity.toChat(this, it)
                            }
                        } else {
                            from.uid?.let {
                                ChatActivity.toChat(this, it)
                            }
                        }
                    }
                } else {
                    activity?.apply {
                        GroupChatActivity.toChat(
                            this,
                            to.club_group_id!!,
                            to.club_name ?: ""
                        )
                    }
                }
            }
        }
        binding.rvChatRecord.layoutManager = LinearLayoutManager(context)
        binding.rvChatRecord.adapter = chatRecordAdapter
        // Chat record rows open chats with the same peer and group rules as contact rows.
        chatRecordAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = chatRecordAdapter.getItem(i)
            val from = item.from
            val to = item.to
            if (from != null && to != null) {
                if (to.club_group_id.isNullOrEmpty()) {
                    activity?.apply {
                        if (from.uid == PreferenceManager.getInstance().getUserId().toString()) {
                            to.uid?.let {
                                ChatActivity.toChat(this, it)
                            }
                        } else {
                            from.uid?.let {
                                ChatActivity.toChat(this, it)
                            }
                        }
                    }
                } else {
                    activity?.apply {
                        GroupChatActivity.toChat(
                            this,
                            to.club_group_id!!,
                            to.club_name ?: ""
                        )
                    }
                }
            }
        }

        // Hides this search fragment, found by its class simple name tag, removes any earlier chat
        // record fragment with the same tag, then adds a new one into R.id.po with the keyword and
        // the full chatList.
        binding.tvChatRecordMore.onClick {
            activity?.apply {
                val searchMessageFragment =
                    this.supportFragmentManager.findFragmentByTag(PRhSearchMessageFragment::class.java.simpleName)
                searchMessageFragment?.let {
                    // commitNow runs each transaction before the next begins, so the old detail
                    // fragment is gone before one with the same tag is added.
                    this@apply.supportFragmentManager.beginTransaction().hide(it)
                        .commitNowAllowingStateLoss()
                }

                val searchChatRecordFragment =
                    this.supportFragmentManager.findFragmentByTag(PRhSearchChatRecordFragment::class.java.simpleName)
                searchChatRecordFragment?.let {
                    this@apply.supportFragmentManager.beginTransaction()
                        .remove(it).commitNowAllowingStateLoss()
                }

                this.supportFragmentManager.beginTransaction()
                    .add(
                        R.id.po,
                        PRhSearchChatRecordFragment.newInstance(
                            keyword.orEmpty(),
                            chatList
                        ),
                        PRhSearchChatRecordFragment::class.java.simpleName
                    )
                    .commitNowAllowingStateLoss()
            }

        }
        // Same hide, remove and add sequence as the chat record link, opening
        // PRhSearchContactsFragment with the full contactsList.
        binding.tvContactsMore.onClick {
            activity?.apply {
                val searchMessageFragment =
                    this.supportFragmentManager.findFragmentByTag(PRhSearchMessageFragment::class.java.simpleName)
                searchMessageFragment?.let {
                    this@apply.supportFragmentManager.beginTransaction().hide(it)
                        .commitNowAllowingStateLoss()
                }

                val searchContactsFragment =
                    this.supportFragmentManager.findFragmentByTag(PRhSearchContactsFragment::class.java.simpleName)
                searchContactsFragment?.let {
                    this@apply.supportFragmentManager.beginTransaction().remove(it)
                        .commitNowAllowingStateLoss()
                }
                this.supportFragmentManager.beginTransaction()
                    .add(
                        R.id.po,
                        PRhSearchContactsFragment.newInstance(keyword.orEmpty(), contactsList),
                        PRhSearchContactsFragment::class.java.simpleName
                    )
                    .commitNowAllowingStateLoss()
            }

        }

    }

    /**
     * 取出消息 JSON 中 data.text 的内容，没有则返回空串
     */
    private fun getSplicingString(jsonDataStr: String): String {
        // Requires a "data" object in the JSON; getJSONObject throws JSONException when it is
        // absent or not an object.
        val jsonObject = JSONObject(jsonDataStr)
        val dataObject = jsonObject.getJSONObject("data")
        var splicingStr = ""
        if (dataObject.has("text")) splicingStr = dataObject.optString("text") ?: ""
        return splicingStr
    }


    /**
     * Searches message content for the keyword and fills the chat records section, mirroring the
     * contacts pass but matching on data.text instead of names.
     */
    private fun searchConversations(keyword: String) {
        IMHelper.searchConversations(keyword, object : IMResultCallback<List<SearchConversationResult>>() {
            override fun onSuccess(result: List<SearchConversationResult>?) {
                val stringBuffer = StringBuffer()
                val list =  mutableListOf<String>()
                // Cleared before refilling so a repeated search does not keep earlier records.
                chatList.clear()
                result?.forEach { resultConversation ->
                    var content: String? = null
                    val conversation = resultConversation.conversation
                    if (conversation.latestMessage is BaseSearchableWordMessage) {
                        content = (conversation.latestMessage as BaseSearchableWordMessage).content
                    }
                    content?.apply {
                        val receiveData =
                            JSONUtil.fromJSON(this, ReceiveData::class.java)
                        receiveData?.apply {
                            val from = receiveData.from
                            val to = receiveData.to
                            if (from != null && to != null) {
                                if (conversation.conversationType == Conversation.ConversationType.GROUP) {
                                    // The parsed ReceiveData is serialized back to JSON so
                                    // getSplicingString can read data.text; e.g. data.text "Hello
                                    // Bob" with keyword "BOB" lowercases to "hello bob", which
                                    // contains "bob", so the record is kept.
                                    val split = getSplicingString(
                                        JSONUtil.toJSON(receiveData)
                                    )
                                    if (split.lowercase(Locale.ROOT)
                                            .contains(keyword.lowercase(Locale.ROOT))
                                    ) {
                                        // Group records are marked offline and left out of the uid
                                        // query, as in the contacts pass.
                                        receiveData.is_online = 0
                                        chatList.add(receiveData)
                                    }
                                } else {
                                    val split = getSplicingString(
                                        JSONUtil.toJSON(receiveData)
                                    )
                                    if (split.lowercase(Locale.ROOT)
                                            .contains(keyword.lowercase(Locale.ROOT))
                                    ) {
                                        // For one-to-one records the peer is chosen by the same
                                        // sender test as for contacts; only the uid query is
                                        // deduplicated and every matching record is added.
                                        if (from.uid == PreferenceManager.getInstance()
                                                .getUserId().toString()
                                        ) {
                                            to.uid?.apply {
                                                if (!list.contains(this) && this.toInt() > 10000) {
                                                    list.add(this)
                                                    stringBuffer.append(this)
                                                    stringBuffer.append("|")
                                                }
                                                chatList.add(receiveData)
                                            }
                                        } else {
                                            from.uid?.apply {
                                                if (!list.contains(this) && this.toInt() > 10000) {
                                                    list.add(this)
                                                    stringBuffer.append(this)
                                                    stringBuffer.append("|")
                                                }
                                                chatList.add(receiveData)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The toast appears only when both passes found nothing, and it is shown before
                // the binding check, so it appears even if the view is already gone; the chat
                // section views are then left as they were.
                if (contactsList.isEmpty() && chatList.isEmpty()) {
                    ToastUtils.showToast(
                        TranslateResource.getStringResources("no_search")
                    )
                    return
                }

                _binding ?: return

                // With no chat records the divider is hidden as well, since there is nothing below
                // it to separate.
                if (chatList.isEmpty()) {
                    binding.tvChatRecord.isVisible = false
                    binding.rvChatRecord.isVisible = false
                    binding.tvChatRecordMore.isVisible = false
                    binding.vLine.isVisible = false
                } else {
                    // The trailing "|" is dropped exactly as in the contacts pass before the
                    // online-state lookup.
                    if (stringBuffer.length > 1) {
                        val str = stringBuffer.substring(0, stringBuffer.length - 1)
                        ChatListRepository.getInstance().refreshOnlineState(
                            str
                        ) {
                            // Online states are applied per one-to-one record by peer uid,
                            // defaulting to 0 when the peer is missing from the response.
                            chatList.forEach { receiveData ->
                                val from = receiveData.from
                                val to = receiveData.to
                                if (from != null && to != null && to.club_group_id.isNullOrEmpty()) {
                                    val findOnlineStatusBean =
                                        it.find {
                                            if (from.uid == PreferenceManager.getInstance()
                                                    .getUserId().toString()
                                            ) {
                                                it.uid == to.uid
                                            } else {
                                                it.uid == from.uid
                                            }
                                        }
                                    findOnlineStatusBean?.apply {
                                        receiveData.is_online = this.is_online
                                    } ?: kotlin.run {
                                        receiveData.is_online = 0
                                    }
                                }
                            }
                            // Rechecked because this callback can arrive after onDestroyView.
                            if (_binding == null) return@refreshOnlineState
                            binding.tvChatRecord.isVisible = true
                            binding.rvChatRecord.isVisible = true
                            // The divider shows only when both sections have results.
                            if (contactsList.isEmpty()) {
                                binding.vLine.isVisible = false
                            } else {
                                binding.vLine.isVisible = true
                            }
                            // More than three records shows the first three and the "view all"
                            // link, e.g. four records give three rows plus the link.
                            if (chatList.size > 3) {
                                binding.tvChatRecordMore.isVisible = true
                                val childList = chatList.subList(0, 3)
                                chatRecordAdapter.setNewData(childList)
                            } else {
                                binding.tvChatRecordMore.isVisible = false
                                chatRecordAdapter.setNewData(chatList)
                            }
                        }
                    } else {
                        // No uid qualified for the online lookup, so the section is filled at once
                        // with the is_online values set above.
                        binding.tvChatRecord.isVisible = true
                        binding.rvChatRecord.isVisible = true
                        if (contactsList.isEmpty()) {
                            binding.vLine.isVisible = false
                        } else {
                            binding.vLine.isVisible = true
                        }
                        if (chatList.size > 3) {
                            binding.tvChatRecordMore.isVisible = true
                            val childList = chatList.subList(0, 3)
                            chatRecordAdapter.setNewData(childList)
                        } else {
                            binding.tvChatRecordMore.isVisible = false
                            chatRecordAdapter.setNewData(chatList)
                        }
                    }
                }
            }

            // A failed conversation search leaves the chat section and its toast untouched.
            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }

        })
    }

}
