// Stand-in for the GDT ad SDK's banner view: an empty position id fails through onNoAD; any other
// shows a plain solid placeholder with a word on it.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Shows a local placeholder before returning, where the GDT SDK fetches the ad and calls the
     * listener later.
     */
    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onNoAD(new AdError("posId is empty"));
            return;
        }
        removeAllViews();
        TextView view = new TextView(getContext());
        view.setText("GDT 广告");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(46, 125, 50));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(100);
        addView(view);
        listener.onADReceive();
    }
}
