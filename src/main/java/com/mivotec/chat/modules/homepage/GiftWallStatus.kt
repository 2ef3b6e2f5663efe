package com.mivotec.chat.modules.homepage

import com.model.ReceiveData
import com.model.GiftDetailBean
import com.model.GiftLogV2Base

/**
 * The load state of a gift wall tab's list, posted by GiftWallListViewModel.
 */
sealed class GiftWallListLoadStatus {
    object Loading : GiftWallListLoadStatus()
    object Failure : GiftWallListLoadStatus()
    class Success(val data: MutableList<GiftLogV2Base>) : GiftWallListLoadStatus()
}

/**
 * The state of the detail request made when a gift on the wall is tapped.
 */
sealed class GiftWallRequestGiftDetailStatus {
    object Loading : GiftWallRequestGiftDetailStatus()
    class Failure(val msg: String) : GiftWallRequestGiftDetailStatus()
    class Success(val data: GiftDetailBean) : GiftWallRequestGiftDetailStatus()
}

/**
 * The state of sending a gift from the wall; Success carries the server's receive data.
 */
sealed class GiftWallSendGiftStatus {
    object Loading : GiftWallSendGiftStatus()
    class Failure(val msg: String) : GiftWallSendGiftStatus()
    class Success(val receiveData: ReceiveData) : GiftWallSendGiftStatus()
}

/**
 * Told when a gift sent from the wall went through, so the wall can refresh.
 */
interface SendGiftSuccessCallback {
    fun giftSuccessCallback(receiveData: ReceiveData)
}
