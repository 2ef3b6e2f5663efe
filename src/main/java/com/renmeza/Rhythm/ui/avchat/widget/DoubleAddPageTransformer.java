/*
 * Stacks ViewPager pages over each other with a fixed visible offset and shrinks pages as they
 * move away from the centre. pageWidth and baseTranslation are taken from the first page with a
 * nonzero value and then reused for every page.
 */
package com.renmeza.Rhythm.ui.avchat.widget;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DoubleAddPageTransformer implements ViewPager.PageTransformer {

    private float spacing = 0;//两页之间的间距
    private float centerRatio = 0.5f;
    private int pageWidth;
    private float baseTranslation;
    private String tag = this.getClass().getSimpleName();
    private float minScale = 1;
    private int visibleCount;

    public DoubleAddPageTransformer(int visibleCount, float spacing) {
        this.spacing = spacing;
        this.visibleCount = visibleCount;
    }

    @Override
    public void transformPage(View view, float position) {

        applyTransform(view, position);
        // A more negative Z for pages further from the centre draws the current page above its
        // neighbours.
        view.setTranslationZ(-Math.abs(position));

    }

    private void applyTransform(View view, float position) {

        if (pageWidth == 0) {
            pageWidth = view.getWidth();
        }
        if (baseTranslation == 0) {
            // 每页的偏移量：缩放后剩余宽度的一半按可见页数分摊，再加上间距
            float leftWidth = pageWidth - pageWidth * minScale;
            // With minScale at 1, leftWidth is 0 and baseTranslation equals spacing; while that
            // stays 0, it is recomputed on each call.
            baseTranslation = leftWidth / 2 / visibleCount + spacing;
        }
        // Cancels most of the natural page offset: pageWidth 1000, spacing 40 and position 1 give
        // -960, leaving the neighbour 40 px right of the centre page.
        float translation = (baseTranslation - pageWidth) * position;
        view.setTranslationX(translation);
        /**
         * 设置缩放效果如下
         */
        float scale = minScale - Math.abs(position) * 0.15f;
        // Position 1 gives 0.85 and position 2 gives 0.7; the cap keeps scale at most minScale.
        scale = Math.min(scale, minScale);
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
