/*
 * Declares the contract for a decoder that steps through frames of data held in a ByteBuffer,
 * reporting dimensions, frame and loop counts, and the current bitmap.
 */
package app.gif;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface GifDecoder {
    /**
     * Supplies and takes back bitmaps and arrays used while decoding frames.
     */
    interface BitmapProvider {
        /**
         * Each obtain method has a matching release method, so buffers taken during decoding can
         * be handed back.
         */
        Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

        void release(Bitmap bitmap);

        byte[] obtainByteArray(int size);

        void releaseByteArray(byte[] bytes);

        int[] obtainIntArray(int size);

        void releaseIntArray(int[] bytes);
    }

    void advance();

    void setConfig( Bitmap.Config config);

    int getFrameCount();

    ByteBuffer getData();

    int getCurrentIndex();

    int getLoopCount();
    Bitmap getBitmap();

    int getHeight();
    int getWidth();

    void clear();

    void recycle();
}
