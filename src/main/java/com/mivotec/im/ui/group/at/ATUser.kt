package com.mivotec.im.ui.group.at

import span.AtSpan

/**
 * 被@的群成员. It is also the span over its "@nickname" fragment in the input, so the members to
 * remind are read back from the text (serialized as uid and nickname).
 */
data class ATUser(val uid: String, val nickname: String) : AtSpan {

    fun getSpannableString(): CharSequence = "@$nickname"
}
