/*
 * Shows a tip by putting its message JSON in content, with the outer custom object copied into the
 * inner data object.
 */
package com.mivotec.im.open.provider.data

import com.model.UIMessage
import org.json.JSONObject

class TipProvider : BaseProvider() {

    /**
     * For {"data":{"custom":X,"data":{…}}}, X is added as data.data.custom. Any exception returns
     * the input unchanged. That covers invalid JSON, a missing "data" object or an inner data that
     * is not an object.
     */
    private fun parseContent(jsonData: String): String {
        try {
            val jsonObject = JSONObject(jsonData)
            val obj = jsonObject.getJSONObject("data")
            if (obj.has("custom")) {
                if (obj.has("data")) {
                    val customObject = obj.getJSONObject("custom")
                    val dataObject = obj.getJSONObject("data")
                    dataObject.putOpt("custom", customObject)
                    obj.putOpt("data", dataObject)
                    jsonObject.putOpt("data", obj)
                }
            }
            return jsonObject.toString()
        } catch (e: Exception) {
            return jsonData
        }
    }

    override fun handleMessage(uiMessage: UIMessage) {
        uiMessage.content = parseContent(uiMessage.messageJson)
    }
}
