/*
 * Holds the static settings the ad classes read and the show-time state that ad listeners write
 * and the gates read. MANAGERMETHOD picks the networks, the id fields feed the CSJ and GDT ad
 * slots, and showTime and showRewardTime with their first-show flags drive the interval and the
 * reward cooldown.
 */
package com.ls.rxgame.Manager;

/**
 * The game's settings, which it may set before rXmanager.initApplication, and the shared
 * show-time state. Times are seconds (System.currentTimeMillis()/1000).
 */
public class ConstData {
    // 广告组合: "c", "g", "cg" or "gc"
    public static String MANAGERMETHOD = "c";
    public static String CHANNELID = "default";
    public static String YOUMENG_KEY = "";
    // 首次安装广告的延时（秒）
    public static int INITMINIS = 5;
    // 广告间隔时间（秒）
    public static int SHOWNUMDATA = 30;
    // 广告数据的后台地址
    public static String ADDATAURL = "http://127.0.0.1:8080/addata";

    // CSJ
    public static String cAPPNAME = "";
    public static String cappID = "";
    public static String cbannerID = "";
    public static String cinsertID = "";
    public static String copenScreenID = "";
    public static String crewardVideoID = "";

    // GDT
    public static String GDTAPPNAME = "";
    public static String gappID = "";
    public static String grewardVideoID = "";
    public static String gbannerID = "";
    public static String ginsertID = "";
    public static String gopenScreenID = "";

    // 插屏/全屏: the last show and the interval gate
    public static long showTime = 0;
    /**
     * Stays true until a full-screen video shows; the tests read it to tell whether one showed.
     */
    public static boolean isFrist = true;
    public static boolean isControlFull = true;

    // 激励视频: the last show and the cooldown
    public static long showRewardTime = 0;
    /**
     * The cooldown length in seconds; CsjTest expects a second reward request inside it to be
     * refused.
     */
    public static long showORPauseReward = 30;
    public static boolean isRewordFrist = true;
    public static boolean isControlReward = true;

    public static boolean isShowToast = true;
}
