package com.torvalia.gift.bean.response

/**
 * One lucky-gift win message as the server styles it: a text key, and the objects its placeholders
 * are filled from (anonymity for hidden senders, custom for the other parts). It is passed back
 * as JSON to the bridge's msgTranslate, so the nested objects are kept as they came.
 */
data class LuckyMsgBean(
    val text: String? = null,
    val anonymity: Map<String, Any?>? = null,
    val custom: Map<String, Any?>? = null
)
