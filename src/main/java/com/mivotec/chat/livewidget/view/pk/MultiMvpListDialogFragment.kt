/*
 * A dialog lists contribution rankings for a multi-team PK, with two tabs: one for the viewer's
 * own side and one for the opposing side. show() puts color, pkId and team into the arguments.
 * initView reads them back, builds the adapter and wires up the tabs, pull-to-refresh and close,
 * then picks the starting tab from color. Every tab load goes through requestData, which collects
 * a MultiPkViewModel flow and hands each list to setupDialog. currentTab is the shared state that
 * tells the refresh listener which side to reload.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.adapter.MultiPkMvpListAdapter
import com.mivotec.chat.livewidget.databinding.DialogMultiMvpListBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.mivotec.chat.livewidget.viewmodel.MultiPkViewModel
import com.belviria.CommonApp
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.constants.CreateInType
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.utils.getLifecycleOwner
import com.model.MultiPkMvpBean
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MultiMvpListDialogFragment : BaseBindingDialogFragment<DialogMultiMvpListBinding>() {

    private val viewModel by viewModels<MultiPkViewModel>()
    private val userOpViewModel by viewModels<LiveViewViewModel>()

    private lateinit var multiPkMvpRankAdapter: MultiPkMvpListAdapter
    private var pkId: String? = null
    private var team: String? = null
    /**
     * Read from the arguments in initView. A value of 1 swaps which team each tab requests, and a
     * value of 2 makes the dialog open on tab 0.
     */
    private var color: Int? = null
    /**
     * 0 is the own-side tab and 1 is the opposing tab. The tab clicks and initView set it, and the
     * refresh listener reads it.
     */
    private var currentTab = 0

    companion object {
        private const val PKID = "pkId"
        private const val TEAM = "team"
        private const val COLOR = "color"
        fun show(
            fragmentManager: FragmentManager,
            color: Int,
            pkId: String,
            team: Int
        ) {
            val bottomSheet = MultiMvpListDialogFragment()
            val bundle = Bundle()
            bundle.putInt(COLOR, color)
            bundle.putString(PKID, pkId)
            // The team is stored as a string because the request methods compare it with "1" and
            // pass it on as a string.
            bundle.putString(TEAM, team.toString())
            bottomSheet.arguments = bundle
            // dialog 已在展示时不重复弹出
            fragmentManager.findFragmentByTag(MultiMvpListDialogFragment::class.java.simpleName)?.let { return }
            bottomSheet.show(fragmentManager, MultiMvpListDialogFragment::class.java.simpleName)
        }
    }

    private fun requestData(
        pkId: String,
        team: String,
        color: Int
    ) {
        // The flow is collected in the parent fragment's scope, or else in the activity owner's
        // scope, so it can outlive this dialog's view; setupDialog checks for that. If there is
        // neither, nothing is requested. Each call launches a new coroutine.
        parentFragment?.let { parent ->
            val contribution = viewModel.getMultiPkContribution(pkId, team, color)
            parent.lifecycleScope.launch {
                contribution.collect {
                    setupDialog(it)
                }
            }
        } ?: activity?.let {
            it.getLifecycleOwner()?.let { owner ->
                val contribution = viewModel.getMultiPkContribution(pkId, team, color)
                owner.lifecycleScope.launch {
                    contribution.collect {
                        setupDialog(it)
                    }
                }
            }
        }
    }

    /**
     * The request always passes color 2. For example, color 1 with team "1" requests team "2",
     * while color 0 or 2 with team "1" requests team "1". The swap turns any team other than "1"
     * into "1".
     */
    private fun requestMyTeamData() {
        if (pkId == null || team == null) return
        val myColor = 2
        if (color != 1) {
            requestData(pkId!!, team!!, myColor)
        } else {
            // color 为 1 时队伍互换
            requestData(pkId!!, if (team == "1") "2" else "1", myColor)
        }
    }

    /**
     * This mirrors requestMyTeamData with color 1 and the opposite swap. For example, color 2 with
     * team "2" requests team "1", and color 1 with team "2" requests team "2".
     */
    private fun requestOtherTeamData() {
        if (pkId == null || team == null) return
        val otherColor = 1
        if (color != 1) {
            requestData(pkId!!, if (team == "1") "2" else "1", otherColor)
        } else {
            requestData(pkId!!, team!!, otherColor)
        }
    }

    /**
     * Marks the own-side tab as selected: bold purple 14sp text on a white background. The other
     * tab gets plain white 12sp text on white40.
     */
    private fun setTab0() {
        binding.tvMyMVPList.setTextColor(
            ContextCompat.getColor(
                binding.tvMyMVPList.context, ColorRes2.main_color_purple
            )
        )
        binding.tvMyMVPList.typeface = Typeface.DEFAULT_BOLD
        binding.tvMyMVPList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.tvOtherMVPList.setTextColor(
            ContextCompat.getColor(
                binding.tvOtherMVPList.context, ColorRes2.white
            )
        )
        binding.tvOtherMVPList.typeface = Typeface.DEFAULT
        binding.tvOtherMVPList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        binding.rlMyMVPList.setBackgroundResource(ColorRes2.white)
        binding.rlOtherMVPList.setBackgroundResource(ColorRes2.white40)
    }

    /**
     * The mirror of setTab0, with the opposing tab selected. Both methods set every style property
     * of both tabs, so switching back and forth leaves nothing stale.
     */
    private fun setTab1() {
        binding.tvOtherMVPList.setTextColor(
            ContextCompat.getColor(
                binding.tvOtherMVPList.context, ColorRes2.main_color_purple
            )
        )
        binding.tvOtherMVPList.typeface = Typeface.DEFAULT_BOLD
        binding.tvOtherMVPList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.tvMyMVPList.setTextColor(ContextCompat.getColor(binding.tvMyMVPList.context, ColorRes2.white))
        binding.tvMyMVPList.typeface = Typeface.DEFAULT
        binding.tvMyMVPList.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        binding.rlOtherMVPList.setBackgroundResource(ColorRes2.white)
        binding.rlMyMVPList.setBackgroundResource(ColorRes2.white40)
    }

    /**
     * This is called from collectors that live in an outer scope and can still emit after the view
     * is gone. It stops the refresh spinner and replaces the whole list.
     */
    fun setupDialog(result: List<MultiPkMvpBean>) {
         // fragment destroyed
        if(bindingValue == null) return
        binding.refreshLayout.isRefreshing = false
        multiPkMvpRankAdapter.setList(result)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        pkId = arguments?.getString(PKID)
        team = arguments?.getString(TEAM)
        color = arguments?.getInt(COLOR)
        binding.tvTitle.text = TranslateResource.getStringResources("multipk_contribute_rank")
        binding.tvMyMVPList.text = TranslateResource.getStringResources("ally_rank")
        binding.tvOtherMVPList.text = TranslateResource.getStringResources("enemy_rank")
        binding.closeButton.onClick {
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
        // A tab click restyles the tabs, records the tab for refresh, then reloads that side.
        binding.rlMyMVPList.onClick(1000L) {
            setTab0()
            currentTab = 0
            requestMyTeamData()
        }
        binding.rlOtherMVPList.onClick(1000L) {
            setTab1()
            currentTab = 1
            requestOtherTeamData()
        }
        binding.refreshLayout.setOnRefreshListener {
            if(currentTab == 0) requestMyTeamData() else requestOtherTeamData()
        }
        // The first callback follows a user. On success it marks the row as followed, and if the
        // uid equals the bridge's roomId it also shows a toast and sends a "fav" broadcast
        // carrying the uid. setPackage limits that broadcast to this app's own package.
        multiPkMvpRankAdapter = MultiPkMvpListAdapter({ parentId, uid ->
            userOpViewModel.addFav(
                uid,
                {
                    multiPkMvpRankAdapter.changeFavStatus(parentId, uid, true)
                    if(uid == CommonApp.liveBridge?.roomId) {
                        context?.let { ctx ->
                            ToastUtils.showToast(TranslateResource.getStringResources("followed"))
                            ctx.sendBroadcast(Intent("fav").apply {
                                putExtra("uid", uid)
                                setPackage(ctx.packageName)
                            })
                        }
                    }
                },
                owner = activity
            )
        },
            {
                // The second callback opens a home page, passing along the value that the adapter
                // supplies.
                activity?.let { act ->
                    CommonApp.iBridgeListener?.showUserHomePage(
                        act,
                        it,
                        "",
                        CreateInType.HOME_PAGE.value
                    )
                }
            })
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = multiPkMvpRankAdapter
        }
        // The adapter has to exist before any request, because setupDialog uses the lateinit
        // adapter. Without pkId or team, no tab is styled and the list stays empty.
        if (pkId == null || team == null) {
            return
        }
        // Color 2 opens on the own-side tab. Any other value, including 1 or a 0 from a missing
        // key, opens on the opposing tab.
        if (color != 2) {
            currentTab = 1
            setTab1()
            requestOtherTeamData()
        } else {
            currentTab = 0
            setTab0()
            requestMyTeamData()
        }
    }


    override fun setDialogWidth(): Int {
        return ScreenUtil.screenWidth - ScreenUtil.dp2px(44)
    }

    /**
     * This returns the same value as setDialogWidth, so the dialog is square.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.screenWidth - ScreenUtil.dp2px(44)
    }

    /**
     * Touching outside the dialog cancels it.
     */
    override fun touchOutCancel(): Boolean {
        return true
    }
}
