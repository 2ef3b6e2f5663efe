/*
 * Holds exactly one Dynamic.TopicInfo, exposed through the topic property.
 */
package com.model

data class TopicInfoWrapper(
    val topic: Dynamic.TopicInfo
)
