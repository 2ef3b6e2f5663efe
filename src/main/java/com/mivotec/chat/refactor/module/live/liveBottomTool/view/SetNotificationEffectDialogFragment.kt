/*
 * Shows a bottom-sheet list of live-room message effects that the user can switch on or off, with
 * a help overlay for each entry. After the view is created, the view model delivers the options
 * and they fill the adapter. Toggling an entry stores its state in preferences under "<type>_off",
 * copies that value into the matching LiveRoomManager field and shows a toast. Tapping an entry's
 * help icon or text opens the help overlay and blocks dismissal until the overlay is closed.
 */
package com.mivotec.chat.refactor.module.live.liveBottomTool.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ToggleButton
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivotec.chat.refactor.ViewIds
import com.mivotec.chat.refactor.StyleResources
import com.mivotec.chat.refactor.databinding.FragmentDialogNotifitionEffectSetBinding
import com.mivotec.chat.refactor.module.live.LiveRoomManager
import com.mivotec.chat.refactor.module.live.liveBottomTool.adapter.SetNotificationEffectAdapter
import com.mivotec.chat.refactor.module.live.viewModel.RoomBottomAnchorMoreViewModel
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.data.PreferenceManager
import com.belviria.common.extension.onClick
import com.belviria.common.net.uploadlog.LiveStatusLogHelper
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.ScreenUtil
import com.belviria.common.utils.TranslateResource

class SetNotificationEffectDialogFragment : BaseBindingDialogFragment<FragmentDialogNotifitionEffectSetBinding>() {
    /**
     * Scoped to this fragment through viewModels, so it lasts only as long as this dialog.
     */
    private val viewModel by viewModels<RoomBottomAnchorMoreViewModel>()
    private val myAdapter by lazy {
        SetNotificationEffectAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        binding.tvTitle.text = TranslateResource.getStringResources("msgefftct_setting_topic")
        binding.tvHint.text = TranslateResource.getStringResources("msgefftct_setting_subtopic")
        binding.tvHelpIKnow.text = TranslateResource.getStringResources("liveroom_msgsetting_iknow")

        binding.ivBack.onClick {
            dismissAllowingStateLoss()
        }
        binding.ivHelpClose.onClick {
            binding.ivBack.visibility = View.VISIBLE
            binding.clHelp.visibility = View.GONE
            // Undoes the lock set when the help overlay opens, so back press and outside taps
            // dismiss the dialog again; tvHelpIKnow below does the same.
            isCancelable = true
            dialog?.setCanceledOnTouchOutside(true)
        }
        binding.tvHelpIKnow.onClick {
            binding.ivBack.visibility = View.VISIBLE
            binding.clHelp.visibility = View.GONE
            isCancelable = true
            dialog?.setCanceledOnTouchOutside(true)
        }
        // Swallow clicks on the help overlay so they do nothing
        binding.clHelp.onClick {
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = myAdapter
        myAdapter.setOnItemChildClickListener { _, view, position ->
            val item = myAdapter.getItem(position)
            when (view.id) {
                ViewIds.tbtn_item -> {
                    val toggleButton = view as ToggleButton
                    // A checked button means the effect is on, so the stored flag is inverted: for
                    // type "gift", on writes "0" under "gift_off" and off writes "1".
                    if (toggleButton.isChecked){
                        PreferenceManager.getInstance().putString(item.type+"_off","0")
                        LiveStatusLogHelper.writerLog("打开动画特效"+item.name,1)
                    }else{
                        PreferenceManager.getInstance().putString(item.type+"_off","1")
                        LiveStatusLogHelper.writerLog("关闭动画特效"+item.name,1)

                    }
                    // Matches the key just written and reloads it into LiveRoomManager so the room
                    // can read it without a preference lookup; a type outside these six cases is
                    // only saved in preferences.
                    when("${item.type}_off"){
                        "room_road_off"->LiveRoomManager.roomRoadOff = PreferenceManager.getInstance().getString("room_road_off")
                        "room_in_off"->LiveRoomManager.roomInOff = PreferenceManager.getInstance().getString("room_in_off")
                        "bullet_off"->LiveRoomManager.bulletOff = PreferenceManager.getInstance().getString("bullet_off")
                        "gift_off"->LiveRoomManager.giftOff = PreferenceManager.getInstance().getString("gift_off")
                        "loudspeaker_off"->LiveRoomManager.roomHornOff = PreferenceManager.getInstance().getString("loudspeaker_off")
                        "draw_log_off"->LiveRoomManager.drawLogOff = PreferenceManager.getInstance().getString("draw_log_off")
                    }
                    // The toast is shown for every toggle, including types without a
                    // LiveRoomManager field.
                    ToastUtils.showToast(TranslateResource.getStringResources("liveroom_msgsetting_done"), 0, Gravity.BOTTOM, 0, ScreenUtil.dp2px(170))
                }
                ViewIds.iv_help,ViewIds.tv_item -> {
                    // While the overlay is up, back press and outside taps cannot dismiss the
                    // dialog, so the user has to leave through ivHelpClose or tvHelpIKnow.
                    isCancelable = false
                    dialog?.setCanceledOnTouchOutside(false)
                    binding.ivBack.visibility = View.GONE
                    binding.clHelp.visibility = View.VISIBLE
                    binding.tvHelpTitle.text = item.name
                    // Clears the previous entry's picture first, so it is not shown under the new
                    // title while the new image loads.
                    binding.ivHelpImg.setImageBitmap(null)
                    val img = item.img
                    ImageLoader.displayImage(this@SetNotificationEffectDialogFragment,img,binding.ivHelpImg)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback hands over the option list, and setList replaces whatever the adapter held
        // before.
        viewModel.msgDisplayOptions{
            myAdapter.setList(it)
        }
    }

    override fun setTheme(): Int = StyleResources.CommonBottomDialogStyle
    override fun getAnimationStyle(): Int = StyleResources.CommonBottomDialogAnim
    override fun setDialogWidth(): Int = ScreenUtil.getScreenWidth()
    override fun getBackgroundTransparency(): Float = 0.1f
    override fun setGravity(): Int = Gravity.BOTTOM
    /**
     * This is the starting setting; the help overlay switches cancelability at runtime.
     */
    override fun touchOutCancel(): Boolean = true

    companion object {
        @JvmStatic
        fun newInstance(): SetNotificationEffectDialogFragment {
            return SetNotificationEffectDialogFragment()
        }
    }
}
