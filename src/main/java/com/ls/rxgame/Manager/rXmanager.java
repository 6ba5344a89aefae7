/*
 * Routes the game's ad requests to one of two display classes, showADAction and showGdtADAction,
 * and holds the static state they share. initApplication runs first with the Application. It
 * normalizes ConstData.MANAGERMETHOD, copies it into adORPayOrder.adtype and starts both ad SDKs.
 * initRxADAction then stores the Activity and callback, prepares the display classes and may
 * schedule a delayed full-screen ad on first launch. Each action* entry point picks a display
 * count, hops to the UI thread through mContext and dispatches on adtype; onPause and onResume
 * forward to MobclickAgent only when a stored flag allows it.
 */
package com.ls.rxgame.Manager;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;

import csj.config.TTAdManagerHolder;
import csj.showADAction;

import gdt.showGdtADAction;

import java.util.ArrayList;

public class rXmanager {
    /**
     * Copy of ConstData.CHANNELID, set in initApplication.
     */
    public static String qd;
    public static boolean is_night = false;
    /**
     * Value of the "isOnce" key in the "config" preferences, read in cshpay; it is "no" until the
     * first-launch timer has been armed once.
     */
    static String isOnceinit ;
    /**
     * Activity used to post work to the UI thread and to open preferences in cshpay; it stays null
     * until initRxADAction receives a non-null Activity.
     */
    public static Activity mContext;
    static Thread initTimerThread = null;
    /**
     * Only the first non-null callback is kept, because every setter assigns it only while it is
     * still null.
     */
    public static rXGameCallBack.rxAdCallback callback;

    /**
     * Delay in seconds before the first-launch ad: adORPayOrder.initminis when positive, otherwise
     * ConstData.INITMINIS.
     */
    static int initADMinis = 0 ;
    public static Bundle bundle = new Bundle();
    public static Message message;
    /**
     * Holds the adID of the latest reward request, or 203 once the first-launch timer is armed.
     */
    public static int mPayCode;
    public static ArrayList arr = new ArrayList();

    static Thread rewardThread = null;
    /**
     * Read as seconds with a floor of 5, then multiplied into milliseconds inside cshpay before
     * the timer thread uses it.
     */
    public static int initCshMins = 5;
    /**
     * Set to "success" on the reward paths and to "unsuccess" on the plain full-screen/insert
     * path.
     */
    public static String isPropsStatus = "success";

    public static Application application ;

    /**
     * Display count handed to the show methods; each request overwrites it.
     */
    public static int showNumData = 30;
    // 初始化application
    public static void initApplication(Application apl){
        // Any mode outside the four known values falls back to "c", so the adtype comparisons in
        // the dispatch methods always match a branch.
        if (!ConstData.MANAGERMETHOD.equals("cg") && !ConstData.MANAGERMETHOD.equals("gc") && !ConstData.MANAGERMETHOD.equals("c") && !ConstData.MANAGERMETHOD.equals("g") ){
            ConstData.MANAGERMETHOD = "c";
        }
        MyLog.e("initApplication   onCreate: ");
        adORPayOrder.adtype = adORPayOrder.admethod = ConstData.MANAGERMETHOD ;
        qd = ConstData.CHANNELID;
        application = apl;
        // Both SDKs are started whatever the mode, because every mode except "c" initializes both
        // display classes in initActivity.
        TTAdManagerHolder.init(application);
        GDTAdSdk.init(application,ConstData.gappID);
        GlobalSetting.setChannel(1);
        // When ad data has not been fetched yet, message 6 is posted to Util.handlerpay; each
        // action method repeats this check.
        if (adORPayOrder.isgetAdData==false) {
            Util.handlerpay.sendEmptyMessage(6);
        }
        MyLog.e("myapplication  onCreate: " );
        Util.getLocation();
        Util.getLocalAndTelephonyManager();
    }

//    其他逻辑
    public static void initAction(){

        // Logs only.
        MyLog.e("myapplication  初始化其他逻辑: " );

    }

    /**
     * Call after initApplication, from an Activity; a null Activity or callback leaves the stored
     * one unchanged.
     */
    public static void initRxADAction(Activity _mcontext, rXGameCallBack.rxAdCallback cal){
        MyLog.e("initRxADAction  "+"appsecret:***" );
        Log.e("007",  "initRxADAction  appsecret:***" );
        if(_mcontext != null){
            mContext = _mcontext;
        }
        if(cal != null && callback == null ){
            callback = cal;
        }
        // initADMinis must be set before initActivity, which reads it to decide on the
        // first-launch ad.
        if(adORPayOrder.initminis > 0){
            initADMinis =  adORPayOrder.initminis;
        }else{
            initADMinis =  ConstData.INITMINIS;
        }
        initActivity();

        String[] s = adORPayOrder.po1 ;
        int len = s.length ;

        // Each "y0" entry in po1 triggers Util.ymstart, so a duplicated entry calls it more than
        // once.
        for(int x=0;x<len;x++ ){
            if(s[x].equals("y0")){
                Util.ymstart();
            }
        }
    }
    public static void initActivity(){
        Log.e("007",  "adORPayOrder.adtype----"+adORPayOrder.adtype );
            // Mode "c" prepares only showADAction; "g", "cg" and "gc" prepare both classes.
            if (adORPayOrder.adtype.equals("c")){
                showADAction.initADData();
            }else if(adORPayOrder.adtype.equals("gc")||adORPayOrder.adtype.equals("cg")||adORPayOrder.adtype.equals("g")){
                showADAction.initADData();
                showGdtADAction.initADData();
            }
                String []s = adORPayOrder.po1 ;
        String str = "";
        // Builds a comma list for the log, e.g. {"y0","a"} gives "y0,a,".
        for(int i = 0 ;i < s.length ;i++){
            str = str +s[i]+",";
        }
        MyLog.e("初始化对象:"+str);
        MyLog.e("友盟KEY:"+ConstData.YOUMENG_KEY);
        // The first-launch ad is considered only when is_initshow is "1" and the delay is
        // positive.
        if (adORPayOrder.is_initshow.equals("1")){
            if (initADMinis > 0){
                cshpay(initADMinis);
            }
        }
    }





    /**
     * Needs a non-null mContext for the preferences lookup. Delay example: initMinis 3 is raised
     * to 5 and becomes 5000 ms, while 12 becomes 12000 ms.
     */
    private static void cshpay(int initMinis){
        SharedPreferences spinit = mContext.getSharedPreferences("config", mContext.MODE_PRIVATE);

        if (spinit!=null){
            isOnceinit = spinit.getString("isOnce","no");
        }
            if (initMinis == 0){
                MyLog.e("不调取初始化");
                return;
            }
        if (initMinis < 5){

                    initCshMins = 5;
                }else {
                    initCshMins = initMinis;
                }
                    MyLog.e("007---initCshMins---"+initCshMins);
            initCshMins = initCshMins * 1000;

                    // On the "no" branch, the flag is saved as "yes" before the thread starts, so
                    // later launches take the "installed" branches. The thread sleeps, then calls
                    // actionFullAndInsert, which posts its own UI work.
                    if (isOnceinit!=null && isOnceinit=="no"){
                        spinit.edit().putString("isOnce","yes").apply();
                        MyLog.e("没有安装过");
                        mPayCode = 203;
                        initTimerThread = new Thread(){
                            public void run() {
                                MyLog.e("等待"+initCshMins+"秒" );
                                try {
                                    Thread.sleep(initCshMins);
                                    actionFullAndInsert(0,"fullVideo");
                                } catch (InterruptedException e) {
                                    // If interrupted, the ad is not shown.
                                    e.printStackTrace();
                                }
                            }
                        };
                        initTimerThread.start();
                    }else if(isOnceinit == "yes"){
                        MyLog.e("安装过了");
                    }else{
                        MyLog.e( "安装过了");
                    }
    }



    /**
     * Ads are rate-limited only when isRewordFrist is false and isControlReward is true. Example:
     * showRewardTime 1000 and showORPauseReward 30 give 1030, so at second 1020 the request is
     * refused with an optional toast, and at 1031 it is shown. mPayCode and isPropsStatus are
     * updated even for refused requests.
     */
    public static void actionAdRewardStart(int adID, String msg, rXGameCallBack.rxAdCallback cal){
        mPayCode = adID;
        isPropsStatus = "success" ;
        if(cal != null && callback == null ){
            callback = cal;
        }

        // The toast and fetch request do not stop the flow; display is still attempted below.
        if(adORPayOrder.isgetAdData==false) {
            Util.showToast("暂未加载,请稍后重试");
            Util.handlerpay.sendEmptyMessage(6);
        }
        // A server count above 30 is used; e.g. 45 is kept, while 30 falls back to
        // ConstData.SHOWNUMDATA.
        if(adORPayOrder.shownumdata > 30){
            showNumData =  adORPayOrder.shownumdata;
        }else{
            showNumData = ConstData.SHOWNUMDATA;
        }
        if(mContext != null){
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyLog.e("actionAdRewardStart  "+"上一次时间戳-精确到秒---"+ConstData.showRewardTime );
                    MyLog.e("actionAdRewardStart "+"这一次的时间戳-精确到秒---"+System.currentTimeMillis()/1000 );
                    MyLog.e("actionAdRewardStart  "+"间隔时间---"+ConstData.showORPauseReward  );
                    MyLog.e("actionAdRewardStart  "+"距离下次广告弹出时间---"+(ConstData.showRewardTime + ConstData.showORPauseReward - System.currentTimeMillis()/1000) );
                    MyLog.e("actionAdRewardStart  "+"两次时间做比较---"+(ConstData.showRewardTime + ConstData.showORPauseReward < System.currentTimeMillis()/1000));
                    MyLog.e("actionAdRewardStart  "+"isRewordFrist---"+ ConstData.isRewordFrist );
                    if(ConstData.isRewordFrist == false && ConstData.isControlReward){
                        if(ConstData.showRewardTime + ConstData.showORPauseReward < System.currentTimeMillis()/1000 ){
                                    actionAdRewardVideo(adID, msg,showNumData);
                        }else{
                            if(ConstData.isShowToast){
                                Util.showToast("请求过于频繁,请稍后重试");
                            }
                            return;
                        }
                    }else{
                        actionAdRewardVideo(adID, msg,showNumData);
                    }
                }
            });
        }
        Util.getLocalAndTelephonyManager();
    }
    /**
     * Plain full-screen/insert path; it returns early when Util.isProvienceshow is true, before a
     * count is chosen or UI work is posted.
     */
    public static void actionFullAndInsert(int adID, String msg){
        isPropsStatus = "unsuccess";
        if(adORPayOrder.isgetAdData==false ) {
            Util.handlerpay.sendEmptyMessage(6);
        }
        if(Util.isProvienceshow())return ;
        // The threshold here is 60, not the 30 used for rewards, so a server count of 45 falls
        // back to ConstData.SHOWNUMDATA.
        if(adORPayOrder.shownumdata > 60){
            showNumData =  adORPayOrder.shownumdata;
        }else{
            showNumData = ConstData.SHOWNUMDATA;
        }

        if(mContext != null){
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    actionAD(adID, msg,showNumData);
                }
            });
        }
        Util.getLocalAndTelephonyManager();
    }

    // 加入激励视频
    public static void actionFullAndInsertAndReward(int adID, String msg, rXGameCallBack.rxAdCallback cal){
        isPropsStatus = "success";
        if(cal != null && callback == null ){
            callback = cal;
        }
        if(adORPayOrder.isgetAdData==false ) {
            Util.handlerpay.sendEmptyMessage(6);
        }
        if(adORPayOrder.shownumdata > 60){
            showNumData =  adORPayOrder.shownumdata;
        }else{
            showNumData = ConstData.SHOWNUMDATA;
        }
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                actionADPlus(adID, msg,showNumData);
            }
        });
        Util.getLocalAndTelephonyManager();
    }

    /**
     * Must run on the UI thread, as the callers arrange. For "cg", the last digit of the current
     * millisecond time decides: digits 1, 4 and 7 (last % 3 == 1) go to showGdtADAction, and the
     * other seven go to showADAction. For example, ...357 gives 7 % 3 = 1, so the GDT class is
     * used. "gc" applies the same test in reverse.
     */
    private static void actionAdRewardVideo(int adID, String msg,int showNumData){
        if (adORPayOrder.adtype.equals("c")){
            showADAction.showAdRewardAction(adID, msg); // CSJ 激励视频
            MyLog.e("c");
        }else if (adORPayOrder.adtype.equals("g")){
            showGdtADAction.showReVideoAction(adID, msg,showNumData); // GDT 激励视频
            MyLog.e("g");
        }else if (adORPayOrder.adtype.equals("cg")){
            String randomNum = ""+System.currentTimeMillis();
            MyLog.e("randomNum:"+randomNum);
            int last = Integer.parseInt(randomNum.substring(randomNum.length()-1));
            //CSJ共享广告优先级
            if (last%3 == 1){
                showGdtADAction.showReVideoAction(adID, msg,showNumData);
            }else{
                showADAction.showAdRewardAction(adID, msg);
            }
            MyLog.e("cg");
        }else if (adORPayOrder.adtype.equals("gc")){
            String randomNum = ""+System.currentTimeMillis();
            int last = Integer.parseInt(randomNum.substring(randomNum.length()-1));
            if (last%3 == 1){ //GDT共享广告优先级
                showADAction.showAdRewardAction(adID, msg);
            }else{
                showGdtADAction.showReVideoAction(adID, msg,showNumData);
            }
            MyLog.e("gc");
        }
    }





    /**
     * Same digit rule as the reward dispatcher; showADAction.showADAction takes no adID, so it
     * only gets msg and the count.
     */
    private static void actionAD(int adID, String msg,int showNumData){
        if (adORPayOrder.adtype.equals("c")){
            showADAction.showADAction(msg,showNumData);
            MyLog.e("c");
        }else if (adORPayOrder.adtype.equals("g")) {
            showGdtADAction.showADAction(adID, msg,showNumData);
            MyLog.e("g");
        }else if (adORPayOrder.adtype.equals("cg")){
            String randomNum = ""+System.currentTimeMillis();
            MyLog.e("randomNum:"+randomNum);
            int last = Integer.parseInt(randomNum.substring(randomNum.length()-1));
            //CSJ共享广告优先级
            if (last%3 == 1){
                showGdtADAction.showADAction(adID, msg,showNumData);
            }else{
                showADAction.showADAction(msg,showNumData);
            }
            MyLog.e("cg");
        }else if (adORPayOrder.adtype.equals("gc")){
            String randomNum = ""+System.currentTimeMillis();
            int last = Integer.parseInt(randomNum.substring(randomNum.length()-1));
            if (last%3 == 1){ //GDT共享广告优先级
                showADAction.showADAction(msg,showNumData);
            }else{
                showGdtADAction.showADAction(adID, msg,showNumData);
            }
            MyLog.e("gc");
        }
    }
    /**
     * Differs from actionAD only on the showADAction side, which calls showADAPlusction; mode "g"
     * and the GDT branches use the same showGdtADAction.showADAction call.
     */
    private static void actionADPlus(int adID, String msg,int showNumData){
        if (adORPayOrder.adtype.equals("c")){
            showADAction.showADAPlusction(adID, msg,showNumData);
            MyLog.e("c");
        }else if (adORPayOrder.adtype.equals("g")) {
            showGdtADAction.showADAction(adID, msg,showNumData);
            MyLog.e("g");
        }else if (adORPayOrder.adtype.equals("cg")){
            String randomNum = ""+System.currentTimeMillis();
            MyLog.e("randomNum:"+randomNum);
            int last = Integer.parseInt(randomNum.substring(randomNum.length()-1));
            //CSJ共享广告优先级
            if (last%3 == 1){
                showGdtADAction.showADAction(adID, msg,showNumData);
            }else{
                showADAction.showADAPlusction(adID, msg,showNumData);
            }
            MyLog.e("cg");
        }else if (adORPayOrder.adtype.equals("gc")){
            String randomNum = ""+System.currentTimeMillis();
            int last = Integer.parseInt(randomNum.substring(randomNum.length()-1));
            if (last%3 == 1){ //GDT共享广告优先级
                showADAction.showADAPlusction(adID, msg,showNumData);
            }else{
                showGdtADAction.showADAction(adID, msg,showNumData);
            }
            MyLog.e("gc");
        }
    }


    public static void onPause(){
        // Uses application, so initApplication must have run; a missing "ymcount" key reads as
        // "no" and skips the analytics call.
        SharedPreferences ymda = application.getSharedPreferences("ymdata",application.MODE_PRIVATE);
        String ymcount = ymda.getString("ymcount","no");
        MyLog.e("ymcount---onPause---"+ymcount);
        if(ymcount == null){

        }else {
            if(ymcount .equals("yes")) {
                MobclickAgent.onPause(mContext);
            }
        }
    }
    public static void onResume(){
        // Mirror of onPause: MobclickAgent.onResume is called only when the stored "ymcount" is
        // "yes".
        SharedPreferences ymda = application.getSharedPreferences("ymdata",application.MODE_PRIVATE);
        String ymcount = ymda.getString("ymcount","no");
        MyLog.e("ymcount---onResume---"+ymcount);
        if(ymcount == null){

        }else {
            if(ymcount .equals("yes")) {
                MobclickAgent.onResume(mContext);
            }
        }
    }

}
