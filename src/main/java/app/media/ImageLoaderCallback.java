/*
 * Lets callers plug in how an image URL is loaded into an ImageView.
 */
package app.media;

import android.widget.ImageView;

/**
 * 图片加载调用接口
 */
public interface ImageLoaderCallback {
    void loadImage( String url, ImageView img);
}
