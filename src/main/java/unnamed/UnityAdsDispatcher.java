/*
 * Single FunctionDispatcher that routes every call to one of 30 branches chosen by kind. Each
 * branch reads its arguments from the list by position and returns a value from Unity Ads, InMobi
 * model, diagnostic event or Google Mobile Ads view objects. Most branches apply one getter to
 * list element 0; the two setter branches return null. Because kind is fixed at construction, each
 * instance performs a single operation on every call.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.inmobi.media.ads.network.common.model.Ad;
import com.inmobi.media.ads.network.common.model.AdResponse;
import com.inmobi.media.ads.network.common.model.AdSet;
import com.inmobi.media.ads.network.common.model.ContextData;
import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsLoadOptions;
import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.core.properties.ClientProperties;
import com.unity3d.services.core.webview.WebViewEventCategory;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass;

import java.util.ArrayList;

public final class UnityAdsDispatcher implements FunctionDispatcher {
    /**
     * Picks the branch in call. Negative values and values above 28 all reach the default branch.
     */
    public final int kind;

    public UnityAdsDispatcher(UnityAdsContext unityAdsContext, int i) {
        this.kind = i;
    }

    /**
     * Returns the listener currently registered with UnityAds; neither the list nor the context is
     * read.
     */
    private final Object getUnityAdsListener(ArrayList list, CallContext callContext) {
        return UnityAds.getListener();
    }

    @Override
    public final Object call(ArrayList list, CallContext callContext) {
        switch (this.kind) {
            case 0:
                final DiagnosticEventRequestOuterClass.DiagnosticEvent diagnosticEvent = (DiagnosticEventRequestOuterClass.DiagnosticEvent) list.get(0);
                // Returns the diagnostic event's string tag map as the protobuf message exposes
                // it.
                return diagnosticEvent.getStringTagsMap();
            case 1:
                final AdObject trackedAdObject = (AdObject) list.get(0);
                // Returns the tracking token of the ad object as a byte array through toByteArray.
                return trackedAdObject.getTrackingToken().toByteArray();
            case 2:
                // Same result as case 15; both read the game id from ClientProperties.
                return ClientProperties.getGameId();
            case 3:
                return getUnityAdsListener(list, callContext);
            case 4:
                String str = (String) list.get(0);
                // The switch on hashCode narrows the candidates, then equals confirms the match,
                // because different strings can share a hash. A matching hash with a different
                // string returns null, and so does any unlisted name.
                switch (str.hashCode()) {
                    case -1810696374:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            // Each confirmed name maps to exactly one WebViewEventCategory
                            // constant; there is no fallback category.
                            return WebViewEventCategory.LIFECYCLE;
                        }
                        return null;
                    case -1166291365:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.STORAGE;
                        }
                        return null;
                    case -276710660:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.VIDEOPLAYER;
                        }
                        return null;
                    case -54373961:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.CONNECTIVITY;
                        }
                        return null;
                    case 63879010:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.CACHE;
                        }
                        return null;
                    case 1167718561:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.BROADCAST;
                        }
                        return null;
                    case 1813675631:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.REQUEST;
                        }
                        return null;
                    case 1815350732:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.RESOLVE;
                        }
                        return null;
                    case 1926303783:
                        if (str.equals(StringFog.decrypt("", ""))) {
                            return WebViewEventCategory.ADUNIT;
                        }
                        return null;
                    default:
                        return null;
                }
            case 5:
                final Ad ad = (Ad) list.get(0);
                // Cases 5 through 12 each take one InMobi or Unity Ads model object from element 0
                // and return a single property of it.
                return ad.getContextData();
            case 6:
                final AdSet adSet = (AdSet) list.get(0);
                return adSet.getAds();
            case 7:
                final AdSet adSet2 = (AdSet) list.get(0);
                // Boxed so the rewarded flag fits the Object return type.
                return Boolean.valueOf(adSet2.isRewarded());
            case 8:
                final AdResponse adResponse2 = (AdResponse) list.get(0);
                return adResponse2.getAdSets();
            case 9:
                final AdResponse adResponse3 = (AdResponse) list.get(0);
                return adResponse3.getPlacementId();
            case 10:
                final ContextData contextData2 = (ContextData) list.get(0);
                return contextData2.getAdvertisedContent();
            case 11:
                final AdObject adObject = (AdObject) list.get(0);
                return adObject.getPlacementId();
            case 12:
                final AdObject adObject2 = (AdObject) list.get(0);
                return adObject2.getOpportunityId();
            case 13:
                ((BannerView) list.get(0)).setListener((BannerView.IListener) list.get(1));
                return null;
            case 14:
                final DiagnosticEventRequestOuterClass.DiagnosticEvent diagnosticEvent2 = (DiagnosticEventRequestOuterClass.DiagnosticEvent) list.get(0);
                return diagnosticEvent2.getPlacementId();
            case 15:
                return ClientProperties.getGameId();
            case 16:
                final UnityAdsLoadOptions unityAdsLoadOptions = (UnityAdsLoadOptions) list.get(0);
                return unityAdsLoadOptions.getData();
            case 17:
                final BannerView bannerView = (BannerView) list.get(0);
                // Returns whatever listener the banner currently holds, possibly the one installed
                // by case 13.
                BannerView.IListener listener = bannerView.getListener();
                return listener;
            case 18:
                final Ad ad2 = (Ad) list.get(0);
                return ad2.getCreativeId();
            case 19:
                final Ad ad3 = (Ad) list.get(0);
                return ad3.getWebVast();
            case 20:
                final Ad ad4 = (Ad) list.get(0);
                return ad4.getRewards();
            case 21:
                // Case 21 mirrors case 13 for Google's AdView: element 1 becomes the view's
                // AdListener, and the call returns null.
                AdView adView = (AdView) CollectionUtils2.getAt(list, 0, AdView.class);
                AdListener adListener = (AdListener) CollectionUtils2.getAt(list, 1, AdListener.class);
                adView.setAdListener(adListener);
                return null;
            case 22:
                final AdView adView2 = (AdView) CollectionUtils2.getAt(list, 0, AdView.class);
                AdListener adListener2 = adView2.getAdListener();
                return adListener2;
            case 23:
                final AdView adView3 = (AdView) CollectionUtils2.getAt(list, 0, AdView.class);
                String adUnitId = adView3.getAdUnitId();
                return adUnitId;
            case 24:
                final AdView adView4 = (AdView) CollectionUtils2.getAt(list, 0, AdView.class);
                // Cases 22 to 24 read the listener, the ad unit id and the ad size back from the
                // same AdView argument.
                return adView4.getAdSize();
            case 25:
                final NativeAdView nativeAdView = (NativeAdView) CollectionUtils2.getAt(list, 0, NativeAdView.class);
                // Cases 25 to 28 return the star rating, store, price and advertiser subviews
                // registered on the NativeAdView.
                return nativeAdView.getStarRatingView();
            case 26:
                final NativeAdView nativeAdView2 = (NativeAdView) CollectionUtils2.getAt(list, 0, NativeAdView.class);
                return nativeAdView2.getStoreView();
            case 27:
                final NativeAdView nativeAdView3 = (NativeAdView) CollectionUtils2.getAt(list, 0, NativeAdView.class);
                return nativeAdView3.getPriceView();
            case 28:
                final NativeAdView nativeAdView4 = (NativeAdView) CollectionUtils2.getAt(list, 0, NativeAdView.class);
                return nativeAdView4.getAdvertiserView();
            default:
                // The default branch also serves every kind outside 0 to 28 and returns the native
                // ad view's media view.
                final NativeAdView nativeAdView5 = (NativeAdView) CollectionUtils2.getAt(list, 0, NativeAdView.class);
                return nativeAdView5.getMediaView();
        }
    }
}
