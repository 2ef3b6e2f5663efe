/*
 * Keeps a message's gift and coin extras as raw JSON strings and parses them on demand into typed
 * models; each access parses again, and null, empty or malformed input yields null.
 */
package com.model

import com.belviria.common.json.RawStringJsonAdapter
import com.belviria.common.utils.JSONUtil
import com.belviria.common.utils.Log
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.JsonAdapter

import java.io.Serializable

//额外参数
data class Extras(
        @JsonAdapter(RawStringJsonAdapter::class)
        var gift: String? = null,//礼物信息 gift msg
        @JsonAdapter(RawStringJsonAdapter::class)
        var coin: String? = null //金币互动 coin msg
) : Serializable {

    val giftModel: GiftMessageModel?
        get() {
        try {
            // Empty input returns null without parsing, and a JsonSyntaxException from a bad gift
            // payload is swallowed silently.
            return if (this.gift.isNullOrEmpty()) null
            else {
                JSONUtil.fromJSON(this.gift!!, GiftMessageModel::class.java)
            }
        } catch (ex: JsonSyntaxException) {
        }
        return null
    }

    val coinModel: MsgData.CoinLog?
        get() {
        try {
            return if (this.coin.isNullOrEmpty()) null
            else {
                JSONUtil.fromJSON(this.coin!!, MsgData.CoinLog::class.java)

            }
        } catch (ex: JsonSyntaxException) {
            // Here a bad coin payload is logged before falling back to null.
            Log.e("Extras", ex.toString())
        }
        return null
    }
}
