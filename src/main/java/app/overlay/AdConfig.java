package app.overlay;

/**
 * One ad configuration entry, filled by AdsConfigResponseListener from the server's "ads" object.
 */
public class AdConfig {
    public String banner, fbBanner, fbInterstitial, nativeAd, glNativeKey, interstitial, gAppId, adsStatus, moreAppId;
}
