package com.renmeza.Rhythm.ui.avchat.view

import com.renmeza.Rhythm.databinding.LayoutAvchatBottomViewBinding

/**
 * 免费匹配 付费匹配 策略
 */
sealed interface StyleStrategy {
    /**
     * 免费匹配时UI表现
     */
    fun applyFreeMateStyle(binding: LayoutAvchatBottomViewBinding, value: Int)

    /**
     * 付费匹配时UI表现
     */
    fun applyRandomPaidMateStyle(binding: LayoutAvchatBottomViewBinding, value: String)
}
