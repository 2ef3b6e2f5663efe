package com.belviria.common.extension

/**
 * 弹窗样式：居中 / 底部
 */
enum class DialogStyle {
    STYLE_NORMAL_DIALOG,
    STYLE_BOTTOM_DIALOG
}
