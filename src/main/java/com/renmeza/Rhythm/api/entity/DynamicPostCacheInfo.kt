/*
 * Holds cached data for a dynamic post: required text plus optional picked photos, file names,
 * length and topic.
 */
package com.renmeza.Rhythm.api.entity

import com.luck.picture.lib.entity.LocalMedia
import com.model.Dynamic

data class DynamicPostCacheInfo(
    var content: String ,
    var photos: List<LocalMedia>? = null,
    var cover_filename: String? = null ,
    var filename: String? = null,
    var length: String? = null,
    var topicInfo:Dynamic.TopicInfo?=null
)
