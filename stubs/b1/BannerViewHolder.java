// Stand-in for ConvenientBanner's page holder under another renamed package (see banner.BannerViewHolder).
package b1;

public interface BannerViewHolder<T> extends banner.BannerViewHolder<T> {
}
