// Stand-in for the GDT ad SDK's interstitial: an empty position id fails through onNoAD; any
// other is received and rendered, stays valid until shown, and showing it opens and closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        // The placeholder plays no video: the options change nothing.
    }

    /**
     * Answers before returning, where the GDT SDK answers after fetching the ad.
     */
    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onNoAD(new AdError("posId is empty"));
            return;
        }
        valid = true;
        listener.onADReceive();
        listener.onRenderSuccess();
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Closes at once; the GDT SDK waits for the user to close it.
     */
    public void show() {
        if (!valid) {
            return;
        }
        valid = false;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }

    public void showAsPopupWindow() {
        show();
    }

    public void close() {
        valid = false;
    }

    public void destroy() {
        valid = false;
    }
}
