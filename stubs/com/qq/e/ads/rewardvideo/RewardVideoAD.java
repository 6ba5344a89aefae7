// Stand-in for the GDT ad SDK's reward video: an empty position id fails through onError; any other
// loads, stays valid until shown, and showing it calls show, reward and close in order.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean valid;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (posId == null || posId.isEmpty()) {
            listener.onError(new AdError("posId is empty"));
            return;
        }
        valid = true;
        listener.onADLoad();
    }

    /**
     * Rewards and closes at once; the GDT SDK rewards only after the video is watched.
     */
    public void showAD() {
        if (!valid) {
            return;
        }
        valid = false;
        listener.onADShow();
        listener.onReward();
        listener.onADClose();
    }
}
