// Stand-in for the CSJ ad SDK (no registry serves it): only the members that csj/ calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    /**
     * The context is ignored and the config only kept, where the CSJ SDK starts itself here.
     */
    public static void init(Context context, TTAdConfig config) {
        manager = new TTAdManager(config);
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
