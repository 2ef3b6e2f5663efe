package com.mivotec.im.ui.widget;

import android.graphics.drawable.Drawable;

import com.belviria.common.utils.image.ImageSize;

import kotlin.jvm.functions.Function1;

/**
 * Load callback that forwards the result to MsgThumbImageView. A null result leads to the default
 * image.
 */
public final class ThumbLoadCallback implements Function1{

    public final MsgThumbImageView view;
    public final ImageSize size;
    public final String path;
    public final int defaultRes;
    private final MsgThumbImageView.OnSizeListener listener;

    public ThumbLoadCallback(MsgThumbImageView view, MsgThumbImageView.OnSizeListener listener,
                             ImageSize size, String path, int defaultRes) {
        this.view = view;
        this.listener = listener;
        this.size = size;
        this.path = path;
        this.defaultRes = defaultRes;
    }

    @Override
    public final Object invoke(Object input) {
        // input must be a Drawable or null, or the cast throws. The size callback given to the
        // constructor is passed here, and the return value is always null.
        return MsgThumbImageView.onThumbLoaded(view,listener,size,path,defaultRes, (Drawable)input);
    }
}
