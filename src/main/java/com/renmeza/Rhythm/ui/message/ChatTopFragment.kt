package com.renmeza.Rhythm.ui.message

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.base.BaseBindingFragment
import com.belviria.common.provider.MessageApiProvider
import com.belviria.common.utils.JSONUtil
import com.renmeza.Rhythm.databinding.FragmentChatTopBinding
import com.renmeza.Rhythm.ui.message.adapter.PRhRecommendAnchorAdapter
import com.renmeza.Rhythm.ui.message.adapter.RecommendAnchorBean

/**
 * 消息页顶部：推荐主播（user/dating-top5）横向列表，点头像进入主页。没有推荐时整行隐藏。
 */
class ChatTopFragment : BaseBindingFragment<FragmentChatTopBinding>() {

    private val adapter = PRhRecommendAnchorAdapter()

    private val apiProvider: MessageApiProvider by lazy { MessageApiProvider(this) }

    override fun initView() {
        super.initView()
        val rv = bindingValue?.rvRecommendAnchor ?: return
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rv.adapter = adapter
        loadRecommendAnchors()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadRecommendAnchors() {
        apiProvider.getRecommendAnchorList({ data ->
            val list = JSONUtil.fromJson2List(data, RecommendAnchorBean::class.java) ?: emptyList()
            adapter.datas = ArrayList(list)
            adapter.notifyDataSetChanged()
            bindingValue?.rvRecommendAnchor?.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        })
    }
}
