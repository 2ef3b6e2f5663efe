package com.mivotec.im.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotec.im.model.Gif_face;
import com.mivotec.im.open.config.IMConfigCenter;
import com.belviria.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import pl.droidsonroids.gif.GifImageView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/**
 * Adapter for Gif_face items. Each row shows a loading animation in place of the gif view until
 * its gif has loaded. items holds only Gif_face objects because onBindViewHolder and getItem cast
 * to it.
 */
public class GifFaceAdapter extends RecyclerView.Adapter{

    private Context context;

    private List items = new ArrayList();

    private OnRecyclerViewListener itemListener;

    public GifFaceAdapter(Context context) {
        super();
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = LayoutIds.gif_face_item;
        // With a null parent, the layout_* attributes on the item root are ignored by
        // LayoutInflater.
        View convertView = LayoutInflater.from(context).inflate(layout, null);
        return new GifViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderx, int index) {
        GifViewHolder holder = (GifViewHolder) holderx;
        // The click listener reads this position, so it is refreshed on every bind. A recycled
        // holder then reports its current row.
        holder.setPosition(index);
        // Glide gives the loading image its placeholder, then an animated webp, neither of which is
        // an AnimationDrawable; any Animatable it holds is started.
        if (holder.loadingImage.getDrawable() instanceof Animatable) {
            ((Animatable) holder.loadingImage.getDrawable()).start();
        }
        holder.loadingView.setVisibility(View.VISIBLE);
        holder.gifView.setVisibility(View.GONE);

        String url = ((Gif_face) items.get(index)).getFilename();

        ImageLoader loader = ImageLoader.INSTANCE;
        // The gif view is shown, and the loading view hidden, once the gif has loaded. A load that
        // ends after the holder was bound to another row is dropped.
        loader.loadImage(context, url, drawable -> {
            if (holder.position == index) {
                holder.loadingView.setVisibility(View.GONE);
                holder.gifView.setVisibility(View.VISIBLE);
                holder.gifView.setImageDrawable(drawable);
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addAll(List result) {
        items.addAll(result);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        itemListener = listener;
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);
    }

    public Gif_face getItem(int position) {
        // A position past the end returns null. A negative position still reaches get and throws.
        if (items != null && items.size() > position) {
            return (Gif_face) items.get(position);
        }
        return null;
    }

    class GifViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private void setPosition(int position) {
            this.position = position;
        }

        ImageView loadingImage;

        GifImageView gifView;

        LinearLayout loadingView;

        public GifViewHolder(View itemView) {
            super(itemView);
            gifView = itemView.findViewById(ViewIds.img);
            loadingView = itemView.findViewById(ViewIds.loading);
            loadingImage = itemView.findViewById(ViewIds.loading_img);
            int loadingPopGrayRes = IMConfigCenter.INSTANCE.getUIProvider().getLoadingPopGrayRes();
            Context context = itemView.getContext();
            ImageLoader.INSTANCE.displayAnimatedWebp(context,
                    loadingPopGrayRes, loadingImage);
               // The listener is looked up at click time, so one set after the holders exist still
               // takes effect.
               itemView.setOnClickListener(view -> {
                   if (getListener() != null) {
                       getListener().onItemClick(position);
                   }
               });
        }

    }

    private GifFaceAdapter.OnRecyclerViewListener getListener(){
        return GifFaceAdapter.this.itemListener;
    }

}
