/*
 * Lists contact entries from a search and opens a group or one-to-one chat when one is tapped.
 * newInstance stores the keyword and entries as arguments. onViewCreated reads them back and
 * passes them to the adapter, which was attached to the RecyclerView in onCreateView. The binding
 * lives only from onCreateView to onDestroyView, and the getter throws outside that span.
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
import com.renmeza.Rhythm.databinding.FragmentSearchContactsBinding
import com.renmeza.Rhythm.ui.message.adapter.PRhSearchContactsAdapter
import java.io.Serializable

class PRhSearchContactsFragment : Fragment() {

    private var _binding: FragmentSearchContactsBinding? = null
    private var keyword: String? = null
    private var chatList: List<ReceiveData>? = null
    /**
     * Lazily created and kept on the fragment rather than the view, so it survives view
     * recreation.
     */
    private val contactsAdapter:PRhSearchContactsAdapter by lazy { PRhSearchContactsAdapter() }

    private val binding: FragmentSearchContactsBinding
        get() = _binding!!

    companion object {
        private const val ARG_KEYWORD = "keyword"
        private const val ARG_CHATLIST = "chatList"

        @JvmStatic
        fun newInstance(keyword: String,chatList:List<ReceiveData>) =
            PRhSearchContactsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_KEYWORD, keyword)
                    // Throws a ClassCastException if the given list does not implement
                    // Serializable.
                    putSerializable(ARG_CHATLIST, chatList as Serializable)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchContactsBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.rvContacts.layoutManager = LinearLayoutManager(context)
        binding.rvContacts.adapter = contactsAdapter
        // A non-empty club_group_id routes to GroupChatActivity, falling back to an empty name.
        // Otherwise the chat opens with whichever side is not the current user: when from.uid
        // matches userId as a string (for example "7" and 7), it opens to.uid, else from.uid. A
        // null uid on the chosen side, a null from or to, or a detached fragment means nothing
        // opens.
        contactsAdapter.setOnItemClickListener { _, _, position ->
            val item = contactsAdapter.getItem(position)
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
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            keyword = it.getString(ARG_KEYWORD)
            // Runs after onCreateView, so the adapter is already attached when the list arrives.
            chatList = it.getSerializable(ARG_CHATLIST) as List<ReceiveData>
        }
        // The keyword is applied before the list so newly bound rows see it.
        contactsAdapter.keyword = keyword
        chatList?.let {
            contactsAdapter.setList(it)
        }
    }

}
