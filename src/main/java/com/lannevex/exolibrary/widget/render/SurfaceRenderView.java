/*
 * Renders video onto a SurfaceView that asks for RGBA_8888 pixels and registers itself for the
 * holder's surface events. Video size, scale type and rotation are stored in a MeasureHelper, and
 * onMeasure takes its measured size from that helper. Whenever the surface changes, its holder is
 * handed to the attached player through setDisplay; if no player is attached at that moment, the
 * holder is not passed on.
 */
package com.lannevex.exolibrary.widget.render;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import render.IRenderView;
import render.MeasureHelper;

public class SurfaceRenderView extends SurfaceView implements IRenderView, SurfaceHolder.Callback {

    /**
     * Player that receives the surface holder; stays null until attachToPlayer is called.
     */
    private com.lannevex.exolibrary.videoplayer.player.VideoPlayer playerCallback;
    private MeasureHelper videoLayoutHelper = new MeasureHelper();

    public SurfaceRenderView(Context context) {
        super(context);
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void attachToPlayer(com.lannevex.exolibrary.videoplayer.player.VideoPlayer callback) {
        playerCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The helper returns the width at index 0 and the height at index 1.
        int[] size = videoLayoutHelper.doMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A zero or negative dimension leaves the helper's stored size untouched and requests no
        // relayout.
        if (videoWidth > 0 && videoHeight > 0) {
            videoLayoutHelper.setVideoSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        videoLayoutHelper.setScreenScale(scaleType);
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        videoLayoutHelper.setVideoRotation(degree);
        // The degree goes to the helper and also rotates this view itself; unlike the size and
        // scale setters, no relayout is requested here.
        setRotation(degree);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reads the field once so that the null check and the call use the same player.
        com.lannevex.exolibrary.videoplayer.player.VideoPlayer callback = playerCallback;
        if (callback != null) {
            callback.setDisplay(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public SurfaceRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888);
    }

    public SurfaceRenderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888);
    }
}
