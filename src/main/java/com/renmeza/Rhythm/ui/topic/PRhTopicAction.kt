/*
 * Actions that the topic screens send to the view model's onAction: topic detail, paged topic
 * lists, a user's joined topics, and going back.
 */
package com.renmeza.Rhythm.ui.topic

sealed interface PRhTopicAction {

    /**
     * 获取话题详情
     */
    data class LoadTopicInfo(val topicId: Int) : PRhTopicAction

    /**
     * 获取所有话题
     */
    data class LoadAllTopics(val page: Int) : PRhTopicAction

    data class LoadHomepageUserJoinedTopics(val uid: String, val page: Int) : PRhTopicAction

    data object GoBack : PRhTopicAction

}
