/*
 * Generic PagerAdapter that builds each page from a holder. instantiateItem asks the subclass for
 * a holder, adds its itemView to the container, binds the list item at that position, and returns
 * the view itself as the page key. destroyItem removes that view, recovers the holder from the
 * view tag set by PageHolder's constructor, and passes it to onItemDestroyed.
 */
package com.renmeza.Rhythm.ui.avchat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BasePagerAdapter<T, H extends BasePagerAdapter.PageHolder>
        extends PagerAdapter {

    protected List<T> items;
    protected Context context;

    protected abstract H createHolder(Context context, int layoutPosition);

    protected abstract void bindHolder(H holder, T entity, int position);

    protected void onItemDestroyed(H holder, int position) {

    }

    public BasePagerAdapter(List<T> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes ViewPager treat every page as changed, so notifyDataSetChanged
        // destroys and re-instantiates all pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Identity comparison works because instantiateItem returns the holder's itemView as the
        // key.
        return view == object;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The cast relies on every page view having been tagged by a PageHolder.
        onItemDestroyed((H) view.getTag(), position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        H holder = createHolder(context, position);
        T entity = items.get(position);
        container.addView(holder.itemView);
        bindHolder(holder, entity, position);

        return holder.itemView;
    }


    /**
     * 通过Tag缓存Holder
     */
    public static abstract class PageHolder {
        public final View itemView;

        public PageHolder(View itemView) {
            // Storing the holder on its own view is what lets destroyItem find it from the view
            // alone.
            itemView.setTag(this);
            this.itemView = itemView;
        }
    }


}
