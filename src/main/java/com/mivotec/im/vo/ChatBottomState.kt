package com.mivotec.im.vo

/**
 * 群聊底部输入栏的状态
 */
class ChatBottomState
