/*
 * Receives the bitmap Glide decodes for a camera capture and hides the loading popup. If either
 * side is under 300 pixels it rejects the photo with a toast; otherwise it hands the path to the
 * controller's uploadAvatar. A load failure shows the generic save-error toast, and clearing only
 * hides the popup.
 */
package com.renmeza.Rhythm.tools.myview.dragsquareimage;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.belviria.common.ToastUtils;
import com.belviria.common.pop.PopLoading;
import com.belviria.common.utils.TranslateResource;
import com.renmeza.Rhythm.R;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

class PhotoSizeCheckTarget extends CustomTarget {
    final DraggableSquareController controller;
    final String path;

    PhotoSizeCheckTarget(DraggableSquareController controller, String path) {
        this.controller = controller;
        this.path = path;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The raw CustomTarget hands over an Object; the cast holds because the caller loads with
        // asBitmap().
        onResourceReady((Bitmap) resource, transition);
    }

    public void onResourceReady(Bitmap bitmap, Transition transition) {
        PopLoading.INSTANCE.hide();
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // A 250 by 400 capture is rejected because its width is below 300, while 300 by 300
            // passes.
            if (width < 300 || height < 300) {
                ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources("photo_too_small", String.valueOf(300), String.valueOf(300)));
                return;
            }
            // Starting at 4 gives four upload attempts before the error toast.
            controller.uploadAvatar(new File(path), 4);
        } catch (Throwable e) {
            // Any failure while reading the size or starting the upload ends in the generic toast
            // instead of reaching Glide.
            ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources(R.string.save_error_with_unknow));
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        PopLoading.INSTANCE.hide();
        ToastUtils.INSTANCE.showToast(TranslateResource.INSTANCE.getStringResources(R.string.save_error_with_unknow));
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        PopLoading.INSTANCE.hide();
    }
}
