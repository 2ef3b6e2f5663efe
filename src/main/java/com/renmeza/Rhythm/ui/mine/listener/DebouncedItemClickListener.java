/*
 * Item click listener for the banner package. It forwards a click to onSingleClick only when
 * strictly more than the interval has passed since the last forwarded click. The interval is 1500
 * ms unless another is given.
 */
package com.renmeza.Rhythm.ui.mine.listener;

import banner.OnItemClickListener;

/**
 * 防抖点击监听
 *
 */
public abstract class DebouncedItemClickListener implements OnItemClickListener {
    private long timeInterval = 1500; // 设置防抖间隔时间为1500毫秒
    private long mLastClickTime; //上次点击的时间

    public DebouncedItemClickListener() {
    }

    public DebouncedItemClickListener(long interval) {
        this.timeInterval = interval;
    }

    @Override
    public void onItemClick(int position) {
        long time = System.currentTimeMillis();
        if (time - mLastClickTime > timeInterval) {
            onSingleClick(position);
            // Only accepted clicks update the timestamp, so a run of fast clicks does not push the
            // next accepted click further away.
            mLastClickTime = time;
        } else {
            onFastClick(position);
        }
    }

    protected abstract void onSingleClick(int position);
    protected void onFastClick(int position) {

    }

}
