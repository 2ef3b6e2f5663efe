/*
 * Handles the result of a friend-mode PK application: on success it shows the invitation_sent
 * toast, sets item.sent to "1" so the fragment ignores later taps on the row, and passes the item
 * with the PkType it was built with to pkTypeCallBack. Failures are ignored, and a non-String
 * payload is caught and logged.
 */
package com.mivotec.chat.livewidget.view.pk

import com.mivotec.chat.livewidget.model.PkType
import com.belviria.common.ToastUtils
import com.belviria.common.utils.TranslateResource
import com.torvalia.gift.GiftProvider
import com.torvalia.gift.network.NetworkResult
import com.model.PkUserEntity
import kotlinx.coroutines.flow.FlowCollector

class LivePkApplyCollector<T>(val item: PkUserEntity, val fragment: MultiUserListFragment, val pkType:PkType) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val res = value as NetworkResult<*>
        when (res) {
            is NetworkResult.SuccessResult<*> -> {
                try {
                    val data = res.data as String
                    ToastUtils.showToast(TranslateResource.getStringResources("invitation_sent"))
                    item.sent =
                        "1"
                    fragment.pkTypeCallBack?.invoke(item, pkType)

                } catch (t: Throwable) {
                    t.printStackTrace()
                    GiftProvider.getBridge().writerLog("request Error: $t")
                }
            }
            else -> {}

        }

    }
}
