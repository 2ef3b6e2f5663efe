/*
 * Shows the recipients a gift can be sent to, with a select-all checkbox and a user-card button.
 * After construction, initUser must be called: it stores the target uid and callback, sets
 * visibility, and seeds the adapter with the target plus the other mic users. In party rooms it
 * then keeps the list in step with the bridge's mic-user LiveData. Selection changes flow from the
 * adapter's listener to userBlock and also update the select-all checkbox.
 */
package com.torvalia.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.torvalia.gift.GiftManager.inLive
import com.torvalia.gift.GiftManager.requestDialog
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.GiftProvider.bridge
import com.torvalia.gift.bean.GiveUserBean
import com.torvalia.gift.databinding.GiftLayoutUsersBinding
import com.torvalia.gift.ui.adapter.GiftUserAdapter
import com.torvalia.gift.util.clickEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftUsersLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = GiftLayoutUsersBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var adapter: GiftUserAdapter
    /**
     * true: party房
     */
    private var inParty: Boolean = false
    /**
     * Target user's id; it stays 0 until initUser runs.
     */
    private var uid: Long = 0
    /**
     * Receives the selected uids each time the selection changes.
     */
    private var userBlock: ((List<Long>) -> Unit)? = null

    // Mic users of the party room, excluding the current user
    private fun currentMicUsers(): List<GiveUserBean> =
        if (inParty) {
            // Compares uids as strings against bridge.userId; a null LiveData or value yields an
            // empty list.
            GiftProvider.bridge.micUsers?.value?.filter { it.uid.toString() != bridge.userId } ?: listOf()
        } else {
            listOf()
        }

    init {
        initView()
    }

    private fun initView() {
        if (isInEditMode) return

        // Computed once at construction, so later room changes are not picked up.
        inParty = bridge.isPartyRoom() && inLive
        binding.tvTitle.text = bridge.translate("text_send_to")

        adapter = GiftUserAdapter()
        adapter.setHasStableIds(true)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator?.changeDuration = 0L // 取消refresh的动画
        binding.recyclerView.adapter = adapter
        adapter.setSelectUserListener {
            userBlock?.invoke(it)
            // For example, 3 of 3 rows selected checks the box, while 2 of 3 clears it; the box is
            // hidden when there is at most one row.
            binding.checkBoxAll.isChecked = it.size == adapter.data.size
            binding.checkBoxAll.isGone = adapter.data.size <= 1
        }

        binding.checkBoxAll.setOnClickListener {
            adapter.selectAll(binding.checkBoxAll.isChecked)
        }

        binding.ivUserCard.clickEvent {
            requestDialog()?.dismiss()
            bridge.showUserCard(uid.toString())
        }
    }

    /**
     * Outside live every target counts as the anchor; in live, only the target whose uid equals
     * roomId does.
     */
    private fun isAnchor(): Boolean = if (inLive) bridge.roomId == uid.toString() else true

    private fun observeTalkUsers(owner: LifecycleOwner, firstUser: GiveUserBean) {
        owner.lifecycleScope.launch {
            delay(200)
            bridge.micUsers?.asFlow()?.collect { list ->
                val talkUsers = list.filter { it.uid.toString() != bridge.userId && (it.uid != firstUser.uid || firstUser.seat >= 0) }
                adapter.refreshMicUser(firstUser, talkUsers)
            }
        }
    }

    fun initUser(owner: LifecycleOwner, uid: Long, avatar: String, userBlock: (List<Long>) -> Unit) {
        this.uid = uid
        this.userBlock = userBlock

        val isMultiPK = bridge.isMultiPkRoom(uid.toString())
        // Hidden when sending to the anchor alone, in a room that is neither party nor multi-PK.
        isGone = isAnchor() && !inParty && !isMultiPK
        binding.ivUserCard.isGone = !isMultiPK

        val talkUsers = currentMicUsers()
        val initUser = GiveUserBean(uid, avatar)
        if (isAnchor()) {
            // 主播
            initUser.seat = 0
        } else {
            if (inParty) {
                // Takes the seat from the mic list, or -1 when the target is not on a mic.
                initUser.seat = talkUsers.firstOrNull { it.uid == uid }?.seat ?: -1
            }
        }

        adapter.addInitUser(initUser, talkUsers, inParty)
        if (inParty) {
            observeTalkUsers(owner, initUser)
        }
    }
}
