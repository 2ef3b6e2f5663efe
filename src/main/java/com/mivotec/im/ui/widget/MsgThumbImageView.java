/*
 * Shows a message image thumbnail, sized once from the first decoded bitmap and masked to a
 * placeholder's shape when one is set. loadThumb starts a cached load, and its result returns
 * through ThumbLoadCallback and onThumbLoaded to onDrawableLoaded. On success that method applies
 * and reports the computed size, tags the view with the path and displays the image. On failure it
 * falls back to a 100dp default image. The loaded flag and the tag stop later loadThumb calls from
 * starting another load.
 */
package com.mivotec.im.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivotec.im.open.config.IMConfigCenter;
import com.belviria.common.utils.ImageLoader;
import com.belviria.common.utils.ScreenUtil;
import com.belviria.common.utils.image.ImageSize;

import kotlin.Unit;

public class MsgThumbImageView extends AppCompatImageView {
    private Drawable placeholder;
    private ImageSize imageSize;
    /**
     * Shared by all instances. SRC_IN keeps the image only where the layer beneath it has pixels.
     */
    private static final Paint maskPaint = createMaskPaint();
    public interface OnSizeListener {
        void onSizeComputed(int[] size);
    }


    public MsgThumbImageView(Context context) {
        super(context);
        this.context = context;
    }

    public MsgThumbImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MsgThumbImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    private void setPlaceholder(int resource) {
        // Resource 0 means no placeholder, so onDraw then draws the image unmasked.
        this.placeholder = resource != 0 ? getResources().getDrawable(resource) : null;
    }

    private boolean loaded = false;
    private Context context = null;

    public static Unit onThumbLoaded(MsgThumbImageView view, OnSizeListener callback,
            ImageSize requestParameter, String path, int defSrc, Drawable drawable) {
        return view.onDrawableLoaded(callback, requestParameter, path, defSrc, drawable);
    }

    private Unit onDrawableLoaded(
            OnSizeListener callback, ImageSize requestParameter, String path,
            int defSrc, Drawable drawable) {
        if (drawable != null) {
            // Size is computed only on the first successful load and only when a listener is
            // given. The drawable must then be a BitmapDrawable, and layout params must already
            // exist.
            if ((imageSize == null) && callback != null) {
                BitmapDrawable loadedBltMap = (BitmapDrawable) drawable;
                int[] size = computeSize(loadedBltMap.getBitmap(), requestParameter);
                imageSize = new ImageSize(size[0], size[1]);
                getLayoutParams().width = size[0];
                getLayoutParams().height = size[1];
                callback.onSizeComputed(size);
            }

            // The tag lets loadThumb skip a repeated request for the same path.
            setTag(path);
            loadImage(path);
        } else showDefaultImage(defSrc);
        return null;
    }


    private void loadImage(String path) {
        ImageLoader loader = ImageLoader.INSTANCE;
        // After this, loaded is true and loadThumb returns at once. Nothing in this class sets it
        // back to false.
        loader.displayImage(context,path, MsgThumbImageView.this, getWidth(), getHeight(),false);
        loaded = true;
    }


    @Override
    public boolean isOpaque() {
        return false;
    }

    private int[] computeSize(Bitmap bitmap, ImageSize requestParameter) {
        int[] size = new int[2];
        // A 300x300 bitmap with request width 200 gives 200x200. Square bitmaps match neither
        // branch below.
        if (bitmap.getWidth() == bitmap.getHeight()) {
            size[0] = size[1] = Math.min(requestParameter.width,
                    bitmap.getWidth());
        }

        if (bitmap.getWidth() > bitmap.getHeight()) { // 宽图
            if (requestParameter.width >= bitmap.getWidth()) { // 用原尺寸
                size[0] = bitmap.getWidth();
                size[1] = bitmap.getHeight();
            } else { // 等比缩小
                // A 400x200 bitmap with request width 200 gives 200 and 200/400*200 = 100. The
                // float division keeps the ratio before truncation.
                size[0] = requestParameter.width;
                size[1] = (int) ((float) size[0] / bitmap.getWidth() * bitmap
                        .getHeight());
            }
        }

        if (bitmap.getHeight() > bitmap.getWidth()) { // 长图
            if (requestParameter.height >= bitmap.getHeight()) { // 用原尺寸
                size[0] = bitmap.getWidth();
                size[1] = bitmap.getHeight();
            } else { // 等比缩小
                // A 200x400 bitmap with request height 300 gives 300/400*200 = 150, so 150x300.
                size[0] = (int) ((float) requestParameter.height
                        / bitmap.getHeight() * bitmap.getWidth());
                size[1] = requestParameter.height;
            }
        }
        return size;
    }


    private static final Paint createMaskPaint() {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        return paint;
    }


    public void showDefaultImage(int defSrc) {
        getLayoutParams().width = ScreenUtil.INSTANCE.dp2px(100);
        getLayoutParams().height = ScreenUtil.INSTANCE.dp2px(100);
        setDefaultImage(IMConfigCenter.INSTANCE.getUIProvider().getDefaultLoadImg(), defSrc);
    }


    public void setDefaultImage(int src, int placehoder) {
        setPlaceholder(placehoder);
        // The image is the UI provider's default load image, while placehoder becomes the mask
        // onDraw uses.
        setImageResource(IMConfigCenter.INSTANCE.getUIProvider().getDefaultLoadImg());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (placeholder != null) {
                final int w = getWidth();
                final int h = getHeight();
                // The placeholder goes on the first layer and the image on a second layer
                // composited with SRC_IN, so the image shows only inside the placeholder's opaque
                // area. The two restores pop both layers.
                canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
                if (placeholder != null) {
                    placeholder.setBounds(0, 0, w, h);
                    placeholder.draw(canvas);
                }
                canvas.saveLayer(0, 0, w, h, maskPaint, Canvas.ALL_SAVE_FLAG);
                super.onDraw(canvas);
                canvas.restore();
                canvas.restore();
            } else {
                super.onDraw(canvas);
            }
        } catch (Exception e) {
            System.out
                    .println("MyImageView  -> onDraw() Canvas: trying to use a recycled bitmap");
        }
    }

    public void loadThumb(String srcPath, String dstPath, int maxWidth,
                          int maxHeigth, int placehoder, OnSizeListener onSizeComputedListener) {
        // Once an image has been shown, every later call stops here, even for a different path.
        if (loaded) {
            return;
        }
        // A null or empty path clears the tag and shows the 100dp default image.
        if (TextUtils.isEmpty(srcPath)) {
            setTag(null);
            showDefaultImage(placehoder);
            return;
        }

        if (getTag() != null && getTag().equals(srcPath)) {
            return;
        }

        setPlaceholder(placehoder);
        ImageSize reqParam = new ImageSize(maxWidth, maxHeigth);
        if (context != null) {
                ImageLoader.INSTANCE.loadImageWithCache(context, srcPath, 0, 0, "", false,
                        new ThumbLoadCallback(this,
                                onSizeComputedListener,
                                reqParam,
                                srcPath,
                                placehoder
                        ));
        }

    }
}
