/*
 * Shows the user's blacklist as a paged list built on RecyclerViewFragment. initView registers the
 * row factory, and loadDataFromServer asks for each page with infos "black_list". The JSON reply
 * is parsed into BlackList, its list is passed to setListData, and setLoadStatus tells the base
 * class whether the last page was reached. Each row keeps its user's uid as the view tag, and
 * tapping the row opens that user's homepage.
 */
package com.renmeza.Rhythm.ui.setting.blacklist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belviria.common.base.BaseRecyclerViewHolder
import com.belviria.common.base.RecyclerViewFragment
import com.belviria.common.extension.onClick
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.provider.BaseApiProvider
import com.belviria.common.utils.ImageLoader
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.toIntFix
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.google.gson.annotations.SerializedName
import com.model.BaseResponseMode
import com.model.UserInfo
import com.renmeza.Rhythm.databinding.BlacklistItemBinding
import com.renmeza.Rhythm.ui.profile.PRhHomepageActivity

import android.content.Intent

class PRhBlackListFragment : RecyclerViewFragment<UserInfo>() {

    /**
     * Created lazily, on the first page load.
     */
    private val apiProvider: BaseApiProvider by lazy { BaseApiProvider(this) }

    override fun initView() {
        super.initView()

        setViewHolder(object : OnCreateViewHolder<UserInfo> {
            override fun createViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<UserInfo> {
                // Each holder inflates its own row without attaching it to the parent, leaving the
                // RecyclerView to add it.
                var holder =
                    BlacklistViewHolder(BlacklistItemBinding.inflate(LayoutInflater.from(activity), parent, false))
                return holder
            }
        })
    }

    override fun loadDataFromServer(page: Int) {
        // The page number is sent as a string next to the info key.
        apiProvider.getUserInfoByInfos(mapOf("infos" to "black_list", "page" to page.toString()), {

            var status = LoadStatus.STATUS_NORMAL

            val list = JSONUtil.fromJSON(it, BlackList::class.java)

            // A failed parse and a missing black_list field are handled the same way: the empty
            // view is shown and the load is marked failed.
            if (list == null || list.blackList == null) {
                if (list?.blackList == null) {
                    errorView.showEmptyView();
                }
                status = LoadStatus.STATUS_LOAD_FAILED
            } else {
                setListData(list.blackList!!)
                errorView.hide()
                // Fewer than 20 entries counts as the last page. For example, 12 rows give
                // STATUS_NO_MORE_DATA, while exactly 20 leave the status normal.
                if (list.blackList!!.size < 20) {
                    status = LoadStatus.STATUS_NO_MORE_DATA
                }
            }

            setLoadStatus(status)
        }, {
            // A request failure shows the same empty view and failed status as an empty reply.
            errorView.showEmptyView()
            setLoadStatus(LoadStatus.STATUS_LOAD_FAILED)
        })
    }


    /**
     * Maps the "black_list" JSON array; the field is nullable so a reply without it parses to null
     * instead of failing.
     */
    data class BlackList(
        @SerializedName("black_list") val blackList: ArrayList<UserInfo>?,
    ) : BaseResponseMode()

    private inner class BlacklistViewHolder(private val binding: BlacklistItemBinding) :
        BaseRecyclerViewHolder<UserInfo>(binding.root) {

        init {
            // The listener is set once per holder and reads the tag at tap time, so it follows
            // whichever user is bound now.
            itemView.onClick {
                // Only String tags are used; the tag is turned into an Int with toIntFix and
                // passed as the "uid" extra.
                if (it.tag is String) {
                    startActivity(
                        Intent(context, PRhHomepageActivity::class.java).putExtra(
                            "uid", (it.tag as String).toIntFix()
                        )
                    )
                }
            }
        }

        override fun setData(itemData: UserInfo, position: Int) {

            // Stores the uid for the click listener set up in init.
            itemView.tag = itemData.uid

            // Only the row at position 0 shows the top divider.
            binding.topLine.visibility = if (position == 0) View.VISIBLE else View.GONE

            // The avatar is requested at 168 by 168.
            ImageLoader.displayImage(
                context!!, itemData.avatar, binding.sdvAvatar, 168, 168
            )

            binding.tvNickname.text = itemData.nickname
            binding.tvSign.text = itemData.sign
            binding.tvTime.text = itemData.last_online_at_text
        }

    }


}
