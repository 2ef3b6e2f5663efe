/*
 * Lists chat records from a search and opens the matching chat when one is tapped. The keyword and
 * the records travel through newInstance as fragment arguments, are read back in onViewCreated and
 * are handed to the adapter. The view binding is only valid between onCreateView and
 * onDestroyView.
 */
package com.renmeza.Rhythm.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.im.ui.chat.ChatActivity
import com.mivotec.im.ui.group.GroupChatActivity
import com.belviria.common.data.PreferenceManager
import com.model.ReceiveData
import com.renmeza.Rhythm.databinding.FragmentSearchChatrecordBinding
import com.renmeza.Rhythm.ui.message.adapter.PRhSearchChatRecordAdapter
import java.io.Serializable

class PRhSearchChatRecordFragment : Fragment() {

    private var _binding: FragmentSearchChatrecordBinding? = null
    private var keyword: String? = null
    private var chatList: List<ReceiveData>? = null
    /**
     * Created lazily on first use in initView and held by the fragment, so it keeps its keyword
     * and list across view recreation.
     */
    private val chatRecordAdapter: PRhSearchChatRecordAdapter by lazy {
        PRhSearchChatRecordAdapter()
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentSearchChatrecordBinding
        get() = _binding!!

    companion object {
        private const val ARG_KEYWORD = "keyword"
        private const val ARG_CHATLIST = "chatList"

        @JvmStatic
        fun newInstance(keyword: String,chatList:List<ReceiveData>) =
            PRhSearchChatRecordFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEYWORD, keyword)
                    // The cast throws at runtime if the list passed in does not implement
                    // Serializable.
                    putSerializable(ARG_CHATLIST, chatList as Serializable)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSearchChatrecordBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.rvChatRecord.layoutManager = LinearLayoutManager(context)
        binding.rvChatRecord.adapter = chatRecordAdapter
        // A record with a non-empty club_group_id opens the group chat, using an empty name if
        // club_name is null. Otherwise it opens a one-to-one chat with the other party: if
        // from.uid equals the current userId as a string, the chat goes to to.uid, otherwise to
        // from.uid. For example, from.uid "12" with userId 12 opens to.uid. Records missing from
        // or to do nothing.
        chatRecordAdapter.setOnItemClickListener { _, _, position ->
            val item = chatRecordAdapter.getItem(position)
            val from = item.from
            val to = item.to
            if (from!=null&&to!=null) {
                if (to.club_group_id!=null&&to.club_group_id!!.isNotEmpty()) {
                    activity?.let {
                        GroupChatActivity.toChat(it, to.club_group_id!!, to.club_name?:"")
                    }
                } else {
                    activity?.let {
                        if (from.uid == PreferenceManager.getInstance().userId.toString()) {
                            to.uid?.let {id->
                                ChatActivity.toChat(it, id)
                            }
                        } else {
                            from.uid?.let {id->
                                ChatActivity.toChat(it, id)
                            }
                        }
                    }
                }
            }
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            keyword = it.getString(ARG_KEYWORD)
            // onViewCreated runs after onCreateView, so the list reaches an adapter that is
            // already attached to the RecyclerView.
            chatList = it.getSerializable(ARG_CHATLIST) as List<ReceiveData>
        }
        // The keyword is set before setList, so the rows are first bound with the keyword already
        // in place.
        chatRecordAdapter.keyword = keyword
        chatList?.let {
            chatRecordAdapter.setList(it)
        }
    }

}
