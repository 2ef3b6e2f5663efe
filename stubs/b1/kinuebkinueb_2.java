// Stand-in for ConvenientBanner's holder factory under an obfuscated name (see banner.BannerHolderCreator).
package b1;

public interface kinuebkinueb_2 extends banner.BannerHolderCreator {
}
