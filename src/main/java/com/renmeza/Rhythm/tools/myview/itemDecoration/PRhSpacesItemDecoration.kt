/*
 * Adds spacing between the items of a RecyclerView with a LinearLayoutManager, with a separate
 * edge spacing before the first item and after the last. getItemOffsets passes the orientation,
 * the adapter position and the adapter item count to setLinearOffset. setLinearOffset chooses the
 * offsets by position, orientation and layout direction. The first and last flags decide whether
 * the two ends get the edge spacing or nothing on their outer side.
 */
package com.renmeza.Rhythm.tools.myview.itemDecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belviria.common.utils.OtherUtils

/**
 * 线性布局item之间的间距，first/last 决定第一个和最后一个item是否留出边缘间距
 */
class PRhSpacesItemDecoration : RecyclerView.ItemDecoration {
    private var first = true
    private var last = true
    private var mSpace = 0
    private var mEdgeSpace = 0

    constructor(
        mSpace: Int
    ) {
        this.mSpace = mSpace
    }

    /**
     * With two Ints the edge spacing comes first, so (a, b) means edge a and space b, unlike the
     * (space, first) form.
     */
    constructor(
        mEdgeSpace: Int,
        mSpace: Int
    ) {
        this.mSpace = mSpace
        this.mEdgeSpace = mEdgeSpace
    }

    constructor(
        mSpace: Int,
        first: Boolean
    ) {
        this.mSpace = mSpace
        this.first = first
    }

    constructor(
        mEdgeSpace: Int,
        mSpace: Int,
        first: Boolean
    ) {
        this.mSpace = mSpace
        this.mEdgeSpace = mEdgeSpace
        this.first = first
    }

    constructor(
        mEdgeSpace: Int,
        mSpace: Int,
        first: Boolean,
        last: Boolean
    ) {
        this.mSpace = mSpace
        this.mEdgeSpace = mEdgeSpace
        this.first = first
        this.last = last
    }


    private fun setLinearOffset(
        orientation: Int,
        outRect: Rect,
        childPosition: Int,
        itemCount: Int
    ) {
        // An unset edge spacing takes mSpace on the first call and keeps it afterwards, because
        // the field itself is overwritten.
        if (mEdgeSpace == 0) {
            mEdgeSpace = mSpace
        }
        // outRect[l, t, r] = b calls Rect.set(left, top, right, bottom). Each item carries its gap
        // on the trailing side: the right in LTR horizontal, the left under RTL, and the bottom
        // vertically in both directions.
        if (OtherUtils.isRtl()) {
            if (orientation == LinearLayoutManager.HORIZONTAL) { //水平线性布局
                // A one-item list matches position 0 first, so it gets the first-item offsets and
                // never the last-edge spacing.
                if (childPosition == 0) {
                    if (first) {
                        outRect[mSpace, 0, mEdgeSpace] = 0
                    } else {
                        outRect[mSpace, 0, 0] = 0
                    }
                } else if (childPosition == itemCount - 1) {
                    if (last) {
                        outRect[mEdgeSpace, 0, 0] = 0
                    } else {
                        outRect[0, 0, 0] = 0
                    }
                } else {
                    outRect[mSpace, 0, 0] = 0
                }
            } else { //垂直线性布局
                if (childPosition == 0) {
                    if (first) {
                        outRect[0, mEdgeSpace, 0] = mSpace
                    } else {
                        outRect[0, 0, 0] = mSpace
                    }
                } else if (childPosition == itemCount - 1) {
                    if (last) {
                        outRect[0, 0, 0] = mEdgeSpace
                    } else {
                        outRect[0, 0, 0] = 0
                    }
                } else {
                    outRect[0, 0, 0] = mSpace
                }
            }
        } else {
            if (orientation == LinearLayoutManager.HORIZONTAL) { //水平线性布局
                // For example, with three items, space 10, edge 20, and first and last true, the
                // rights are 10, 10, 20 and the first item's left is 20, so every gap between
                // items is 10.
                if (childPosition == 0) {
                    if (first) {
                        outRect[mEdgeSpace, 0, mSpace] = 0
                    } else {
                        outRect[0, 0, mSpace] = 0
                    }
                } else if (childPosition == itemCount - 1) {
                    if (last) {
                        outRect[0, 0, mEdgeSpace] = 0
                    } else {
                        outRect[0, 0, 0] = 0
                    }
                } else {
                    outRect[0, 0, mSpace] = 0
                }
            } else { //垂直线性布局
                if (childPosition == 0) {
                    if (first) {
                        outRect[0, mEdgeSpace, 0] = mSpace
                    } else {
                        outRect[0, 0, 0] = mSpace
                    }
                } else if (childPosition == itemCount - 1) {
                    if (last) {
                        outRect[0, 0, 0] = mEdgeSpace
                    } else {
                        outRect[0, 0, 0] = 0
                    }
                } else {
                    outRect[0, 0, 0] = mSpace
                }
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        val childPosition = parent.getChildAdapterPosition(view)
        // Requires an adapter to be set on the RecyclerView.
        val itemCount = parent.adapter!!.itemCount
        // Any other layout manager leaves outRect untouched. GridLayoutManager is a
        // LinearLayoutManager subclass and also takes this path.
        if (layoutManager is LinearLayoutManager) { //线性布局
            setLinearOffset(
                layoutManager.orientation,
                outRect,
                childPosition,
                itemCount
            )
        }
    }
}
