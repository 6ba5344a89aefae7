/*
 * Initialises the CSJ SDK with ConstData.cappID and cAPPNAME on the first init call and lets later
 * calls pass; get hands out the SDK's manager and is meaningful only after init has run.
 */
package csj.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ls.rxgame.Manager.ConstData;

/** Starts the CSJ SDK once and hands out its manager. */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(ConstData.cappID)
                    .appName(ConstData.cAPPNAME)
                    .build());
            sInit = true;
        }
    }
}
