// Stand-in for InMobi's ad SDK (not served by the registries here): an ad service, not rebuilt.
// It holds only the members that the app calls and does nothing.
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {

    private InMobi() {
    }

    public static void initialize(Activity activity, String appId) {
    }
}
