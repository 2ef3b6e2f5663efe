package com.belviria.common.widget

import android.view.View

/**
 * ErrorView 各状态的文字、图标和重试按钮，没设置的保持默认
 */
class ErrorViewBuilder {
    var loadingTip: String? = null
    var emptyTip: String? = null
    var emptyIcon: Int = 0
    var errorTip: String? = null
    var errorSubTip: String? = null
    var errorIcon: Int = 0
    var isShowErrorRetry: Boolean = true
    var errorRetryText: String? = null
    var errorRetryClickListener: View.OnClickListener? = null
}
