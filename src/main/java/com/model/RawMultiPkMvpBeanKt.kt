/*
 * Converts the raw ranking types into MultiPkMvpBean rows: the parent becomes a header row with
 * its uid as a string id, each Rank becomes a data row, and EmptyRank becomes a blank no-data row.
 */
@file:JvmName("RawMultiPkMvpBeanKt")

package com.model

fun RawMultiPkMvpBean.transToBean(): MultiPkMvpBean {
    return MultiPkMvpBean(
        type = MultiPkMvpItemType.TYPE_HEADER,
        id = uid.toString(),
        avatar = "",
        nickname = nickname,
        followStatus = false
    )
}

/**
 * followStatus is true only when is_fav is exactly 1, so 0 or 2 both give false; parentId and
 * aColor are stored as given.
 */
fun RawMultiPkMvpBean.Rank.transToBean(aColor: Int, parentId: String): MultiPkMvpBean {
    return MultiPkMvpBean(
        type = MultiPkMvpItemType.TYPE_DATA,
        parentId = parentId,
        id = id.toString(),
        avatar = avatar,
        rank = rank,
        nickname = nickname,
        wealthLevel = wealthLevel,
        score = score,
        followStatus = is_fav == 1,
        color = aColor
    )
}

fun RawMultiPkMvpBean.EmptyRank.transToBean(): MultiPkMvpBean {
    return MultiPkMvpBean(
        type = MultiPkMvpItemType.TYPE_NO_DATA,
        id = "",
        avatar = "",
        nickname = "",
        followStatus = false
    )
}
