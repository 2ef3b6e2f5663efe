/*
 * Shows a list of image URL strings as banner pages, loading each URL into the page's circular
 * image through ImageLoader. The constructor creates one holder per index and keeps it in a map
 * keyed by position. As a result, createHolder returns the same holder, and so the same view, each
 * time that page is instantiated.
 */
package com.renmeza.Rhythm.ui.avchat.widget;

import android.content.Context;
import android.view.View;

import com.belviria.common.utils.ImageLoader;
import com.renmeza.Rhythm.R;
import com.renmeza.Rhythm.tools.myview.imggroup.PRhCircleImageView;

import java.util.HashMap;
import java.util.List;

public class MyPagerAdapter extends BasePagerAdapter<String, MyPagerAdapter.BannerHolder> {


    private String tag = "MyPagerAdapter";
    private HashMap holderCache = new HashMap();

    public MyPagerAdapter(List items, Context context) {
        super(items, context);

        // Runs after the field initializers, so holderCache already exists. items must be non-null
        // here because size() is called, whereas getCount tolerates null.
        cacheHolders(items);
    }

    /**
     * 缓存每个页面的Holder
     *
     * @param items
     */
    private void cacheHolders(List<String> items) {
        holderCache.clear();

        for (int i = 0; i < items.size(); i++) {
            BannerHolder holder = createHolder(context, i);
            holderCache.put(i, holder);
        }
    }

    @Override
    protected MyPagerAdapter.BannerHolder createHolder(Context context, int position) {
        BannerHolder att = null;

        // Keys are autoboxed Integer positions, the same key type cacheHolders uses.
        att = (BannerHolder) holderCache.get(position);

        if (att == null) {
            att = new BannerHolder(View.inflate(context, R.layout.item_rank_banner_vp, null));
            // Positions outside the initial list, such as after the list grows, get a holder
            // created and cached on first use.
            holderCache.put(position, att);
        }
        return att;

    }

    @Override
    protected void bindHolder(BannerHolder holder, String item, int position) {

        // The image view's own context is used for loading rather than the adapter's context.
        ImageLoader.INSTANCE.displayImage(BannerHolder.getImage(holder).getContext(), item, BannerHolder.getImage(holder));
    }


    static class BannerHolder extends PageHolder {

        private final PRhCircleImageView image;

        public BannerHolder(View view) {
            super(view);
            image = (PRhCircleImageView) view.findViewById(R.id.ad3);
        }

        static PRhCircleImageView getImage(BannerHolder self) {
            return self.image;
        }

    }


}
