// Stand-in for InMobi's interstitial ad (not served by the registries here): an ad service, not
// rebuilt. No ad is ever loaded, so it is never READY and show() is never reached.
package com.inmobi.monetization;

import android.app.Activity;

public class IMInterstitial {

    public enum State {
        READY
    }

    public IMInterstitial(Activity activity, String appId) {
    }

    public void loadInterstitial() {
    }

    /** No ad has been loaded, so there is no state to report. */
    public State getState() {
        return null;
    }

    public void show() {
    }
}
