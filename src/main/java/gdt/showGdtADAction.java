/*
 * Decides which GDT ad to load for a game request and keeps the GDT banner going. initADData asks
 * for phone-state and location permissions on Android 6 and later, then creates the shared
 * interstitial, reward-video and banner wrappers. showADAction applies the same first-request and
 * interval gate as the csj side and hands accepted requests to a three-slot rotation driven by
 * showNum. showReVideoAction skips both the gate and the rotation. Banner loads go through
 * handlerad messages, posted by showADAction whenever the gate applies and by every
 * showReVideoAction call.
 */
package gdt;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.MyLog;
import com.ls.rxgame.Manager.adORPayOrder;
import com.ls.rxgame.Manager.rXmanager;

import java.util.ArrayList;
import java.util.List;

public class showGdtADAction {




    /**
     * Rotation counter that showADFullAndInsert reads modulo 3 and raises once per call;
     * showReVideoAction only logs it.
     */
    static int showNum=0;

    /*-----------------插屏-------------------*/
    public static UnifiedInterstitialFullScreen inxertexpress =null;
    /*-----------------激励视频-------------------*/
    public static RewardVideo rewardVideo =null;

    /*-----------------横幅-------------------*/
    public static UnifiedBannerActivity unifiedBannerActivity =null;
    /**
     * The what code of the banner message handled by handlerad.
     */
    public static  final  int GDTBANNER=1;


    @SuppressLint("LongLogTag")
    public static void initADData() {
        // checkSelfPermission and requestPermissions on the activity exist from API 23, so older
        // devices skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAndRequestPermission();
        }
        rewardVideo = new RewardVideo();
        inxertexpress = new UnifiedInterstitialFullScreen();
        unifiedBannerActivity = new UnifiedBannerActivity();
        MyLog.e("showGdtADAction:"+"GDTAPPNAME:"+ConstData.GDTAPPNAME+"-"+"gappID-"+ConstData.gappID+"-"+"grewardVideoID-"+ConstData.grewardVideoID
                +"-"+"gbannerID-"+ConstData.gbannerID+"-"+"ginsertID-"+ConstData.ginsertID+"-"+"gopenScreenID-"+ConstData.gopenScreenID);

    }
    /**
     * 广告展示动作
     * @param showTime 间隔时间（秒）
     */
    public static void showADAction(int type,String msg,int showTime){
        MyLog.e("广点通调用 "+showNum);
        MyLog.e("showGdtADAction   showADAction  上一次时间戳-精确到秒---"+ConstData.showTime);
        MyLog.e("showGdtADAction  showADAction  这一次的时间戳-精确到秒---"+System.currentTimeMillis()/1000);
        MyLog.e("showGdtADAction  showADAction  间隔时间---"+showTime);
        MyLog.e("showGdtADAction  showADAction  距离下次广告弹出时间---"+((ConstData.showTime+showTime)-(System.currentTimeMillis()/1000)));
        MyLog.e("showGdtADAction  showADAction  两次时间做比较---"+((ConstData.showTime+showTime)<(System.currentTimeMillis()/1000)));
        MyLog.e("showGdtADAction  showADAction  isFrist---"+ConstData.isFrist);
        // When the gate applies, the banner message is sent whether or not the interval has
        // passed. In the other branch no banner is requested.
        if(!ConstData.isFrist && ConstData.isControlFull) {
                if(((ConstData.showTime+showTime)<(System.currentTimeMillis()/1000))){///小于开始点差多少进行显示
                    showADFullAndInsert(type,msg,showTime);
                }

            handlerad.sendEmptyMessage(GDTBANNER);
        }else{
            showADFullAndInsert(type,msg,showTime);
        }

    }

    public static void showADFullAndInsert(final int type, final String msg, final int showTime){
        final int num = showNum;
        rXmanager.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Slots 0 and 2 load the reward video when adORPayOrder.gdt_v is "1", otherwise
                // the interstitial; slot 1 always loads the interstitial. Example: calls made with
                // showNum 0, 1, 2 and 3 land in slots 0, 1, 2 and 0.
                if(num%3 == 0){
                    if(adORPayOrder.gdt_v.equals("1")){
                        if(rewardVideo == null){
                            rewardVideo=new RewardVideo();
                        }
                        // type and msg reach only the reward video; the interstitial path takes
                        // neither.
                        rewardVideo.initRewardVideo(type,msg);
                    }else{
                        if(inxertexpress == null){
                            inxertexpress=new UnifiedInterstitialFullScreen();
                        }
                        inxertexpress.initInsertFullScreen();
                    }
                }else if(num%3 ==1){
                    MyLog.e("showADAction:"+"INSERTEXPRESS ");
                    inxertexpress.initInsertFullScreen();
                }else if(num%3 ==2){
                    if(adORPayOrder.gdt_v.equals("1")){
                        if(rewardVideo == null){
                            rewardVideo=new RewardVideo();
                        }
                        rewardVideo.initRewardVideo(type,msg);
                    }else{
                        if(inxertexpress == null){
                            inxertexpress=new UnifiedInterstitialFullScreen();
                        }
                        inxertexpress.initInsertFullScreen();
                    }
                }
            }
        });
        // The runnable uses the slot read above, so a call from another thread keeps its slot.
        showNum++;
    }


    /**
     * The choice rests on gdt_v alone, with no gate or rotation, and a banner load is requested on
     * every call.
     */
    public static void showReVideoAction(int type,String msg,int showTime){
        MyLog.e("广点通调用 "+showNum);
        rXmanager.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adORPayOrder.gdt_v.equals("1")){
                    MyLog.e("showReVideoAction: ");
                    if(rewardVideo == null){
                        rewardVideo=new RewardVideo();
                    }
                    rewardVideo.initRewardVideo(type,msg);
                }else{
                    MyLog.e("UnifiedInterstitialFullScreen: ");
                    if(inxertexpress == null){
                        inxertexpress=new UnifiedInterstitialFullScreen();
                    }
                    inxertexpress.initInsertFullScreen();

                }
            }
        });

        handlerad.sendEmptyMessage(GDTBANNER);

    }
    /**
     * The no-argument constructor binds it to the Looper of the thread that loads this class.
     * GDTBANNER creates the banner wrapper if needed and starts its load, and other codes are
     * ignored.
     */
    public static Handler handlerad = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case GDTBANNER:
                    if(unifiedBannerActivity == null){
                        unifiedBannerActivity = new UnifiedBannerActivity();
                    }
                    unifiedBannerActivity.initBanner();
                   break;
            }
        }
    };


    /**权限检查*/
    public static void checkAndRequestPermission() {
        // Collects only the permissions not yet granted, so nothing is requested when both are
        // already held.
        List<String> lackedPermission = new ArrayList<>();
        if (!(rXmanager.mContext.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(rXmanager.mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }


        if (lackedPermission.size() != 0) {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The request is asynchronous: the result goes to the activity's
            // onRequestPermissionsResult with code 1024, and initADData goes on creating the
            // wrappers without waiting.
            rXmanager.mContext.requestPermissions(requestPermissions, 1024);
        }
    }


}
