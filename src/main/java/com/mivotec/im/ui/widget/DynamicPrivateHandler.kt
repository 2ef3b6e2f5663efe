/*
 * Answers, through a callback, whether the signed-in user has any private dynamics by requesting
 * page one of their private dynamic list. A successful result is kept on this instance so later
 * calls answer at once. A failure reports false and caches nothing, so the next call requests
 * again.
 */
package com.mivotec.im.ui.widget

import androidx.lifecycle.LifecycleOwner
import com.belviria.common.data.PreferenceManager
import com.belviria.common.provider.IndexDynamicApiProvider
import com.model.Dynamic

class DynamicPrivateHandler {

    private var privateDynamicList: List<Dynamic>? = null

    /**
     * 判断当前用户是否拥有加密动态权限
     * 就是获取私有动态列表，来判断是否有权限，是否要显示发布私有动态。
     * 获取到的列表会缓存在内存中，之后直接使用缓存判断。
     */
    fun hasDynamicPrivateList(owner: LifecycleOwner?, block: (Boolean) -> Unit) {

        privateDynamicList?.let {
            val result = privateDynamicList != null && privateDynamicList!!.isNotEmpty()
            block(result)
            return
        }

        val indexApiProvider = IndexDynamicApiProvider(owner = owner)

        val map = LinkedHashMap<String, String>()
        map["uid"] = PreferenceManager.getInstance().userId.toString()
        map["page"] = "1"
        map["type"] = "user"
        map["infos"] = "dynamic_list"
        map["is_private"] = "1"
        map["is_private_show_audit"] = "1"

        indexApiProvider.getDynamicListNew(map, {
            // An empty list is cached too, so later calls keep answering false without a new
            // request.
            privateDynamicList = it.list
            block(it.list.isNotEmpty())
        }, {
            block(false)
        })
    }
}
