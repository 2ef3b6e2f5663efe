// Stand-in for ConvenientBanner's holder factory (com.bigkoo.convenientbanner.holder.CBViewHolderCreator, not
// served), which the code names under this renamed package: makes one holder per page.
package banner;

public interface BannerHolderCreator {
    BannerViewHolder<?> createHolder();
}
