package com.renmeza.Rhythm.tools.myview.dragsquareimage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.model.Photo;

/**
 * The profile photo grid: a large first square and smaller ones beside and below it, in three
 * columns. An empty square asks the listener for a new photo; a filled one asks for its menu
 * (delete, upload again).
 */
public class PRhDraggableSquareView extends ViewGroup {

    public interface DragSquareListener {
        void onItemReplaceRequested(int index, boolean isReplace, PRhDraggableItemView squareItem);

        void onItemMenuRequested(int index, boolean isReplace, PRhDraggableItemView squareItem);

        void onDismissed();
    }

    private static final int IMAGE_SET_SIZE = 6;
    private static final int GAP_DP = 6;

    private final PRhDraggableItemView[] items = new PRhDraggableItemView[IMAGE_SET_SIZE];
    private DragSquareListener listener;

    public PRhDraggableSquareView(Context context) {
        this(context, null);
    }

    public PRhDraggableSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            final int index = i;
            PRhDraggableItemView item = new PRhDraggableItemView(context);
            item.setOnClickListener(v -> onItemClick(index));
            items[i] = item;
            addView(item);
        }
    }

    private void onItemClick(int index) {
        if (listener == null) {
            return;
        }
        PRhDraggableItemView item = items[index];
        if (item.isEmpty()) {
            listener.onItemReplaceRequested(index, false, item);
        } else {
            listener.onItemMenuRequested(index, true, item);
        }
    }

    public void setListener(DragSquareListener listener) {
        this.listener = listener;
    }

    public int getImageSetSize() {
        return IMAGE_SET_SIZE;
    }

    public void clearPhotos() {
        for (PRhDraggableItemView item : items) {
            item.clearPhoto();
        }
    }

    /**
     * isModify puts the photo in the square at index; otherwise it goes in the first empty square
     * (a full grid drops it).
     */
    public void setPhoto(int index, Photo photo, boolean isModify) {
        if (isModify) {
            if (index >= 0 && index < IMAGE_SET_SIZE) {
                items[index].setPhoto(photo);
            }
            return;
        }
        for (PRhDraggableItemView item : items) {
            if (item.isEmpty()) {
                item.setPhoto(photo);
                return;
            }
        }
    }

    /**
     * The photos by square index; empty squares have no entry.
     */
    public SparseArray<Photo> getPhotos() {
        SparseArray<Photo> photos = new SparseArray<>();
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            if (!items[i].isEmpty()) {
                photos.put(i, items[i].getPhoto());
            }
        }
        return photos;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int gap = (int) (GAP_DP * getResources().getDisplayMetrics().density);
        int small = (width - 2 * gap) / 3;
        int big = small * 2 + gap;
        for (int i = 0; i < IMAGE_SET_SIZE; i++) {
            int size = i == 0 ? big : small;
            items[i].measure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, big + gap + small);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int gap = (int) (GAP_DP * getResources().getDisplayMetrics().density);
        int small = (width - 2 * gap) / 3;
        int big = small * 2 + gap;
        // square 0 top left (2x2), 1 and 2 down the right column, 3 to 5 along the bottom row
        items[0].layout(0, 0, big, big);
        items[1].layout(big + gap, 0, width, small);
        items[2].layout(big + gap, small + gap, width, big);
        for (int i = 3; i < IMAGE_SET_SIZE; i++) {
            int left = (i - 3) * (small + gap);
            items[i].layout(left, big + gap, left + small, big + gap + small);
        }
    }
}
