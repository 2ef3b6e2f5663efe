package com.mivotec.im.ui.chat.viewholder

/**
 * 文本中被替换部分的位置: start inclusive, end exclusive.
 */
class RegexIndex {
    var start: Int = 0
    var end: Int = 0
}
