// Stand-in for a banner library's page-model interface (the library itself is not known): an image source
// and the text shown with it on the indicator.
package banner;

public interface BannerModel {
    Object getBannerPath();

    String getIndicatorText();
}
