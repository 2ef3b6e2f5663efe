// Stand-in for ConvenientBanner's item click listener (com.bigkoo.convenientbanner.listener.OnItemClickListener,
// not served), which the code names under this renamed package.
package banner;

public interface OnItemClickListener {
    void onItemClick(int position);
}
