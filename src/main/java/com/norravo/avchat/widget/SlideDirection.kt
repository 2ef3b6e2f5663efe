package com.norravo.avchat.widget

/**
 * 清屏时视图滑出的方向
 */
enum class SlideDirection {
    LEFT, RIGHT
}
