package com.belviria.common.pop

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.base.BaseBindingDialogFragment
import com.belviria.common.extension.onClick
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.mivotec.common.databinding.DialogTaskRewardBinding
import com.model.Prize
import com.model.ReceiveData
import org.json.JSONObject

/**
 * 任务奖励弹窗(system_get_award_notice)：标题和获得的奖励列表
 */
class TaskRewardDialog : BaseBindingDialogFragment<DialogTaskRewardBinding>() {

    private var title: String = ""
    private val prizes = ArrayList<Prize>()
    private val adapter = TaskRewardAdapter()

    override fun setDialogWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun initView() {
        binding.tvTitle.text = title
        binding.tvOK.text = TranslateResource.getStringResources("ok")
        binding.rcReward.layoutManager = LinearLayoutManager(context)
        binding.rcReward.adapter = adapter
        // 生成分享图需要邀请信息，这条推送里没有
        binding.generatePic.visibility = View.GONE
        binding.tvOK.onClick { dismissAllowingStateLoss() }
        binding.ivCancel.onClick { dismissAllowingStateLoss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setData(prizes)
    }

    companion object {
        /**
         * @param json 整条推送消息，奖励在 data.prizes，标题在 data.title(没有时用 data.text)
         */
        fun show(fragmentManager: FragmentManager, json: JSONObject) {
            val message = JSONUtil.fromJSON(json.toString(), ReceiveData::class.java) ?: return
            val data = message.data ?: return
            if (data.prizes.isEmpty()) return
            TaskRewardDialog().apply {
                title = TranslateResource.getStringResources(data.title ?: data.text ?: "")
                prizes.addAll(data.prizes)
            }.show(fragmentManager, TaskRewardDialog::class.java.simpleName)
        }
    }
}
