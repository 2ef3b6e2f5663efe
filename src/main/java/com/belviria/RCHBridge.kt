package com.belviria

import com.chad.library.adapter.base.IRCHBridge

/**
 * 列表适配器工具(Recyclerhelper)使用的宿主桥，由启动流程设置
 */
class RCHBridge : IRCHBridge
