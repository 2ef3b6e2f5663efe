/*
 * Wraps the caller's adapter in an internal adapter that adds one footer row after the caller's
 * items whenever load-more is enabled. A scroll listener calls onLoadMore when scrolling stops
 * with the last visible item within preloadOffset of the end. isLoading stays true from that call
 * until loadingComplete, finishLoadMore or finishLoadMoreWithNoMoreData clears it. Until then no
 * further load is triggered. status decides what the footer row shows. setLayoutManager decides
 * again whether load-more can be on for the new manager, and for grids it makes the footer span a
 * full row.
 */
package com.renmeza.Rhythm.tools.myview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.belviria.common.utils.TranslateResource
import com.renmeza.Rhythm.R

/**
 * attrs defaults to null, so the view can also be built in code with a context alone.
 */
class PRhLoadMoreRecyclerView constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(
    context, attrs
) {
    /**
     * STATUS_NONE hides the footer row, STATUS_NORMAL shows a progress view with a loading text,
     * STATUS_LOAD_FAILED shows a failure text and retries on tap, and STATUS_NO_MORE_DATA shows an
     * end text and stops the scroll trigger.
     */
    enum class Status {
        STATUS_NORMAL, STATUS_NONE, STATUS_LOAD_FAILED, STATUS_NO_MORE_DATA
    }

    private val inflater: LayoutInflater
    /**
     * Assigning this directly skips the observer registration that setAdapter does, so the list is
     * not told of later changes to that adapter.
     */
    var externalAdapter: Adapter<ViewHolder?>? = null
    private val internalAdapter: InternalAdapter
    private var onLoaMoreListener: OnLoaMoreListener? = null
    /**
     * Starting at STATUS_NONE means the footer row exists when load-more is enabled but stays GONE
     * until a status that shows it is set.
     */
    private var status = Status.STATUS_NONE
    private var isLoading = false
    /**
     * The number of items before the end at which loading starts. 0 waits until the footer itself
     * is visible.
     */
    private var preloadOffset = 0
    private var enabledLoadMore = true
    /**
     * Holds the last requested value so setLayoutManager can apply it again, because the actual
     * flag also depends on the layout manager.
     */
    private var tempEnableLoadMore = true
    private val externalAdapterDataObserver: AdapterDataObserver
    /**
     * Read only when a footer holder is created, so changing it later does not recolour a footer
     * that already exists.
     */
    private var hintTextColor: Int = 0x33000000

    init {
        inflater = LayoutInflater.from(context)
        internalAdapter = InternalAdapter()
        // The base RecyclerView always holds internalAdapter. The overridden setAdapter never
        // calls super, so the caller's adapter is reached only through it.
        super.setAdapter(internalAdapter)
        // Positions are forwarded unchanged, which works because the footer is always appended
        // after every external item.
        externalAdapterDataObserver = object : AdapterDataObserver() {
            override fun onChanged() {
                internalAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                internalAdapter.notifyItemRangeChanged(positionStart, itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                internalAdapter.notifyItemRangeInserted(positionStart, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                internalAdapter.notifyItemMoved(fromPosition, toPosition)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                internalAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                internalAdapter.notifyItemRangeChanged(positionStart, itemCount, payload)
            }
        }
        // Each call adds another listener that runs the same check. The first one to fire sets
        // isLoading, which stops later ones from firing again on the same idle event.
        addMyOnScrollListener(null)
    }

    /**
     * Expects a non-empty array, one entry per span. For [7, 9, 8] it returns 9.
     */
    private fun findMax(last: IntArray): Int {
        var max = last[0]
        for (value in last) {
            if (value > max) {
                max = value
            }
        }
        return max
    }

    fun addMyOnScrollListener(onScrollListener: OnScrollListener?) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The wrapped onScrollListener is still called below even when load-more is off or
                // no listener is set.
                if (enabledLoadMore && onLoaMoreListener != null) {
                    val layoutManager = this@PRhLoadMoreRecyclerView.layoutManager
                    if (newState == SCROLL_STATE_IDLE && status != Status.STATUS_NO_MORE_DATA && !isLoading) {
                        // GridLayoutManager is tested before LinearLayoutManager because it is a
                        // subclass and would otherwise take the linear branch.
                        if (layoutManager is GridLayoutManager) {
                            val gridLayoutManager =
                                this@PRhLoadMoreRecyclerView.layoutManager as GridLayoutManager?
                            if (gridLayoutManager!!.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 - preloadOffset) {
                                // itemCount here includes the footer. With 19 items plus the
                                // footer (20) and preloadOffset 3, loading starts once position 16
                                // or later is visible.
                                isLoading = true
                                if (onLoaMoreListener != null) {
                                    onLoaMoreListener!!.onLoadMore()
                                }
                            }
                        } else if (layoutManager is LinearLayoutManager) {
                            val linearLayoutManager =
                                this@PRhLoadMoreRecyclerView.layoutManager as LinearLayoutManager?
                            if (linearLayoutManager!!.findLastVisibleItemPosition() >= layoutManager.itemCount - 1 - preloadOffset) {
                                isLoading = true
                                if (onLoaMoreListener != null) {
                                    onLoaMoreListener!!.onLoadMore()
                                }
                            }
                        } else if (layoutManager is StaggeredGridLayoutManager) {
                            val staggeredGridLayoutManager =
                                layoutManager
                            // Staggered layouts report one last visible position per span, and the
                            // largest one stands for how far the list has scrolled.
                            val lastPositions = IntArray(staggeredGridLayoutManager.spanCount)
                            staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions)
                            val lastPosition = findMax(lastPositions)
                            val childCount = staggeredGridLayoutManager.childCount
                            val totalItemCount = staggeredGridLayoutManager.itemCount
                            // The childCount guard keeps an empty layout, where every reported
                            // position is -1, from triggering a load.
                            if (childCount > 0 && lastPosition >= totalItemCount - 1 - preloadOffset) {
                                isLoading = true
                                if (onLoaMoreListener != null) {
                                    onLoaMoreListener!!.onLoadMore()
                                }
                            }
                        }
                    }
                }
                // The wrapped listener always runs after the load-more check, so it sees isLoading
                // already set.
                onScrollListener?.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrollListener?.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Putting the footer back to the loading state lets the next idle scroll near the end trigger
     * another load.
     */
    fun finishLoadMore() {
        loadingComplete()
        setStatus(Status.STATUS_NORMAL)
    }
    /**
     * Later scrolls stay silent until setStatus or setEnableLoadMoreUI moves the status away from
     * STATUS_NO_MORE_DATA.
     */
    fun finishLoadMoreWithNoMoreData() {
        loadingComplete()
        setStatus(Status.STATUS_NO_MORE_DATA)
    }


    /**
     * Only clears the flag. The footer keeps whatever status it had.
     */
    fun loadingComplete() {
        isLoading = false
    }

    // The given adapter supplies the items; the internal adapter appends the load-more footer.
    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer is unregistered from the previous adapter so its changes stop reaching the
        // internal adapter.
        if (externalAdapter != null) {
            externalAdapter!!.unregisterAdapterDataObserver(externalAdapterDataObserver)
        }
        @Suppress("UNCHECKED_CAST")
        externalAdapter = adapter as Adapter<ViewHolder?>?
        if (adapter != null) {
            adapter.registerAdapterDataObserver(externalAdapterDataObserver)
            // It learns its list, as from RecyclerView.setAdapter (its rows' image loads look up their fragment there).
            adapter.onAttachedToRecyclerView(this)
        }
        // The item count has changed completely, so the whole list is refreshed.
        internalAdapter.notifyDataSetChanged()
    }

    /**
     * Changes only the footer's visibility through status. enabledLoadMore is untouched, so the
     * footer row still exists even when it is hidden.
     */
    fun setEnableLoadMoreUI(flag: Boolean) {
        if (flag) {
            setStatus(Status.STATUS_NORMAL)
        } else {
            setStatus(Status.STATUS_NONE)
        }
    }

    /**
     * Disabling always takes effect. Enabling takes effect only for a vertical LinearLayoutManager
     * or GridLayoutManager, or for any StaggeredGridLayoutManager, and gives false for a
     * horizontal linear one.
     */
    fun setEnabledLoadMore(isEnabledLoadMore: Boolean) {
        val wasEnabled = enabledLoadMore
        tempEnableLoadMore = isEnabledLoadMore
        if (!isEnabledLoadMore) {
            enabledLoadMore = false
            // The footer goes with the flag, so the list is told its item count changed.
            if (wasEnabled) internalAdapter.notifyDataSetChanged()
            return
        }
        // With no layout manager yet, enabledLoadMore keeps its current value and the request is
        // kept for setLayoutManager to apply.
        if (this.layoutManager != null) {
            enabledLoadMore = if (layoutManager is LinearLayoutManager) {
                val linearLayoutManager = this.layoutManager as LinearLayoutManager?
                linearLayoutManager!!.orientation == VERTICAL
            } else {
                layoutManager is StaggeredGridLayoutManager
            }
        } else {
            tempEnableLoadMore = true
        }
        // The list is notified only when the footer row appears or disappears.
        if (wasEnabled != enabledLoadMore) internalAdapter.notifyDataSetChanged()
    }

    fun setHintTextColor(hintTextColor: Int) {
        this.hintTextColor = hintTextColor
    }


    /**
     * super runs first so that setEnabledLoadMore checks the new manager.
     */
    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        setEnabledLoadMore(tempEnableLoadMore)
        if (layout is GridLayoutManager) {
            // The span count is read now, so the footer's width follows the count at the time of
            // this call.
            val spanCount = layout.spanCount
            // A lookup set on the grid before this call is kept for the other items. One set
            // afterwards replaces this wrapper, and the footer then no longer spans the row.
            val externalSpanSizeLookup = layout.spanSizeLookup
            // The footer spans the whole row; other items keep the original lookup.
            layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (internalAdapter.getItemViewType(position) == LOAD_MORE_VIEW_TYPE) {
                        spanCount
                    } else (externalSpanSizeLookup?.getSpanSize(position) ?: 1)
                }
            }
        }
    }

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoaMoreListener?) {
        this.onLoaMoreListener = onLoadMoreListener
    }

    fun setPreloadOffset(preloadOffset: Int) {
        this.preloadOffset = preloadOffset
    }

    /**
     * Any exception from the notify calls is printed and swallowed, so the status is already
     * stored even if the refresh fails.
     */
    fun setStatus(status: Status) {
        try {
            // Setting the same status again does nothing, not even a rebind.
            if (this.status == status) return
            this.status = status
            // Normally only the last row, the footer, is rebound. With one row or none, the whole
            // list is refreshed instead.
            if (internalAdapter.itemCount - 1 > 0) {
                internalAdapter.notifyItemChanged(internalAdapter.itemCount - 1)
            } else internalAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private inner class InternalAdapter : Adapter<ViewHolder?>() {
        /**
         * For example, 10 external items with load-more on gives 11 rows, with the footer at
         * position 10.
         */
        override fun getItemCount(): Int {
            val superItemCount = if (externalAdapter != null) externalAdapter!!.itemCount else 0
            return superItemCount + if (enabledLoadMore) 1 else 0
        }

        /**
         * Every position except the footer goes to externalAdapter. With a null adapter, the only
         * row is the footer at position 0.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == itemCount - 1 && enabledLoadMore) {
                LOAD_MORE_VIEW_TYPE
            } else externalAdapter!!.getItemViewType(position)
        }

        /**
         * The footer is rebound from the current status each time, so notifying its position is
         * enough to update it.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            if (holder is LoadMoreViewHolder) {
                holder.changeUI(status)
            } else if (externalAdapter != null) {
                externalAdapter!!.onBindViewHolder(holder, position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            if (viewType == LOAD_MORE_VIEW_TYPE) {
                val view =
                    inflater.inflate(R.layout.layout_default_load_more, parent, false)
                return LoadMoreViewHolder(view)
            }
            return externalAdapter!!.onCreateViewHolder(parent, viewType)
        }

        /**
         * Staggered layouts have no span lookup, so the footer is made full-span through its
         * layout params when it is attached.
         */
        override fun onViewAttachedToWindow(holder: ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                if (getItemViewType(holder.layoutPosition) == LOAD_MORE_VIEW_TYPE) {
                    layoutParams.isFullSpan = true
                }
            }
        }
    }

    /**
     * Keeps its own copy of the status from the last bind, so a tap acts on the state the footer
     * actually shows.
     */
    private inner class LoadMoreViewHolder(itemView: View) : ViewHolder(itemView) {
        var progressBar: View
        var tvHint: TextView
        private var status: Status? = null

        init {
            // Tapping the footer after a failed load retries it.
            itemView.findViewById<View>(R.id.ku).setOnClickListener { v ->
                if (onLoaMoreListener != null && status == Status.STATUS_LOAD_FAILED) {
                    setStatus(Status.STATUS_NORMAL)
                    internalAdapter.notifyItemChanged(internalAdapter.itemCount - 1)
                    // isLoading is set before onLoadMore so that an idle scroll during the retry
                    // does not start a second load.
                    isLoading = true
                    onLoaMoreListener!!.onLoadMore()
                }
            }
            progressBar = itemView.findViewById(R.id.azo)
            tvHint = itemView.findViewById(R.id.bjs)
            tvHint.setTextColor(hintTextColor)
        }

        /**
         * A null status hides the row the same way STATUS_NONE does.
         */
        fun changeUI(status: Status?) {
            this.status = status
            if (status == null) {
                itemView.visibility = GONE
                return
            }
            when (status) {
                Status.STATUS_NONE -> itemView.visibility = GONE
                Status.STATUS_NORMAL -> {
                    itemView.visibility = VISIBLE
                    progressBar.visibility = VISIBLE
                    tvHint.text = TranslateResource.getStringResources("loading")
                }

                Status.STATUS_LOAD_FAILED -> {
                    itemView.visibility = VISIBLE
                    progressBar.visibility = GONE
                    tvHint.text = TranslateResource.getStringResources(R.string.load_more_failed)
                }

                Status.STATUS_NO_MORE_DATA -> {
                    itemView.visibility = VISIBLE
                    progressBar.visibility = GONE
                    tvHint.text = TranslateResource.getStringResources(R.string.load_more_no_more)
                }
            }
        }
    }

    interface OnLoaMoreListener {
        fun onLoadMore()
    }

    companion object {
        /**
         * The footer is recognised only by this view type value, so an external adapter that
         * returns Int.MIN_VALUE as a view type would have its rows treated as the footer.
         */
        private const val LOAD_MORE_VIEW_TYPE = Int.MIN_VALUE
    }
}
