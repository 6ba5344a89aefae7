/*
 * Loads a GDT reward video for ConstData.grewardVideoID and shows it from onADLoad, so one
 * initRewardVideo call does both. onADShow stamps the reward cooldown. onReward calls success with
 * the given type and msg only while isPropsStatus is "success", and onError passes the error
 * message to failure.
 */
package gdt;

import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.MyLog;
import com.ls.rxgame.Manager.rXmanager;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/** 激励视频: a reward video for ConstData.grewardVideoID, shown when loaded. */
public class RewardVideo {

    /**
     * Kept in a field so that onADLoad can call showAD on the same object; a second call replaces
     * it with a new request.
     */
    private RewardVideoAD rewardVideoAD;

    public void initRewardVideo(final int type, final String msg) {
        rewardVideoAD = new RewardVideoAD(rXmanager.mContext, ConstData.grewardVideoID, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                // The reward cooldown in rXmanager.actionAdRewardStart rests on these.
                ConstData.showRewardTime = System.currentTimeMillis() / 1000;
                ConstData.isRewordFrist = false;
            }

            @Override
            public void onReward() {
                MyLog.e("RewardVideo--onReward--" + rXmanager.isPropsStatus);
                // The full/insert path sets "unsuccess": a reward video shown there grants nothing.
                if (rXmanager.isPropsStatus.equals("success") && rXmanager.callback != null) {
                    // Unlike the CSJ class, no verify flag is checked here, so any onReward
                    // counts.
                    rXmanager.callback.success(type, msg);
                }
            }

            @Override
            public void onADClose() {
                MyLog.e("RewardVideo--onADClose--");
            }

            @Override
            public void onError(AdError adError) {
                MyLog.e("RewardVideo--onError--" + adError.getErrorMsg());
                if (rXmanager.callback != null) {
                    rXmanager.callback.failure(type, adError.getErrorMsg());
                }
            }
        });
        rewardVideoAD.loadAD();
    }
}
