package com.renmeza.Rhythm.ui.themeevent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn

/**
 * 过滤掉指定唯一标识（identity）的消息
 * 例：收到标识"1234"的消息：
 * 则：标识的为 5678 的 ViewModel 将收到消息
 * 标识的为 1234 的 ViewModel 将不会收到消息
 */
fun <T> SharedFlow<Pair<T, String>>.filterNotSelf(identity: String): SharedFlow<T> =
    // The source is collected on Dispatchers.Default only while the result has subscribers. The
    // result has no replay, so items emitted while nothing collects it are dropped.
    filter { it.second != identity }
        .map { it.first }
        .shareIn(CoroutineScope(Dispatchers.Default), SharingStarted.WhileSubscribed())
