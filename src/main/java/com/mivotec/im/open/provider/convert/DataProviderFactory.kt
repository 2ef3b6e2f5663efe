/*
 * Picks the provider that turns a received message into a UI message, keyed by the message's type
 * string. The key is normally the type field, but a "text" message with a non-empty data action is
 * keyed by that action instead. getProvider and getType both apply this rule: getProvider works on
 * an already parsed ReceiveData, while getType parses raw JSON first. The lookup table is filled
 * once in the object's initializer, and a new provider instance is created on every lookup.
 */
package com.mivotec.im.open.provider.convert

import android.text.TextUtils

import com.mivotec.im.open.provider.data.AccostProvider
import com.mivotec.im.open.provider.data.BaseProvider
import com.mivotec.im.open.provider.data.DataCardProvider
import com.mivotec.im.open.provider.data.DefaultDataProvider
import com.mivotec.im.open.provider.data.EndLiveProvider
import com.mivotec.im.open.provider.data.NotificationProvider
import com.mivotec.im.open.provider.data.ShutUpProvider
import com.mivotec.im.open.provider.data.StartLiveProvider
import com.mivotec.im.open.provider.data.TextDataProvider
import com.mivotec.im.open.provider.data.TextMoreFieldProvider
import com.mivotec.im.open.provider.data.TipProvider
import com.mivotec.im.open.provider.data.UnknownDataProvider
import com.mivotec.im.vo.DataType
import com.belviria.common.log.logger.LoggUtil
import com.belviria.common.utils.JSONUtil
import com.model.ReceiveData

object DataProviderFactory {
    /**
     * Maps each type value string to the class to instantiate, and many types share one class.
     * Because this is a HashMap keyed by the value string, two DataType entries with the same
     * value string would overwrite each other, and the later assignment wins.
     */
    private val dataProviderMap: HashMap<String, Class<out BaseProvider>> = HashMap()

    init {
        //自定义的消息类型
        dataProviderMap[DataType.TEXT.value] = TextDataProvider::class.java
        dataProviderMap[DataType.DATA_CARD.value] = DataCardProvider::class.java
        dataProviderMap[DataType.TIP.value] = TipProvider::class.java
        // Fan tip, shut-up, group shut-up and group dismiss messages are all rendered by
        // ShutUpProvider.
        dataProviderMap[DataType.FANS_TIP.value] = ShutUpProvider::class.java
        dataProviderMap[DataType.SHUT_UP.value] = ShutUpProvider::class.java
        dataProviderMap[DataType.GROUP_SHUT_UP.value] = ShutUpProvider::class.java
        dataProviderMap[DataType.GROUP_DISMISS.value] = ShutUpProvider::class.java
        dataProviderMap[DataType.ACCOST.value] = AccostProvider::class.java
        dataProviderMap[DataType.START_LIVE.value] = StartLiveProvider::class.java
        dataProviderMap[DataType.END_LIVE.value] = EndLiveProvider::class.java
        // All four notification variants share NotificationProvider.
        dataProviderMap[DataType.NOTIFICATION_FOLLOW.value] = NotificationProvider::class.java
        dataProviderMap[DataType.NOTIFICATION_VISITOR.value] = NotificationProvider::class.java
        dataProviderMap[DataType.NOTIFICATION_START_LIVE.value] = NotificationProvider::class.java
        dataProviderMap[DataType.NOTIFICATION_ADVERTISE.value] = NotificationProvider::class.java
        // The plain multi-field text type and every system text or image layout below share
        // TextMoreFieldProvider.
        dataProviderMap[DataType.TEXT_MORE_FIELD.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_TEXT.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_TEXT_BTN.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_IMG_BTN_VERTICAL.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_IMG_BTN_HORIZONTAL.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_SMALL_IMG_BTN.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_GIFT_IMG_BTN.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_MIDDLE_IMG_BTN.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_BOTTOM_IMG.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_TOP_IMG_BTN.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_NOTICE_IMG_BTN.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_NOTICE_IMG.value] = TextMoreFieldProvider::class.java
        dataProviderMap[DataType.SYS_NOTICE_NEW.value] = TextMoreFieldProvider::class.java
    }

    fun getProvider(receiveData: ReceiveData?): BaseProvider {
        if (receiveData != null) {
            // For example, type "text" with action "follow" gives the key "follow", and type
            // "text" with an empty action stays "text". Any other type is used as is, whatever its
            // action.
            var type =
                if ((receiveData.type == "text") && (!TextUtils.isEmpty(receiveData.data?.action))) receiveData.data?.action else receiveData.type
            // A null or empty key gives UnknownDataProvider, which is different from the
            // DefaultDataProvider used for a key that is not in the map.
            if (type.isNullOrEmpty()) {
                //数据类型为空
                return UnknownDataProvider()
            }
            val handlerClassCls = dataProviderMap[type]
            // Reflection needs the mapped class to have an accessible no-argument constructor,
            // otherwise newInstance throws to the caller.
            return handlerClassCls?.newInstance() ?: DefaultDataProvider()
        }
        return DefaultDataProvider()
    }

    /**
     * Returns the derived key for raw JSON, or null when parsing yields no object. It can also
     * return null or empty when the type fields are missing.
     */
    fun getType(jsonData: String): String? {
        val receiveData: ReceiveData? = JSONUtil.fromJSON(jsonData, ReceiveData::class.java)
        if (receiveData != null) {
            var type =
                if ((receiveData.type == "text") && (!TextUtils.isEmpty(receiveData.data?.action))) receiveData.data?.action else receiveData.type
            LoggUtil.logDebug("getParseHandler: parseData type: $type")
            return type
        }
        return null
    }
}
