/*
 * Wraps whatever adapter the caller sets in an internal adapter that adds one footer row after the
 * caller's items. The footer shows a loading, failed or no-more-data state. A scroll listener
 * calls OnLoaMoreListener when scrolling stops near the end. Change notices from the caller's
 * adapter are forwarded through an observer; positions pass through unchanged because the footer
 * is always last. The caller must call loadingComplete after each load, or no further load fires,
 * and calls setStatus to change what the footer shows. setLayoutManager re-applies the requested
 * enable flag and makes the footer fill a whole row in grids.
 */
package com.belviria.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belviria.common.utils.TranslateResource;

import org.jetbrains.annotations.NotNull;

import app.res.LayoutIds;
import app.res.StringIds;
import app.res.ViewIds;

public class LoadMoreRecyclerView extends RecyclerView {
    /** 加载更多item的ViewType为Integer.MIN_VALUE以避免与列表数据的ViewType冲突 */
    private static final int LOAD_MORE_VIEW_TYPE = Integer.MIN_VALUE;

    /**
     * The adapter actually installed on the RecyclerView; externalAdapter is the caller's adapter,
     * reached only through this one.
     */
    private InternalAdapter internalAdapter;
    /**
     * Forwards each change on the caller's adapter to internalAdapter with the same positions,
     * which is valid because the footer sits after every external item.
     */
    private AdapterDataObserver externalAdapterDataObserver;
    private RecyclerView.Adapter externalAdapter;
    /**
     * How many positions before the last one still count as the end. With 20 items plus the footer
     * (count 21) and offset 3, a load fires once the last visible position is at least 17.
     */
    private int preloadOffset = 0;
    private OnLoaMoreListener onLoaMoreListener;
    private LayoutInflater inflater;
    /**
     * State drawn by the footer; it starts as NONE, which hides the footer.
     */
    private Status status = Status.STATUS_NONE;
    /**
     * Whether the footer exists and loads can fire; set only by setEnabledLoadMore.
     */
    private boolean isEnabledLoadMore = true;
    /**
     * The caller's last request, kept so setLayoutManager can apply it again to a new layout
     * manager.
     */
    private boolean tempEnableLoadMore = true;
    /**
     * Set when onLoadMore is fired and cleared only by loadingComplete, so one scroll stop cannot
     * start overlapping loads.
     */
    private boolean isLoading = false;
    /**
     * ARGB colour applied when a footer holder is created, so later changes reach only footers
     * inflated afterwards.
     */
    private int hintTextColor = 0x33000000;

    /**
     * Caller's listener; the load-more scroll listener forwards both scroll callbacks to it after
     * its own checks.
     */
    public RecyclerView.OnScrollListener onScrollListener;

    private class InternalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Caller's items plus one footer when enabled; with no external adapter the count is
            // just the footer or zero.
            return (externalAdapter != null ? externalAdapter.getItemCount() : 0) + (isEnabledLoadMore ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // Only the final position is the footer, so external positions need no offset. If
            // there is no external adapter and load-more is enabled, position 0 is the footer and
            // the external adapter is never called.
            if (position == getItemCount() - 1 && isEnabledLoadMore) {
                return LOAD_MORE_VIEW_TYPE;
            } else {
                return externalAdapter.getItemViewType(position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Footer holders are bound from the current status; every other holder came from the
            // external adapter and is bound by it.
            if (holder instanceof LoadMoreViewHolder) {
                ((LoadMoreViewHolder) holder).updateUI(status);
            } else {
                externalAdapter.onBindViewHolder(holder, position);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Integer.MIN_VALUE marks the footer, so any other type the external adapter uses goes
            // back to it.
            if (viewType == LOAD_MORE_VIEW_TYPE) {
                View view = inflater.inflate(LayoutIds.recycler_view_load_more_list_item, parent, false);
                LoadMoreViewHolder loadMoreViewHolder = new LoadMoreViewHolder(view);
                return loadMoreViewHolder;
            }
            return externalAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // In a staggered grid the footer is set to span every column, so it lies across the
            // bottom rather than in one lane.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams
                    && getItemViewType(holder.getLayoutPosition()) == LOAD_MORE_VIEW_TYPE) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
        }
    }

    public LoadMoreRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(context);
        internalAdapter = new InternalAdapter();
        // Calls the superclass directly because this class's setAdapter override stores the
        // caller's adapter instead of installing it.
        super.setAdapter(internalAdapter);
        externalAdapterDataObserver = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                internalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                internalAdapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                internalAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                internalAdapter.notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                internalAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                internalAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
            }
        };

        // Registers the load-more trigger at construction with no caller listener; each later call
        // adds another trigger listener.
        addMyOnScrollListener(null);
    }

    /**
     * 添加滚动监听事件以及处理加载更多事件
     * @param onScrollListener 用户添加的滚动监听
     */
    public void addMyOnScrollListener(OnScrollListener onScrollListener) {
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                // 停止滚动且不是没有更多数据状态且不在正在加载更多中时加载更多
                super.onScrollStateChanged(recyclerView, newState);
                // A load fires only when the list has come to rest, is not marked NO_MORE_DATA,
                // and has no load still outstanding.
                if (isEnabledLoadMore && onLoaMoreListener != null) {
                    LayoutManager layoutManager = getLayoutManager();
                    boolean shouldLoadMore = newState == RecyclerView.SCROLL_STATE_IDLE && status != Status.STATUS_NO_MORE_DATA && !isLoading;
                    // GridLayoutManager extends LinearLayoutManager, so grids are caught here
                    // first. getItemCount includes the footer; with 11 positions and offset 0, the
                    // footer at position 10 must be visible.
                    if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) getLayoutManager();
                        if (gridLayoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - preloadOffset && shouldLoadMore) {
                            isLoading = true;
                            onLoaMoreListener.onLoadMore();
                        }
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
                        if (linearLayoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1 - preloadOffset && shouldLoadMore) {
                            isLoading = true;
                            onLoaMoreListener.onLoadMore();
                        }
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        // Each span reports its own last visible position, and the largest is
                        // compared against the end.
                        int[] lastVisabacklogRecordPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(new int[staggeredGridLayoutManager.getSpanCount()]);
                        int lastVisabacklogRecordPosition = findMax(lastVisabacklogRecordPositions);
                        int pastVisibleItems = staggeredGridLayoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        // A child count above zero means the layout has laid out views, so the
                        // visible positions are meaningful.
                        if ((pastVisibleItems > 0) && shouldLoadMore && (lastVisabacklogRecordPosition >= totalItemCount - 1 - preloadOffset)) {
                            isLoading = true;
                            onLoaMoreListener.onLoadMore();
                        }
                    }
                }
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public Adapter getExternalAdapter() {
        return externalAdapter;
    }

    /**
     * 该状态用来描述加载更多控件的显示模式
     */
    public enum Status {
        /** 加载控件只显示正在加载 */
        STATUS_NORMAL,
        /** 隐藏加载控件 */
        STATUS_NONE,
        /** 加载控件只显示加载失败 */
        STATUS_LOAD_FAILED,
        /** 加载控件显示没有更多数据 */
        STATUS_NO_MORE_DATA
    }

    /**
     * 上拉加载更多回调接口
     */
    public interface OnLoaMoreListener {
        /**
         * 上拉加载时回调该方法
         */
        void onLoadMore();
    }

    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        View contentLayout;
        View progressView;
        TextView hintView;
        /**
         * Status from the last bind; the click handler reads it to decide whether a retry is
         * allowed.
         */
        private Status status;

        LoadMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(ViewIds.contentLayout);
            // Tapping the footer retries only in the failed state: it switches to loading, redraws
            // the footer, sets isLoading and calls the listener.
            contentLayout.setOnClickListener(v -> {
                if (onLoaMoreListener != null && status == Status.STATUS_LOAD_FAILED) {
                    setStatus(Status.STATUS_NORMAL);
                    internalAdapter.notifyItemChanged(internalAdapter.getItemCount() - 1);
                    isLoading = true;
                    onLoaMoreListener.onLoadMore();
                }
            });
            progressView = itemView.findViewById(ViewIds.progress);
            hintView = itemView.findViewById(ViewIds.hint);
            hintView.setTextColor(hintTextColor);
        }

        void updateUI(Status status) {
            this.status = status;
            // A null status hides the footer, like NONE.
            if (status == null) {
                itemView.setVisibility(View.GONE);
                return;
            }
            switch (status) {
                case STATUS_NONE:
                    itemView.setVisibility(View.GONE);
                    break;
                case STATUS_NORMAL:
                    itemView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.VISIBLE);
                    // The footer text is looked up through TranslateResource, with a separate key
                    // for each visible state.
                    hintView.setText(TranslateResource.INSTANCE.getStringResources("loading"));
                    break;
                case STATUS_LOAD_FAILED:
                    itemView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    hintView.setText(TranslateResource.INSTANCE.getStringResources(StringIds.load_more_failed));
                    break;
                case STATUS_NO_MORE_DATA:
                    itemView.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                    hintView.setText(TranslateResource.INSTANCE.getStringResources(StringIds.load_more_no_more));
                    break;
            }
        }
    }

    /**
     * Returns the largest entry and reads index 0 first, so it needs a non-empty array; the
     * staggered caller sizes it by span count.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    /**
     * 加载更多操作完成后调用该方法，否则无法再次触发加载更多事件
     */
    public void loadingComplete() {
        // Reopens the gate closed when onLoadMore fired; without this call, no further scroll stop
        // triggers a load.
        isLoading = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches the observer from the previous adapter so its changes stop reaching this list.
        if (externalAdapter != null) {
            externalAdapter.unregisterAdapterDataObserver(externalAdapterDataObserver);
        }
        externalAdapter = adapter;
        if (externalAdapter != null) {
            externalAdapter.registerAdapterDataObserver(externalAdapterDataObserver);
        }
        // The whole list is refreshed because the item count and view types may all have changed.
        internalAdapter.notifyDataSetChanged();
    }

    /**
     * 设置是否启用加载更多，默认启用
     * @param enabled 是否启用加载更多
     */
    public void setEnabledLoadMore(boolean enabled) {
        boolean wasEnabled = isEnabledLoadMore;
        tempEnableLoadMore = enabled;
        // Enabling depends on the layout manager. Vertical linear and grid layouts get a footer,
        // horizontal ones do not, and any staggered grid does.
        if (!enabled) {
            isEnabledLoadMore = false;
        } else {
            if (getLayoutManager() != null) {
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    isEnabledLoadMore = (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL);
                } else {
                    isEnabledLoadMore = layoutManager instanceof StaggeredGridLayoutManager;
                }
            } else {
                // With no layout manager yet, the request is kept as true for setLayoutManager and
                // the current flag is left as is.
                tempEnableLoadMore = true;
            }
        }
        // The footer comes or goes with the flag, so the list is told its item count changed.
        if (wasEnabled != isEnabledLoadMore) {
            internalAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置提示文字颜色
     * @param hintTextColor 颜色值
     */
    public void setHintTextColor(int hintTextColor) {
        // Affects only footer holders created after this call.
        this.hintTextColor = hintTextColor;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Re-applies the caller's request, since a new layout manager can change whether a footer
        // is allowed.
        setEnabledLoadMore(tempEnableLoadMore);
        if (layout instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layout;
            final int spanCount = gridLayoutManager.getSpanCount();
            final GridLayoutManager.SpanSizeLookup externalSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            // Wraps any span lookup already set, so the footer takes a whole row while other items
            // keep their sizes. With 3 spans the footer returns 3 and items with no lookup return
            // 1.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int itemViewType = internalAdapter.getItemViewType(position);
                    if (itemViewType == LOAD_MORE_VIEW_TYPE) {
                        return spanCount;
                    } else {
                        if (externalSpanSizeLookup != null) {
                            return externalSpanSizeLookup.getSpanSize(position);
                        } else {
                            return 1;
                        }
                    }
                }
            });
        }
    }

    /**
     * 设置上拉加载更多回调
     * @param l 回调接口
     */
    public void setOnLoaMoreListener(OnLoaMoreListener l) {
        onLoaMoreListener = l;
    }

    /**
     * 设置预加载偏移量，最后可见位置距列表末尾不超过该值时即触发加载更多
     * @param offset 偏移量
     */
    public void setPreloadOffset(int offset) {
        preloadOffset = offset;
    }

    /**
     * 更新加载更多控件显示状态
     * @param status 需要改变成的status
     */
    public void setStatus(Status status) {
        try {
            // Setting the same status again does nothing, so repeated calls cause no redraw.
            if (this.status != status) {
                this.status = status;
                // 加载更多item为最后一条，大于0时刷新对应位置数据，提高效率
                if (internalAdapter.getItemCount() - 1 > 0) {
                    internalAdapter.notifyItemChanged(internalAdapter.getItemCount() - 1);
                } else {
                    // With one item or none there is no separate footer position to refresh, so
                    // the whole list is redrawn.
                    internalAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
