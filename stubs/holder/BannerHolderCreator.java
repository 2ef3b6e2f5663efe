// Stand-in for ConvenientBanner's holder factory under another renamed package (see banner.BannerHolderCreator).
package holder;

public interface BannerHolderCreator extends banner.BannerHolderCreator {
}
