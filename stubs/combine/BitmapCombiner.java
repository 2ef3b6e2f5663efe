// Stand-in for CombineBitmap's builder (com.othershe:combinebitmap, not served), which the code names
// under this renamed package: loads the images with Glide on a worker thread, draws them into one
// square bitmap on the gap colour and hands it to the listener on the main thread. An image that
// fails to load leaves its cell empty.
package combine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import layout.CombineLayoutManager;
import listener.OnCombineListener;

public class BitmapCombiner {
    private final Context context;
    private CombineLayoutManager layoutManager = new CombineLayoutManager();
    private int size = 180;
    private int gap = 0;
    private int gapColor = 0;
    private String[] urls = new String[0];
    private OnCombineListener listener;

    private BitmapCombiner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BitmapCombiner init(Context context) {
        return new BitmapCombiner(context);
    }

    public BitmapCombiner setLayoutManager(CombineLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Size of the result, in dp. */
    public BitmapCombiner setSize(int size) {
        this.size = size;
        return this;
    }

    /** Gap between the images, in dp. */
    public BitmapCombiner setGap(int gap) {
        this.gap = gap;
        return this;
    }

    public BitmapCombiner setGapColor(int gapColor) {
        this.gapColor = gapColor;
        return this;
    }

    public BitmapCombiner setUrls(String... urls) {
        this.urls = urls;
        return this;
    }

    public BitmapCombiner setListener(OnCombineListener listener) {
        this.listener = listener;
        return this;
    }

    public void build() {
        if (listener != null) {
            listener.onStart();
        }
        float density = context.getResources().getDisplayMetrics().density;
        final int sizePx = (int) (size * density);
        final int gapPx = (int) (gap * density);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap result = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(gapColor);
            int[][] cells = layoutManager.cells(urls.length, sizePx, gapPx);
            for (int i = 0; i < urls.length; i++) {
                if (urls[i] == null) {
                    continue;
                }
                int[] c = cells[i];
                try {
                    Bitmap bitmap = Glide.with(context).asBitmap().load(urls[i])
                            .submit(c[2] - c[0], c[3] - c[1]).get();
                    canvas.drawBitmap(bitmap, null, new Rect(c[0], c[1], c[2], c[3]), null);
                } catch (Exception e) {
                    // the cell stays the gap colour
                }
            }
            main.post(() -> {
                if (listener != null) {
                    listener.onComplete(result);
                }
            });
        }, "BitmapCombiner").start();
    }
}
