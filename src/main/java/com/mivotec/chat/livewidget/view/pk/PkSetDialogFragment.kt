/*
 * Bottom-sheet dialog where the user views and changes PK settings: the progress bar effect, the
 * penalty sticker (or random), the duration, and whether 1v1 and multi PK invitations are refused.
 * onViewCreated loads the current settings through livePkSetIndex and marks the matching entry in
 * each of three horizontal lists through the adapter's selectPosition. Each tap sends one
 * key/value pair through livePkSet, or both switch states through livePkSwitch. Instead of
 * refreshing a whole list, each click handler repaints the old and new row views itself. The
 * toggle states come back as JSON through pkStatusLiveData, observed in initView.
 */
package com.mivotec.chat.livewidget.view.pk

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.chat.livewidget.ColorRes2
import com.mivotec.chat.livewidget.DrawableResources
import com.mivotec.chat.livewidget.StyleIds
import com.mivotec.chat.livewidget.ViewIds
import com.mivotec.chat.livewidget.adapter.PkBarEffectAdapter
import com.mivotec.chat.livewidget.adapter.PkStickerAdapter
import com.mivotec.chat.livewidget.adapter.PkTimeAdapter
import com.mivotec.chat.livewidget.databinding.FragmentDialogPkSetBinding
import com.mivotec.chat.livewidget.viewmodel.LiveViewViewModel
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource
import com.belviria.common.widget.itemDecoration.SpacesItemDecoration
import com.model.ItemProgressIconEntity
import com.model.PkSetEntity
import org.json.JSONObject

class PkSetDialogFragment : BaseBindingDialogFragment<FragmentDialogPkSetBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(showMultiTab: Boolean): PkSetDialogFragment {
            val fragment = PkSetDialogFragment()
            val bundle = Bundle()
            bundle.putBoolean("showMultiTab", showMultiTab)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * viewModels() scopes this LiveViewViewModel to the fragment, so its state lives only as long
     * as this dialog.
     */
    private val viewModel by viewModels<LiveViewViewModel>()

    private val pkBarEffectAdapter by lazy {
        PkBarEffectAdapter()
    }
    private val pkStickerAdapter by lazy {
        PkStickerAdapter()
    }
    private val pkTimeAdapter by lazy {
        PkTimeAdapter()
    }

    override fun getAnimationStyle(): Int {
        return StyleIds.CommonBottomDialogAnim;
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.tvIKnow.text = TranslateResource.getStringResources("pk_setting_bar_updatebutton")
        binding.tvTitle.text = TranslateResource.getStringResources("pk_setion")
        binding.tvPkBarEffect.text = TranslateResource.getStringResources("pk_setting_bar_topic")
        binding.tvPenaltyEffect.text = TranslateResource.getStringResources("pk_loser_effect")
        binding.cBoxRandom.text = TranslateResource.getStringResources("pk_loser_effect_suiji")
        binding.tvPkTime.text = TranslateResource.getStringResources("pk_friendtime")
        binding.tvAcceptSet.text = TranslateResource.getStringResources("pk_setting_noreceive")
        binding.tvNo1v1Pk.text =
            "1v1" + TranslateResource.getStringResources("multipk_type_friend")
        binding.ivBack.onClick {
            dismissAllowingStateLoss()
        }
        // The flag is written as soon as the guide is shown, so the guide appears on the first
        // open only, even if the user never taps it away.
        if (PreferenceManager.instance.getString("pkSetGuide").isEmpty()) {
            PreferenceManager.instance.putString("pkSetGuide", "1")
            binding.vMask.visibility = View.VISIBLE
            binding.ivPkSetGuide.visibility = View.VISIBLE
            binding.tvIKnow.visibility = View.VISIBLE
        } else {
            binding.vMask.visibility = View.GONE
            binding.ivPkSetGuide.visibility = View.GONE
            binding.tvIKnow.visibility = View.GONE
        }

        binding.vMask.onClick {
            binding.vMask.visibility = View.GONE
            binding.ivPkSetGuide.visibility = View.GONE
            binding.tvIKnow.visibility = View.GONE
        }

        // Any tap disables the box, so a checked box cannot be unchecked by tapping it; only
        // choosing a sticker enables it again. Checking it clears the sticker selection and sends
        // sticker "0", the same value onViewCreated reads as random.
        binding.cBoxRandom.onClick(1200L) {
            binding.cBoxRandom.isEnabled = false
            if (binding.cBoxRandom.isChecked) {
                pkStickerAdapter.selectPosition = -1
                pkStickerAdapter.notifyDataSetChanged()
                viewModel.livePkSet("punish_sticker", "0", { }, {})
            }
        }

        // A checked toggle means that PK type is refused, so the status sent is 1 when unchecked.
        // Both states are always sent together; e.g. with 1v1 checked and 3v3 unchecked this calls
        // livePkSwitch(0, 1).
        binding.tbtnNo1v1Pk.onClick {
            val friendStatus = if (!binding.tbtnNo1v1Pk.isChecked) 1 else 0
            val multiStatus = if (!binding.tbtnNo3v3Pk.isChecked) 1 else 0
            viewModel.livePkSwitch(friendStatus, multiStatus)
        }

        binding.tbtnNo3v3Pk.onClick {
            val friendStatus = if (!binding.tbtnNo1v1Pk.isChecked) 1 else 0
            val multiStatus = if (!binding.tbtnNo3v3Pk.isChecked) 1 else 0
            viewModel.livePkSwitch(friendStatus, multiStatus)
        }

        binding.rvPkBarEffect.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPkBarEffect.adapter = pkBarEffectAdapter
        pkBarEffectAdapter.setOnItemClickListener { _, view, position ->
            // the last entry is a placeholder and cannot be selected
            if (position != pkBarEffectAdapter.data.size - 1) {
                val data = pkBarEffectAdapter.getItem(position)
                // The highlight moves only in the success callback, so a failed request leaves the
                // old selection on screen.
                viewModel.livePkSet("progress_icon", data.id.toString(), {
                    if (pkBarEffectAdapter.selectPosition != position) {
                        val selectRowView = pkBarEffectAdapter.getViewByPosition(
                            pkBarEffectAdapter.selectPosition,
                            ViewIds.cl_item
                        )
                        if (selectRowView != null) {
                            selectRowView.setBackgroundResource(DrawableResources.bg_pk_sticker_normal)
                        } else {
                            // If the old row is off screen, it is rebound later, after
                            // selectPosition has changed below, so it redraws as unselected.
                            pkBarEffectAdapter.notifyItemChanged(pkBarEffectAdapter.selectPosition)
                        }
                        view.setBackgroundResource(DrawableResources.bg_pk_sticker_select)
                        pkBarEffectAdapter.selectPosition = position
                    }
                }, {})
            }
        }

        binding.rvPenaltyEffect.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPenaltyEffect.adapter = pkStickerAdapter
        // Unlike the bar effect, the sticker highlight moves before the request and stays whatever
        // the result. Picking any sticker also leaves random mode.
        pkStickerAdapter.setOnItemClickListener { _, view, position ->
            binding.cBoxRandom.isChecked = false
            binding.cBoxRandom.isEnabled = true
            if (pkStickerAdapter.selectPosition != position) {
                val selectRowView = pkStickerAdapter.getViewByPosition(
                    pkStickerAdapter.selectPosition,
                    ViewIds.cl_item
                )
                if (selectRowView != null) {
                    selectRowView.setBackgroundResource(DrawableResources.bg_pk_sticker_normal)
                } else {
                    pkStickerAdapter.notifyItemChanged(pkStickerAdapter.selectPosition)
                }
                view.setBackgroundResource(DrawableResources.bg_pk_sticker_select)
                pkStickerAdapter.selectPosition = position
            }
            val data = pkStickerAdapter.getItem(position)
            viewModel.livePkSet("punish_sticker", data.id.toString(), {}, {})
        }

        binding.rvPkTime.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvPkTime.adapter = pkTimeAdapter
        // The guard adds the 8dp spacing only once, so running setup again does not widen the
        // gaps.
        if (binding.rvPkTime.itemDecorationCount == 0) {
            val space = ScreenUtil.dp2px(8)
            binding.rvPkTime.addItemDecoration(SpacesItemDecoration(0, space, false, false))
        }
        // The old row's text goes back to purple on the normal background, and the tapped row
        // turns white on the selected background. The item string itself is sent as "duration".
        pkTimeAdapter.setOnItemClickListener { _, view, position ->
            if (pkTimeAdapter.selectPosition != position) {
                val selectRowView = pkTimeAdapter.getViewByPosition(
                    pkTimeAdapter.selectPosition,
                    ViewIds.cl_item
                )
                if (selectRowView != null) {
                    selectRowView.findViewById<TextView>(ViewIds.tv_item).setTextColor(
                        ContextCompat.getColor(
                            selectRowView.context,
                            ColorRes2.main_color_purple
                        )
                    )
                    selectRowView.setBackgroundResource(DrawableResources.bg_pk_time_normal)
                } else {
                    pkTimeAdapter.notifyItemChanged(pkTimeAdapter.selectPosition)
                }
                view.findViewById<TextView>(ViewIds.tv_item).setTextColor(Color.WHITE)
                view.setBackgroundResource(DrawableResources.bg_pk_time_select)
                pkTimeAdapter.selectPosition = position
            }
            val time = pkTimeAdapter.getItem(position)
            viewModel.livePkSet("duration", time, {}, {})
        }

        val pkStatusLiveData = viewModel.pkStatusLiveData
        // A switch value of 0 checks the matching toggle. e.g. {"switch":1,"switch_multi":0}
        // leaves 1v1 unchecked and checks 3v3. optInt returns 0 for a missing key, so a missing
        // key also checks the toggle.
        pkStatusLiveData.observe(viewLifecycleOwner, Observer {
            it?.let {
                val data = JSONObject(it)
                val friendPkSwitch = data.optInt("switch") // 1开，0关
                val multiPkSwitch = data.optInt("switch_multi")
                binding.tbtnNo1v1Pk.isChecked = friendPkSwitch == 0
                binding.tbtnNo3v3Pk.isChecked = multiPkSwitch == 0
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when
            // multi PK is hidden.
            val showMultiTab = it.getBoolean("showMultiTab", false)
            if (showMultiTab) {
                binding.rlNo3v3Pk.visibility = View.VISIBLE
            } else {
                binding.rlNo3v3Pk.visibility = View.INVISIBLE
            }
        }

        viewModel.livePkSetIndex({
            val data = it.data
            data?.let {
                val listSetData = it as PkSetEntity
                // indexOfFirst gives -1 when no id matches, and the elvis covers a null list, so
                // -1 always means nothing is highlighted.
                val selectPkBarPosition = listSetData.progress_icon_list?.indexOfFirst { data ->
                    listSetData.progress_icon == data.id
                } ?: -1
                pkBarEffectAdapter.selectPosition = selectPkBarPosition
                val barEffectList = ArrayList<ItemProgressIconEntity>()
                listSetData.progress_icon_list?.let { it1 -> barEffectList.addAll(it1) }
                // An empty entity is appended as the last item. This is the placeholder that the
                // bar-effect click handler refuses to select.
                barEffectList.add(ItemProgressIconEntity())
                // selectPosition is set before setList so the rows bind with the right highlight.
                pkBarEffectAdapter.setList(barEffectList)

                // A sticker_id of 0 means random. The box is disabled while checked, matching the
                // click handler.
                binding.cBoxRandom.isChecked = listSetData.sticker_id == 0
                binding.cBoxRandom.isEnabled = !binding.cBoxRandom.isChecked

                val selectStickerPosition = listSetData.sticker_list?.indexOfFirst { data ->
                    listSetData.sticker_id == data.id
                } ?: -1
                pkStickerAdapter.selectPosition = selectStickerPosition
                pkStickerAdapter.setList(listSetData.sticker_list)

                // pk_duration is compared as text against the list strings, e.g. 300 matches
                // "300".
                val selectTimePosition = listSetData.friend_pk_duration_list?.indexOfFirst { data ->
                    listSetData.pk_duration.toString() == data
                } ?: -1
                pkTimeAdapter.selectPosition = selectTimePosition
                pkTimeAdapter.setList(listSetData.friend_pk_duration_list)
            }
        }, { })
        // -1 is passed for both states here; the toggle handlers only ever send 0 or 1.
        viewModel.livePkSwitch(-1, -1)
    }

    /**
     * The dialog is a full-width sheet 490dp high, anchored at the bottom by setGravity.
     */
    override fun setDialogHeight(): Int {
        return ScreenUtil.dp2px(490)
    }

    override fun setDialogWidth(): Int {
        return ScreenUtil.getScreenWidth();
    }

    override fun setTheme(): Int {
        return StyleIds.CommonBottomDialogStyle;
    }

    /**
     * A tap outside the sheet closes it, because touchOutCancel returns true.
     */
    override fun getBackgroundTransparency(): Float {
        return 0.1F
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM;
    }

    override fun touchOutCancel(): Boolean {
        return true
    }
}
