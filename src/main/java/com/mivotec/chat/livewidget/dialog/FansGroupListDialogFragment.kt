/*
 * Shows a bottom sheet listing a user's fan club groups and lets the viewer apply to join a group
 * or open its group chat. onViewCreated reads the arguments set by newInstance, asks
 * LiveViewViewModel for the group list of uid and hands the result to FansGroupListAdapter. A tap
 * on an item's tv_next child branches on joinStatus: 1 sends a join request whose JSON reply
 * restyles the tapped button, and 2 opens the chat directly. Opening a chat through
 * CommonApp.imBridge then fires toGroupChatCallback and dismisses the dialog.
 */
package com.mivotec.chat.livewidget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.adapter.FansGroupListAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogFansGroupListBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.CommonApp
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.model.FansGroup
import com.model.GroupsItem
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import org.json.JSONObject

class FansGroupListDialogFragment : BaseBindingDialogFragment<FragmentDialogFansGroupListBinding>() {
    private var fansGroup: FansGroup? = null
    private val viewModel: LiveViewViewModel by viewModels()
    /**
     * Built on first access, so initView attaches the same instance that the list request later
     * fills.
     */
    private val fansGroupListAdapter: FansGroupListAdapter by lazy {
        FansGroupListAdapter()
    }
    private var uid: String = ""
    /**
     * Runs after a group chat has been opened, just before the dialog dismisses itself, and only
     * if the host has set it.
     */
    var toGroupChatCallback: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(uid: String, fansGroup: FansGroup? = null): FansGroupListDialogFragment {
            val fragment = FansGroupListDialogFragment()
            val args = Bundle()
            args.putString("uid", uid)
            // putSerializable accepts null, so leaving fansGroup out stores null, which later
            // stops the list request in onViewCreated.
            args.putSerializable("fansGroup", fansGroup)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The join counts as accepted only when the reply body is a JSON object string with result ==
     * 1. A null or non-object body leaves the button unchanged, and the failure callback does
     * nothing.
     */
    private fun fansClubGroupApply(item: GroupsItem, view: View) {
        viewModel.fansClubGroupApply(item.id, {
            val data = it.data
            if (data != null) {
                if (JSONUtil.isJSONObjectValid(data)) {
                    if (JSONObject(data).optInt("result") == 1) {
                        // Accepted: the button gets a purple gradient, white text and the
                        // enter-chat label, and the chat opens at once.
                        upButtonUi(
                            view, ContextCompat.getColor(view.context, ColorRes2.main_color_purple),
                            ContextCompat.getColor(view.context, ColorRes2.pk_button_highlight_bg_end_color),
                            ContextCompat.getColor(view.context, ColorRes2.white),
                            TranslateResource.getStringResources("enter_club_chat")
                        )
                        toGroupChat(item)
                    } else {
                        // Any other result, such as 0 or a missing field, shows the grey applied
                        // state and keeps the dialog open.
                        upButtonUi(
                            view, ContextCompat.getColor(view.context, ColorRes2.gray_9_14),
                            ContextCompat.getColor(view.context, ColorRes2.gray_9_14),
                            ContextCompat.getColor(view.context, ColorRes2.gray_9),
                            TranslateResource.getStringResources("multipk_applied")
                        )
                    }
                }
            }
        }, {}, viewLifecycleOwner)
    }

    private fun toGroupChat(item: GroupsItem) {
        context?.let {
            CommonApp.imBridge?.toGroupChat(it, item.clubGroupId, item.groupName)
            // If the fragment is no longer added after the bridge call, both the callback and the
            // dismissal are skipped.
            if (!isAdded) return
            toGroupChatCallback?.invoke()
            dismissAllowingStateLoss()
        }
    }
    private fun upButtonUi(
        view: View,
        gradientStartColor: Int,
        gradientEndColor: Int,
        textColor: Int,
        title: String
    ) {
        // Builds a 16 dp rounded, left-to-right (angle 0) gradient background. The passed view
        // must be a BLTextView, or the cast below throws a ClassCastException.
        val buttonDrawable = DrawableCreator.Builder()
            .setCornersRadius(ScreenUtil.dp2px(16).toFloat())
            .setGradientAngle(0)
            .setGradientColor(
              gradientStartColor, gradientEndColor
            )
            .build()

        (view as BLTextView).apply {
            background = buttonDrawable
            setTextColor(textColor)
            text = title
        }

    }
    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("fan_group")
        binding.ivBack.onClick {
            if (isAdded)
                dismissAllowingStateLoss()
        }
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = fansGroupListAdapter
        // Only clicks on the tv_next child are handled, and joinStatus values other than 1 and 2
        // do nothing.
        fansGroupListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == ViewIds.tv_next) {
                fansGroupListAdapter.getItem(position).let {
                    when(it.joinStatus) {
                        1 -> {
                            fansClubGroupApply(it, view)
                        }
                        2 -> {
                            toGroupChat(it)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // With no arguments, uid stays empty and fansGroup stays null. A stored value of the
            // wrong type also becomes null through the safe cast.
            fansGroup = it.getSerializable("fansGroup") as? FansGroup
            uid = it.getString("uid") ?: ""
        }
        if (fansGroup != null) {
            // The list is fetched only when a fansGroup was passed. A null data payload leaves the
            // adapter empty, and errors are ignored.
            viewModel.fansClubGroupList(uid, {
                it.data?.let { data ->
                    fansGroupListAdapter.setList(data.groups)
                }
            }, {
            }, viewLifecycleOwner)
        }
    }

    override fun setDialogHeight(): Int {
        // 400 dp converted to pixels, so the sheet keeps the same physical height on screens of
        // any density.
        return ScreenUtil.dp2px(400)
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle
    }

    override fun setCancelable(): Boolean {
        return true
    }

    override fun setDialogWidth(): Int {
        return LinearLayout.LayoutParams.MATCH_PARENT
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
