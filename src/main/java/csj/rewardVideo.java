/*
 * Loads a CSJ reward video for ConstData.crewardVideoID, shows it on load and reports back through
 * rXmanager.callback. A load error reaches failure with the network's message. A verified reward
 * reaches success with the type and msg given to adShow, but only while rXmanager.isPropsStatus is
 * "success". onAdShow stamps showRewardTime whether or not a reward follows.
 */
package csj;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.MyLog;
import com.ls.rxgame.Manager.rXmanager;

import csj.config.TTAdManagerHolder;

/** 激励视频: loads a reward video for ConstData.crewardVideoID and shows it. */
public class rewardVideo {

    /**
     * type and msg are final so the listeners can pass them to the callback when the ad finishes,
     * long after adShow has returned.
     */
    public void adShow(final int type, final String msg) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ConstData.crewardVideoID).build();
        TTAdManagerHolder.get().createAdNative(rXmanager.mContext).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.e("rewardVideo--onError--" + code + " " + message);
                // The game may have registered no callback, so each report checks for one first.
                if (rXmanager.callback != null) {
                    rXmanager.callback.failure(type, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The reward cooldown in rXmanager.actionAdRewardStart rests on these.
                        ConstData.showRewardTime = System.currentTimeMillis() / 1000;
                        ConstData.isRewordFrist = false;
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        MyLog.e("rewardVideo--onRewardVerify--" + rewardVerify + " " + rXmanager.isPropsStatus);
                        // The full/insert path sets "unsuccess": a reward video shown there grants nothing.
                        if (rewardVerify && rXmanager.isPropsStatus.equals("success") && rXmanager.callback != null) {
                            // The original arguments come back unchanged; for example,
                            // actionAdRewardStart(7, "gold") ends in success(7, "gold").
                            rXmanager.callback.success(type, msg);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        MyLog.e("rewardVideo--onAdClose--");
                    }
                });
                ad.showRewardVideoAd(rXmanager.mContext);
            }
        });
    }
}
