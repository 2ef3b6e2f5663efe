/*
 * Mutable holder for a private post's share data; is_lock starts true, so content is treated as
 * locked unless set otherwise.
 */
package com.model

/**
 * 私密动态分享返回信息
 */
class PrivateDynamicShareInfo {
    var dynamic_id: Int = 0
    var photo_price: String = ""
    var video_price: String = ""
    var photo_list = arrayListOf<Photo>()
    var video_list = arrayListOf<Dynamic.Video>()
    var avatar: String = ""
    var uid: String = ""
    var is_lock: Boolean = true
}
