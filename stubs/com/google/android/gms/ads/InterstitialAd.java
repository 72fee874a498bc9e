// Stand-in for Google's interstitial ad class (not served by the registries here): an ad service,
// not rebuilt. The app names it only as the type of an unused field.
package com.google.android.gms.ads;

public class InterstitialAd {
}
