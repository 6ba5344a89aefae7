/*
 * Loads and shows a GDT unified interstitial ad and records when one opens. initInsertFullScreen
 * returns at once if adORPayOrder.gdt_i is "0". Otherwise it attaches a full-screen container
 * once, then after 500 ms fetches or rebuilds the shared iad on the UI thread, applies video
 * options and starts the load. The SDK then calls the shared callback: onRenderSuccess shows the
 * ad, and onADOpened writes ConstData.showTime and clears ConstData.isFrist, which the interval
 * gates of the show actions read.
 */
package gdt;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.MyLog;
import com.ls.rxgame.Manager.Util;
import com.ls.rxgame.Manager.adORPayOrder;
import com.ls.rxgame.Manager.rXmanager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.Timer;
import java.util.TimerTask;

public class UnifiedInterstitialFullScreen {

    /**插屏广告*/
    static ViewGroup insertContainer;

    /**
     * Single ad object shared by every load; getIAD replaces it only when the position id changes.
     */
    private static UnifiedInterstitialAD iad;
    /** The id that iad was created with. */
    private static String iadPosId;

    /**
     * One listener shared by every ad object getIAD creates. Apart from onADOpened and
     * onRenderSuccess, the callbacks only log.
     */
    static UnifiedInterstitialADListener callback = new UnifiedInterstitialADListener() {

        @Override
        public void onADReceive() {
            MyLog.e("UnifiedInterstitialFullScreen--onADReceive--");
        }

        @Override
        public void onVideoCached() {
            MyLog.e("UnifiedInterstitialFullScreen--onVideoCached--");
            // 这个回调方法触发表示视频广告缓存成功，你可以在合适的时机进行广告渲染
        }

        @Override
        public void onNoAD(AdError adError) {
            MyLog.e( "UnifiedInterstitialFullScreen--onNoAD--"+adError.getErrorMsg());
        }

        @Override
        public void onADOpened() {
            MyLog.e("UnifiedInterstitialFullScreen--onADOpened--");
            // Stamp in whole seconds, the same unit as System.currentTimeMillis()/1000 in the
            // gates, so the next gated request waits showTime seconds counted from this open.
            ConstData.showTime=System.currentTimeMillis()/1000;
            // After the first opened ad isFrist stays false, so later requests are compared
            // against the stamp whenever isControlFull is on.
            if (ConstData.isFrist){
                ConstData.isFrist=false;
            }
            Util.ymstart();
        }

        @Override
        public void onADExposure() {
            MyLog.e("UnifiedInterstitialFullScreen--onADExposure--");
        }

        @Override
        public void onADClicked() {
            MyLog.e("UnifiedInterstitialFullScreen--onADClicked--");
        }

        @Override
        public void onADLeftApplication() {
            MyLog.e("UnifiedInterstitialFullScreen--onADLeftApplication--");
        }

        @Override
        public void onADClosed() {
            MyLog.e( "UnifiedInterstitialFullScreen--onADClosed--");
        }

        @Override
        public void onRenderSuccess() {
            MyLog.e( "UnifiedInterstitialFullScreen--onRenderSuccess--");
            // Showing starts only from here, so an ad that fails to render (onRenderFail) or never
            // arrives (onNoAD) is not shown.
            showFullScreenVideoAD();
        }

        @Override
        public void onRenderFail() {
            MyLog.e( "UnifiedInterstitialFullScreen--onRenderFail--");
        }

    };

    @SuppressWarnings({"ConstantConditions", "ResultOfMethodCallIgnored"})

    public static void initInsertFullScreen(){
        if (adORPayOrder.gdt_i.equals("0")){
            return;
        }
        // The container is created and added to the activity once, and later calls reuse it
        // instead of stacking more full-screen views.
        if (insertContainer == null) {
            insertContainer = new LinearLayout(rXmanager.mContext);
            LinearLayout.LayoutParams parentLayoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            rXmanager.mContext.addContentView(insertContainer,parentLayoutParams);
        }
        // Load starts after 500 ms. TimerTask runs on the timer thread, so the load is posted back
        // to the UI thread, and the one-shot timer is cancelled so its thread ends.
        Timer timer=new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                MyLog.e("展示csjbanner");
                rXmanager.mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reuses the existing ad object while ginsertID is unchanged, then loads it.
                        iad=getIAD();
                        setVideoOption();
                        iad.loadAD();
                    }
                });
                timer.cancel();
            }
        };
        timer.schedule(task,500);

    }


    /**
     * Writes to the current ad object, so iad must be assigned first. The options turn sound on
     * for autoplay and mute the detail page.
     */
    public static void setVideoOption(){
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(true)
                .build();
        iad.setVideoOption(videoOption);
    }


    private static UnifiedInterstitialAD getIAD() {
        String posId = ConstData.ginsertID;
        // Rebuilds when ConstData.ginsertID differs from the id iad was made with, closing and
        // destroying the old ad first. Example: a first call with id A creates an ad, a later call
        // with B destroys it and creates one with B, and repeated calls with the same id reuse the
        // object.
        if (iad != null && !posId.equals(iadPosId)) {
            if (iad != null) {
                iad.close();
                iad.destroy();
                iad = null;
            }
        }
        if (iad == null) {
            iad = new UnifiedInterstitialAD(rXmanager.mContext, posId, callback);
            iadPosId = posId;
        }
        return iad;
    }


    private static void showFullScreenVideoAD() {
        // Guards a render callback arriving with no ad object; the user gets a toast instead.
        if (iad == null) {
            Toast.makeText(rXmanager.mContext, "请加载广告后再进行展示 ！ ", Toast.LENGTH_LONG).show();
            return;
        }

        if (iad.isValid()) {
            // Picks the display mode by the parity of the current second: at 1002 it calls show(),
            // at 1003 showAsPopupWindow().
            if(System.currentTimeMillis()  /1000 % 2 == 0){
                iad.show();
            }else{
                iad.showAsPopupWindow();///弹出方式展示广告
            }
        } else {
            Toast.makeText(rXmanager.mContext, "广告已经展示或未成功拉取，请拉取广告后再进行展示 ！ ", Toast.LENGTH_LONG)
                    .show();
        }
    }


}
