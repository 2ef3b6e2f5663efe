/*
 * RecyclerView adapter that shows a horizontal strip of video thumbnails. Callers append
 * VideoEditInfo entries one at a time through addItem. Each bound row hands the entry's path and
 * its ImageView to VideoEditFun's singleton for loading. Every row's image is forced to the fixed
 * width given at construction.
 */
package com.quavato.videoedit.crop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavato.videoedit.R;
import com.quavato.videoedit.VideoEditFun;
import com.quavato.videoedit.crop.model.VideoEditInfo;

import java.util.ArrayList;
import java.util.List;

public class TrimVideoAdapter extends RecyclerView.Adapter {

    /**
     * Raw list; onBindViewHolder casts each element to VideoEditInfo.
     */
    private List items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Pixel width applied to every thumbnail ImageView when its holder is created.
     */
    private int thumbWidth;

    public TrimVideoAdapter(Context context, int thumbWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.thumbWidth = thumbWidth;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbViewHolder thumbViewHolder = (ThumbViewHolder) holder;
        // Any exception here, such as a failed cast or load, is swallowed and leaves the ImageView
        // untouched.
        try {
            VideoEditInfo model = (VideoEditInfo) items.get(position);
            VideoEditFun.getInstance().notifyPic(model.path, thumbViewHolder.thumbView);
        } catch (Exception ignored) {}
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbViewHolder(inflater.inflate(
                R.layout.lib_video_eidt_video_thumb_item_layout,
                parent,
                false
        ));
    }

    /**
     * Notifies only the new last position; for example, a third entry inserts at position 2
     * without rebinding the first two.
     */
    public void addItem(VideoEditInfo model) {
        items.add(model);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Inner, non-static class, so it can read the adapter's thumbWidth.
     */
    private final class ThumbViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbView;

        ThumbViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.thumb);
            thumbView = imageView;
            // The cast requires the thumb view's parent in the item layout to be a LinearLayout;
            // any other parent throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = thumbWidth;
            imageView.setLayoutParams(params);
        }
    }
}
