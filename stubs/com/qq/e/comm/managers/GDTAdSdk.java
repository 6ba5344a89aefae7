// Stand-in for the GDT ad SDK (no registry serves it): only the members that the code calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static String appId;

    /**
     * Only records the app id, where the GDT SDK sets itself up here.
     */
    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
    }
}
