/*
 * Passes a banner item click to onSingleClick only when more than timeInterval milliseconds (1500
 * by default) have passed since the last accepted click; earlier clicks go to onFastClick.
 */
package com.belviria.common.widget;

import banner.OnItemClickListener;

/**
 * 防止快速点击事件
 */
public abstract class OnBannerItemClickListener implements OnItemClickListener {
    private long mLastClickTime;

    private long timeInterval = 1500L;

    public OnBannerItemClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public OnBannerItemClickListener() {

    }

    @Override
    public void onItemClick(int position) {

        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > timeInterval) {
            onSingleClick(position);
            // Only accepted clicks reset the timer, so repeated fast taps do not lengthen the
            // wait.
            mLastClickTime = nowTime;
        } else {
            onFastClick(position);
        }
    }

    /**
     * 快速点击时回调
     */
    protected void onFastClick(int position) {

    }

    /**
     * 单击事件
     */
    protected abstract void onSingleClick(int position);
}
