/*
 * Receives incoming Rong IM messages and runs each one through an ordered interceptor chain. A
 * MessageChain carries the SDK message in and the converted uiMessage out, and the interceptors
 * share it as state. Only messages that pass every interceptor notify IMHelper, update the tag of
 * a private conversation, get pushed to MessageRepository and may post a bus event. The order
 * matters: conversion must come first, because every later step reads the uiMessage it produces.
 */
package com.mivotec.im.open.rong

import com.mivotec.im.open.IMHelper
import com.mivotec.im.open.rong.message.interceptor.CMDInterceptor
import com.mivotec.im.open.rong.message.interceptor.DataConvertInterceptor
import com.mivotec.im.open.rong.message.interceptor.FilterInterceptor
import com.mivotec.im.open.rong.message.interceptor.base.MessageChain
import com.mivotec.im.open.rong.message.interceptor.base.MessageException
import com.mivotec.im.open.rong.message.interceptor.base.MessageInterceptor
import com.mivotec.im.open.util.IMLog
import com.mivotec.im.repository.MessageRepository
import com.belviria.common.base.event.LiveDataBus
import com.belviria.common.base.event.MsgEvent
import com.belviria.common.data.PreferenceManager
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile

//接收消息监听
class OnIMReceiveMessageListener : OnReceiveMessageWrapperListener() {

    companion object {
        /**
         * One lazily created instance is shared through get().
         */
        private val _instance by lazy { OnIMReceiveMessageListener() }
        fun get() = _instance
    }

    /**
     *  拦截器
     */
    private val interceptorList: ArrayList<MessageInterceptor> by lazy {
        ArrayList()
    }

    init {
        // DataConvertInterceptor must stay first, because it fills chain.uiMessage and throws for
        // unknown types.
        interceptorList.clear()
        //数据转换
        interceptorList.add(DataConvertInterceptor())
        //cmd消息拦截
        interceptorList.add(CMDInterceptor())
        //过滤
        interceptorList.add(FilterInterceptor())
    }

    /**
     * 链式消息拦截,只要有一个返回true那么消息将被拦截
     * @param chain MessageChain消息链
     */
    private fun handleInterceptor(chain: MessageChain): Boolean {
        return try {
            for (interceptor in interceptorList) {
                if (interceptor.intercept(chain)) {
                    return true
                }
            }
            false
        } catch (e: Exception) {
            if (e is MessageException) {
                IMLog.writerLog("消息处理失败: MessageException ${e.message},${chain.sdkMessage.content} ", 1)
            } else {
                IMLog.writerLog("消息处理失败: Exception ${e.message},${chain.sdkMessage.content} ", 1)
            }
            // Any exception, including the MessageException thrown for an unknown objectName, is
            // logged with the message content and counted as intercepted, so the message is
            // dropped.
            true
        }
    }

    override fun onReceivedMessage(message: Message?, receivedProfile: ReceivedProfile?) {
        if (message == null) return
        //接收到的消息
        IMLog.writerLog((
                "收到消息:targetId:${message.targetId}${if (receivedProfile != null && receivedProfile.isOffline) "，离线消息" else ""}"), 1)
        //消息链
        val chain = MessageChain()
        chain.sdkMessage = message
        //拦截器处理
        if (handleInterceptor(chain)) return
        //消息拦截后的通知器
        IMHelper.receivedMessageEvent(chain.uiMessage)
        //处理私聊消息
        if (message.conversationType == Conversation.ConversationType.PRIVATE) {
            //标签处理相关
            val msg = chain.uiMessage
            //如果有tag则添加，否则删除
            if (msg.messageData?.chat_relation_type == "2" && message.senderUserId != PreferenceManager.getInstance().userId.toString()) {
                //添加会话到标签
                IMHelper.addTagToConversation("2", message.targetId, message.conversationType)
            } else {
                //删除会话从标签
                IMHelper.removeAggregateTag(message.targetId, message.conversationType)
            }
        }
        //离线消息不推送
        if (receivedProfile == null || !receivedProfile.isOffline) {
            //推送数据
            MessageRepository.instance.push(chain.uiMessage)
        }
        //消息没拉完不走通知
        if (receivedProfile != null && (receivedProfile.hasPackage() || receivedProfile.left != 0)) return
        LiveDataBus.get()
                .with("message_receive")
                .postValue(MsgEvent.create("message_receive", MsgEvent.TYPE.MESSAGE))
    }
}
