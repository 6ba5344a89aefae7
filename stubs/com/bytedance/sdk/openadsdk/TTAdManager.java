// Stand-in for the CSJ ad SDK's manager: only the members that csj/ calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final TTAdConfig config;

    TTAdManager(TTAdConfig config) {
        this.config = config;
    }

    /**
     * Gives a fixed label with the config's app fields, not the SDK's version number.
     */
    public String getSDKVersion() {
        return "stand-in (app " + config.appId + " " + config.appName + ")";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
