package com.renmeza.Rhythm.tools.myview.dragsquareimage;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belviria.common.utils.ImageLoader;
import com.model.Photo;

/**
 * One square of the profile photo grid: an image, or an empty slot waiting for an upload.
 */
public class PRhDraggableItemView extends FrameLayout {
    private final ImageView imageView;
    private Photo photo;

    public PRhDraggableItemView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(Color.parseColor("#F7F7FC"));
    }

    public Photo getPhoto() {
        return photo;
    }

    public boolean isEmpty() {
        return photo == null;
    }

    public void setPhoto(Photo photo) {
        this.photo = photo;
        ImageLoader.INSTANCE.displayImageRound(getContext(), photo.getFilename(), imageView, false);
    }

    public void clearPhoto() {
        photo = null;
        imageView.setImageDrawable(null);
    }
}
