package com.renmeza.Rhythm.ui.topic

import com.model.Dynamic

/**
 * 话题详情页面UI状态
 */
sealed class PRhTopicDetailUiState {
    /**
     * 初始加载状态
     */
    object Initial : PRhTopicDetailUiState()

    /**
     * 加载中
     */
    object Loading : PRhTopicDetailUiState()

    /**
     * 加载成功
     */
    data class Success(val topic: Dynamic.TopicInfo) : PRhTopicDetailUiState()

    /**
     * 加载失败
     */
    data class Error(val exception: Throwable) : PRhTopicDetailUiState()

    /**
     * 无数据状态
     */
    object Empty : PRhTopicDetailUiState()
}
