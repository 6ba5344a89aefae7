/*
 * Requests a CSJ full-screen video for ConstData.cinsertID and shows it on rXmanager.mContext as
 * soon as it loads. Its only effect on shared state is in onAdShow, which starts the interval
 * checked before the next full-screen show. A load error is only logged, so no caller hears of it.
 */
package csj;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.MyLog;
import com.ls.rxgame.Manager.rXmanager;

import csj.config.TTAdManagerHolder;

/** 全屏视频: loads a full-screen video for ConstData.cinsertID and shows it. */
public class newFullVideo {

    public void adShow(int type) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(ConstData.cinsertID).build();
        TTAdManagerHolder.get().createAdNative(rXmanager.mContext).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                MyLog.e("newFullVideo--onError--" + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        // The base of the interval gate in showADAction, as gdt's onADOpened.
                        ConstData.showTime = System.currentTimeMillis() / 1000;
                        // Once this is false, the tests expect a request made within the interval
                        // after showTime to be refused.
                        ConstData.isFrist = false;
                    }

                    @Override
                    public void onAdClose() {
                        MyLog.e("newFullVideo--onAdClose--");
                    }
                });
                // Shown straight from the load callback, so each adShow call costs a fresh load.
                ad.showFullScreenVideoAd(rXmanager.mContext);
            }
        });
    }
}
