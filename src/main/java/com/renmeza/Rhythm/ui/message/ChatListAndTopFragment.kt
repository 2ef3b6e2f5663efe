/*
 * Hosts a chat list fragment and a top-chat fragment as children, placing each into its own
 * container through the child fragment manager when the view is set up. Both children are created
 * once with this fragment, so clearMore, scrollToTop and scrollToUnread always forward to the same
 * chat list instance that was placed on screen.
 */
package com.renmeza.Rhythm.ui.message

import androidx.fragment.app.Fragment
import com.mivotec.im.ui.chatlist.ChatListFragment
import com.belviria.common.base.BaseBindingFragment
import com.renmeza.Rhythm.databinding.FragmentChatListTopBinding

class ChatListAndTopFragment : BaseBindingFragment<FragmentChatListTopBinding>() {
    private val topChatListFragment: ChatTopFragment = ChatTopFragment()
    private val chatListFragment: ChatListFragment = ChatListFragment()
    /**
     * Uses replace, not add, so running initView again swaps out whatever fragment sits in that
     * container instead of stacking a second copy on top of it.
     */
    private fun setFragment(fragment:Fragment,res:Int){
        val beginTransaction = childFragmentManager.beginTransaction()
        beginTransaction.replace(res, fragment).commit()
    }
    fun clearMore(){
        chatListFragment.clearMoreMsg()
    }
    override fun initView() {
        super.initView()
        bindingValue?.flChatList?.let {
            setFragment(chatListFragment,it.id)
        }
        bindingValue?.flChatTop?.let {
            setFragment(topChatListFragment,it.id)
        }
    }

    /**
     * 滚动到 顶部
     */
    fun scrollToTop() {
        chatListFragment.scrollToTop()
    }

    /**
     * 滚动到 最新未读
     */
    fun scrollToUnread() {
        chatListFragment.scrollToUnread()
    }
}
