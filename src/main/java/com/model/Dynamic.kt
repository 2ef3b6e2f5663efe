/*
 * Holds one feed post as mutable fields with defaults, so a post can be built empty and filled in
 * field by field. Nested classes carry its season, visibility, videos and topic. All of them
 * implement Serializable, so a post can be written out together with its nested objects.
 */
package com.model

import java.io.Serializable

class Dynamic : Serializable {
    var id = 0//动态id
    var url = ""//动态跳转地址
    var uid = 0//用户id
    var video = ""//视频
    var video_cover = ""//视频封面
    var height = 0//视频高-宽
    var width = 0
    var created_at: Long = 0//创建时间
    var content = ""//动态内容
    var photo_list = ArrayList<Photo>()//动态图片
    var like_count = 0//点赞数量
    var comment_count = 0//评论数量
    var share_count = 0//分享数量
    var nickname = ""//用户昵称
    var video_list = ArrayList<Video>()
    var votes_count = 0//投票人数
    var like_at = 0//点赞时间
    var is_like = 0//是否已经点赞
    var is_fav = 0//是否已经收藏
    var translateResult: String? = null // 翻译结果
    var time: String? = null
    var activity_id = 0
    var rotation = 0
    var notice_user_list: List<UserInfo>? = null
    var hidden = 0
    var private_time: Long = 0
    var comment_list: ArrayList<Comment>? = null       // 评论列表
    var permission: Permission? = null
    var dynamic_topic: TopicInfo? = null

    var tip_total_amount: Int = 0

    var isSelected = false//私密动态分享时是否选中
    var selectedSort = 0//选中顺序，从 1 开始

    var is_c_vote: Int = 0

    var tip_count: Int = 0
    var tip_user_count: Int = 0

    var season: Season? = null

    var isEmptyData: Boolean = false

    var userinfo: UserInfo? = null
    /**
     * The type is non-null and starts as an empty UserInfo, so readers need no null check, unlike
     * the nullable userinfo above.
     */
    var created_by_user: UserInfo = UserInfo()

    class Season : Serializable {
        var attrs : Attrs? = null
        var id: Int = 0
        var url: String = ""
    }

    class Attrs : Serializable {
        var main_header: String = ""
        var desc: String = ""
    }

    /**
     * 动态的可见范围
     */
    class Permission : Serializable {
        var type: String? = null
    }

    class Video : Serializable {
        var length = 0
        var url = ""
        var cover = ""
    }

    // 话题
    class TopicInfo : Serializable {
        var id: Int = 0
        var name: String = ""
        var recommend: Int = 0
        var heats: Int = 0
        var description: String = ""
        var name_key: String = ""
        /**
         * This is declared val, so Kotlin code cannot replace it; it starts with id 0 and an empty
         * name.
         */
        val category: Category = Category()

        /**
         * As a data class, two categories compare equal when both id and name match.
         */
        data class Category(
            val id: Int = 0,
            val name: String = ""
        ) : Serializable
    }
}
