package com.torvalia.gift.widget.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.torvalia.gift.databinding.GiftLayoutTabRtlBinding;
import com.torvalia.gift.widget.ViewPager2Fix;

import java.util.ArrayList;
import java.util.List;

/**
 * FlycoTabLayout's SlidingTabLayout for a {@link ViewPager2}: one title per page, the selected
 * title in the select size and colour with an indicator under it, a click pages the pager, a click
 * on the current tab is a reselect. The gift panel can "uncheck" every tab while its bag page
 * shows; the next click on a tab checks it again.
 */
public class SlidingTabLayout2 extends HorizontalScrollView {

    /** A click on the tab that is already current; isBagSelect: no tab was checked (bag shown). */
    public interface OnTabReselectListener {
        void onTabReselect(int tabPosition, boolean isBagSelect);
    }

    /** Called for each tab title whenever the tabs are drawn again; currentTab is the pager's page. */
    public interface OnTabUpdateListener {
        void onTabUpdate(TextView view, int position, int currentTab);
    }

    private final LinearLayout tabsContainer;
    private final List<GiftLayoutTabRtlBinding> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF indicatorRect = new RectF();
    private ViewPager2 viewPager;
    private int currentTab;
    private boolean uncheckTab;
    private float textSelectSize;
    private float textUnselectSize;
    private int textSelectColor = Color.WHITE;
    private int textUnselectColor = Color.parseColor("#99FFFFFF");
    private float tabPadding;
    private float indicatorHeight;
    private float indicatorWidth;
    private OnTabReselectListener onTabReselectListener;
    private OnTabUpdateListener onTabUpdateListener;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            updateTabSelection();
            scrollToCurrentTab();
        }
    };

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textSelectSize = sp2px(16);
        textUnselectSize = sp2px(14);
        tabPadding = dp2px(10);
        indicatorHeight = dp2px(3);
        indicatorWidth = dp2px(12);
        indicatorPaint.setColor(Color.WHITE);
    }

    /** Binds to the pager; the titles are those its {@link ViewPager2Fix} was bound with. */
    public void setViewPager(ViewPager2 vp) {
        ViewParent parent = vp.getParent();
        List<String> titles = parent instanceof ViewPager2Fix ? ((ViewPager2Fix) parent).getTitles() : new ArrayList<>();
        setViewPager(vp, titles);
    }

    /** Binds to the gift pager; uncheck leaves every tab unchecked (the bag page shows). */
    public void setViewPager(ViewPager2Fix vp, boolean uncheck) {
        setViewPager(vp.getVp());
        if (uncheck) {
            uncheckTab();
        }
    }

    private void setViewPager(ViewPager2 vp, List<String> titles) {
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        viewPager = vp;
        vp.registerOnPageChangeCallback(pageChangeCallback);
        currentTab = vp.getCurrentItem();
        tabsContainer.removeAllViews();
        tabs.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < titles.size(); i++) {
            GiftLayoutTabRtlBinding tab = GiftLayoutTabRtlBinding.inflate(inflater, tabsContainer, false);
            tab.tvTabTitleRtl.setText(titles.get(i));
            tab.tvTabTitleRtl.setGravity(Gravity.CENTER);
            tab.rtvMsgTipRtl.setVisibility(View.GONE);
            tab.getRoot().setPadding((int) tabPadding, 0, (int) tabPadding, 0);
            final int position = i;
            tab.getRoot().setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab.getRoot(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }
        updateTabSelection();
    }

    private void onTabClick(int position) {
        boolean wasUnchecked = uncheckTab;
        uncheckTab = false;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        } else {
            updateTabSelection();
            if (onTabReselectListener != null) {
                onTabReselectListener.onTabReselect(position, wasUnchecked);
            }
        }
    }

    public void setCurrentTab(int currentTab) {
        uncheckTab = false;
        this.currentTab = currentTab;
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab, false);
        }
        updateTabSelection();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public int getTabCount() {
        return tabs.size();
    }

    /** Shows no tab as selected until a tab is clicked or set again. */
    public void uncheckTab() {
        uncheckTab = true;
        updateTabSelection();
    }

    public boolean isUncheckTab() {
        return uncheckTab;
    }

    public TextView getTitleView(int position) {
        return tabs.get(position).tvTabTitleRtl;
    }

    public void setDrawableEnd(int position, int resId) {
        if (position >= 0 && position < tabs.size()) {
            tabs.get(position).tvTabTitleRtl.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resId, 0);
        }
    }

    public float getTextSelectSize() {
        return textSelectSize;
    }

    public void setTextSelectSize(float textSelectSize) {
        this.textSelectSize = textSelectSize;
        updateTabSelection();
    }

    public float getTextUnselectSize() {
        return textUnselectSize;
    }

    public void setTextUnselectSize(float textUnselectSize) {
        this.textUnselectSize = textUnselectSize;
        updateTabSelection();
    }

    public void setOnTabReselectListener(OnTabReselectListener listener) {
        this.onTabReselectListener = listener;
    }

    public void setOnTabUpdateListener(OnTabUpdateListener listener) {
        this.onTabUpdateListener = listener;
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView title = tabs.get(i).tvTabTitleRtl;
            boolean selected = !uncheckTab && i == currentTab;
            title.setSelected(selected);
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? textSelectSize : textUnselectSize);
            if (onTabUpdateListener != null) {
                onTabUpdateListener.onTabUpdate(title, i, currentTab);
            }
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        if (currentTab < 0 || currentTab >= tabs.size()) {
            return;
        }
        View tab = tabs.get(currentTab).getRoot();
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (uncheckTab || currentTab < 0 || currentTab >= tabs.size()) {
            return;
        }
        View tab = tabs.get(currentTab).getRoot();
        float center = tab.getLeft() + tab.getWidth() / 2f;
        float bottom = getHeight() - getPaddingBottom();
        indicatorRect.set(center - indicatorWidth / 2, bottom - indicatorHeight, center + indicatorWidth / 2, bottom);
        canvas.drawRoundRect(indicatorRect, indicatorHeight / 2, indicatorHeight / 2, indicatorPaint);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
