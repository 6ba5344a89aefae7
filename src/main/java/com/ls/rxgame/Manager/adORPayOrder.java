/*
 * Holds the backend's ad data as static fields that Util.getAdData overwrites field by field; the
 * defaults here apply until a reply arrives and stay for any field the reply omits.
 */
package com.ls.rxgame.Manager;

/** The backend's ad data (message 6), with its defaults until it arrives. */
public class adORPayOrder {
    public static String admethod = "c";
    public static String adtype = "c";
    public static boolean isgetAdData = false;
    public static String[] po1 = new String[0];
    public static int initminis = 0;
    public static String is_initshow = "0";
    public static int shownumdata = 0;
    public static String gdt_i = "1";
    public static String gdt_v = "1";
    public static String ad_r = "1";
    public static String ad_v = "1";
    /** Provinces where full/insert ads stay hidden. */
    public static String[] provinces = new String[0];
}
