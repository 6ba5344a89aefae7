/*
 * Chooses and shows ads from the csj SDK wrappers (full-screen video, reward video and banner) for
 * game requests. initADData builds the three shared static wrappers. The show methods gate each
 * request on ConstData.isFrist, ConstData.isControlFull and the seconds stamp ConstData.showTime,
 * then post the adShow call to the UI thread of rXmanager.mContext. The Plus path rotates through
 * a three-slot cycle kept in showNum, while banners are driven by handlerad messages.
 */
package csj;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.ls.rxgame.Manager.ConstData;
import com.ls.rxgame.Manager.MyLog;
import com.ls.rxgame.Manager.adORPayOrder;
import com.ls.rxgame.Manager.rXmanager;

import csj.config.TTAdManagerHolder;

public class showADAction {

    /**
     * Ad id passed to adShow in every slot of the rotating path.
     */
    public static int adID = 0;

    /**
     * Rotation counter whose value modulo 3 picks the slot, so successive calls cycle 0, 1, 2, 0
     * and so on. showFullAndInsertPlusction raises it by one after each post.
     */
    static  int showNum = 0;
    /**激励视频ad*/
    public static rewardVideo rewardvideo = null;
    /**插屏ad*/
    public static newFullVideo newfullVideo = null;
    /**横幅ad*/
    public static bannerExpress bannerexpress = null;

    //Banner 顶部Banner和底部Banner
    public static final int BANNEREXPRESSTOP=401;
    /**
     * These message codes go to handlerad, which forwards the same code to bannerexpress.adShow,
     * so the banner wrapper receives 401 or 402 rather than a separate position flag.
     */
    public static final int BANNEREXPRESSBOTTON=402;

    public static final int INSERTEXPRESS=5;

    /**
     * 广告初始化动作
     */
    @SuppressLint("LongLogTag")
    public static void initADData() {

        // Creates the wrappers the show methods and handlerad use. handlerad and
        // showAdRewardAction never create them on demand, so this must run before either is used.
        newfullVideo = new newFullVideo();
        rewardvideo = new rewardVideo();

        MyLog.e("showADAction:"+"cAPPNAME:"+ConstData.cAPPNAME+"-"+"cappID-"+ConstData.cappID+"-"+"cbannerID-"+ConstData.cbannerID
                +"-"+"cinsertID-"+ConstData.cinsertID+"-"+"copenScreenID-"+ConstData.copenScreenID+"-"+"crewardVideoID-"+ConstData.crewardVideoID);


        MyLog.e("qd:"+rXmanager.qd);

        bannerexpress = new bannerExpress();

        MyLog.e("sdk版本号"+TTAdManagerHolder.get().getSDKVersion());

    }



    /**
     * 广告展示动作
     * @param showTime 间隔时间（秒）
     */
    public static void showADAction(String msg,int showTime){
        MyLog.e("showADAction   showADAction  上一次时间戳-精确到秒---"+ConstData.showTime);
        MyLog.e("showADAction  showADAction  这一次的时间戳-精确到秒---"+System.currentTimeMillis()/1000);
        MyLog.e("showADAction  showADAction  间隔时间---"+showTime);
        MyLog.e("showADAction  showADAction  距离下次广告弹出时间---"+((ConstData.showTime+showTime)-(System.currentTimeMillis()/1000)));
        MyLog.e("showADAction  showADAction  两次时间做比较---"+((ConstData.showTime+showTime)<(System.currentTimeMillis()/1000)));
        MyLog.e("showADAction  showADAction  isFrist---"+ConstData.isFrist);

        // Interval gate: on the first request (isFrist) or with isControlFull off, the ad is shown
        // at once. Otherwise it is shown only when the last stamp plus showTime seconds is
        // strictly earlier than now. Example: stamp 1000 and showTime 30 show at 1031 but not at
        // 1030.
        if(!ConstData.isFrist && ConstData.isControlFull) {
            if(((ConstData.showTime+showTime)<(System.currentTimeMillis()/1000))){
                showADFulleAndInsert(showTime);
            }
        }else{
            showADFulleAndInsert(showTime);
        }

    }

    /**
     * Shows the full-screen video with ad id 0, creating the wrapper if initADData has not run.
     * The call is posted to the UI thread of rXmanager.mContext, so callers may be on any thread.
     */
    public static void showADFulleAndInsert(int showTime){
        if (newfullVideo == null){
            newfullVideo=new newFullVideo();
        }
        rXmanager.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                newfullVideo.adShow(0);
            }
        });
    }


    /**
     * 广告展示动作
     * @param showTime 间隔时间（秒）
     */
    @SuppressLint("LongLogTag")
    public static void showADAPlusction(int type,String msg,int showTime) {

     MyLog.e("showADAction   showADAPlusction  上一次时间戳-精确到秒---"+ConstData.showTime);
        MyLog.e("showADAction   showADAPlusction  这一次的时间戳-精确到秒---"+System.currentTimeMillis()/1000);
        MyLog.e("showADAction   showADAPlusction  间隔时间---"+showTime);
        MyLog.e("showADAction   showADAPlusction  距离下次广告弹出时间---"+((ConstData.showTime+showTime)-(System.currentTimeMillis()/1000)));
        MyLog.e("showADAction   showADAPlusction  两次时间做比较---"+((ConstData.showTime+showTime)<(System.currentTimeMillis()/1000)));
        MyLog.e("showADAction   showADAPlusction  isFrist---"+ConstData.isFrist);
        // Same gate as showADAction, but an accepted request enters the three-slot rotation
        // instead of always showing the full-screen video.
        if(!ConstData.isFrist && ConstData.isControlFull) {
            if(((ConstData.showTime+showTime)<(System.currentTimeMillis()/1000))){
                showFullAndInsertPlusction(type,msg,showTime);
            }
        }else{
            showFullAndInsertPlusction(type,msg,showTime);
        }


    }

    @SuppressLint("LongLogTag")
    public static void showFullAndInsertPlusction(int type,String msg,int showTime){

        if(rewardvideo == null){
            rewardvideo=new rewardVideo();
        }
        if(newfullVideo == null){
            newfullVideo=new newFullVideo();
        }

        final int num = showNum;
        rXmanager.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Slots 0 and 2 show the reward video when adORPayOrder.ad_r is "1", otherwise the
                // full-screen video. Slot 1 shows the full-screen video when ad_v is "1",
                // otherwise the reward video. Example: num 4 gives 4 % 3 = 1, so with ad_v "1" the
                // full-screen video is shown.
                if(num%3 == 0){
                    if(adORPayOrder.ad_r.equals("1")){
                        MyLog.e("rewardVideo:"+"调用");
                        rewardvideo.adShow(adID,msg);
                    }else{
                        newfullVideo.adShow(adID);
                    }
                }else if(num%3 ==1){
                    if(adORPayOrder.ad_v.equals("1")){
                        MyLog.e("FullVideo:"+"调用");
                        newfullVideo.adShow(adID);
                    }else{
                        rewardvideo.adShow(adID,msg);
                    }
                }else if(num%3 ==2){
                    MyLog.e("showADAction:"+"INSERTEXPRESS ");
                    if(adORPayOrder.ad_r.equals("1")){
                        MyLog.e("rewardVideo:"+"调用");
                        rewardvideo.adShow(adID,msg);
                    }else{
                        newfullVideo.adShow(adID);
                    }
                }
            }
        });
        // The runnable uses the slot read above, so a call from another thread keeps its slot.
        showNum++;
    }




    /**
     * Shows the reward video directly, with the caller's type as the ad id and no gate or
     * rotation. rewardvideo must already exist from initADData, since it is not created here.
     */
    public static void showAdRewardAction(int type,String msg){
        rXmanager.mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardvideo.adShow(type,msg);
            }
        });

    }


    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that first loads
     * this class. Codes 401 and 402 go to the banner wrapper, and any other code is ignored.
     */
    public static Handler handlerad = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case BANNEREXPRESSTOP:
                    bannerexpress.adShow(BANNEREXPRESSTOP);
                   break;
                case BANNEREXPRESSBOTTON:
                    bannerexpress.adShow(BANNEREXPRESSBOTTON);
                    break;

            }

        }
    };



}
