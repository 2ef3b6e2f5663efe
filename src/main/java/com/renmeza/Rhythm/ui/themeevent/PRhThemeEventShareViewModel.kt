package com.renmeza.Rhythm.ui.themeevent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * 过滤掉指定唯一标识（identity）的消息
 * 例：收到标识"1234"的消息：
 * 则：标识的为 5678 的 ViewModel 将收到消息
 * 标识的为 1234 的 ViewModel 将不会收到消息
 */
fun <T> SharedFlow<Pair<T, String>>.filterNotSelf(identity: String): SharedFlow<T> =
    MutableSharedFlow<T>().apply {
        // Every call starts a new collector on Dispatchers.Default. The result has no replay or
        // buffer, so items emitted while nothing collects it are dropped.
        CoroutineScope(Dispatchers.Default).launch {
            this@filterNotSelf.collect {
                if (it.second != identity) {
                    emit(it.first)
                }
            }
        }
    }
