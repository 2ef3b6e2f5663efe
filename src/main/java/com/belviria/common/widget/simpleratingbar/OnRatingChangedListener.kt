package com.belviria.common.widget.simpleratingbar

interface OnRatingChangedListener {
    fun onRatingChange(oldRating: Float, newRating: Float)
}
