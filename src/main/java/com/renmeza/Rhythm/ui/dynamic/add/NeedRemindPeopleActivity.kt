/*
 * Lets the user pick mutual followers, at most ten, loading them page by page and returning the
 * picks to the caller. onCreate builds the views, reads any earlier picks from the intent extras,
 * then triggers a refresh. The refresh and load-more listeners set page and call loadData, which
 * pre-checks earlier picks and replaces or appends the adapter data. Row clicks toggle
 * UserInfo.check and call selectListener to redraw the count on the finish button. That button
 * returns the checked rows plus earlier picks not among the loaded rows, as the selectList extra
 * with RESULT_OK.
 */
package com.renmeza.Rhythm.ui.dynamic.add

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belviria.common.ToastUtils
import com.belviria.common.base.BaseActivity
import com.belviria.common.extension.onClick
import com.belviria.common.provider.IndexDynamicApiProvider
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.TranslateResource
import com.model.UserInfo
import com.renmeza.Rhythm.R
import com.renmeza.Rhythm.databinding.ActivityNeedRemindPeopleBinding
import com.renmeza.Rhythm.databinding.EmptyViewBinding
import com.renmeza.Rhythm.ui.dynamic.adapter.NeedRemindPeopleAdapter
import org.json.JSONObject
import java.io.Serializable

class NeedRemindPeopleActivity : BaseActivity() {
    private lateinit var binding: ActivityNeedRemindPeopleBinding
    private val needRemindPeopleAdapter by lazy {
        NeedRemindPeopleAdapter()
    }
    private val apiProvider by lazy {
        IndexDynamicApiProvider(this)
    }
    /**
     * Last requested page: 1 replaces the list and higher values append. A failed load-more rolls
     * it back.
     */
    private var page: Int = 1
    /**
     * Users chosen before this screen opened, from the remindUserInfoList extra. It is null when
     * the extra is absent or not a list. It pre-checks rows and is merged into the result.
     */
    private var remindUserInfoList: MutableList<UserInfo>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNeedRemindPeopleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Fires the refresh listener, so the first loadData runs with page 1. initView has already
        // read the extras by then.
        binding.refreshLayout.autoRefresh()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.titleBarSubpage.backBtn.onClick {
            onBackPressed()
        }
        binding.titleBarSubpage.title.text = TranslateResource.getStringResources("prompt_interactive_watch")
        binding.titleBarSubpage.topBarRightBtnImg.visibility = View.GONE
        binding.titleBarSubpage.topBarRightBtnTxt.visibility = View.VISIBLE
        // Placeholder count until selectListener runs after the first load.
        binding.titleBarSubpage.topBarRightBtnTxt.text = TranslateResource.getStringResources("finish") + "（0/0）"
        binding.titleBarSubpage.topBarRightBtnTxt.setTextColor(Color.parseColor("#5259F7"))

        binding.tvMutualAttention.text = TranslateResource.getStringResources("prompt_interactive_attention") + "0"

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = needRemindPeopleAdapter
        val emptyViewBinding = EmptyViewBinding.inflate(layoutInflater)
        emptyViewBinding.tvEmpty.text = TranslateResource.getStringResources("prompt_no_attention_people") + "\n" +
                TranslateResource.getStringResources("prompt_find_new_friends")
        needRemindPeopleAdapter.setEmptyView(emptyViewBinding.root)

        binding.refreshLayout.setEnableLoadMore(true)

        binding.refreshLayout.setOnRefreshListener {
            page = 1
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }

        needRemindPeopleAdapter.setOnItemClickListener { _, view, position ->
            val userInfo = needRemindPeopleAdapter.data[position]
            val imageView = view.findViewById<ImageView>(R.id.ad2)
            // Unchecking is always allowed; checking is refused once the checked count reaches
            // maxSelect.
            if (userInfo.check) {
                imageView.setImageResource(R.drawable.ic_check_normal)
                userInfo.check = false
            } else {
                val selectList = needRemindPeopleAdapter.data.filter {
                    it.check
                }
                // Cap is the loaded row count, but never above 10. With 30 rows and 10 checked, 10
                // > 9 shows the toast, so an eleventh check is blocked.
                val maxSelect = if (needRemindPeopleAdapter.data.size <= 10) needRemindPeopleAdapter.data.size else 10
                if (selectList.size > maxSelect - 1) {
                    ToastUtils.showToast(TranslateResource.getStringResources("prompt_seclect_maximum_ten"))
                    return@setOnItemClickListener
                }
                imageView.setImageResource(R.drawable.ic_check_selcect)
                userInfo.check = true
            }
            selectListener()
        }

        binding.titleBarSubpage.topBarRightBtnTxt.onClick {
            val selectList = needRemindPeopleAdapter.data.filter {
                it.check
            }.toMutableList()
            // Earlier picks whose uid matches no loaded row are appended so they survive the round
            // trip. Loaded rows already carry their state in check.
            remindUserInfoList?.filter { re ->
                needRemindPeopleAdapter.data.none { it.uid == re.uid }
            }?.let { selectList.addAll(it) }
            val intent = Intent()
            // toMutableList returns an ArrayList, which is what makes this cast to Serializable succeed.
            intent.putExtra("selectList", selectList as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        intent.extras?.let {
            val list = it.getSerializable("remindUserInfoList")
            remindUserInfoList = if (list is MutableList<*>) {
                list as MutableList<UserInfo>
            } else {
                null
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun loadData() {
        apiProvider.userFavInter(page, {
            val json = JSONObject(it).optString("mutual_follow_list")
            val userInfoList = JSONUtil.fromJSONArray(json, UserInfo::class.java)
            // Sets check to true exactly when the uid matches an earlier pick, overwriting
            // whatever check value the parsed object had.
            if (remindUserInfoList?.isNotEmpty() == true) {
                userInfoList.forEach {
                    it.check = remindUserInfoList!!.find { re ->
                        re.uid == it.uid
                    } != null
                }
            }
            if (page == 1) {
                needRemindPeopleAdapter.setList(userInfoList)
            } else {
                needRemindPeopleAdapter.addData(userInfoList)
            }
            // Only an empty page stops load-more. A short but non-empty page leaves it enabled.
            if (userInfoList.isEmpty()) {
                binding.refreshLayout.setNoMoreData(true)
            } else {
                binding.refreshLayout.setNoMoreData(false)
            }
            // Shows the number of rows loaded so far, not a server total.
            binding.tvMutualAttention.text =
                TranslateResource.getStringResources("prompt_interactive_attention") + needRemindPeopleAdapter.data.size
            selectListener()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }, {
            // Undoes the load-more increment so the next attempt requests the same page. Page 1
            // stays as it is.
            if (page > 1) {
                page--
            }
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        })
    }

    @SuppressLint("SetTextI18n")
    private fun selectListener() {
        val selectList = needRemindPeopleAdapter.data.filter {
            it.check
        }
        // Uses the same cap as the click handler, so the label reads （3/10） with 25 rows loaded,
        // or （2/4） with 4.
        val maxSelect = if (needRemindPeopleAdapter.data.size <= 10) needRemindPeopleAdapter.data.size else 10
        binding.titleBarSubpage.topBarRightBtnTxt.text =
            TranslateResource.getStringResources("finish") + "（${selectList.size}/$maxSelect）"
        binding.titleBarSubpage.topBarRightBtnTxt.setTextColor(Color.parseColor("#5259F7"))
    }

}
