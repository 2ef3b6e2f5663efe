// Stand-in for ConvenientBanner's page holder under an obfuscated name (see banner.BannerViewHolder).
package b1;

public interface u411u430u439u413u430u43du433u430u43bu43eu434u43du44b<T> extends banner.BannerViewHolder<T> {
}
