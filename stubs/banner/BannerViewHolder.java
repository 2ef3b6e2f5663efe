// Stand-in for ConvenientBanner's page holder (com.bigkoo.convenientbanner.holder.Holder, not served), which the
// code names under this renamed package: builds a page's view and binds an item to it.
package banner;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
